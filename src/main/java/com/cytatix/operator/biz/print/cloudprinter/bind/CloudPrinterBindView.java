/*
 * Callbacks through which the bind presenter reports a registration, shows an error, or leaves the
 * screen.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CloudPrinter;

interface CloudPrinterBindView extends BaseView {
  void onPrinterRegistered(CloudPrinter cloudPrinter);

  void showErrorDialog(String errorMsg);

  void goBack();
}
