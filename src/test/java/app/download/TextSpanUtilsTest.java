/*
 * Checks TextSpanUtils. joinWithComma joins ids with bare commas, gives a single id alone, and
 * gives an empty string for no ids. appendBold returns text whose only StyleSpan is bold and runs
 * exactly from 0 to the label's length.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/**
 * Robolectric is needed because the spans are Android text classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextSpanUtilsTest {

    /** Selected ids go to the server as one comma-separated field. */
    @Test
    public void joinsWithCommasAndNoSpaces() {
        assertEquals("1,5,7", TextSpanUtils.joinWithComma(Arrays.asList("1", "5", "7")));
        assertEquals("3", TextSpanUtils.joinWithComma(Collections.singletonList("3")));
        assertEquals("", TextSpanUtils.joinWithComma(Collections.emptyList()));
    }

    /** The reading suggestion shows its label in bold and the text after it plain. */
    @Test
    public void boldsOnlyTheLabel() {
        Spanned text = (Spanned) TextSpanUtils.appendBold("阅读建议：", "多读绘本");
        assertEquals("阅读建议：多读绘本", text.toString());
        // Exactly one StyleSpan is expected, so no style runs onto the appended text.
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(0, text.getSpanStart(spans[0]));
        // The span ends where the label ends, so the text after it stays plain.
        assertEquals("阅读建议：".length(), text.getSpanEnd(spans[0]));
    }
}
