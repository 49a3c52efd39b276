package com.cytatix.operator.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How amounts show on screens and prints: grouping, half-up or downward rounding, no "-0". */
@RunWith(RobolectricTestRunner.class)
public class NumberFormatUtilsTest {

    @Test
    public void formatsWithGroupingAndHalfUpRounding() {
        assertEquals("1,234,567.89", NumberFormatUtils.formatDecimal(1234567.891, 2));
        assertEquals("2", NumberFormatUtils.formatDecimal(1.5, 0));
        assertEquals("2.5", NumberFormatUtils.formatDecimal(2.50, 2));
        assertEquals("0", NumberFormatUtils.formatDecimal(-0.004, 2));
        assertEquals("0", NumberFormatUtils.formatDecimal(null, 2));
        assertEquals("1.23", NumberFormatUtils.formatRoundDown(1.239, 2));
        assertEquals("-1.23", NumberFormatUtils.formatRoundDown(-1.239, 2));
        assertEquals("1,234.50", NumberFormatUtils.formatDecimalString("1234.50"));
    }

    @Test
    public void roundsValuesAboveAThousandToo() {
        assertEquals(2.35, NumberFormatUtils.roundDouble(2.345, 2), 0);
        assertEquals(1234.57, NumberFormatUtils.roundDouble(1234.567, 2), 0);
        assertEquals(1234567.0, NumberFormatUtils.roundDouble(1234566.5, 0), 0);
        assertEquals(0.0, NumberFormatUtils.roundDouble(null, 2), 0);
    }

    @Test
    public void padsAndGroupsPhoneDigits() {
        assertEquals("07", NumberFormatUtils.padTwoDigits(7));
        assertEquals("12", NumberFormatUtils.padTwoDigits(12));
        assertEquals("138 0013 8000", NumberFormatUtils.formatPhoneNumber("138-0013-80001"));
    }
}
