/*
 * Request to set a custom product order in one cart, listing sale product ids with the previous
 * sort key and direction.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class UpdateShoppingCartProductCustomSortReq {
    public long corpId;
    public long cartId;
    public List<Long> saleProductIds = new ArrayList<>();
    public String preSortKey;
    public int preSortDirection;
}
