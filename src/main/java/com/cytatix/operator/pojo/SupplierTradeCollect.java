/*
 * Holds a supplier's trade totals and picks which debt figure a settlement should clear.
 */
package com.cytatix.operator.pojo;

/**
 * 供应商交易概要表，记录供应商相关商品数量、已购数量、已购额、应付金额相关信息
 */
public class SupplierTradeCollect {
    public long supplierId;
    public long corpId;
    public double totalDebt;
    public double arrearDebt;
    public double supplierBalance;
    public int uniOrderCount;
    public int uniProductNum;
    public int purchaseOrderCount;
    public double purchaseAmount;
    public long latestPurchaseTime;
    public double purchaseDebt;
    public long latestSettleTime;
    public int purchaseDebtOrderCount;
    public long sysSequence;
    public long sysStatus;
    public long sysVersion;
    public long createTime;
    public long modifyTime;
    public double maxClearAccountAmount;
    public boolean overMaxOrderCount;

    /**
     * Returns maxClearAccountAmount when overMaxOrderCount is set and purchaseDebt otherwise, e.g.
     * with purchaseDebt 900 and a cap of 500 the flag alone decides between 500 and 900.
     */
    public double getReceiveClearTotalDebt() {
        return overMaxOrderCount ? maxClearAccountAmount : purchaseDebt;
    }
}
