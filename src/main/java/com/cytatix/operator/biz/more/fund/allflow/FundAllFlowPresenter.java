/*
 * Drives the all-fund-flow screen: it loads flow-type and payment-type options, builds the filter
 * groups, and pages through fund records, handing each result to the bound AllFlowView. bindView
 * must run before any load, because every callback casts the inherited view field, and it
 * subscribes to EventBus so finance-change events reload the flow types. Paging goes through one
 * PagedLoader created on the first loadFlows call. That loader's single callback reads the refresh
 * field to tell a refresh result from a next-page result. onDestroy undoes both the EventBus
 * subscription and the loader callback.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import android.content.res.Resources;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.widget.filter.FilterItem;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FundAllFlowPresenter extends BasePresenter implements AllFlowPresenter {

    /**
     * Supplies the flow-type list and the paged fund loader.
     */
    @Inject
    FinanceManager orderManager;

    /**
     * Supplies the payment-type list for the pay-way filter.
     */
    @Inject
    BasicDataManager fundManager;

    /**
     * Null until the first loadFlows call, then reused for every later refresh and next-page load.
     */
    private PagedLoader dataSource;
    /**
     * Handle returned by addViewOption, kept so onDestroy can detach the page callback from the
     * loader.
     */
    private PageViewOption pendingRequest;
    /**
     * True from a refresh request until its result or error arrives.
     */
    private boolean refresh;


    @Inject
    public FundAllFlowPresenter() {
    }

    @Override
    public void register(BaseView listener) {
        // A view that is not an AllFlowView fails here with a ClassCastException.
        bindView((AllFlowView) listener);
    }

    public void bindView(AllFlowView allFlowView) {
        super.register(allFlowView);

        // Must be balanced by the unregister in onDestroy; binding the same presenter twice makes
        // EventBus reject the second registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadFilters() {
        // The list goes straight to the view; onError leaves the view as it was.
        addDisposable(orderManager.getFlowTypeList2(0, new ResultCallback<List<CustomFlowType>>() {
            @Override
            public void onResult(List<CustomFlowType> data) {
                handleFlowTypes(data);
            }

            private void handleFlowTypes(List<CustomFlowType> data) {
                ((AllFlowView) view).onFlowTypesLoaded(data);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    @Override
    public void setFilterLoading(boolean loading) {
        // The same flag later decides whether the dialog is dismissed and is handed on to
        // onFilterOptionsLoaded.
        if (loading) {
            ((AllFlowView) view).showLoadingDialog("");
        }

        addDisposable(fundManager.getPayTypeListAll2(new ResultCallback<List<PayType>>() {
            @Override
            public void onResult(List<PayType> payList) {
                handleFilters(payList);
            }

            private void handleFilters(List<PayType> payList) {
                if (loading) {
                    ((AllFlowView) view).dismissDialog();
                }

                ((AllFlowView) view).onFilterOptionsLoaded(payList, loading);
            }

            @Override
            public void onError(Throwable e) {
                // Dismissed on failure too, so the dialog does not stay open when the request
                // fails.
                if (loading) {
                    ((AllFlowView) view).dismissDialog();
                }
            }
        }));
    }

    @Override
    public List buildFilterItems(List<PayType> payList) {
        List<FilterItem> filterItems = new ArrayList<>();

        Resources resources = KpApp.getAppResources();

        List stores = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
        // The store group is added only for two or more cached stores, so a single-store list
        // yields just the pay-way and confirm-status groups.
        if (stores != null && stores.size() > 1) {
            filterItems.add(FilterItem.FilterItemBuilder.create(28)
                    .title(resources.getString(R.string.store))
                    .visible(true)
                    .multiSelect(false)
                    .children(stores)
                    .build());
        }

        filterItems.add(FilterItem.FilterItemBuilder.create(29)
                .title(resources.getString(R.string.renew_pay_way))
                .visible(true)
                .multiSelect(false)
                .children(payList)
                .build());

        // Fixed two-choice list for confirmation status; ids 1 and 2 are what a selection reports.
        List<CommonListSelect> list = new ArrayList<>();
        list.add(new CommonListSelect(1, resources.getString(R.string.return_status_confirm)));
        list.add(new CommonListSelect(2, resources.getString(R.string.unconfirmed)));
        filterItems.add(FilterItem.FilterItemBuilder.create(33)
                .title(resources.getString(R.string.confirm_receipt_status))
                .visible(true)
                .multiSelect(false)
                .children(list)
                .build());

        return filterItems;
    }

    @Override
    public void loadFlows(boolean refresh, FundPageRequest request) {
        // Kept in a field because the page callback is registered only once. It stays set from a
        // refresh until a result or error arrives, so a later page load does not clear it.
        this.refresh = this.refresh || refresh;

        // A refresh starts again from the first page
        if (refresh) {
            // The request object is changed in place, so the caller's instance loses these values
            // too.
            request.maxTime = null;
            request.excludeIds = null;
        }

        // The request and callback are bound only on this first call; later calls just trigger a
        // refresh or a next page on the existing loader.
        if (dataSource == null) {
            dataSource = orderManager.getFundPages();
            pendingRequest = dataSource.addViewOption(request, new ResultCallback<PageViewOption>() {

                @Override
                public void onResult(PageViewOption data) {
                    handleFlows(data);
                }

                private void handleFlows(PageViewOption fundFlows) {
                    ((AllFlowView) view).onFlowsLoaded(fundFlows.items, fundFlows.hasMore(), FundAllFlowPresenter.this.refresh);
                    // Totals come only with a refresh result; a next-page result leaves the shown
                    // summary unchanged.
                    if (FundAllFlowPresenter.this.refresh) {
                        Double income = fundFlows.getDoubleExtra("incomeAmount");
                        Double expend = fundFlows.getDoubleExtra("expendAmount");
                        ((AllFlowView) view).showSummary(fundFlows.total, income, expend);
                    }
                    // Cleared so the next page result is treated as a continuation, not a refresh.
                    FundAllFlowPresenter.this.refresh = false;
                }

                @Override
                public void onError(Throwable e) {
                    // Cleared on failure as well, otherwise the next successful page would be
                    // reported as a refresh.
                    FundAllFlowPresenter.this.refresh = false;
                    ((AllFlowView) view).finishRefresh();
                }
            });
        }

        // Uses the parameter, not the field: loadFlows(true) followed by loadFlows(false) before a
        // result runs loadNextPage while the field stays true.
        if (refresh) {
            addDisposable(dataSource.refresh());
        } else {
            addDisposable(dataSource.loadNextPage());
        }
    }

    @Override
    public List getPresets() {
        return DateRangeHelper.getDateRanges(2, 3, 4, 5, 6, 8);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // pendingRequest is set together with dataSource in loadFlows, so dataSource is non-null
        // here.
        if (pendingRequest != null) {
            dataSource.removeViewOption(pendingRequest);
        }
    }

    @Subscribe
    public void onOrderUpdateEvent(FinanceManager.FinanceChangedEvent event) {
        // Only the flow-type options are reloaded; the fund list and payment types are left as
        // they are.
        loadFilters();
    }
}
