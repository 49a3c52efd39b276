/*
 * Empty abstract base type with no fields, constructors or methods.
 */
package com.cytatix.operator.widget;

public abstract class AbstractDialogSupport {
}
