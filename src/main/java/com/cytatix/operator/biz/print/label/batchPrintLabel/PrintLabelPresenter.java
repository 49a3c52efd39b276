/*
 * Presenter contract for both label screens: loads one product by id and submits a label list with
 * its total count.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.base.LifecycleListener;

import java.util.List;

public interface PrintLabelPresenter extends LifecycleListener {

    void loadProduct(long productId);

    void printLabels(List labels, int count);
}
