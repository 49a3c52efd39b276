/*
 * Identifies an order by its numeric id and by its order-number string.
 */
package app.model;

public interface OrderInfo {
  public long getOrderId();

  public String getOrderNo();
}
