/*
 * Builds the flat record that a receipt printout reads, from a customer, a supplier, an order, raw
 * contact strings or a stored finance flow. The customer, supplier and order factories pull
 * contact fields from their source and pass them to the string-based factory. That factory adds
 * the corporation name, a store or corporation address, the currently logged-in staff name and the
 * times. The finance-flow factory works on its own and copies creator, store and times from the
 * flow record instead of the session or the clock.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.StoreDataUtils;

import java.util.List;

public class PrintReceipt {

    public String corpName;
    public String customerName;
    public String customerCompany;
    public String customerPhone;
    public String customerAddress;

    /**
     * Copied exactly as given; this class does no rounding or sign check.
     */
    public double amount;

    public String payType;
    public String remark;
    public String creatorName;
    public long createTime;
    public long payTime;
    public String storeAddress;

    public String receiptTypeName;

    /**
     * None of the factories here fills this list, so it stays null unless a caller assigns it.
     */
    public List<ExpenseInfo> otherFinances;

    /**
     * Reads name, company and phone from customer.customerEntity, so that entity must be non-null;
     * the address comes from the Customer itself.
     */
    public static PrintReceipt create(Customer customer, Store store, double amount, String payType, String remark, String receiptTypeName, long createTime) {
        Customer.CustomerInfo customerEntity = customer.customerEntity;
        return create(customerEntity.customerName, customerEntity.companyName, customerEntity.customerPhone,
                customer.getAddress(), store, amount, payType, remark, receiptTypeName, createTime);
    }

    /**
     * Passes null as the store, so the corporation name gets no store suffix and the store address
     * always falls back to the corporation's address. The supplier's companyName goes into the
     * customer-name argument and supplierName into the company argument.
     */
    public static PrintReceipt create(Supplier supplier, double amount, String payType, String remark,
                                      String receiptTypeName, long createTime) {
        String address = supplier.getAddress();
        return create(supplier.companyName, supplier.supplierName, supplier.supplierPhone, address, null,
                amount, payType, remark, receiptTypeName, createTime);
    }

    /**
     * Uses the contact fields stored on the order itself, not those of a customer record.
     */
    public static PrintReceipt create(Order order, Store store, double amount, String payType, String remark, String receiptTypeName, long createTime) {
        String address = order.getAddress();
        return create(order.customerName, order.customerCompany, order.customerPhone, address, store,
                amount, payType, remark, receiptTypeName, createTime);
    }

    public static PrintReceipt create(String customerName, String customerCompany, String customerPhone, String customerAddress,
                                      Store store, double amount, String payType, String remark, String receiptTypeName, long createTime) {
        PrintReceipt printReceipt = new PrintReceipt();
        printReceipt.corpName = StoreDataUtils.getCorporation().corpName;
        // In retail mode with a named store, the store name is appended after a dash, so
        // corporation "HQ" and store "East" print as "HQ-East"; otherwise the bare corporation
        // name is used.
        if (StoreDataUtils.isRetailModeEnabled() && store != null && !TextUtils.isEmpty(store.storeName)) {
            printReceipt.corpName = printReceipt.corpName + "-" + store.storeName;
        }
        printReceipt.customerName = customerName;
        printReceipt.customerCompany = customerCompany;
        printReceipt.customerPhone = customerPhone;
        printReceipt.customerAddress = customerAddress;
        printReceipt.amount = amount;
        printReceipt.payType = payType;
        printReceipt.remark = remark;
        printReceipt.receiptTypeName = receiptTypeName;
        if (store != null) {
            printReceipt.storeAddress = store.getAddress();
        }
        // Falls back to the corporation address when the store gave none or retail mode is off, so
        // with retail mode off a store's own address is never used.
        if (TextUtils.isEmpty(printReceipt.storeAddress) || !StoreDataUtils.isRetailModeEnabled())
            printReceipt.storeAddress = StoreDataUtils.getCorporation().getAddress();
        // Records the staff member logged in at print time, not whoever created the underlying
        // record.
        printReceipt.creatorName = UserSession.getInstance().getStaffWorkable().staffName;
        // A zero time means now; payTime is set to the same value, so the two are always equal on
        // this path.
        if (createTime == 0) createTime = System.currentTimeMillis();
        printReceipt.createTime = createTime;
        printReceipt.payTime = createTime;
        return printReceipt;
    }

    /**
     * Reads the corporation and the department flag from the sync manager rather than
     * StoreDataUtils, and takes store name, creator and both times from the stored flow, so the
     * result does not depend on the current session or clock.
     */
    public static PrintReceipt create(FlowPrintInfo flowPrintInfo, String receiptTypeName) {
        PrintReceipt printReceipt = new PrintReceipt();
        printReceipt.corpName = AppManager.getInstance().getSyncManager().getCorporation().corpName;
        if (AppManager.getInstance().getSyncManager().isDepartmentEnabled() &&
                !TextUtils.isEmpty(flowPrintInfo.financeFlow.storeName)) {
            printReceipt.corpName = printReceipt.corpName + "-" + flowPrintInfo.financeFlow.storeName;
        }

        printReceipt.customerName = flowPrintInfo.financeFlow.customerName;
        printReceipt.customerCompany = flowPrintInfo.financeFlow.customerCompany;
        printReceipt.customerPhone = flowPrintInfo.financeFlow.customerPhone;
        printReceipt.customerAddress = flowPrintInfo.getAddress();
        printReceipt.amount = flowPrintInfo.financeFlow.amount;
        printReceipt.payType = flowPrintInfo.financeFlow.payTypeName;
        printReceipt.remark = flowPrintInfo.financeFlow.remark;
        printReceipt.receiptTypeName = receiptTypeName;
        // Normalised to an empty string rather than null; unlike the string-based factory, this
        // path has no fallback to the corporation address.
        printReceipt.storeAddress = TextUtils.isEmpty(flowPrintInfo.storeFullAddress) ? ""
                : flowPrintInfo.storeFullAddress;
        printReceipt.creatorName = flowPrintInfo.financeFlow.followName;
        printReceipt.createTime = flowPrintInfo.financeFlow.createTime;
        // Taken from the flow separately, so payTime may differ from createTime here.
        printReceipt.payTime = flowPrintInfo.financeFlow.payTime;
        return printReceipt;

    }
}
