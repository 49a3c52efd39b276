/*
 * Paged request carrying an outbound order id and an associated order id.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class OutBoundOrderDetailReq extends PageRequest {
    public long outboundOrderId;
    public long associatedOrderId;
}
