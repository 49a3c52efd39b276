/*
 * An empty abstract class; it declares no fields or methods.
 */
package com.cytatix.operator.utils;

public abstract class BaseUtils2 {

}
