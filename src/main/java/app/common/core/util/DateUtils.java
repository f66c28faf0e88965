package app.common.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text in a SimpleDateFormat pattern ("yyyy-MM-dd", "yyyy-MM", "HH:mm").
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }
}
