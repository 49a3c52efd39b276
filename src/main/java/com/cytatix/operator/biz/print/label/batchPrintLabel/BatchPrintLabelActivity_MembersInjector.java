/*
 * Members-injection helper that assigns the presenter directly; the activity's presenter field
 * must stay package-visible for this to compile.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import dagger.MembersInjector;

public abstract class BatchPrintLabelActivity_MembersInjector implements MembersInjector<BatchPrintLabelActivity> {
  public static void injectPresenter(BatchPrintLabelActivity instance,
      BatchPrintLabelPresenter presenter) {
    instance.presenter = presenter;
  }
}
