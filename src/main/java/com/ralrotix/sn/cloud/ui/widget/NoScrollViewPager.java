/*
 * A ViewPager whose touch handling is switched off while scrollEnabled is true; scrollEnabled
 * starts true and no method here changes it. Pages therefore move only through setCurrentItem, and
 * the one-argument form jumps without animation.
 */
package com.ralrotix.sn.cloud.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && short-circuits: while scrollEnabled is true, super is never called and false is
        // returned, so swipes are neither handled nor intercepted.
        return !scrollEnabled && super.onTouchEvent(event);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !scrollEnabled && super.onInterceptTouchEvent(event);

    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll to false.
        super.setCurrentItem(item, false);
    }

}
