/*
 * Holds a shopping cart that also stands for an order once it has an order id and an order number.
 * It keeps a copy of the customer's details, the amounts, payment and delivery state, the store
 * and warehouse, tax mode, and nested extension entities. The three methods derive state from
 * these fields: isDraft from the order id and number, isKpPay from draft state plus pay type and
 * pay status, and isVisitor from one bit of customerStatus.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import java.util.List;

/**
 * 购物车
 */
public class ShoppingCart {

    public long cartId;
    public String uuid;
    public long orderId;
    public long lastOrderId;
    public String orderNum;
    public long orderStatus;
    public long portId;
    public long accountId;
    public long corpId;
    public long creatorId;
    public String creatorName;
    /**
     * 客户ID
     */
    public long customerId;
    /**
     * 客户状态标志位
     */
    public long customerStatus;

    public String customerName;
    public String customerCompany;
    public String customerPhone;
    public String customerAvatar;
    public String customerProvince;
    public String customerCountry;
    public String customerCity;
    public String customerDistrict;
    public String customerAddress;
    public long customerDefaultPriceIndex;
    public double customerDebt;
    public long customerTagId;
    public double customerTagPriceRatio;
    public long customerCountryId;
    public long customerCityId;
    public long customerDistrictId;
    public long customerProvinceId;
    public String customerTRN;
    public String customerEmail;

    public double discountAmount;//折扣金额
    public double returnAmount;//退货金额

    public long orderTag;
    public long createTime;
    public int source;
    public int subSourceType;
    public int sysVersion;
    public long sysSequence;
    public long sysStatus;
    public double deliveryRatio;
    public int deliveryMode;    //配送模式
    public int deliveryType;
    public long payStatus;  //支付状态
    public long payTypeId;  //支付类型

    public int deliveryStatus;  //配送状态
    public String payTypeName;  //支付类型
    public double quantity;
    public long modifyTime;
    public double amount;   //总价
    public double received;   //已收
    public double receivable;   //应收
    public double totalCost;   //总成本
    public int productCount;   //sku种类数
    public int selectCustomer;   //是否选择了客户

    public String sortKey;
    public int sortDirection;
    public long storeId;
    public String storeName;
    public long warehouseId;
    public String warehouseName;
    public String unitAggregate;

    /**
     * 库存预警类型
     */

    public int lockStockType;

    public long followId;   //负责人ID
    public String followName;


    public String remark;

    public OrderExtendEntity orderExtendEntity;

    public OrderOtherEntity orderOther;

    public int taxModeStatus;

    public int orderSource;
    public long completeStatusTime;

    public int  hebeiBankPayType;
    public String hebeiBankTraceNo;
    public double hebeiBankPayAmount;

    public boolean isDraft() {
        // Either condition on its own makes the cart a draft. For example, orderId 12 with an
        // empty or null orderNum is still a draft, and so is orderId 0 with an order number set.
        return orderId == 0 || TextUtils.isEmpty(orderNum);
    }

    private List<Integer> upperOrderStatuss;    //上游网络单状态


    public boolean isKpPay() {
        // True only for a cart that is not a draft, whose pay type id is 992 or 999, and whose pay
        // status is 3, 6 or 7. For example, orderId 5 with orderNum set, payTypeId 999 and
        // payStatus 6 gives true. The same values with payStatus 4, or with orderId 0, give false.
        return !isDraft()
                && (payTypeId == 992L || payTypeId == 999L)
                && (payStatus == 3L || payStatus == 6L || payStatus == 7L);
    }

    //是否为访客（customerStatus 含访客标志位）
    public boolean isVisitor() {
        // Tests the bit worth 4 in customerStatus. For example, 6 (binary 110) is a visitor and 3
        // (binary 011) is not, whatever the other bits hold.
        return (customerStatus & 4L) != 0;
    }
}
