/*
 * Presenter contract for the bind screen; registerPrinter's printerType receives the 1, 2 or 3
 * code that BindCloudPrinterActivity derives from the selected option, not its printer_type extra.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.CloudPrinter;

interface CloudPrinterBindPresenter extends LifecycleListener {

  // 保存设备名称
  void updatePrinterName(long deviceId, String printerName);

  void updatePrinter(CloudPrinter cloudPrinter);

  void registerPrinter(String deviceNo, String checkNo, String printerName, int printerType);

}
