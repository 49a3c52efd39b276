/*
 * Builds a readable SKU label for a product from the product's SKU models.
 */
package app.model;

import android.text.TextUtils;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;

public abstract class SkuUtils {
  public static String getSkuDescription(long skuId, Product rmProduct) {
    String sku = "";
    for (ProductSkuModel productSkuModel : rmProduct.productSkuModels) {
      if (productSkuModel.skuId == skuId) {
        // Only the first model whose skuId matches is used, and its elements are joined with a
        // comma and a space, e.g. [Red, L] becomes "Red, L". If nothing matches, the result is an
        // empty string.
        sku = TextUtils.join(", ", productSkuModel.elements);
        break;
      }
    }
    return sku;
  }
}
