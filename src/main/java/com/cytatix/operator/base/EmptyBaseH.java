/*
 * Declares an abstract class with no members, so it cannot be instantiated.
 */
package com.cytatix.operator.base;

public abstract class EmptyBaseH {
}
