/*
 * Loads pay types and paged income flows for IncomeFlowFragment and pushes results back by casting
 * the attached view. A single PagedLoader is created with one callback on the first loadFlows
 * call; later calls only trigger a refresh or the next page. Summary totals are sent only for
 * refresh results. onDestroy unregisters from EventBus and detaches the loader callback.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.FinancePageRequest;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class IncomeFlowPresenter extends BasePresenter {

  @Inject FinanceManager financeService;
  @Inject
  BasicDataManager storeManager;


  @Inject
  public IncomeFlowPresenter(){}

  public List getDateRanges() {
    // Range type 2, the fragment's default, is among these.
    return DateRangeHelper.getDateRanges(2, 3, 4, 5, 6, 8);
  }

  public void loadPayTypes() {
    ResultCallback<List<PayType>> callback = new ResultCallback<List<PayType>>() {
      @Override
      public void onResult(List<PayType> payTypes) {
        ((IncomeFlowFragment) view).populatePayTypes(payTypes);
      }

      @Override
      public void onError(Throwable throwable) {
      }
    };
    // Errors are ignored, so a failed load leaves the fragment's pay type list unchanged.
    addDisposable(storeManager.getPayTypeListAll2(callback));
  }

  private PageViewOption viewOption;
  private PagedLoader pagedLoader;
  private boolean refreshing;

  public void loadFlows(boolean refresh, FinancePageRequest request) {
    // The callback reads this field when results arrive. It stays set from a refresh until a result
    // or error arrives, so a later page load does not clear it.
    refreshing = refreshing || refresh;
    if (refresh) {
      // A refresh drops the cursor the fragment set from the last page, so the first page is
      // fetched.
      request.maxTime = null;
      request.excludeIds = null;
    }
    if (pagedLoader == null) {
      // Created once, and only the request from this first call is registered. The fragment always
      // passes the same request object.
      pagedLoader = financeService.getIncomeFlowPages();
      viewOption = pagedLoader.addViewOption(request, new ResultCallback<PageViewOption>() {
        @Override
        public void onResult(PageViewOption pageViewOption) {
          ((IncomeFlowFragment) view).onFlowsLoaded(pageViewOption.items,
              pageViewOption.hasMore(), refreshing);
          // Totals come only with refresh results; next pages leave the summary as it is.
          if (refreshing) {
            Double sumAmount = pageViewOption.getDoubleExtra("sumAmount");
            Double sumConfirmAmount = pageViewOption.getDoubleExtra("sumConfirmAmount");
            ((IncomeFlowFragment) view).updateSummary(sumAmount,sumConfirmAmount, pageViewOption.total);
          }
          refreshing = false;
        }

        @Override
        public void onError(Throwable throwable) {
          // An error also clears the flag and stops the spinners through refreshEmptyView.
          refreshing = false;
          ((IncomeFlowFragment) view).refreshEmptyView();
        }
      });
    }

    if (refresh) {
      addDisposable(pagedLoader.refresh());
    } else {
      addDisposable(pagedLoader.loadNextPage());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // viewOption is null if loadFlows never ran, in which case there is nothing to remove.
    if (viewOption != null) {
      pagedLoader.removeViewOption(viewOption);
    }
  }
}
