/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.cytatix.operator.common.date;

public abstract class DateRangeBase {
}
