/*
 * Declares the single hook that supplies dependencies to a BatchPrintLabelActivity instance.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

public interface ActivityInjector {
    void inject(BatchPrintLabelActivity activity);
}
