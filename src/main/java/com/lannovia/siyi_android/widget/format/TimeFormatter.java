package com.lannovia.siyi_android.widget.format;

import java.util.Locale;

/**
 * Play times and durations given in milliseconds, shown as "mm:ss" ("h:mm:ss" from one hour up).
 */
public class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * Example: 65400 gives "01:05"; 3725000 gives "1:02:05"; negative values give "00:00".
     */
    public static String format(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Same as format: a player's position or length.
     */
    public static String formatTime(long millis) {
        return format(millis);
    }

    /**
     * Same as format: a recording's duration.
     */
    public static String formatDuration(long millis) {
        return format(millis);
    }
}
