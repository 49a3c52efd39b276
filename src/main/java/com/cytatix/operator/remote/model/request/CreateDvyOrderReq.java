/*
 * Request to create a delivery order from a delivery task. It lists the warehouse, follower,
 * remark, version, sort key and the products delivered.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.DvyProductExtend;

import java.util.ArrayList;
import java.util.List;

public class CreateDvyOrderReq {
    public long corpId;
    public long taskId;//配送任务id，开始配送时传本地taskId给营业员端
    public long warehouseId;
    public String warehouseName;
    public long followId;
    public String followName;
    public String remark;
    public String remarkImage;
    public int version;
    public String sortKey;

    /**
     * Starts as an empty list, so products can be appended directly.
     */
    public List<DvyProductExtend.DvyProduct> products = new ArrayList<>();
}
