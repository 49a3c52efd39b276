/*
 * Assigns a BatchPrintLabelPresenter to a BatchPrintLabelFragment's presenter field through one
 * static helper, so the fragment gets its presenter from outside.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;

public abstract class BatchPrintLabelFragmentMembersInjector implements MembersInjector<BatchPrintLabelFragment> {
    public static void injectPresenter(BatchPrintLabelFragment instance, BatchPrintLabelPresenter presenter) {
        instance.presenter = presenter;
    }
}
