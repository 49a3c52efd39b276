/*
 * Holds int constants from 3 to 200. As compile-time constants, their values are copied into
 * referencing code when that code compiles.
 */
package com.cytatix.operator.entity;

/**
 * 限制长度的code
 */

public class LengthCode {
    public static final int TWO_HUNDRED = 200;
    public static final int FOUR = 4;
    public static final int THREE = 3;
    public static final int EIGHT = 8;
    public static final int ELEVENT = 11;
    public static final int SIX = 6;
    public static final int FORTY = 40;
    public static final int TWENTY = 20;
    public static final int TEN = 10;
    public static final int THIRTY = 30;
}
