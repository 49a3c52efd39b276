/*
 * Provides the date-range choices and runs paging through one PagedLoader, fetched on the first
 * loadSales call. That call attaches the activity's request object and keeps the returned handle,
 * so onDestroy can detach it. Each load either refreshes, after clearing the cursor fields, or
 * fetches the next page, and the subscription is added to the disposables. The callback hands the
 * rows to the activity and pushes summary totals only for refresh loads.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import android.text.TextUtils;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.utils.DatePickerUtil;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SaleFlowPresenter extends BasePresenter {

  private PagedLoader apiService;
  private PageViewOption request;
  /**
   * Holds the refresh flag of the latest loadSales call, which the single callback reads when a
   * result arrives.
   */
  private boolean searching;

  /**
   * Each option carries a range-type code that the date picker returns as rangeType when it is
   * chosen.
   */
  public List getDateOptions() {
    List options = new ArrayList<>();
    options.add(new DatePickerUtil.DateRangeItem(((SaleFlowActivity) view).getString(R.string.today), false, 2));
    options.add(new DatePickerUtil.DateRangeItem(((SaleFlowActivity) view).getString(R.string.last_day), false, 3));
    options.add(new DatePickerUtil.DateRangeItem(((SaleFlowActivity) view).getString(R.string.this_month), false, 4));
    options.add(new DatePickerUtil.DateRangeItem(((SaleFlowActivity) view).getString(R.string.season), false, 6));
    options.add(new DatePickerUtil.DateRangeItem(((SaleFlowActivity) view).getString(R.string.this_year), false, 8));
    return options;
  }

  public void loadSales(boolean refresh, SaleFlowPageRequest pageRequest) {
    searching = refresh;
    if (refresh) {
      // Clearing the cursor makes the source start again from the first page.
      pageRequest.maxTime = null;
      pageRequest.excludeIds = null;
    }
    // Only the request object from the first call is attached; pageRequest arguments on later
    // calls are not attached again.
    if (this.apiService == null) {
      this.apiService = DIProvider.getStockManager().getStatisticManager().getSaleFlowPageSource();
      this.request = apiService.addViewOption(pageRequest, new ResultCallback() {
        @Override
        public void onResult(Object result) {
          handleResult((PageViewOption) result);
        }

        public void handleResult(PageViewOption data) {
          ((SaleFlowActivity) view).onDataLoaded(data.items, data.hasMore());
          if (searching) {
            // A missing sum or count becomes 0.0, and an empty quantity becomes "0".
            Double receivable = data.getDoubleExtra("amount_sum");
            Double orderCount = data.getDoubleExtra("order_count");
            Double profit = data.getDoubleExtra("profit_sum");
            String quantitySum = data.getExtra("quantity_sum");
            ((SaleFlowActivity) view).showSummary(receivable == null ? 0.0 : receivable.doubleValue(),
                orderCount == null ? 0.0 : orderCount.doubleValue(), profit != null ? profit.doubleValue() : 0.0,
                TextUtils.isEmpty(quantitySum) ? "0" : quantitySum);
          }
        }

        @Override
        public void onError(Throwable e) {
          ((SaleFlowActivity) view).updateListState();
        }
      });
    }

    if (searching) {
      addDisposable(apiService.refresh());
    } else {
      addDisposable(apiService.loadNextPage());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // request is set only once loadSales has run, so this check skips detaching when nothing was
    // ever loaded.
    if (request != null) {
      apiService.removeViewOption(request);
    }
  }
}
