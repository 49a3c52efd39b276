/*
 * Declares the hook that supplies dependencies to a BatchPrintLabelFragment instance.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

public interface FragmentInjector {
    void inject(BatchPrintLabelFragment fragment);
}
