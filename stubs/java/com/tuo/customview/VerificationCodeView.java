/*
 * Stand-in for the VerificationCodeView widget (com.tuo.customview), which no public Maven
 * repository serves. Written from the app's callers: a row holding one EditText that takes a code
 * of a fixed length (attribute icv_et_number, 4 by default) and tells its listener when the code is
 * complete or a character is deleted.
 */
package com.tuo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private final EditText editText;
    private int etNumber = 4;
    private InputCompleteListener inputCompleteListener;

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
        editText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputCompleteListener == null) {
                    return;
                }
                if (s.length() < before) {
                    inputCompleteListener.deleteContent();
                } else if (s.length() == etNumber && before < etNumber) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The code typed so far. */
    public String getInputContent() {
        return editText.getText().toString();
    }

    public void clearInputContent() {
        editText.setText("");
    }

    public int getEtNumber() {
        return etNumber;
    }

    public void setEtNumber(int etNumber) {
        this.etNumber = etNumber;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(etNumber)});
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
}
