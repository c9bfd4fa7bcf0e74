/*
 * Stand-in for the Banner library's Transformer (see BannerConfig): the page animations
 * setBannerAnimation takes.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
