// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): thrown when logging in to the
// device service fails.
package com.landicorp.android.eptapi.exception;

public class ServiceOccupiedException extends Exception {
}
