/*
 * Empty abstract base type that declares no members.
 */
package com.cytatix.operator.utils;

public abstract class UtilsBase {

}
