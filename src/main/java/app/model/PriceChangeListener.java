/*
 * Callback that reports which product and which unit price entry changed, together with a double
 * value for that change.
 */
package app.model;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;

public interface PriceChangeListener {
  /**
   * 该价格改变了
   *
   * @param changedPrice 改变的价格
   */
  public void onPriceChanged(ProductExtend productExtend, Product.Unit.Price changedPrice, double changedPriceValue);
}
