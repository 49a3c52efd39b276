/*
 * Declares an abstract class with no fields or methods.
 */
package com.cytatix.operator.utils;

public abstract class UtilsBase2 {

}
