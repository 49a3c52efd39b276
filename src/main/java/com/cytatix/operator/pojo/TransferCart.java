/*
 * Holds a transfer cart that moves stock between two warehouses, with staff, follower and
 * confirmor details.
 */
package com.cytatix.operator.pojo;

public class TransferCart {
    public long cartId;
    public long orderId;

    public long corpId;
    // 经手人id
    public long staffId;
    public long creatorId;
    public String creatorName;
    // 跟单人id
    public long followerId;
    // 跟单人姓名
    public String followerName;
    // 是否存在批次，1 表示存在
    public Integer existBatch;

    // 自动分配确认人id
    public long confirmorId;
    public String confirmorName;

    public int productCount;
    public double quantity;
    public long fromWarehouseId;
    public long toWarehouseId;
    public String fromWarehouseName;
    public String toWarehouseName;
    public String remark;

    /**
     * A non-zero orderId marks a cart opened from an existing order.
     */
    public boolean isEdit() {
        return orderId != 0;
    }

    /**
     * existBatch is a boxed Integer, so the null check must come before the comparison unboxes it;
     * null, 0 or any value other than 1 give false.
     */
    public boolean isExistBatch() {
        return existBatch != null && existBatch == 1;
    }
}
