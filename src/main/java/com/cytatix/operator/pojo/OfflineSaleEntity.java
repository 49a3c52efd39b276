package com.cytatix.operator.pojo;

import android.text.TextUtils;

/**
 * 离线单据处理
 */
public class OfflineSaleEntity {

    public long corpId;
    public long storeId;
    public long accountId;
    public String storeName;
    public long orderId;                // 订单id
    public String orderNum;             // 订单编号
    public int productCount;            // 商品种数
    public String uuid;                 // 订单uuid
    public long creatorId;              // 创建人id
    public long modifyTime;             // 修改时间
    public long createTime;             // 创建时间
    public long portId;                 // 终端id
    public int sysVersion;              // 系统版本号
    public String creatorName;          // 创建人名称
    public long sysStatus;              // 系统状态
    public long followId;               // 跟单人id
    public String followName;           // 跟单人名称
    public long customerId;             // 客户id
    public String customerName;         // 客户名称
    public String customerPhone;        // 客户电话
    public String customerProvince;     // 客户地址-省
    public String customerCity;         // 客户地址-市
    public String customerDistrict;     // 客户地址-区县
    public String customerAddress;      // 客户地址-详细地址
    /**
     * Bit flags; see isVisitor for the visitor bit.
     */
    public long customerStatus;         // 客户状态
    public long customerProvinceId;
    public long customerCityId;
    public long customerDistrictId;
    public long customerTagId;          // 客户标签
    public double customerTagPriceRatio;      // 客户标签抬价比
    public int customerDefaultPriceIndex;     // 客户默认价格序号
    public long warehouseId;            // 出货仓库
    public String warehouseName;        // 出货仓库名称
    public int deliveryType;            // 配送方式，0--到店自取，1--商家配送，2--第三方物流
    public int deliveryStatus;          // 物流状态
    public double deliveryRatio;        // 费率
    public int selectCustomer;          // 是否已选择客户
    public long payTypeId;              // 收款账户id
    public String payTypeName;          // 收款账户名称
    public String unitAggregate;        // SKU列表
    public long payStatus;              // 付款状态
    public long orderTag;              // 订单标签
    public long orderStatus;           // 订单状态
    public long cartId;               // 购物车id
    public double amount;                // 单据整单调整后的金额
    public double received;              // 已收款金额
    public double receivable;            // 该单据应收（商品金额 + 上期欠款）
    public double customerDebt;          // 用户欠款
    public double totalCost;             // 商品成本
    public double discountAmount;        // 整单优惠后金额
    public int printCount;               // 打印张数
    public double quantity;              // 商品总数
    public String remark;                // 订单备注
    public String draftKey;              // 草稿key
    public String sortKey;               // 排序字段
    public int sortDirection;            // 排序方式
    public long sysSequence;             // 修改顺序
    /**
     * Nested extension data, null when unset.
     */
    public OrderExtendEntity orderExtendEntity;
    public double freeProductQuantity;   // 赠品数量
    public int batchDeliveryType;        // 物流发货类型
    public String customerEmail;         // 客户邮箱
    public String customerCompany;       // 客户所在公司
    public String customerCountry;
    public long customerCountryId;
    public long completeStatusTime;
    /**
     * 订单来源 0、离线单据 1、扫码 2、POS下单 3、商品更多 4、离线单据复制
     */
    public int source;
    /**
     * Kept separate from source. Code 0 means different things in the two fields, so their values
     * cannot be copied across.
     */
    public int orderSource;              // 应用订单来源 0 商家云开单 1 扫码开单 2 pos 3 商品更多开单 4 草稿复制

    public OfflineSaleEntity() {
    }


    /**
     * 是否草稿
     */
    public boolean isDraft(){
        // Either condition alone makes it a draft. For example, id 0 with an order number set
        // still counts as a draft.
        return orderId == 0 || TextUtils.isEmpty(orderNum) ;
    }
    // 客户状态中的游客标志位
    public boolean isVisitor(){
        // Other bits are ignored: status 5 has bit 4 set and is a visitor, while status 3 is not.
        return (customerStatus&4L)!=0;
    }
}
