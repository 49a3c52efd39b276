/*
 * Creates the bind presenter through its no-argument constructor, leaving its injected fields
 * unset.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import dagger.internal.Factory;

public abstract class CloudPrinterBindPresenter_Factory implements Factory<CloudPrinterBindPresenter2> {
  public static CloudPrinterBindPresenter2 newInstance() {
    return new CloudPrinterBindPresenter2();
  }
}
