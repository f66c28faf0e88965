package app.base.common.utils;

import java.util.Locale;

/**
 * Seconds as clock text.
 */
public class TimeUtils {

    /**
     * Two-digit hours, minutes and seconds; hours are not wrapped at a day:
     * 3599 gives {"00", "59", "59"}, 90000 gives {"25", "00", "00"}. Negative counts as 0.
     */
    public static String[] splitTime(int seconds) {
        int total = Math.max(seconds, 0);
        return new String[]{
                String.format(Locale.US, "%02d", total / 3600),
                String.format(Locale.US, "%02d", total % 3600 / 60),
                String.format(Locale.US, "%02d", total % 60)};
    }

    /**
     * "mm:ss", e.g. 75 gives "01:15".
     */
    public static String formatDuration(int seconds) {
        int total = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }
}
