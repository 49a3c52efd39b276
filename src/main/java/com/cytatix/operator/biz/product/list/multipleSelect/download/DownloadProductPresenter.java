/*
 * Fetches the downloadable image string for a product and price type and hands the result to
 * DownloadProductActivity. A loading flag admits one request at a time. The callback clears that
 * flag and dismisses the loading dialog on both success and error, then shows either the image or
 * the error.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.download;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.remote.model.ApiResp;

import javax.inject.Inject;

import app.base.ResultCallback;

public class DownloadProductPresenter extends BasePresenter {
  @Inject
  BasicDataManager productManager;

  /**
   * True from the start of a request until its callback runs. Calls made in between, such as
   * repeated download taps, are dropped.
   */
  private boolean loading;
  @Inject
  ProductManager manager;

  @Inject
  public DownloadProductPresenter() {
  }

  public void loadDownloadImage(long id, int priceType) {

    if (loading) {
      return;
    }

    loading = true;
    ((DownloadProductActivity) view).showLoadingDialog("");
    addDisposable(manager.downloadProduct(id, priceType, new ResultCallback() {
      @Override
      public void onResult(Object result) {
        // The untyped result is cast to ApiResp<String>, whose data field is the image string
        // passed to the view.
        this.handleResponse((ApiResp<String>) result);
      }

      private void handleResponse(ApiResp<String> apiResp) {
        loading = false;
        ((DownloadProductActivity) view).dismissDialog();
        ((DownloadProductActivity) view).showProductImage(apiResp.data);
      }

      @Override
      public void onError(Throwable e) {
        loading = false;
        ((DownloadProductActivity) view).dismissDialog();
        ((DownloadProductActivity) view).showDownloadError(e.getLocalizedMessage());
      }
    }));
  }
}
