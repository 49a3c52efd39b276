package com.cytatix.operator.pojo;

import android.text.TextUtils;

public class WarehousingSheetBean {
    public long entryWarehouseTime;
    public String followerName;
    public long orderId;
    public String orderNum;
    public int orderProductCount;
    public int orderStatus;
    public String orderUnitAggregate;
    public long partOrderId;
    public int printCount;
    public int productCount;
    public Double quantity;
    public String remark;
    public String supplierCompany;
    public String supplierName;
    public String unitAggregate;
    public String warehouseName;

    /**
     * The supplier's company name, or its own name when it has no company.
     */
    public String getSupplier() {
        return TextUtils.isEmpty(supplierCompany) ? supplierName : supplierCompany;
    }
}
