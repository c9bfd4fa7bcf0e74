/*
 * Full-screen pager that shows a list of images one per page, starting at a given index; tapping
 * any page closes it. The list does not travel in the Intent. openActivity keeps it in a static
 * field that onCreate reads, and only the start position is passed as an extra.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * 只浏览图片（不选择）：左右滑动切换，点击关闭。
 */
public class PreviewOnlyActivity extends AppCompatActivity {

    /**
     * Hand-off slot between openActivity and onCreate; the pager uses this same list object.
     */
    private static ArrayList<Image> tempImages;

    public static void openActivity(Activity activity, ArrayList<Image> images, int position) {
        tempImages = images;
        activity.startActivity(new Intent(activity, PreviewOnlyActivity.class).putExtra("position", position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null slot, e.g. when the activity is started without openActivity, gives an empty
        // pager.
        final ArrayList<Image> images = tempImages == null ? new ArrayList<Image>() : tempImages;
        ViewPager pager = new ViewPager(this);
        pager.setId(android.R.id.list);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewOnlyActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(PreviewOnlyActivity.this).load(images.get(position).getPath()).into(imageView);
                // The view is added to the container before it is returned, and destroyItem later
                // removes that same view.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so the index can be applied; a missing extra opens the first
        // image.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
