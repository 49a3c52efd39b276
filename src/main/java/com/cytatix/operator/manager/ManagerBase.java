/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.cytatix.operator.manager;

public abstract class ManagerBase {
}
