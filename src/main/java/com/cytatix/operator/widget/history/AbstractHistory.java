/*
 * An empty abstract base type in the history package that declares no members.
 */
package com.cytatix.operator.widget.history;

public abstract class AbstractHistory {
}
