package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Order screens show the time left to pay as one "HH:mm:ss" text. */
public class CountdownFormatterTest {

    @Test
    public void formatsSecondsAsHoursMinutesSeconds() {
        assertEquals("00:59:59", CountdownFormatter.formatSeconds(3599));
        assertEquals("26:46:40", CountdownFormatter.formatSeconds(96400));
    }
}
