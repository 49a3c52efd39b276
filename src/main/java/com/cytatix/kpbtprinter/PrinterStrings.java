/*
 * Holds int resource IDs that the printer classes pass to Context.getString for user messages; the
 * class cannot be instantiated.
 */
package com.cytatix.kpbtprinter;

public final class PrinterStrings {
	private PrinterStrings() {
	}

	public static final int wait_connecting_printer;
	public static final int connect_printer_failed = 2131690342;
	public static final int connect_printer_success = 2131690343;
	public static final int disconnect_printer = 2131690731;
	public static final int print_failed = 2131692292;
	public static final int print_success = 2131692376;
	public static final int unsupported_bluetooth;

	static {
		// Blank finals declared without a value must be assigned exactly once, here in the static
		// initializer.
		unsupported_bluetooth = 2131693689;
		wait_connecting_printer = 2131693794;
	}
}
