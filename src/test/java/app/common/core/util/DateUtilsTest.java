package app.common.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

/** Picked dates go to the server and the screens as "yyyy-MM-dd", "yyyy-MM" and "HH:mm". */
public class DateUtilsTest {

    @Test
    public void formatsInThePatternGiven() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2021, Calendar.MARCH, 7, 9, 5, 0);
        assertEquals("2021-03-07", DateUtils.format(calendar.getTime(), "yyyy-MM-dd"));
        assertEquals("2021-03", DateUtils.format(calendar.getTime(), "yyyy-MM"));
        assertEquals("09:05", DateUtils.format(calendar.getTime(), "HH:mm"));
        assertEquals("2021-03-07", DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
    }
}
