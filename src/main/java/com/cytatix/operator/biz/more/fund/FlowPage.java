/*
 * Contract each fund flow tab implements for queries and printing.
 */
package com.cytatix.operator.biz.more.fund;

public interface FlowPage {

    void applyQuery(FundActivity.FlowQuery params);

    int getPrintCount();
}
