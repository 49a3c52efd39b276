/*
 * Builds a DownloadProductPresenter through its empty constructor; the presenter's fields are
 * injected separately, after construction.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.download;

import dagger.internal.Factory;

public abstract class DownloadProductPresenterFactory implements Factory<DownloadProductPresenter> {
  public static DownloadProductPresenter newInstance() {
    return new DownloadProductPresenter();
  }
}
