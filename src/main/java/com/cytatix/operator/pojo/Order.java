/*
 * Carries a sales order's data: amounts, customer and address details, tags and statuses, and
 * related lists such as warehouses, return, delivery and purchase orders and payment records. It
 * implements OrderInfo by exposing orderId and orderNum, so it can be used wherever an OrderInfo
 * is expected, for instance as the print object of a PrintJob. The nested interfaces hold the
 * codes that payStatus, deliveryStatus, payTypeId and orderTag are compared against. isKpPay,
 * isVisitor and getAddress derive answers from the fields without changing any state.
 */
package com.cytatix.operator.pojo;

import app.model.OrderInfo;

import com.cytatix.operator.utils.CodecUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;

public class Order implements OrderInfo {

    public interface PayStatus {
        int ORDER_NOT_PAID = 1;         // 未付款
        int ORDER_PAYING = 2;           // 付款中
        int ORDER_PAID = 3;             // 已付款
        int ORDER_REFUNDING = 4;        // 退款中
        int ORDER_REFUNDED = 5;         // 已退款
        int ORDER_REFUNDED_PART = 6;
        int ORDER_REFUND_FAILURE = 7;   // 退款失败
    }

    /**
     * 订单发货状态
     */
    public interface DeliveryStatus {
        int DELIVERY_WAIT = 0;            // 待发货
        int DELIVERY_SENDING = 1;         // 发货中
        int DELIVERY_SENT = 2;            // 已发货
    }

    /**
     * Each constant is a distinct single bit (1 through 512), so several flags can be OR-ed into
     * one int and tested with a bitwise AND; for example 2 | 16 = 18 marks both a lower related
     * order and an included return.
     */
    public interface OrderFlag {
        int MODIFY_COMPLETE_TIME = 1;   // 是否修改完成时间
        int LOWER_RELATION_ORDER = 2;   // 有下级关联订单
        int FROM_PURCHASE_ORDER = 4;    // 是从采购单转来的
        int PRODUCT_NOT_MATCH = 8;      // 商品对账 状态
        int INCLUDE_RETURN = 16;        // 订单包含退货
        int RETURN_INBOUND_COMPLETE = 32;       // 退货入库 状态
        int RETURN_ORDER_OBSOLETE = 64;     // 退货单作废
        int PRODUCT_INCLUDE_TAX = 128;  // 商品是否含税
        int TAX_ORDER = 256;
        int PBS_COMPLETE = 1 << 9; //pbs把订单置为完成状态
    }

    /**
     * Bit values for orderTag. Each constant is a different power of two, though they are listed
     * out of order. A tag of 2 | 32 = 34 means debt plus other receivable, and (34 & 8) == 0 shows
     * the order is not mixed-price.
     */
    public interface OrderTag {
        int ORDER_RETURN = 1;          // 1
        int ORDER_DEBT = 1 << 1;       // 2-欠款
        int MULTIPLE_PRICE = 1 << 3;   // 8-混价
        int FREE = 1 << 4;             // 16-商品赠送
        int BATH = 1 << 6;             // 64
        int AUXILIARY_UNIT = 1 << 7;   // 128-辅助数量
        int OTHER_RECEIVABLE = 1 << 5; // 32-其他应收
        int SPECIAL_OFFER = 1 << 8; //256

        int UPPER_UNI_MALL = 1 << 9; // 512-上级商城订单
        int LOWER_UNI_MALL = 1 << 10; // 1024-下级商城订单

        int MIXTURE_PAY = 1 << 12;// 组合付款
        int BUYER_BUYING_ON_CREDIT = 1 << 13;// 赊销
        int MULTIPLE_PAYMENT = 1 << 14;// 多人付款
        int HB_PAY = 1 << 15;
        int TAKE_THEIR = 1 << 16;
    }

    /**
     * 付款方式ID
     */
    public interface PayTypeIdStatus {
        int KP_CLOUD = 999;             // 云付款ID
        int KP_APP = 992;               // 会员付款ID
    }

    // 订单编号
    public String orderNum;
    // 订单金额
    public double amount;
    // 原始金额
    public double totalCost;
    // 应收金额
    public double receivable;
    public double saleReceivable;
    // 已收金额
    public double received;
    // 已退款金额
    public double refundAmount;
    // 备注
    public String remark;
    // 备注图
    public String remarkImage;
    // 创建时间
    public long createTime;
    // 完成时间
    public long completeStatusTime;
    // 修改时间
    public long modifyTime;
    // 订单id
    public long orderId;
    public long uuid;
    // 客户电话
    public String customerPhone;
    // 客户地址
    public String customerAddress;
    // 公司名称
    public String corpName;
    // 公司地址
    public String corpAddress;
    //终端类型
    public int source;
    //优惠率
    public double discountRate;
    //优惠金额
    public double discountAmount;
    //商品数量
    public double quantity;
    //品项数量
    public int productCount;
    public String productImage;
    // 赠品数量
    public double freeProductQuantity;
    // 销售汇总
    public String unitAggregate;

