/*
 * Display callbacks for the finance-flow screen: summary totals together with a member id, a chart
 * bitmap, untyped flow rows, a page of FinanceFlow records with a load-more flag, and an empty
 * state.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.graphics.Bitmap;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.List;

public interface FinanceFlowView extends BaseView {
  void showStatistics(double totalIncome, double totalExpense, double totalReceivable,
      double totalPayable, double totalBalance, int memberId);
  void showChartImage(Bitmap bitmap);
  void showFlowItems(List items);
  void showFlows(List<FinanceFlow> flows, boolean isLoadMore);
  void showEmptyView();
}
