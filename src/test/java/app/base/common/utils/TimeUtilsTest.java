package app.base.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    /** Group-buy countdowns show hours, minutes and seconds in three boxes. */
    @Test
    public void splitsSecondsIntoTwoDigitHoursMinutesSeconds() {
        assertArrayEquals(new String[]{"00", "59", "59"}, TimeUtils.splitTime(3599));
        assertArrayEquals(new String[]{"01", "00", "05"}, TimeUtils.splitTime(3605));
        assertArrayEquals(new String[]{"25", "00", "00"}, TimeUtils.splitTime(90000));
        assertArrayEquals(new String[]{"00", "00", "00"}, TimeUtils.splitTime(-1));
    }

    /** The recording dialog counts up in minutes and seconds. */
    @Test
    public void formatsDurationAsMinutesAndSeconds() {
        assertEquals("00:00", TimeUtils.formatDuration(0));
        assertEquals("01:15", TimeUtils.formatDuration(75));
        assertEquals("05:00", TimeUtils.formatDuration(300));
    }
}
