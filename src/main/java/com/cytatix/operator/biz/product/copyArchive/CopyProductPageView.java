/*
 * View contract that receives one page of products with an append flag and can hide its loading
 * indicator.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.ApiRespExtPageList;

public interface CopyProductPageView extends BaseView {
  void showProductPage(ApiRespExtPageList page, boolean append);

  void hideLoading();
}
