package app.util;

import app.base.common.utils.TimeUtils;

/**
 * Text for the remaining time of a countdown given in seconds.
 */
public class CountdownFormatter {

    /**
     * Hours, minutes, seconds as two-digit strings (see TimeUtils.splitTime).
     */
    public static String[] splitDuration(int seconds) {
        return TimeUtils.splitTime(seconds);
    }

    /**
     * "HH:mm:ss", e.g. 3599 gives "00:59:59".
     */
    public static String formatSeconds(int seconds) {
        String[] parts = TimeUtils.splitTime(seconds);
        return parts[0] + ":" + parts[1] + ":" + parts[2];
    }
}
