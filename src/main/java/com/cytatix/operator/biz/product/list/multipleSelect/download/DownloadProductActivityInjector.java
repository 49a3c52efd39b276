/*
 * Contract through which the component injects the fields of DownloadProductActivity.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.download;

public interface DownloadProductActivityInjector {
  void injectDownloadProductActivity(DownloadProductActivity activity);
}
