/*
 * View callbacks the presenter uses to deliver a loaded product or request leaving.
 */
package com.cytatix.operator.biz.product.create.comboSetting;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

public interface ComboProductQtyView extends BaseView {

  void onProductLoaded(Product product);

  void onBackRequested();
}
