// Stand-in for the data binding runtime's adapters.TextViewBindingAdapter (the runtime AAR is not served).
package android.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/**
 * Binding adapters for TextView attributes.
 */
public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from the shown one, so an unchanged value keeps the
     * cursor and does not fire text watchers. Null counts as empty text.
     */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
