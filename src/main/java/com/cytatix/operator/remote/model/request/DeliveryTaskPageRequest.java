/*
 * Paged delivery task query that adds sort settings, store and warehouse filters and a list of
 * follower ids. Sorting defaults to createTime.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTaskPageRequest extends PageRequest {

    public String sortKey = "createTime";// 默认，总重量totalWeight、计划送货次数 totalSaleCount、剩余件数 totalRemainderCount"
    public String sortDirection;// 排序顺序 ASC-升序 DESC—降序
    //员工id
    public long storeId;
    public Long warehouseId;//仓库id
    public List<Long> followIds = new ArrayList<>();
}
