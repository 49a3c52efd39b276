/*
 * Builds a BatchPrintLabelPresenter with its no-argument constructor; the managers it needs are
 * set afterwards by field injection.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",

    "rawtypes"
})
public abstract class BatchPrintLabelPresenterFactory implements Factory<BatchPrintLabelPresenter> {
    public static BatchPrintLabelPresenter create() {
        return new BatchPrintLabelPresenter();
    }
}
