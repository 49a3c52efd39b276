/*
 * Loads debt orders page by page for the chooser screen and reshapes each page into rows that
 * interleave month headers with order rows. The first loadDebtOrders call fetches the debt pager
 * from DIProvider's order manager and registers a view option. That option's callback builds the
 * rows and hands them, with hasMore() and the stored flag, to the activity's onDataLoaded. Every
 * call then either refreshes or loads the next page, and onDestroy unregisters the view option.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.utils.DateUtils;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ChooseCustomerDebtPresenter extends BasePresenter {

    private PageViewOption pageSubscription;
    private PagedLoader debtOrderApi;
    /**
     * Holds the needLoading value of the most recent loadDebtOrders call and is read when a page
     * arrives.
     */
    private boolean includeCompleted;


    @Inject
    ChooseCustomerDebtPresenter() {
    }

    public List getTimeRangeOptions() {
        return DateRangeHelper.getDateRanges(2, 3, 4, 5, 6, 18, 8, 12);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageSubscription != null) {
            this.debtOrderApi.removeViewOption(pageSubscription);
        }
    }

    public void loadDebtOrders(boolean needLoading, DebtOrderPageRequest pageRequest) {
        this.includeCompleted = needLoading;
        ((ChooseCustomerDebtActivity) view).showLoadingDialog("");

        // The loader and its callback are set up only once, so the pageRequest passed to later
        // calls is ignored.
        if (this.debtOrderApi == null) {
            this.debtOrderApi = DIProvider.getStockManager().getOrderManager().getDebtPager();
            this.pageSubscription = this.debtOrderApi.addViewOption(pageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onSuccess(PageViewOption result) {
                    ((ChooseCustomerDebtActivity) view).dismissDialog();

                    List list = new ArrayList();
                    for (int i = 0; i < result.items.size(); i++) {
                        DebtOrder debtOrder = (DebtOrder) result.items.get(i);
                        DebtOrder lastDebtOrder;
                        // Each item after the first is compared with its predecessor, so orders
                        // from months A, A, B get a header inserted only before the B order. The
                        // first item is compared against a newly constructed DebtOrder.
                        if (i == 0) {
                            lastDebtOrder = new DebtOrder();
                        } else {
                            lastDebtOrder = (DebtOrder) result.items.get(i - 1);
                        }
                        // Insert a header item whenever the date differs from the previous order's
                        if (!DateUtils.isSameMonth(new Date(debtOrder.completeStatusTime),
                                new Date(lastDebtOrder.completeStatusTime))) {
                            DebtOrder header = new DebtOrder();
                            // itemType 0 marks a header row and the order rows get 1; the header
                            // takes the order's completeStatusTime.
                            header.itemType = 0;
                            header.completeStatusTime = debtOrder.completeStatusTime;
                            header.orderStatus = true;
                            list.add(header);
                        }

                        // Outstanding debt is receivable minus received, for example 500 - 120 =
                        // 380, and is written onto the order itself.
                        debtOrder.debt = debtOrder.receivable - debtOrder.received;
                        debtOrder.itemType = 1;
                        list.add(debtOrder);
                    }

                    ((ChooseCustomerDebtActivity) view).onDataLoaded(list, result.hasMore(), includeCompleted);

                }

                @Override
                public void onError(Throwable e) {
                    ((ChooseCustomerDebtActivity) view).dismissDialog();
                    ((ChooseCustomerDebtActivity) view).updateEmptyState();
                }

            });
        }
        if (needLoading) {
            ((ChooseCustomerDebtActivity) view).showLoadingDialog("");
            addDisposable(this.debtOrderApi.refresh());
        } else {
            addDisposable(this.debtOrderApi.loadNextPage());
        }

    }
}
