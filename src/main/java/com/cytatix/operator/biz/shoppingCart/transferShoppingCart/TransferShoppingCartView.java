/*
 * Lists the callbacks a transfer cart screen offers. They show or update the cart, add products by
 * barcode, change line quantities and start checkout. They also clear, refresh or count the cart,
 * page product lists with an isOver flag, and show dialogs and toasts.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;

import java.util.List;

public interface TransferShoppingCartView extends BaseView {

  void showTransferCart(TransferCart transferCart);

  void startCheckOut();

  void addProduct(ProductExtend productExtend, String barcode);

  void updateProductQuantity(TransferOrderProduct productExtend, int quantity);

  void showMessageDialog(String message);

  /**
   * Redeclared from BaseView with the same signature, as is dismissDialog below.
   */
  @Override
  void showLoadingDialog(String message);

  void showToastResId(int resId);

  void clearCart();

  @Override
  void dismissDialog();

  void updateTransferCart(TransferCart transferCart);

  void hideTransferDialog();

  void showProductList(List<ProductExtend> productExtendList, boolean isOver);

  void refreshCart();

  void setCartCount(int count);
}
