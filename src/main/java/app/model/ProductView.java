package app.model;

import com.cytatix.operator.pojo.ProductExtend;

/**
 * 商品界面
 */

public interface ProductView extends ViewCallback {
  /**
   * 当编辑的商品有变化
   */
  public void onProductUpdated(boolean success, ProductExtend rmProduct, String productId);

  /**
   * 通知需要加载
   */
  public void setLoading(boolean refresh);

  /**
   * product做不同的展示效果
   */
  public void displayProduct(ProductExtend rmProduct);
}
