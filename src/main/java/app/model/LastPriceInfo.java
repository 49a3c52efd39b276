/*
 * Read-only view of a last-price record: its value, time and unit details, plus a SKU label for a
 * given product.
 */
package app.model;

import com.cytatix.operator.pojo.Product;

public interface LastPriceInfo {
  public double getLastPrice();

  public String getLastUnitName();

  public double getLastUnitQuantity();

  public long getLastPriceTime();

  public String getSkuName(Product product);

  public int getLastPriceUnitIndex();

  public String getLastPriceUnitName();

  public double getLastPriceUnitRatio();
}
