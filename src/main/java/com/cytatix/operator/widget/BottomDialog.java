/*
 * Abstract BaseDialog subtype whose constructor hands BaseDialog a null context.
 */
package com.cytatix.operator.widget;

public abstract class BottomDialog extends BaseDialog {
    protected BottomDialog() {
        super(null);
    }
}
