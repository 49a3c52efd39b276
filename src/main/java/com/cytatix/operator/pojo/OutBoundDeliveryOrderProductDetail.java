/*
 * Extends an order SKU line with outbound details. It steps the outbound quantity by one at a
 * time, capped by the sales order quantity converted to the selected unit.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.DoubleUtils;

public final class OutBoundDeliveryOrderProductDetail extends OrderDetailSku {

    /**
     * 出货明细id
     */
    public long outboundOrderSkuId;
    /**
     * 产品ID
     */
    public long productId;
    public String elementName1 = "";
    public String elementName2 = "";
    public String elementName3 = "";
    public long elementId1;
    public long elementId2;
    public long elementId3;

    //销售订单中数量
    public double oldOrderQuantity;
    //当前选中单位
    public Product.Unit selectedUnit;

    /**
     * Without a selected unit the cap is oldOrderQuantity as it is; otherwise oldOrderQuantity is
     * divided by the unit's ratio, so 24 with ratio 12 gives 2.
     */
    public double getOutboundQtyLimit() {
        if (selectedUnit == null) {
            return oldOrderQuantity;
        } else {
            return DoubleUtils.divide2(oldOrderQuantity, selectedUnit.unitRatio);
        }
    }

    /**
     * Undoes the step when it would go below zero, so 0 stays 0 and 0.5 stays 0.5.
     */
    public void outboundDecrease() {
        this.quantity -= 1;
        if (this.quantity < 0) {
            this.quantity += 1;
        }
    }

    /**
     * With limit set, a result above the cap is clamped to it: 2 with cap 2 becomes 3, then 2.
     * Without limit there is no upper bound.
     */
    public void outboundIncrease(boolean limit) {
        this.quantity = this.quantity + 1;
        if (limit && quantity > getOutboundQtyLimit()) {
            this.quantity = getOutboundQtyLimit();
        }
    }


}
