/*
 * A GridView that measures itself at its full content height instead of the height its parent
 * offers, so every row is laid out at once and the grid does not scroll on its own.
 */
package com.ralrotix.sn.cloud.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SncGridView extends GridView {

    public SncGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SncGridView(Context context) {
        super(context);
    }

    public SncGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure at full content height instead of the given height
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits; AT_MOST with this large limit lets the grid take the height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