    // 以下是同步后台订单信息

    public long corpId;
    public long storeId;

    public String storeName;

    public long customerId;

    public String customerName;

    public long customerAccountId;
    public String followName;
    public long followId;

    public String creatorName;
    public long creatorId;

    // 客户欠款
    public double customerDebt;
    // 客户累计欠款
    public double customerOrderDebt;

    // 订单状态
    public int orderStatus;

    /**
     * Starts empty rather than null, unlike the other list fields here, which stay null until
     * assigned.
     */
    public List<Warehouse> warehouses = new ArrayList<>();

    // 发货状态，见 DeliveryStatus
    public int deliveryStatus;
    public double deliveryRatio;

    /**
     * 订单关联的 退单
     */
    public List<OrderVO> returnOrders;

    public String warehouseName;

    /**
     * 仓库Id
     */
    public long warehouseId;

    /**
     * 打印数量
     */
    public int printCount;

    /**
     * 客户负责员工ID
     */
    public long customerHandlerStaffId;

    //客户账户余额
    public double customerBalance;

    /**
     * 客户默认价格索引
     */
    public int customerDefaultPriceIndex;

    // 地址
    public String customerProvince;
    public String customerCity;
    public String customerCountry;
    public String customerDistrict;

    public long customerProvinceId;
    public long customerCityId;
    public long customerCountryId;
    public long customerDistrictId;


    /**
     * 客户状态
     * 4-游客
     */
    public long customerStatus;

    public String customerCompany;

    public String customerEmail;

    public String customerRemark;

    /**
     * 客户头像
     */
    public String customerAvatar;

    /**
     * 国家id为17230时按省市区顺序拼接，其余按从小到大以空格拼接
     */
    public String getAddress() {
        // Only the 17230 branch leaves customerCountry out and starts from the province. The other
        // branch starts from the street address and ends with the country, in the order address,
        // district, city, province, country.
        if (customerCountryId == 17230) {
            return CodecUtils.joinNonEmpty(customerProvince, customerCity, customerDistrict, customerAddress);
        } else {
            return CodecUtils.joinNonEmptySeparated(" ", customerAddress, customerDistrict, customerCity, customerProvince, customerCountry);
        }
    }

    /**
     * getOrderId and getOrderNo satisfy OrderInfo by returning orderId and orderNum unchanged.
     */
    @Override
    public long getOrderId() {
        return orderId;
    }

    @Override
    public String getOrderNo() {
        return orderNum;
    }

    // 订单标签，见 OrderTag
    public int orderTag;
    //下游订单号
    public String lowerOrderNum;
    //端口ID
    public long portId;
    public int sysStatus;
    /**
     * 下游销售单
     */
    public OrderVO lowerSaleOrder;

    /**
     * 同步版本
     */
    public int sysVersion;
    public String sysSequence;

    // 物流信息
    public List<OrderExpressInfo> orderExpressEntities;
    // 订单扩展
    public OrderExtendEntity orderExtendEntity;

    // 关联的采购单
    public List<PurchaseOrder> purchaseOrders;

    // 上游销售子单
    public List<SaleSubOrder> saleSubOrders;

    // 上游订单状态
    public List<Integer> upperOrderStatuss;

    /**
     * 付款方式
     */
    public String payTypeName;
    public long payTypeId;

    /**
     * 付款状态
     */
    public int payStatus;

    /**
     * 配送单集合
     */
    public List<OrderVO> deliveryOrders;
    public List<OrderVO> inboundDeliveryOrders;
    public List<OrderVO> deliveryTasks;

    /**
     * 关联的收款单
     */
    public List<FinanceVO> paymentRecords;

    /**
     * True only when payTypeId is one of the two PayTypeIdStatus ids (992 app, 999 cloud) and
     * payStatus is ORDER_PAID (3), ORDER_REFUNDED_PART (6) or ORDER_REFUND_FAILURE (7). An unpaid,
     * paying, refunding or fully refunded order gives false; for example payTypeId 999 with
     * payStatus 5 returns false.
     */
    public boolean isKpPay() {
        return (payTypeId == 992 || payTypeId == 999)
                && (payStatus == 3 || payStatus == 6 || payStatus == 7);
    }

    /**
     * Tests only the 4 bit of customerStatus, so other bits don't matter: status 4 or 5 gives
     * true, and 3 gives false.
     */
    public boolean isVisitor() {
        return (customerStatus & 4L) == 4L;
    }

    public String cloudStoreContactPhone;
    public String cloudStoreContactName;

    public long cartId;
    public long fastOrderId;


    public OrderOtherEntity orderOther;

    // 送货方式
    public int deliveryType;

    //是否全部配送单
    public boolean allDeliveryOrder;

    @Expose(serialize = false)
    public List<String> imageList;
}
