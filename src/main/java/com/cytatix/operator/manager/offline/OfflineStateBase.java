/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.cytatix.operator.manager.offline;

public abstract class OfflineStateBase {
}
