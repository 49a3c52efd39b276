package com.cytatix.operator.utils;

import com.tencent.mars.xlog.Log;

import java.math.BigDecimal;

/**
 * Provide double arithmetic operations from BigDecimal
 */
public class DoubleUtils {

    /**
     * Adds v1 and v2
     */
    public static double add2(double v1, double v2) {
        // Stays 0 when the conversion below throws, e.g. for NaN or infinite input.
        double result = 0;
        try {
            // Going through String.valueOf keeps the short decimal form of each double, so 0.1 +
            // 0.2 yields 0.3 rather than 0.30000000000000004.
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            result = b1.add(b2).doubleValue();
        } catch (Exception e) {
            // do nothing
        }
        return result;
    }

    /**
     * Adds v1, v2 and v3
     */
    public static double addThree(double v1, double v2, double v3) {
        double result = 0;
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            BigDecimal b3 = new BigDecimal(String.valueOf(v3));
            // Both additions are exact; only the final doubleValue rounds.
            result = b1.add(b2).add(b3).doubleValue();
        } catch (Exception e) {
            // do nothing
        }
        return result;
    }

    /**
     * Add two numbers and scale to 'scale' decimal place using 'round half up' mode
     */
    public static double addScaled(int scale, double v1, double v2) {
        // BigDecimal.valueOf also uses the decimal string, so addScaled(2, 1.0, 0.005) gives 1.01.
        return BigDecimal.valueOf(add2(v1, v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Add three numbers and scale to 'scale' decimal place using 'round half up' mode
     */
    public static double addThreeScaled(int scale, double v1, double v2, double v3) {
        return BigDecimal.valueOf(DoubleUtils.addThree(v1, v2, v3))
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * Divides two numbers and multiplies the result by 100 to get a percentage value.
     * If the divisor is zero or near zero, returns 100%
     */
    public static double divideAsPercent(double dividend, double divisor, int digits) {
        // The quotient is computed even for a near-zero divisor and then discarded;
        // divideAsPercent(1, 4, 2) gives 25.0.
        double result = multiply2(divide2(dividend, divisor), 100);
        // With digits 2, any divisor whose magnitude is below 0.01 reports 100.
        return !NumberUtils.isNearZero(divisor, digits) ? result : 100;
    }

    /**
     * Provide (relatively) accurate division operation
     */
    public static double divide2(double v1, double v2) {
        double result = 0;
        try {
            // If v2 is zero, set it to 1 to avoid ArithmeticException
            if (v2 == 0) {
                // A zero divisor therefore returns v1 unchanged; -0.0 also compares equal to 0
                // here.
                v2 = 1;
            }
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            // The quotient keeps 10 decimal places, so 1 / 3 gives 0.3333333333.
            result = b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            // do nothing
        }
        return result;
    }

    /**
     * Divide v1 by v2 and scale to 'scale' decimal place using 'round half up' mode
     */
    public static double divideScaled(int scale, double v1, double v2) {
        return BigDecimal.valueOf(divide2(v1, v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Round double value using 'round half up' mode
     */
    public static double round(double v, int scale) {
        // There is no try block here, so NaN or infinite v throws NumberFormatException to the
        // caller.
        return new BigDecimal(String.valueOf(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Provide (relatively) accurate multiplication operation
     */
    public static double multiply2(double v1, double v2) {
        double result = 0;
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            result = b1.multiply(b2).doubleValue();
        } catch (Exception e) {
            // do nothing
        }
        return result;
    }

    /**
     * Multiply v1 and v2, and scale to 'scale' decimal place using 'round half up' mode
     */
    public static double multiplyScaled(int scale, double v1, double v2) {
        return BigDecimal.valueOf(multiply2(v1, v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Negates a number
     */
    public static double negate(double v) {
        // Built from the exact binary value of v rather than its string; NaN or infinity throws
        // NumberFormatException.
        return new BigDecimal(v).negate().doubleValue();
    }

    /**
     * Provide (relatively) accurate subtraction operation
     */
    public static double subtract2(double v1, double v2) {
        double result = 0;
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            result = b1.subtract(b2).doubleValue();
        } catch (Exception e) {
            // Unlike add2 and multiply2, failures here are logged before 0 is returned.
            Log.d("DoubleUtil", e.toString());
        }
        return result;
    }

    /**
     * Provide (relatively) accurate subtraction operation
     */
    public static double subtractThree(double v1, double v2, double v3) {
        double result = 0;
        try {
            BigDecimal b1 = new BigDecimal(String.valueOf(v1));
            BigDecimal b2 = new BigDecimal(String.valueOf(v2));
            BigDecimal b3 = new BigDecimal(String.valueOf(v3));
            // Evaluated as (v1 - v2) - v3.
            result = b1.subtract(b2).subtract(b3).doubleValue();
        } catch (Exception e) {
            Log.d("DoubleUtil", e.toString());
        }
        return result;
    }

    /**
     * Compute v1 minus v2, and scale to 'scale' decimal place using 'round half up' mode
     */
    public static double subtractScaled(int scale, double v1, double v2) {
        return BigDecimal.valueOf(subtract2(v1, v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Compute v1 minus v2 minus v3, and scale to 'scale' decimal place using 'round half up' mode
     */
    public static double subtractThreeScaled(int scale, double v1, double v2, double v3) {
        return BigDecimal.valueOf(DoubleUtils.subtractThree(v1, v2, v3))
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }
}
