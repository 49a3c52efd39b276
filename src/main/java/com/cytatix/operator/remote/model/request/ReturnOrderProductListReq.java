/*
 * Paged request for one order whose id is set at construction; the class has no no-argument
 * constructor.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class ReturnOrderProductListReq extends PageRequest {

    public long orderId;

    public ReturnOrderProductListReq(long orderId) {
        this.orderId = orderId;
    }

}
