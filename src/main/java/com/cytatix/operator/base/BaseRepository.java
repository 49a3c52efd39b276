/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.cytatix.operator.base;

public abstract class BaseRepository {

}
