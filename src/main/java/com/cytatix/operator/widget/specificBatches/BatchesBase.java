/*
 * Declares an abstract class with no fields or methods.
 */
package com.cytatix.operator.widget.specificBatches;

public abstract class BatchesBase {
}
