/*
 * Declares the combo quantity screen's presenter, which loads a product by id and builds its
 * warehouse list.
 */
package com.cytatix.operator.biz.product.create.comboSetting;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.Product;

import java.util.List;

public interface ComboProductPresenter extends LifecycleListener {

  void loadProduct(long productId);

  List getWarehouseList(Product product, double[] stocks, int screenHeight);
}
