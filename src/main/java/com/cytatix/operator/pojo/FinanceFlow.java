/*
 * Holds one finance flow record for a sales order, purchase order or customer transaction, as
 * returned by the server. It carries the customer or supplier, account, amounts, tax, confirmation
 * state, operation records, nested detail flows and product lines. getItemType exposes itemType so
 * a multi-type list adapter can choose a row layout. The nested interfaces gather the codes used
 * by bizType, financeType, type, mixType and customType, and ProductDetail carries one product
 * line.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 资金流水
 */
public class FinanceFlow implements MultiItemEntity {

    /**
     * type: 1--销售单，2--进货单，3--客户
     */
    public int type;

    /** 资金流水类型，见 FinanceType */
    public int financeType;

    public long storeId;

    /** 门店名称 */
    public String storeName;

    /** 客户ID */
    public long customerId;

    /** 客户名称 */
    public String customerName;

    /** 跟进人id */
    public long followId;

    /** 跟进人 */
    public String followName;

    /** 客户公司 */
    public String customerCompany;

    /** 客户电话 */
    public String customerPhone;

    /** 客户E-Mail */
    public String customerEmail;

    /** 公司id */
    public long corpId;

    /** 单据id */
    public long orderId;

    /** 欠款id */
    public long arrearId;

    /** 0=非手动记录资金流水；1=手动记录资金流水 */
    public int orderMark;

    /** 单号 */
    public String orderNum;

    /** 账户id */
    public long payTypeId;

    /** 账户名 */
    public String payTypeName;

    /** 记录时间 */
    public long createTime;

    /** 修改时间 */
    public long modifyTime;

    /** 付款金额 */
    public double amount;

    /** 上期欠款 */
    public double debt;

    /** 操作人 */
    public String payer;

    /**
     * A boxed Long, unlike most ids here, so it stays null when the JSON has no payer id instead
     * of becoming 0.
     */
    public Long payerId;

    /** 收款人 */
    public String receiver;

    /**
     * Boxed for the same reason as payerId: null means no receiver id was given.
     */
    public Long receiverId;

    public String remark;

    /**
     * Values of 100 and up mark a custom transaction type; see isCustomFlowType.
     */
    public int flowType;

    /**
     * 手动记录资金流水的名称
     */
    public String flowTypeName;


    public String financeNo;

    public String financeId;

    /**
     * 收款时间
     */
    public long payTime;

    /** 清欠单号 */
    public String clearArrearId;

    /** 本期欠款收款 ，首期收款不算在里面*/
    public double debtAmount;

    /**
     * 首期支付金额,不算收款
     */
    public double received;

    /**
     * 应收款
     */
    public double receivable;

    /** 订单的应收 */
    public double payableAmount;

    /**
     * 除去优惠的实收
     */
    public double realPayAmount;

    /** 税额 */
    public double taxAmount;

    /** 是否含税 */
    public int taxInclusive;

    /** 税率id */
    public long taxRateId;

    /**
     * 客户是否已确认该交易(已认领)，0-未确认，1-已确认
     */
    public Integer confirmStatus;
    /** 设置确认时间 */
    public long confirmTime,confirmId;
    public String confirmName;

    public String balanceFlowNum;

    /** 资金流水的转账方式 */
    public int balanceType;

    /**
     * 是否允许编辑支付方式 0=可以编辑，1=不可编辑
     */
    public int isAllowChangePayType;
    /**
     * Supplier name, company and phone, the counterparts of the customer fields above.
     */
    public String supplierName;
    public String supplierCompany;
    public String supplierPhone;

    public List<FlowOperateRecord> operationEntityList;
    public List<FinanceFlow> detailFlow;//是详情，取出基本数据
    public List<ProductDetail> productDetails; //商品明细
    public String imageUri;

    /** 客户是否为欠款客户 */
    public boolean isCustomerArrear = false;

    public Integer customType;/** 1--销售，2--进货*/
    public Integer mixType;/** 1--整单 2--商品明细*/
    public String mixTypeName;
    public Integer subFlowType;/** 客户交易子类属性*/
    public String subFlowTypeName;/**自定义交易名称*/
    public String transactionId;/**外部交易编号*/

    /**
     * Returns itemType, which defaults to 0 unless a caller sets it.
     */
    @Override public int getItemType() {
        return itemType;
    }

    public int itemType = 0;

    public String warehouseName;/** 订单仓库名 */

    public String orderNo;/** 内部订单号，仅标识移动端、云端、店管家生成的订单 */

    public long followerId;
    public String followerName;

    /** 进销存 --进货总量 */
    public double orderProductQuantity;

    public long completeStatusTime;/** 完成时间 */

    public int bizType; /** 交易类型属性 */

    /**
     * A missing confirmStatus counts as unconfirmed, and only the value 1 counts as confirmed.
     * Comparing the Integer with an int literal unboxes it, so the null check must come first or a
     * null value would throw.
     */
    public boolean isConfirmStatus() {
        return confirmStatus != null && confirmStatus == 1;
    }

    /**
     * 是否为自定义交易类型
     */
    public boolean isCustomFlowType() {
        // For example, flowType 100 returns true and 99 returns false.
        return flowType >= 100;
    }

    /**
     * 客户交易类型属性
     */
    public interface BizType {

        /** 销售单 */
        int SALE_CREATE_ORDER = -1;
        /** 进货单 */
        int SUPPLIER_BUY = -2;
        /** 客户收款 */
        int CUSTOMER_PAYMENT = 1;
        /** 客户退款 */
        int CUSTOMER_REFUND = 2;
        /** 货款支出 */
        int SUPPLIER_PAYMENT = 3;
        /** 货款退款 */
        int SUPPLIER_REFUND = 4;
        /** 费用分摊 */
        int SHARE = 5;
        /**自定义收入 */
        int CUSTOM_INCOME = 6;
        /**自定义支出 */
        int CUSTOM_EXPENDITURE = 7;
    }

    /**
     * 资金流水类型
     */
    public interface FinanceType {
        /** 销售单 */
        int SALE = 1;
        /** 进货单 */
        int STOCK = 2;
        /**客户流水*/
        int CUSTOMER = 3;
    }

    /**
     * 流水类型
     */
    public interface Type {
        /**
         * 销售单
         */
        int DEBT_ORDER = 1;

        /**
         * 资金流水
         */
        int DEBT_INIT = 2;
    }

    /**
     * 混合模式
     */
    public interface MixType {
        /**
         * Whole-order mode, the mixType value 1.
         */
        int ALL = 1;
        /**
         * Per-product detail mode, the mixType value 2.
         */
        int DETAIL = 2;
    }

    /**
     * 自定义单据类型
     */
    public interface CustomType {
        /** 销售单*/
        int SALE = 1;
        /** 进货单*/
        int STOCK = 2;
    }

    /**
     * One product line of a flow, listed in productDetails. totalAmount is carried as sent;
     * nothing here computes it from quantity and price.
     */
    public static class ProductDetail {
        public long productId;
        public long skuId;/** 商品skuId*/
        public String productName;
        public String elementName;/** 规格*/
        public String unitName;
        public double quantity;/** 数量*/
        public double price;/** 单价*/
        public double totalAmount;/** 总价*/
    }

}
