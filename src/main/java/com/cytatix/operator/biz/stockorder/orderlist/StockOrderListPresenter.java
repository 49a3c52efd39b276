/*
 * Drives the stock order list screen. It loads pages of orders through one pager, runs server
 * checks and actions on single orders, and builds filter options for the attached fragment.
 * register or attachView must come first, because it sets the view and subscribes to EventBus;
 * onDestroy undoes both. Each single-order call shows a loading dialog, closes it in both
 * callbacks and sends failures to handleError. Order and in-stock events from EventBus schedule a
 * delayed full refresh that reuses the pager's stored request and the same refresh flag that
 * loadOrders sets.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.entity.ListSelectInfoBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.StockOrderStatisticsResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockOrderListPresenter extends BasePresenter<StockOrderListFragment> {

    @Inject
    StockManager stockOrderManager;
    @Inject
    BasicDataManager corporationManager;
    @Inject
    ModuleFlagChecker featureConfig;

    /**
     * Created on the first loadOrders call and kept afterwards; every later load and event-driven
     * refresh goes through this same pager.
     */
    private PagedLoader pageLoader;
    /**
     * Handle returned when the list callback was added to the pager. It stays null until the first
     * loadOrders, which is why onDestroy checks it.
     */
    private PageViewOption pageResult;
    /**
     * Set by each load or refresh before the pager runs and read by the pager callback when
     * results arrive, so the latest call decides whether items replace or extend the list.
     */
    private boolean refresh;

    @Inject
    public StockOrderListPresenter() {
    }

    /**
     * Casts to StockOrderListFragment, so any other view type fails with ClassCastException before
     * anything is registered.
     */
    @Override
    public void register(BaseView view) {
        attachView((StockOrderListFragment) view);
    }

    @Override
    public void onDestroy() {
        // Detaching the list callback stops later pager results from reaching this presenter's
        // view.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pageResult != null) {
            pageLoader.removeViewOption(pageResult);
        }
    }

    /**
     * A true result lets the view clear its cart for the order; a false one shows the server's
     * message in a force-edit dialog.
     */
    public void validateOrder(final long orderId) {
        view.showLoadingDialog("");
        addDisposable(stockOrderManager.checkCanEditStockOrder2(orderId, new ResultCallback<ValidateResult>() {
            @Override
            public void onResult(ValidateResult result) {
                view.dismissDialog();
                if (result.result) {
                    view.clearCart(orderId);
                } else {
                    view.showForceEditDialog(orderId, result.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                handleError(throwable);
            }
        }));
    }

    /**
     * On success only that order's row is removed from the view; the list is not reloaded here.
     */
    public void voidOrder(final long orderId) {
        view.showLoadingDialog("");
        addDisposable(stockOrderManager.batchInStock2(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                view.dismissDialog();
                view.removeOrder(orderId);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                handleError(throwable);
            }
        }));
    }

    /**
     * The action string is not used here; it goes back to the view unchanged with the response, so
     * the view can continue the operation that asked for the check.
     */
    public void checkStockOrder(final long orderId, final String action) {
        view.showLoadingDialog("");
        addDisposable(stockOrderManager.checkHavePurchasePrice2(0, orderId, new ResultCallback<CheckStockOrderResp>() {
            @Override
            public void onResult(CheckStockOrderResp resp) {
                view.dismissDialog();
                view.handleCheckResult(resp, orderId, action);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                handleError(throwable);
            }
        }));
    }

    /**
     * The returned cart is not passed to the view; success only closes the dialog.
     */
    public void loadShoppingCart(final long orderId) {
        view.showLoadingDialog("");
        addDisposable(stockOrderManager.startEditStockOrder2(orderId, new ResultCallback<StockShoppingCart>() {
            @Override
            public void onResult(StockShoppingCart stockShoppingCart) {
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                handleError(throwable);
            }
        }));
    }

    /**
     * Any throwable is wrapped so its code can be matched. An obsoleted order triggers the same
     * delayed refresh as an order event, by calling onOrderUpdateEvent with null, and then shows a
     * fixed message. The two lock codes and the three-month code show the server's own message.
     * Every other code shows nothing, and callers have already closed their dialog.
     */
    public void handleError(Throwable throwable) {
        ApiException apiException = ApiException.wrap(throwable);
        int code = apiException.getCode();
        switch (code) {
            case ApiException.LogicErrorCode.STOCKORDER_HAS_OBSOLETED:
                onOrderUpdateEvent(null);
                view.showOneButtonDialog(view.getString(R.string.order_is_obsoleted));
                break;
            case ApiException.LogicErrorCode.STOCKORDER_IS_OVERLIMIT_3_MONTH:
            case ApiException.LogicErrorCode.STOCKORDER_IS_LOCK_FOR_EDIT:
            case ApiException.LogicErrorCode.STOCKORDER_IS_LOCK_FOR_PAY:
                view.showOneButtonDialog(apiException.getMsg());
                break;
        }
    }

    /**
     * On refresh the paging fields maxTime and excludeIds are cleared before pageLoader.refresh();
     * on load-more they are left as they are and loadNextPage() runs.
     */
    public void loadOrders(boolean refresh, StockOrderPageRequest request) {
        this.refresh = refresh;
        if (refresh) {
            request.maxTime = null;
            request.excludeIds = null;
        }
        // 时间跨度超过一年时不做统计
        request.statisticalOrder = !DateRangeHelper.exceedsMaxYears(request.startTime, request.endTime, 1);
        // The request is registered only here, on the first call; later calls change the pager's
        // query only when they pass the same request object.
        if (pageLoader == null) {
            pageLoader = stockOrderManager.getOrderPager();
            pageResult = pageLoader.addViewOption(request, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    // Reads the flag when results arrive, not when the callback was registered.
                    view.onOrdersLoaded(result.items, result.hasMore(), StockOrderListPresenter.this.refresh);
                    // 下拉刷新覆盖头部汇总数据
                    if (StockOrderListPresenter.this.refresh) {
                        // Totals come from extra values on the page result; the false flag sets
                        // this apart from loadStatistics, which passes true.
                        Double totalPayableAmount = result.getDoubleExtra("totalPayableAmount");
                        Double totalCount = result.getDoubleExtra("totalCount");
                        Double totalQuantity = result.getDoubleExtra("totalQuantity");
                        Double totalDebt = result.getDoubleExtra("totalDebt");
                        view.updateSummary(totalPayableAmount, totalCount, totalQuantity, totalDebt, false);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Pager failures do not go through handleError; the view only updates its
                    // empty state.
                    view.updateEmptyState();
                }
            });
        }
        if (this.refresh) {
            addDisposable(pageLoader.refresh());
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    /**
     * Fetches totals apart from the pager; on failure the dialog closes and the shown summary
     * stays as it was.
     */
    public void loadStatistics(StockOrderPageRequest request) {
        view.showLoadingDialog("");
        addDisposable(stockOrderManager.getStockOrderStatistics2(request, new ResultCallback<StockOrderStatisticsResp>() {
            @Override
            public void onResult(StockOrderStatisticsResp resp) {
                view.dismissDialog();
                view.updateSummary(resp.totalPayableAmount, resp.totalCount, resp.totalQuantity, resp.totalDebt, true);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Returns DateRangeHelper's date range choices for this fixed set of identifiers, as a raw
     * List.
     */
    public List getStatusCodes() {
        return DateRangeHelper.getDateRanges(2, 3, 4, 6, 8);
    }

    /**
     * Builds a new list on each call with All preselected. Bit 8 of the product show flag inserts
     * the mall entry at index 1, right after All, and the module-128 check appends the gift entry
     * last. Example: showFlag 12 (binary 1100) gives 12 & 8 = 8, so with the module on there are
     * eight entries; showFlag 4 gives 0 and no mall entry.
     */
    public List<ListSelectInfoBean> getStatusFilters() {
        ListSelectInfoBean statusAll = new ListSelectInfoBean(view.getContext().getString(R.string.all), true, 5);
        ListSelectInfoBean statusComplete = new ListSelectInfoBean(view.getContext().getString(R.string.complete), false, 1);
        ListSelectInfoBean statusToBeCompleted = new ListSelectInfoBean(view.getContext().getString(R.string.order_pending_stock), false, 0);
        ListSelectInfoBean statusPartCompleted = new ListSelectInfoBean(view.getContext().getString(R.string.part_stock), false, 6);
        ListSelectInfoBean statusInvalid = new ListSelectInfoBean(view.getContext().getString(R.string.invalid), false, 2);
        ListSelectInfoBean statusDebt = new ListSelectInfoBean(view.getContext().getString(R.string.debt_order), false, 4);
        // Copied into an ArrayList because the Arrays.asList list cannot grow and entries are
        // added below.
        List<ListSelectInfoBean> statuses = new ArrayList<>(Arrays.asList(statusAll, statusComplete, statusToBeCompleted, statusPartCompleted, statusInvalid, statusDebt));
        if ((StoreDataUtils.getProductSettingRead().getShowFlag() & 8L) != 0) {
            statuses.add(1, new ListSelectInfoBean(view.getContext().getString(R.string.order_mall), false, 8));
        }
        if (featureConfig.isModule128Enabled()) {
            statuses.add(new ListSelectInfoBean(view.getContext().getString(R.string.include_gift), false, 7));
        }
        return statuses;
    }

    /**
     * Does what loadOrders does for a refresh, but on the request stored in the pager handle;
     * pageResult and pageLoader must already be set by a loadOrders call.
     */
    private void refreshListOnInStockUpdate() {
        refresh = true;
        ((StockOrderPageRequest) pageResult.request).maxTime = null;
        ((StockOrderPageRequest) pageResult.request).excludeIds = null;
        addDisposable(pageLoader.refresh());
    }

    private void refreshListOnOrderUpdate() {
        refresh = true;
        ((StockOrderPageRequest) pageResult.request).maxTime = null;
        ((StockOrderPageRequest) pageResult.request).excludeIds = null;
        addDisposable(pageLoader.refresh());
    }

    /**
     * Each in-stock update schedules its own refresh after a delay of 1000; the event's fields are
     * not read.
     */
    @Subscribe
    public void onInStockTaskUpdate(final StockManager.InStockTaskRequest update) {
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshListOnInStockUpdate, 1000));
    }

    /**
     * Reads layout settings through DIProvider's stock manager, not the injected one, and passes
     * them to the view without reloading the list.
     */
    @Subscribe
    public void onUpdateCorporationSetting(BasicDataManager.CorporationSettingEvent settingEvent) {
        view.updateListLayout(DIProvider.getStockManager().getSyncManager().getDefaultTypeA(), DIProvider.getStockManager().getSyncManager().getQtyScale());
    }

    /**
     * handleError also calls this directly with null, which works because the operation is never
     * read.
     */
    @Subscribe
    public void onOrderUpdateEvent(StockManager.OrderOperation operation) {
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshListOnOrderUpdate, 1000));
    }

    /**
     * Registers with the base presenter before subscribing, so the view is set before any event
     * handler can use it.
     */
    public void attachView(StockOrderListFragment stockOrderListFragment) {
        super.register(stockOrderListFragment);
        EventBus.getDefault().register(this);
    }
}
