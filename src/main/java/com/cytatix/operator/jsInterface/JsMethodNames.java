/*
 * Supplies the fixed string keys used as JavaScript method names. Each getter reads one private
 * static field, and callers reach the getters through the single shared instance. The fields are
 * static but not final. Nothing in this class assigns them after initialization, so each getter
 * always returns the literal written beside its field.
 */
package com.cytatix.operator.jsInterface;

/**
 * js 方法名定义
 */
public final class JsMethodNames {

    /**
     * Sole instance. The getters are instance methods even though they read static fields, so
     * callers go through this object, for example JsMethodNames.instance.getBalanceKey().
     */
    public static final JsMethodNames instance = new JsMethodNames();

    /**
     * Each key's value is the camel-case form of its field name without the Key suffix, except
     * deliveryBillTemplateKey.
     */
    private static String customerListKey = "customerList";
    private static String balanceKey = "balance";
    private static String invoiceDebtKey = "invoiceDebt";
    private static String invoiceCountKey = "invoiceCount";
    private static String purchasedHistoryKey = "purchasedHistory";
    private static String paymentHistoryKey = "paymentHistory";
    private static String supplyProductsKey = "supplyProducts";
    private static String shippingAddressKey = "shippingAddress";
    private static String customerCategoryKey = "customerCategory";
    private static String customerCompanyKey = "customerCompany";
    private static String mergeCustomerKey = "mergeCustomer";
    private static String liquidationKey = "liquidation";
    private static String statementKey = "statement";
    private static String remarkEditKey = "remarkEdit";
    private static String returnOrderDetailKey = "returnOrderDetail";
    private static String orderReturnKey = "orderReturn";
    private static String outBoundOrderDetailKey = "outBoundOrderDetail";
    private static String orderReceiptKey = "orderReceipt";
    private static String deliveryTaskListKey = "deliveryTaskList";
    private static String electronicBillKey = "electronicBill";
    /**
     * The value differs from the field name: getDeliveryBillTemplateKey returns
     * deliveryElectronicBillingTemplate, not deliveryBillTemplate.
     */
    private static String deliveryBillTemplateKey = "deliveryElectronicBillingTemplate";

    public final String getBalanceKey() {
        return balanceKey;
    }

    public final String getCustomerCategoryKey() {
        return customerCategoryKey;
    }

    public final String getCustomerCompanyKey() {
        return customerCompanyKey;
    }

    public final String getCustomerListKey() {
        return customerListKey;
    }

    public final String getDeliveryBillTemplateKey() {
        return deliveryBillTemplateKey;
    }

    public final String getRemarkEditKey() {
        return remarkEditKey;
    }

    public final String getDeliveryTaskListKey() {
        return deliveryTaskListKey;
    }

    public final String getElectronicBillKey() {
        return electronicBillKey;
    }

    public final String getInvoiceCountKey() {
        return invoiceCountKey;
    }

    public final String getInvoiceDebtKey() {
        return invoiceDebtKey;
    }

    public final String getLiquidationKey() {
        return liquidationKey;
    }

    public final String getMergeCustomerKey() {
        return mergeCustomerKey;
    }

    public final String getOrderReceiptKey() {
        return orderReceiptKey;
    }

    public final String getOutBoundOrderDetailKey() {
        return outBoundOrderDetailKey;
    }

    public final String getPaymentHistoryKey() {
        return paymentHistoryKey;
    }

    public final String getPurchasedHistoryKey() {
        return purchasedHistoryKey;
    }

    public final String getOrderReturnKey() {
        return orderReturnKey;
    }

    public final String getReturnOrderDetailKey() {
        return returnOrderDetailKey;
    }

    public final String getShippingAddressKey() {
        return shippingAddressKey;
    }

    public final String getStatementKey() {
        return statementKey;
    }

    public final String getSupplyProductsKey() {
        return supplyProductsKey;
    }

    /**
     * Private, so no instance other than the static one can be created.
     */
    private JsMethodNames() {

    }
}
