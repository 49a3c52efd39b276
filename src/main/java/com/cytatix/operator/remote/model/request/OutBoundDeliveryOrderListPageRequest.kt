/*
 * Order-list request body: inherits paging from PageRequest and adds optional status and type
 * filters, warehouse ids and sorting.
 */
package com.cytatix.operator.remote.model.request

import com.cytatix.operator.remote.model.PageRequest

/**
 * 功能说明： 出仓订单列表请求体
 */
class OutBoundDeliveryOrderListPageRequest : PageRequest() {
    var orderStatus: Int? = null
    var outboundType: Int? = null
    /**
     * By default, sorts by createTime in descending order.
     */
    var sortKey: String = "createTime"
    var sortDirection: String = "DESC"
    var warehouseIds: MutableList<Long> = ArrayList();

}
