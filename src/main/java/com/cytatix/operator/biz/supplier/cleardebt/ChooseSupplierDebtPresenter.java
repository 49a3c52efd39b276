/*
 * Loads a supplier's debt orders page by page and turns each page into a flat list of month header
 * rows and order rows for the activity. The first loadDebtOrders call fetches the debt-order pager
 * and registers one result callback with it. After that, every call either refreshes the pager or
 * asks it for the next page. onDestroy unregisters the callback through the stored token.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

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

public class ChooseSupplierDebtPresenter extends BasePresenter<ChooseSupplierDebtActivity> {
    /**
     * Null until the first loadDebtOrders call; requestToken is assigned together with it.
     */
    private PagedLoader debtOrderRepository;
    /**
     * Holds the flag from the most recent call; the callback reads it when a page arrives, not the
     * value in force at registration.
     */
    private boolean includeSettled;
    private PageViewOption requestToken;

    @Inject
    ChooseSupplierDebtPresenter(){
    }

    public List getFilterTypes() {
        // Passes a fixed set of range codes to DateRangeHelper.
        return DateRangeHelper.getDateRanges(2, 3, 4, 5, 6, 18, 8, 12);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestToken != null) {
            debtOrderRepository.removeViewOption(requestToken);
        }
    }

    public void loadDebtOrders(boolean includeSettled, DebtOrderPageRequest request) {
        this.includeSettled = includeSettled;
        view.showLoadingDialog("");
        // Registration happens only here, so only the first call's request reaches the pager;
        // later request arguments are ignored.
        if (debtOrderRepository == null) {
            debtOrderRepository = DIProvider.getStockManager().getStockManager().getDebtOrderPager();
            requestToken = debtOrderRepository.addViewOption(request, new ResultCallback<PageViewOption<DebtOrder>>() {
                @Override
                public void onError(Throwable t) {
                    // On failure the dialog and refresh indicator close, but no orders are
                    // delivered to the view.
                    view.dismissDialog();
                    view.finishRefresh();
                }

                @Override
                public void onResult(PageViewOption<DebtOrder> option) {
                    view.dismissDialog();
                    List<DebtOrder> orders = new ArrayList<>();
                    DebtOrder lastOrder;
                    // Each order is compared with the one before it; item 0 is compared with a new
                    // blank DebtOrder.
                    for (int i = 0; i < option.items.size(); i++) {
                        DebtOrder order = option.items.get(i);
                        if (i == 0) {
                            lastOrder = new DebtOrder();
                        } else {
                            lastOrder = option.items.get(i - 1);
                        }
                        // Insert a header item whenever the date group changes from the previous order
                        if (!DateUtils.isSameMonth(new Date(order.createTime), new Date(lastOrder.createTime))) {
                            DebtOrder monthOrder = new DebtOrder();
                            // itemType 0 marks a header row and 1 an order row; the header takes
                            // the createTime of the first order in its month.
                            monthOrder.itemType = 0;
                            monthOrder.createTime = order.createTime;
                            monthOrder.orderStatus = true;
                            orders.add(monthOrder);
                        }
                        // Outstanding amount, e.g. payable 100 minus paid 40 gives debt 60.
                        order.debt = order.payableAmount - order.realPayAmount;
                        order.itemType = 1;
                        orders.add(order);
                    }

                    view.onOrdersLoaded(orders, option.hasMore(), ChooseSupplierDebtPresenter.this.includeSettled);
                }
            });
        }

        // true reloads from the start with refresh() and false appends the next page; either
        // returned handle is passed to addDisposable.
        if (includeSettled) {
            view.showLoadingDialog("");
            addDisposable(debtOrderRepository.refresh());
        } else {
            addDisposable(debtOrderRepository.loadNextPage());
        }
    }
}
