/*
 * An empty abstract class with no fields or methods of its own.
 */
package com.cytatix.operator.pojo;

public abstract class AbstractPojo {
}
