/*
 * Paged debt order query, filtered by customer or by supplier.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class DebtOrderPageRequest extends PageRequest {

    public Long customerId;   //销售欠款
    public Long supplierId; // 供应商id，进货欠款传该参数


}
