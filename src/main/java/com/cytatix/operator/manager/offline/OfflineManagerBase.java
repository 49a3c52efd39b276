/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.cytatix.operator.manager.offline;

public abstract class OfflineManagerBase {
}
