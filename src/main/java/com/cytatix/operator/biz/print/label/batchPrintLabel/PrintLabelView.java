/*
 * View contract shared by the activity and the fragment; each implementation starts
 * LabelPrintService from printLabels.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

import java.util.List;

public interface PrintLabelView extends BaseView {

    void showProduct(Product productDetail);

    void close();

    void showEmpty();

    void printLabels(List labels, boolean batchPrint);
}
