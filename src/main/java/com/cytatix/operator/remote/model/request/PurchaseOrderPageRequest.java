/*
 * Paged request that adds one order id to the inherited paging fields.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class PurchaseOrderPageRequest extends PageRequest {
    public long orderId;
}
