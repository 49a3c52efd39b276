package com.cytatix.operator.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Money arithmetic of the carts and orders: exact decimal sums and half-up rounding. */
public class DoubleUtilsTest {

    @Test
    public void sumsProductsAndQuotientsCarryNoBinaryError() {
        assertEquals(0.3, DoubleUtils.add2(0.1, 0.2), 0);
        assertEquals(0.6, DoubleUtils.addThree(0.1, 0.2, 0.3), 0);
        assertEquals(0.1, DoubleUtils.subtract2(1.0, 0.9), 0);
        assertEquals(0.4, DoubleUtils.subtractThree(1.0, 0.3, 0.3), 0);
        assertEquals(3.3, DoubleUtils.multiply2(1.1, 3), 0);
        assertEquals(0.3333333333, DoubleUtils.divide2(1, 3), 0);
        assertEquals(-2.5, DoubleUtils.negate(2.5), 0);
    }

    @Test
    public void scaledResultsRoundHalfUpAwayFromZero() {
        assertEquals(2.35, DoubleUtils.round(2.345, 2), 0);
        assertEquals(-2.35, DoubleUtils.round(-2.345, 2), 0);
        assertEquals(1.01, DoubleUtils.addScaled(2, 1.0, 0.005), 0);
        assertEquals(0.13, DoubleUtils.multiplyScaled(2, 0.125, 1), 0);
        assertEquals(3.33, DoubleUtils.divideScaled(2, 10, 3), 0);
        assertEquals(0.01, DoubleUtils.subtractScaled(2, 0.015, 0.01), 0);
        assertEquals(0.0, DoubleUtils.subtractThreeScaled(0, 1.2, 0.5, 0.3), 0);
    }

    @Test
    public void zeroDivisorKeepsDividendAndPercentOfNothingIsAHundred() {
        assertEquals(5.0, DoubleUtils.divide2(5, 0), 0);
        assertEquals(25.0, DoubleUtils.divideAsPercent(1, 4, 2), 0);
        assertEquals(100.0, DoubleUtils.divideAsPercent(1, 0.001, 2), 0);
    }
}
