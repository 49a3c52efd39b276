/*
 * HostListener that only holds a final reference to the FilterDialog it was created with.
 */
package com.cytatix.operator.test.dialog;

public final class DialogRefListener implements DialogHost.HostListener {
    public final FilterDialog dialog;

    public DialogRefListener(FilterDialog dialog) {
        this.dialog = dialog;
    }
}
