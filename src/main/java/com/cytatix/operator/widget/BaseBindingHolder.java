/*
 * Empty abstract base type, with no fields or methods.
 */
package com.cytatix.operator.widget;

public abstract class BaseBindingHolder {
}
