/*
 * Holds one stock-in order as received from JSON, with supplier, warehouse, amount and quantity
 * fields plus two lists of extra expense entries. It serves OrderInfo callers through getOrderId
 * and getOrderNo. It works out the payable amount without the listed extra expenses and picks the
 * supplier label from supplierStatus.
 */
package com.cytatix.operator.pojo;

import app.model.OrderInfo;

import com.cytatix.operator.utils.DoubleUtils;

import java.util.List;

public class StockOrder implements OrderInfo {
    public long orderId;
    public String orderNo;               //  入库单号
    public long corpId;                  //  商户Id
    public long supplierId;    //  供应商Id
    public String supplierName;          //  供应商名称
    public String supplierCompany;       //  供应商公司名称
    public String supplierPhone;         //  供应商电话
    public long supplierStatus;          //  供应商状态
    public double quantity;              //  数量
    public double quantityAbs;
    public double quantityRealAbs;       //实际入库数量

    public double totalAmount;           //  商品总金额
    public double realPayAmount;
    public double supplierDebt;          //  供应商欠款
    public long warehouseId;             //  仓库Id
    public String warehouseName;         //  仓库名称
    public String unitAggregate;       //  入库单中商品数量单位集合
    public String remark;                //  备注
    public String remarkImage;           //  备注图片
    public long createTime;              //  创建时间
    public long entryWarehouseTime;      //  入库时间
    public double discountAmount;
    public long lastStockOrderId;
    public String lastStockOrderNo;
    public long followerId;
    public String followerName;
    public long saleOrderId;
    public String saleOrderNo;
    public int saleOrderStatus;
    public int printCount;
    public int orderStatus;                   //  订单状态
    /**
     * Bit set of OrderFlag values, so both can be present at once, as 0x18.
     */
    public int orderFlag;                     //  订单标记
    /**
     * Bit set tested with the OrderTag masks; 0x0003 means both DEBT and RETURN are set.
     */
    public int orderTag;                      //  订单类型 标签 1: 挂账 2| 退货
    public int productCount;                  //  商品数量
    public int allocateType;                  //  来源类型
    public double payableAmount;              //  订单应付
    public String payTypeName;
    public long sysVersion;
    public double preEntryQuantity;           //待入库数量
    public double freeProductQuantity;      //  赠品数量
    public String freeProductUnitAggregate; //  赠品商品数量单位集合
    public String provinceName;
    public String cityName;
    public String countryName;
    public String districtName;
    public String address;
    public List<ExpenseInfo> otherFinances;
    public List<ExpenseInfo> otherPayableFinances;

    /**
     * 单据标记
     */
    public interface OrderFlag {
        int BATCH_STOCK = 0x08;
        int JOINT_MALL = 0x10;
    }

    public interface Status {
        int PENDING_STOCK = 0;            //  待入库
        int STOCKED = 1;                  //  已入库
        int INVALID = 2;                  //  已作废
    }


    public interface OrderTag {
        int DEBT = 0x0001;
        int RETURN = 0x0002;
    }

    @Override
    public long getOrderId() {
        return orderId;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }


    /**
     * 获取无支出类金额的应付
     */
    public double getPayableAmountWithOutOther() {
        // A null list returns payableAmount as is; an empty list gives the same result through the
        // loop.
        if (otherPayableFinances == null) {
            return payableAmount;
        }
        double temp = payableAmount;
        for (ExpenseInfo info : otherPayableFinances) {
            // Each expense is subtracted in turn, with 2 passed to subtractScaled as the scale;
            // payable 100 with amounts 10.5 and 3.25 gives 89.5 and then 86.25.
            temp = DoubleUtils.subtractScaled(2, temp, info.amount);
        }
        return temp;
    }

    public String getSupplier() {
        // Status 1 shows supplierCompany; every other value, including the visitor value 2, shows
        // supplierName.
        if (supplierStatus == 1) {
            return supplierCompany;
        } else {
            return supplierName;
        }
    }

    /**
     * 是否为散客
     */
    public boolean isVisitor() {
        return supplierStatus == 2;
    }
}
