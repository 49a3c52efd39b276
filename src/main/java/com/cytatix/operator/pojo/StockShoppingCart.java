/*
 * Carries the header of a stock purchase cart, covering supplier, warehouse, follower, totals,
 * fees and sort settings, with two helpers that classify the cart and its supplier.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class StockShoppingCart {
    public long cartId;
    public long corpId;
    public long orderId;
    public String orderNo;
    public int productCount;
    public String unitAggregate;
    public double quantity;//按基本数量汇总总数
    public String freeProductUnitAggregate;
    public double discountAmount;
    @JSONField(deserialize = false, serialize = false)
    @Expose(deserialize = false, serialize = false)
    public double otherAmount = -1;//当前订单所属供应商待付其他费用合计
    public double totalAmount;//商品总金额
    public double totalDebt;
    public double realPayAmount;//实付金额
    public String remark;
    public String remarkImage;
    public long supplierId;
    public String supplierName;
    public String supplierCompany;
    public long lastStockOrderId;
    public String lastStockOrderNo;
    public int fastOrderCount;
    public List<ExpenseInfo> otherFinances;
    /**
     * Starts as an empty list, whereas otherFinances stays null unless it is set.
     */
    public List<ExpenseInfo> otherPayableFinances = new ArrayList<>();
    public long followerId;
    public String followerName;//跟单人姓名

    public long warehouseId;
    public String warehouseName;
    public int supplierStatus;//供应商状态 2-默认供应商，1-普通供应商
    public boolean hasPartEntryRecord; //是否有物流分批入库记录
    public long sysVersion;


    /**
     * Either condition alone marks a draft: an orderId of 0, or an orderNo that is null or empty.
     */
    public boolean isDraft() {
        return orderId == 0 || TextUtils.isEmpty(orderNo);
    }

    /**
     * 是否是默认供应商
     */
    public boolean isDefaultSupplier() {
        // The value 2 is the same one Supplier.SupplierStatus names DEFAULT_SUPPLIER.
        return supplierStatus == 2;
    }

    public int sortDirection;
    public String sortKey;

    public long businessTime;

}
