/*
 * Checks under Robolectric how TimeUtil reads written durations as seconds and formats
 * milliseconds as zero-padded text.
 */
package com.ellavik.neiquan.spirit.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The duration rules the recording screens rest on (a call recording must run over a minute). */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void recordingLengthsReadInEachWrittenForm() {
        // 3600 + 120 + 3 = 3723, so the result is in seconds.
        assertEquals(3723, TimeUtil.getMillSecondTimeBy("1h02:03"));
        assertEquals(125, TimeUtil.getMillSecondTimeBy("2:05"));
        assertEquals(125, TimeUtil.getMillSecondTimeBy("2/05"));
        // With no separator the text reads as 0, not 90.
        assertEquals(0, TimeUtil.getMillSecondTimeBy("90"));
    }

    @Test
    public void elapsedTimeShowsHoursOnlyWhenThereAreAny() {
        // 3,723,000 ms is 1 h 2 m 3 s.
        assertEquals("01h02m03s", TimeUtil.generateTime(3_723_000));
        assertEquals("02m05s", TimeUtil.generateTime(125_000));
    }
}
