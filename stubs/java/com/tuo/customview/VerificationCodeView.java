/*
 * Stand-in for the VerificationCodeView widget (com.tuo.customview), which no public Maven
 * repository serves. Written from the app's callers: a row holding one EditText that takes a code
 * of a fixed length (attribute icv_et_number, 4 by default).
 */
package com.tuo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {

    private final EditText editText;
    private int etNumber = 4;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int attr = context.getResources().getIdentifier("icv_et_number", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
            etNumber = values.getInt(0, etNumber);
            values.recycle();
        }
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setGravity(Gravity.CENTER);
        editText.setLetterSpacing(0.5f);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(etNumber)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The code typed so far. */
    public String getInputContent() {
        return editText.getText().toString();
    }
}
