/*
 * Abstract base type that declares no members or behavior of its own.
 */
package com.cytatix.kpbtprinter;

public abstract class AbstractPrinter {
}
