/*
 * A page request narrowed by nullable part-order and stock-order ids and an int order status that
 * defaults to 0.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.PageRequest;

public class WarehousingSheetPageReq extends PageRequest {
  public Long partOrderId;
  public Long stockOrderId;
  public int orderStatus;
}
