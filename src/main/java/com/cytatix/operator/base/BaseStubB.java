/*
 * Empty abstract class; it declares no fields, methods or supertypes.
 */
package com.cytatix.operator.base;

public abstract class BaseStubB {
}
