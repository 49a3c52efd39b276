/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.cytatix.operator.common;

public final class CommonHelper {
}
