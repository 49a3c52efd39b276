/*
 * Loads payment types and paged payment flows for PayFlowFragment and hands results back to it by
 * casting view. A single PagedLoader and its view option are created on the first loadFlows call
 * and reused for every later refresh or next page; onDestroy removes that option.
 */
package com.cytatix.operator.biz.more.fund.payflow;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.FinancePageRequest;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayFlowPresenter extends BasePresenter {

    private PagedLoader requestService;
    private PageViewOption pendingRequest;
    private boolean isLoadMore;

    public void loadPayTypes() {
        addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeListAll2(new ResultCallback<List<PayType>>() {
            @Override
            public void onResult(List<PayType> result) {
                ((PayFlowFragment) view).onPayTypesLoaded(result);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    public List<DateRangeItem> getDateRanges() {
        // Offers six range types, including type 2, which the fragment selects by default.
        return DateRangeHelper.getDateRanges(2, 3, 4, 5, 6, 8);
    }

    public void loadFlows(boolean isFirstPage, FinancePageRequest payFlowPageRequest) {
        // The callback reads this field when the result arrives. It stays set from a first-page
        // call until a result or error arrives, so later page loads do not clear it.
        isLoadMore = isLoadMore || isFirstPage;
        // A first-page load drops the paging cursor the fragment set in onFlowsLoaded.
        if (isFirstPage) {
            payFlowPageRequest.maxTime = null;
            payFlowPageRequest.excludeIds = null;
        }

        // Only the request passed on the first call is handed to addViewOption; later calls work
        // because the fragment always passes that same object.
        if (requestService == null) {
            requestService = DIProvider.getStockManager().getFinanceManager().getPayFlowPages();
            pendingRequest = requestService.addViewOption(payFlowPageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    ((PayFlowFragment) view).onFlowsLoaded(result.items, result.hasMore(), isLoadMore);
                    // Totals are only refreshed with a first-page result.
                    if (isLoadMore) {
                        Double sumAmount = result.getDoubleExtra("sumAmount");
                        ((PayFlowFragment) view).showTotal(sumAmount, result.total);
                    }
                    isLoadMore = false;
                }

                @Override
                public void onError(Throwable t) {
                    // An error clears the flag and only stops the fragment's spinners, leaving the
                    // shown list as it was.
                    isLoadMore = false;
                    ((PayFlowFragment) view).updateRefreshState();
                }
            });
        }

        if (isFirstPage) {
            addDisposable(requestService.refresh());
        } else {
            addDisposable(requestService.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // pendingRequest is null if loadFlows was never called, and then there is nothing to
        // remove.
        if (pendingRequest != null) {
            requestService.removeViewOption(pendingRequest);
        }
    }
}
