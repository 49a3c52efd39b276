/*
 * Marker interface with no members; its nested HostListener is likewise empty.
 */
package com.cytatix.operator.test.dialog;

public interface DialogHost {

    interface HostListener {}

}
