package app.download;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * Joining ids for the server and styled text for labels.
 */
public class TextSpanUtils {

    /**
     * The items joined by "," with no spaces, e.g. [1, 5, 7] gives "1,5,7"; an empty list gives "".
     */
    public static String joinWithComma(List<String> items) {
        return TextUtils.join(",", items);
    }

    /**
     * The label in bold followed by the plain text.
     */
    public static CharSequence appendBold(String label, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(label);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (text != null) {
            builder.append(text);
        }
        return builder;
    }
}
