/*
 * Stand-in for PickerView's WheelView (com.contrarywind, which Maven Central does not serve): one
 * column of a picker. It lists its choices as rows (scrolling when they do not fit), marks the
 * chosen one, and a tap on a row chooses it.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling list of tappable rows rather than the library's wheel, which draws its items on a
 * canvas, chooses the row that stops in the middle after a scroll or fling, and can be cyclic;
 * here scrolling never changes the choice, and only a tap does.
 */
public class WheelView extends ScrollView {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final LinearLayout rows;
    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private String label = "";
    private boolean labelOnChosenOnly;
    private float textSize = 18f;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The text shown for one choice: an IPickerViewData's own text, else the item's string. */
    public static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    /** Replaces the choices; the chosen index is kept when it still exists, else the last is chosen. */
    public void setItems(List<?> choices) {
        items.clear();
        if (choices != null) {
            for (Object choice : choices) {
                items.add(textOf(choice));
            }
        }
        currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        buildRows();
    }

    public int getCurrentItem() {
        return items.isEmpty() ? 0 : currentItem;
    }

    /** Chooses a row without telling the listener. */
    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        markChosen();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** A unit shown after the choices (e.g. "时"): beside the chosen row only, or on every row. */
    public void setLabel(String label, boolean onChosenOnly) {
        this.label = label == null ? "" : label;
        this.labelOnChosenOnly = onChosenOnly;
        markChosen();
    }

    public void setTextSize(float sizeSp) {
        this.textSize = sizeSp;
        buildRows();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        buildRows();
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        markChosen();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        markChosen();
    }

    private void buildRows() {
        rows.removeAllViews();
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSize * (lineSpacingMultiplier - 1) / 2 + 4, getResources().getDisplayMetrics()));
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(index);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        markChosen();
    }

    private void choose(int index) {
        currentItem = index;
        markChosen();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    private void markChosen() {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            boolean chosen = i == currentItem;
            row.setSelected(chosen);
            row.setText(items.get(i) + (chosen || !labelOnChosenOnly ? label : ""));
            row.setTextColor(chosen ? textColorCenter : textColorOut);
            if (chosen) {
                // The chosen row gets a box outline in the divider colour, while the library's
                // wheel by default draws only lines above and below the middle row.
                GradientDrawable lines = new GradientDrawable();
                lines.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), dividerColor);
                row.setBackground(lines);
            } else {
                row.setBackground(null);
            }
        }
        if (currentItem < rows.getChildCount()) {
            final View chosenRow = rows.getChildAt(currentItem);
            post(new Runnable() {
                @Override
                public void run() {
                    // Keeps the chosen row in the middle of the column.
                    scrollTo(0, Math.max(0, chosenRow.getTop() - (getHeight() - chosenRow.getHeight()) / 2));
                }
            });
        }
    }
}
