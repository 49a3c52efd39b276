/*
 * Carries a customer's trade summary as sent in JSON, such as order count, sales totals, debts,
 * balances and sync markers. Only getReceiveClearTotalDebt derives anything: it picks between the
 * two clear-account figures using overMaxOrderCount. The comments note that those three fields
 * come only with a specific feature, so without them the result is simply 0.
 */
package com.cytatix.operator.pojo;

public class CustomerTradeCollect {

    public long customerId;
    /**
     * 销售订单数量
     */
    public double salesOrderCount;
    /**
     * 欠款金额
     */
    public double salesDebt;
    /**
     * 销售总额
     */
    public double salesAmount;
    /**
     * 最近销售时间
     */
    public long latestSalesTime;
    /**
     * 最近收款时间
     */
    public long latestSettleTime;
    /**
     * 余额
     */
    public double customerBalance;
    /**
     * 企业id
     */
    public long corpId;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 修改时间
     */
    public long modifyTime;
    /**
     * 同步状态
     */
    public long sysStatus;
    /**
     * 同步序列
     */
    public long sysSequence;
    /**
     * 同步版本
     */
    public long sysVersion;
    /**
     * 客户销售订单欠款
     */
    public double totalSaleDebt;
    /**
     * 欠款账龄大于30天的销售订单
     */
    public double arrearDebt;
    /**
     * 伙伴赊销功能是否去掉：是否存在赊销订单是否已提货
     */
    public boolean arrearSaleOrderStatus;
    /**
     * 最大清账订单数， 若伙伴赊销功能打开，有该字段，否则无
     */
    public double maxClearAccountAmount;
    /**
     * 实际清账订单数，若伙伴赊销功能打开，有该字段，否则无
     */
    public double realClearAccountAmount;
    /**
     * 超过最大清账订单数，若伙伴赊销功能打开，若有该字段，则为true,否则为false
     */
    public boolean overMaxOrderCount;
    /**
     * 报价单余额
     */
    public double offerBalance;
    /**
     * 防串货余额
     */
    public double realBalance;

    /**
     * Picks the capped figure when the limit was exceeded and the actual one otherwise. For
     * example, with max 5000, real 6200 and overMaxOrderCount true it returns 5000. With the flag
     * false it would return 6200, uncapped.
     */
    public double getReceiveClearTotalDebt() {
        return overMaxOrderCount ? maxClearAccountAmount : realClearAccountAmount;
    }

}
