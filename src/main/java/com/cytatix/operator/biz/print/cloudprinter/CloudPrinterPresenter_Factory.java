/*
 * Creates a CloudPrinterPresenter through its no-argument constructor; its injected fields are
 * left for the members injector to fill.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import dagger.internal.Factory;

public abstract class CloudPrinterPresenter_Factory implements Factory<CloudPrinterPresenter> {
  public static CloudPrinterPresenter newInstance() {
    return new CloudPrinterPresenter();
  }
}
