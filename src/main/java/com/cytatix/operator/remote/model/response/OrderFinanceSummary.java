/*
 * Two totals, debt and receivable, both stored as doubles.
 */
package com.cytatix.operator.remote.model.response;

public class OrderFinanceSummary {
    /**
     * 未还
     */
    public double totalDebt;
    /**
     * 未收
     */
    public double totalReceivable;
}
