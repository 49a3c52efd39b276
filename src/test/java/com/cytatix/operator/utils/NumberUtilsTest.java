package com.cytatix.operator.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Numbers typed or scanned into the forms: parsing with grouping commas, fallbacks and checks. */
@RunWith(RobolectricTestRunner.class)
public class NumberUtilsTest {

    @Test
    public void parsesTypedNumbersAndFallsBackOnBadInput() {
        assertEquals(1234.5, NumberUtils.parseDouble("1,234.5"), 0);
        assertEquals(12.0, NumberUtils.parseDouble("12."), 0);
        assertEquals(0.0, NumberUtils.parseDouble(""), 0);
        assertEquals(7.0, NumberUtils.parseDoubleOrDefault("abc", 7), 0);
        assertEquals(1200, NumberUtils.parseInt(" 1,200 "));
        assertEquals(9, NumberUtils.parseIntOrDefault("3.5", 9));
        assertEquals(42L, NumberUtils.parseLong("42"));
    }

    @Test
    public void inputChecksAndNumberExtraction() {
        assertTrue(NumberUtils.isNumericInput("1,000"));
        assertFalse(NumberUtils.isNumericInput("12."));
        assertFalse(NumberUtils.isNumericInput("-"));
        assertEquals("3.5", NumberUtils.extractNumber("x12 y3.5"));
        assertEquals("12", NumberUtils.extractNumber("x12 y"));
        assertEquals("", NumberUtils.extractNumber("none"));
        assertTrue(NumberUtils.isValidAccountNumber("123456789"));
        assertFalse(NumberUtils.isValidAccountNumber("12345678"));
        assertTrue(NumberUtils.isNearZero(0.009, 2));
        assertFalse(NumberUtils.isNearZero(-0.01, 2));
    }
}
