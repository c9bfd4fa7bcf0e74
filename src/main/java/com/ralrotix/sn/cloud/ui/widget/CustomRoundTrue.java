/*
 * Draws a horizontal progress track for a list of order statuses: a numbered circle for each
 * status, a line between neighbouring circles and the status text under each circle. setData swaps
 * in the list and invalidates the view. onDraw then makes three passes over the list, and all
 * three share one TextPaint whose color, style and size change between passes. The width is cut
 * into eighths and item i is centred at stepX * (2i + 1), so four items fill the width.
 */
package com.ralrotix.sn.cloud.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.moudle.OrderStatusDescribeInfo;

import java.util.ArrayList;

public final class CustomRoundTrue
        extends View
{

    /**
     * Field initialisers run after the View super constructor returns, so getContext() already
     * works here; at density 2, 10dp becomes 20.5px.
     */
    private final float circleRadius = dpToPx(10f);
    private TextPaint textPaint;
    private Paint paint;


    /**
     * Both colors are read from resources once, at construction, and reused on every draw.
     */
    private final int activeColor = getContext().getResources().getColor(R.color.cyan);
    private final int inactiveColor = getContext().getResources().getColor(R.color.color_gray);
    private int itemCount = 4;
    /**
     * Starts empty, so onDraw draws nothing until setData is called.
     */
    private ArrayList<OrderStatusDescribeInfo> items = new ArrayList<>();

    public CustomRoundTrue(Context context) {
        super(context);
        this.init(null, 0);
    }

    public CustomRoundTrue(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs, 0);
    }

    public CustomRoundTrue(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(attrs, defStyle);
    }

    /**
     * paint is kept separate from textPaint so the index digits stay white at 14dp whatever color
     * textPaint holds at the time.
     */
    private final void init(AttributeSet attrs, int defStyle) {
        TextPaint newTextPaint = new TextPaint();
        // This one paint draws the circles, the lines and the status text, so each pass sets its
        // own color before drawing.
        newTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        newTextPaint.setTextAlign(Paint.Align.LEFT);
        newTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint = newTextPaint;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paint indexPaint = this.paint;
        if(indexPaint != null) {
            indexPaint.setTextSize(this.dpToPx(14.0F));
        }

        if(indexPaint != null) {
            indexPaint.setColor(Color.WHITE);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int midY = this.getHeight() / 2;
        // With width 800, stepX is 100 and centres fall at 100, 300, 500 and 700; a fifth item
        // would centre at 900, past the right edge.
        int stepX = this.getWidth() / 8;
        float centerY = (float)midY;
        // Circles sit 1.5 radii above the middle to leave room for the text below: height 200 and
        // radius 20.5 give circleY = 100 - 20.5 - 10.25 = 69.25.
        float circleY = centerY - this.circleRadius - this.circleRadius / 2f;

        // one numbered circle per status
        Rect textBounds = new Rect();
        int i = 0;
        for(int count = this.items.size(); i < count; ++i) {
            OrderStatusDescribeInfo item = this.items.get(i);
            float cx = (float)stepX + (float)i * 2.0F * (float)stepX;

            // Only the exact string "0" counts as inactive; any other state, null included, draws
            // the circle in the active color.
            if("0".equals(item.getState())) {
                TextPaint newPaint = this.textPaint;
                if(newPaint != null) {
                    newPaint.setColor(this.inactiveColor);
                }
            } else {
                TextPaint statusPaint = this.textPaint;
                if(statusPaint != null) {
                    statusPaint.setColor(this.activeColor);
                }
            }

            canvas.drawCircle(cx, circleY, this.circleRadius, this.textPaint);
            Paint indexPaint = this.paint;
            if(indexPaint != null) {
                // The digit's bounds are measured with the index paint, the same paint that draws
                // it, so the centring below matches what is drawn.
                indexPaint.getTextBounds(String.valueOf(Integer.valueOf(i)), 0, String.valueOf(Integer.valueOf(i)).length(), textBounds);
            }

            String label = String.valueOf(Integer.valueOf(i));
            // Half the width comes from int division, so odd widths lose half a pixel; the 1px
            // offset below moves the digit left and down.
            float labelX = cx - (float)(textBounds.width() / 2);
            float offset = (float)1;
            canvas.drawText(label, labelX - offset, circleY + (float)(textBounds.height() / 2) + offset, this.paint);
        }

        // connecting lines, colored by the state of the following status
        int lineIndex = 0;

        // Draws one line per gap, size - 1 lines in all; an empty or single-item list draws none.
        for(int lastIndex = this.items.size() - 1; lineIndex < lastIndex; ++lineIndex) {
            int nextIndex = lineIndex + 1;
            // A line takes the active color unless the status it leads to has state "0".
            boolean isPassed = nextIndex >= this.items.size() || !"0".equals(this.items.get(nextIndex).getState());
            int lineStartX = lineIndex * 2 * stepX + stepX;
            // Lines stop at each circle's edge: stepX 100 and radius 20.5 give a line from 120.5
            // to 279.5.
            float startX = (float)lineStartX + this.circleRadius;
            float endX = (float)(lineStartX + stepX * 2) - this.circleRadius;
            TextPaint statusPaint = this.textPaint;
            if(statusPaint != null) {
                // Lines use the paint's current stroke width, which the text pass sets to 1.5 and
                // leaves in place for later draws.
                statusPaint.setStyle(Paint.Style.STROKE);
            }

            if(!isPassed) {
                if(statusPaint != null) {
                    statusPaint.setColor(this.inactiveColor);
                }
            } else if(statusPaint != null) {
                statusPaint.setColor(this.activeColor);
            }

            canvas.drawLine(startX, circleY, endX, circleY, this.textPaint);
        }

        // status texts below the circles
        float textY = centerY + this.circleRadius;
        // From here textPaint carries a 12dp text size; circles and lines are not affected by it.
        TextPaint newPaint = this.textPaint;
        if(newPaint != null) {
            newPaint.setTextSize(this.dpToPx(12.0F));
        }

        if(newPaint != null) {
            newPaint.setStrokeWidth(1.5F);
            // the lines left the paint outlining; texts and the next draw's circles are filled
            newPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        Rect labelBounds = new Rect();
        int labelIndex = 0;

        for(int count = this.items.size(); labelIndex < count; ++labelIndex) {
            OrderStatusDescribeInfo info = this.items.get(labelIndex);
            int centerX = labelIndex * 2 * stepX + stepX;
            if(newPaint != null) {
                newPaint.getTextBounds(info.getText(), 0, 1, labelBounds);
            }

            // Text is active only for state exactly "1", a narrower test than the circles and
            // lines use; any other value draws it gray.
            if("1".equals(info.getState())) {
                if(newPaint != null) {
                    newPaint.setColor(this.activeColor);
                }
            } else if(newPaint != null) {
                newPaint.setColor(this.inactiveColor);
            }

            if(newPaint != null) {
                // This measure of the whole text replaces the one-character bounds taken above, so
                // the centring uses the full label.
                newPaint.getTextBounds(info.getText(), 0, info.getText().length(), labelBounds);
            }

            // The text starts at the circle centre minus half its width; its baseline sits one
            // radius below the middle.
            canvas.drawText(info.getText(), (float)(centerX - labelBounds.width() / 2), textY, this.textPaint);
        }

    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it appear whenever the
     * view next redraws; a null list throws at size().
     */
    public final void setData(ArrayList<OrderStatusDescribeInfo> items) {
        this.items = items;
        this.itemCount = items.size();
        this.invalidate();
    }

    private final float dpToPx(float dp) {
        Context context = this.getContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adds 0.5 but does not round, because a float is returned: 14dp at density 3 gives 42.5.
        return dp * metrics.density + 0.5F;
    }
}
