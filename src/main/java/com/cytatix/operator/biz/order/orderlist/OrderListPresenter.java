/*
 * Drives the order list screen. It pages orders through a PagedLoader taken from OrderManager,
 * turns the extras of each refreshed first page into an OrderStatisticsResp, and fetches tab badge
 * counts on every refresh. It also runs per-order actions (warehouse delivery with an optional
 * stock check, voiding, editing, validation and status update) and builds the filter and
 * order-type lists the fragment shows. Three fields tie these paths together: needRefresh,
 * currentRequest and pageLoader. EventBus events, resume and a successful delivery set
 * needRefresh, clear the page cursor and schedule refreshIfVisible one second later. None of that
 * reloads anything until loadOrders has registered the request.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.content.res.Resources;
import android.text.TextUtils;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.entity.OrderTypeBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SiteCorp;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;
import com.cytatix.operator.remote.model.response.PendingOrderStatsResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.widget.filter.FilterItem;
import com.paifa.operator.R;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订货单列表
 */
public class OrderListPresenter extends BasePresenter<OrderListFragment> {

    /**
     * Starts true and is cleared whenever a page arrives. Events, resume and delivery set it
     * again. Under MainActivity, refreshIfVisible reloads only while it is true.
     */
    private boolean needRefresh = true;
    /**
     * Registered with pageLoader once, in the first loadOrders call. clearPageCursor and
     * refreshIfVisible do nothing before that call.
     */
    private PageViewOption currentRequest;
    /**
     * Holds the refresh flag of the latest loadOrders call. The single shared page callback reads
     * it to decide whether the delivered page also carries statistics.
     */
    private boolean refreshing;
    /**
     * Copied into the registered request on every loadOrders. Nothing in this class assigns it, so
     * it stays 1.
     */
    private int searchMode = 1;

    /**
     * Obtained from orderManager on the first loadOrders call. While it is null, refreshIfVisible
     * returns at once.
     */
    private PagedLoader pageLoader;
    @Inject UserSession permissionManager;
    @Inject BasicDataManager customerManager;
    @Inject DeliveryManager orderRepository;
    @Inject ModuleFlagChecker settingsHelper;

    @Inject OrderManager orderManager;

    @Inject
    OrderListPresenter() {
    }

    /**
     * 查询库存异常的商品，有则弹框展示，否则直接出库
     */
    private void queryOrders(final long orderId, final long staffId, final String customerId) {
        // A non-empty list from the stock check opens the error dialog. A null or empty list goes
        // straight to delivery with needGetErrorList true, which takes the direct branch in
        // operateWarehouse and so never comes back here.
        addDisposable(orderRepository.checkProductWarehouse2(orderId, staffId, customerId, new ResultCallback<List>() {
            @Override
            public void onResult(List data) {
                if (data != null && !data.isEmpty()) {
                    // 展示库存错误的订单接口
                    view.showWarehouseErrorDialog(data, orderId, staffId, customerId);
                } else {
                    operateWarehouse(orderId, staffId, customerId, true);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // This closes the loading dialog that operateWarehouse opened before calling here.
                view.dismissDialog();
            }
        }));
    }

    /**
     * Dropping maxTime and excludeIds makes the next load start from the first page. This casts
     * currentRequest.request, and does nothing before loadOrders has run.
     */
    private void clearPageCursor() {
        if (currentRequest == null) {
            return;
        }
        // The cast holds because loadOrders registers an OrderPageRequest.
        OrderPageRequest request = (OrderPageRequest) currentRequest.request;
        request.maxTime = null;
        request.excludeIds = null;
    }

    public void loadStaffList() {
        // Failures are ignored, so the handler list is simply not updated.
        addDisposable(customerManager.loadAllStaffList(true, new ResultCallback<List>() {
                    @Override
                    public void onResult(List data) {
                        view.setHandlerPersonList(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                }
        ));
    }

    /**
     * 分页加载订货单列表
     */
    public void loadOrders(boolean refresh, OrderPageRequest request) {
        // Stored before any page request is made, because the callback registered below reads it
        // when the response arrives.
        refreshing = refresh;
        // A refresh drops the cursor on the passed request so that the load starts from the first
        // page.
        if (refresh) {
            request.maxTime = null;
            request.excludeIds = null;
        }
        // statisticalOrder becomes false when DateRangeHelper reports that startTime..endTime
        // exceeds its one-year limit, and true otherwise. The check runs before the rangeType
        // adjustment below.
        request.statisticalOrder = !DateRangeHelper.exceedsMaxYears(request.startTime, request.endTime, 1);
        // Only the first call registers a request and callback. Later calls reuse currentRequest
        // and the same callback rather than registering their own request.
        if (pageLoader == null) {
            pageLoader = orderManager.getOrderPager();
            currentRequest = pageLoader.addViewOption(request, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption data) {
                    // Any delivered page clears needRefresh, whether it is a first page or a next
                    // page.
                    needRefresh = false;
                    view.onOrdersLoaded(data.items, data.hasMore(), refreshing);
                    // Statistics are read only on a refresh. Each sum comes from a double extra on
                    // the page result and is copied into the matching OrderStatisticsResp field.
                    if (refreshing) {
                        Logger.stopFourthTimer();
                        double receivable = data.getDoubleExtra("sumReceivable");
                        double arrears = data.getDoubleExtra("sumDebt");
                        double quantity = data.getDoubleExtra("sumQuantity");
                        double money = data.getDoubleExtra("sumOrderCount");
                        double summation = data.getDoubleExtra("sumSummationReceivable");
                        double received = data.getDoubleExtra("sumReceived");
                        double refundAmount = data.getDoubleExtra("sumRefundAmount");
                        double saleReceivable = data.getDoubleExtra("sumSaleReceivable");
                        OrderStatisticsResp statisticsResp = new OrderStatisticsResp();
                        statisticsResp.sumReceivable = receivable;
                        statisticsResp.sumSummationReceivable = summation;
                        statisticsResp.sumDebt = arrears;
                        statisticsResp.sumQuantity = quantity;
                        statisticsResp.sumOrderCount = money;
                        statisticsResp.sumReceived = received;
                        statisticsResp.sumRefundAmount = refundAmount;
                        statisticsResp.sumSaleReceivable = saleReceivable;
                        // false marks these totals as coming from the page load, while
                        // loadStatistics passes true for its own request.
                        view.onStatisticsLoaded(statisticsResp, false);
                    }

                }

                @Override
                public void onError(Throwable throwable) {
                    view.updateEmptyState();
                }
            });
        }
        // An "all" range with no bounds is rewritten. For example, rangeType 1 with startTime 0
        // and endTime 0 becomes rangeType 4; if either time is non-zero, rangeType stays 1.
        if (request.rangeType == 1 && request.startTime == 0L && request.endTime == 0L) {
            request.rangeType = 4;
        }
        // searchMode is pushed into the registered request on every call, so it applies to both
        // reloads and next pages.
        if (currentRequest != null) {
            PageRequest pageRequest = currentRequest.request;
            if (pageRequest != null) {
                pageRequest.searchMode = searchMode;
            }
        }
        // A refresh reloads page one and also fetches the tab badge counts; otherwise only the
        // next page is requested.
        if (refresh) {
            addDisposable(pageLoader.reloadFirstPage(currentRequest));
            loadPendingStats(request);
        } else {
            addDisposable(pageLoader.loadNextPageFor(currentRequest));
        }
    }

    public void loadStatistics(OrderPageRequest request) {
        // Both outcomes close the loading dialog. Only success passes the totals to the view, with
        // the true flag.
        view.showLoadingDialog("");
        addDisposable(orderManager.fetchOrderStatistics(request, new ResultCallback<OrderStatisticsResp>() {
            @Override
            public void onResult(OrderStatisticsResp data) {
                view.dismissDialog();
                view.onStatisticsLoaded(data, true);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    private void loadPendingStats(OrderPageRequest request) {
        // Errors are dropped, so the view's badges are not touched when this fetch fails.
        addDisposable(orderManager.fetchPendingOrderStats(request, new ResultCallback<PendingOrderStatsResp>() {
            @Override
            public void onResult(PendingOrderStatsResp data) {
                view.updateTabBadges(data);
            }

            @Override
            public void onError(Throwable throwable) {
                // ignore
            }
        }));
    }

    @Override
    public void register(BaseView view) {
        // Subscribes to EventBus so that the @Subscribe handlers below receive events; onDestroy
        // unsubscribes.
        super.register(view);
        EventBus.getDefault().register(this);
    }

    /**
     * Marks the list stale, resets the cursor and runs refreshIfVisible after 1000 ms. The refresh
     * only happens if loadOrders has already run.
     */
    public void refreshOnResume() {
        needRefresh = true;
        clearPageCursor();
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshIfVisible, 1000L));
    }

    // 仓库出库（订货单改成配货单）
    public void operateWarehouse(final long orderId, final long staffId, final String customerId, boolean needGetErrorList) {
        view.showLoadingDialog("");
        // 是否校验所有仓库库存
        if (needGetErrorList || (StoreDataUtils.getProductSettingRead().getProductFlag() & 0x8000L) == 0L) {
            addDisposable(orderRepository.orderDeliveryAll(orderId, staffId, customerId, new ResultCallback<CommonResponse>() {
                @Override
                public void onResult(CommonResponse data) {
                    view.dismissDialog();
                    // Stores the staff id, as a string, under the warehouse operation key.
                    DataManager.getInstance().putStoredValue("local.delivery.operation.warehouse", staffId + "", false);
                    needRefresh = true;
                    clearPageCursor();
                    view.showExpressTipIfEnabled(orderId, data.id);
                    // refreshAfterDelay belongs to this anonymous callback and only forwards to
                    // the presenter's refreshIfVisible, which runs one second after a successful
                    // delivery.
                    addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshAfterDelay, 1000L));
                }

                @Override
                public void onError(Throwable throwable) {
                    view.dismissDialog();
                    ApiException error = ApiException.wrap(throwable);
                    // Only codes 210104 and 400024 show the server message. Every other error just
                    // closes the dialog.
                    if (error.getCode() == 210104 || error.getCode() == 400024) {
                        view.showMessageDialog(error.getMsg());
                    }
                }

                private void refreshAfterDelay() {
                    refreshIfVisible();
                }
            }));
        } else {
            queryOrders(orderId, staffId, customerId);
        }
    }

    /**
     * 取消一个出库单
     */
    public void voidOrder(Order order) {
        // Goes through the stock manager's order manager from DIProvider. Both outcomes only close
        // the loading dialog, and the list is not refreshed here.
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getOrderManager().outStockOrder2(order.orderId, order.sysVersion, order.source, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp data) {
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    public void saveOrder(Order order) {
        view.showLoadingDialog(R.string.saving);
        // Success closes the fragment. Failure shows a message for the codes known to handleError
        // and then refetches the shopping cart with a null callback.
        addDisposable(DIProvider.getStockManager().getOrderManager().startEditOrder(order, new ResultCallback<ShoppingCart>() {
            @Override
            public void onResult(ShoppingCart data) {
                view.dismissDialog();
                view.closeFragment();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                handleError(throwable);
                // 失败后刷新购物车
                DIProvider.getStockManager().getOrderManager().fetchShoppingCart(null);
            }
        }));
    }

    /**
     * Under MainActivity, a reload happens only if the parent fragment is visible and needRefresh
     * is set. Under HistoryOrderActivity it always reloads. Any other host does nothing.
     * Nothing happens before pageLoader exists.
     */
    public void refreshIfVisible() {
        if (pageLoader == null) {
            return;
        }
        if (view.getActivity() instanceof MainActivity) {
            if (view != null && view.getParentFragment().isVisible() && needRefresh) {
                clearPageCursor();
                pageLoader.refresh();
                return;
            }
        }
        if (view.getActivity() instanceof HistoryOrderActivity) {
            clearPageCursor();
            pageLoader.refresh();
        }
    }

    public void updateOrderStatus(Order order, int industry, int newChartType
    ) {
        // On success the view receives industry, sysVersion + 1 and the new chart type. For
        // example, an order at version 5 is reported as 6. Errors are ignored.
        addDisposable(orderManager.updateStatisticsStatus(order, industry, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp data) {
                view.updateOrderLogistics(industry, order.sysVersion + 1, newChartType);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }


    /**
     * Only the listed codes show the server message in a dialog. Any other code, including
     * failures ApiException.wrap cannot map, produces no message.
     */
    private void handleError(Throwable throwable) {
        ApiException error = ApiException.wrap(throwable);
        switch (error.getCode()) {
            case 210028:
            case 210029:
            case 210041:
            case 210045:
            case 210103:
            case 210104:
            case 210114:
                view.showMessageDialog(error.getMsg());
                break;
        }
    }

    /**
     * 校验订货单
     */
    public void validateOrder(Order order) {
        view.showLoadingDialog(R.string.saving);
        // Passes 0 as the third argument. The first argument to showRefreshConfirm is true when
        // data.msg is null or empty, and the message itself is passed as well.
        addDisposable(DIProvider.getStockManager().getOrderManager().checkLock2(order.orderId, order.sysVersion, 0, new ResultCallback<ValidateResult>() {
            @Override
            public void onResult(ValidateResult data) {
                view.dismissDialog();
                view.showRefreshConfirm(TextUtils.isEmpty(data.msg), data.msg);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                handleError(throwable);
            }
        }));
    }

    /**
     * Returns filter items keyed 28, 29, 30, 31, 35 and 36. Only the store filter (28) and the
     * site filter (35) are conditional.
     */
    public List buildFilters() {
        List items = new ArrayList<>();
        // 仓库
        Resources resources = KpApp.getAppResources();
        List stockList = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();

        // A store filter appears only when more than one cached stock entry exists, and it is
        // single-select.
        if (stockList != null && stockList.size() > 1) {
            items.add(FilterItem.FilterItemBuilder.create(28)
                    .title(resources.getString(R.string.store))
                    .visible(true)
                    .multiSelect(false)
                    .children(stockList)
                    .build());
        }

        // 支付
        List<CommonListSelect> paymentList = new ArrayList<>();
        paymentList.add(new CommonListSelect(1, resources.getString(R.string.no_paid)));
        paymentList.add(new CommonListSelect(2, resources.getString(R.string.partial_payment)));
        paymentList.add(new CommonListSelect(3, resources.getString(R.string.order_settled_account)));
        paymentList.add(new CommonListSelect(4, resources.getString(R.string.order_pending_refund)));
        items.add(FilterItem.FilterItemBuilder.create(29)
                .title(resources.getString(R.string.payment))
                .visible(true)
                .multiSelect(true)
                .children(paymentList)
                .build());

        // 打印
        List<CommonListSelect> printList = new ArrayList<>();
        printList.add(new CommonListSelect(1, resources.getString(R.string.unprinted)));
        printList.add(new CommonListSelect(2, resources.getString(R.string.printed)));
        items.add(FilterItem.FilterItemBuilder.create(30)
                .title(resources.getString(R.string.print))
                .visible(true)
                .multiSelect(true)
                .children(printList)
                .build());

        // 是否订购
        List<CommonListSelect> isPurchase = new ArrayList<>();
        // The option with value 2 is listed before the option with value 1.
        isPurchase.add(new CommonListSelect(2, resources.getString(R.string.purchased)));
        isPurchase.add(new CommonListSelect(1, resources.getString(R.string.unpurchased)));
        items.add(FilterItem.FilterItemBuilder.create(31)
                .title(resources.getString(R.string.purchase_by_sales_order))
                .visible(true)
                .multiSelect(true)
                .children(isPurchase)
                .build());

        List<SiteCorp> friendCorps = AppManager.getInstance().getSyncManager().getSiteCorpList();
        // The site filter needs the super flag and a non-empty site list. Each name is picked by
        // locale: Chinese, then Vietnamese, otherwise English.
        if (UserSession.getInstance().hasSuperFlag() && !friendCorps.isEmpty()) {
            List<CommonListSelect> siteList = new ArrayList<>();
            for (SiteCorp siteCorp : friendCorps) {
                String siteName;
                if (LocaleUtils.isChinese()) {
                    siteName = siteCorp.getSiteName();
                } else if (LocaleUtils.isVietnamese()) {
                    siteName = siteCorp.getSiteNameVi();
                } else {
                    siteName = siteCorp.getSiteNameEn();
                }
                siteList.add(new CommonListSelect(siteCorp.getType(), siteName));
            }
            items.add(FilterItem.FilterItemBuilder.create(35)
                    .title(resources.getString(R.string.station))
                    .visible(true)
                    .multiSelect(true)
                    .children(siteList)
                    .build());
        }

        // 状态筛选
        List<CommonListSelect> statusList = new ArrayList<>();
        statusList.add(new CommonListSelect(2, resources.getString(R.string.consumed)));
        // visible and multiSelect are not set here, so this item keeps whatever the builder
        // defaults are.
        items.add(FilterItem.FilterItemBuilder.create(36)
                .title(resources.getString(R.string.filter_status))
                .children(statusList)
                .build());

        return items;
    }

    /**
     * 构建订单类型列表
     */
    public List buildOrderTypes() {
        // Type 0 is the only entry built with true in either branch. Type 2 is added only when the
        // corp has cloud.
        List orderTypes = new ArrayList<>();
            // With flag 16, the list is fixed apart from the cloud entry, and the settings checks
            // in the else branch do not apply.
            if (permissionManager.hasPaiFaFlag(16)) {
                // 有待发货管理权限，列表类型是不同的
                orderTypes.add(new OrderTypeBean(7, view.getString(R.string.all), false));
                orderTypes.add(new OrderTypeBean(0, view.getString(R.string.order_confirmed), true));
                orderTypes.add(new OrderTypeBean(1, view.getString(R.string.order_draft), false));
                orderTypes.add(new OrderTypeBean(14, view.getString(R.string.in_purchasing), false));
                orderTypes.add(new OrderTypeBean(17, view.getString(R.string.overseas_shipping1), false));
                orderTypes.add(new OrderTypeBean(25, view.getString(R.string.warehouse_picking_count), false));
                orderTypes.add(new OrderTypeBean(18, view.getString(R.string.to_delivery), false));
                orderTypes.add(new OrderTypeBean(23, view.getString(R.string.to_pickup), false));
                orderTypes.add(new OrderTypeBean(19, view.getString(R.string.deliverying), false));
                orderTypes.add(new OrderTypeBean(9, view.getString(R.string.return_order), false));
                orderTypes.add(new OrderTypeBean(20, view.getString(R.string.completed), false));
                if (StoreDataUtils.getCorpRead().isHasCloud()) {
                    orderTypes.add(new OrderTypeBean(2, view.getString(R.string.order_stocked), false));
                }
                orderTypes.add(new OrderTypeBean(4, view.getString(R.string.order_invalid), false));
            } else {
                orderTypes.add(new OrderTypeBean(7, view.getString(R.string.all), false));
                // Type 10 appears only when bit 4 of the show flag is set.
                if ((StoreDataUtils.getProductSettingRead().getShowFlag() & 4L) != 0L) {
                    orderTypes.add(new OrderTypeBean(10, view.getString(R.string.order_mall), false));
                }
                // 根据配货状态决定已确认单显示为完成单
                boolean isClosedMode = DIProvider.getStockManager().getSyncManager().isProductOptionEnabled();
                // In closed mode type 0 keeps its id but is labelled completed, and the delivery
                // types below are left out.
                if (isClosedMode) {
                    // 已完成状态
                    orderTypes.add(new OrderTypeBean(0, view.getString(R.string.completed), true));
                } else {
                    // 已确认状态
                    orderTypes.add(new OrderTypeBean(0, view.getString(R.string.order_confirmed), true));
                }
                orderTypes.add(new OrderTypeBean(1, view.getString(R.string.order_draft), false));
                // Types 5 and 6 need module 1 and no closed mode. Type 8 additionally needs bit
                // 0x80 of the product flag. For example, productFlag 0x81 adds 5, 8 and 6 in that
                // order.
                if (settingsHelper.isModule1Enabled() && !isClosedMode) {
                    orderTypes.add(new OrderTypeBean(5, view.getString(R.string.delivery_wait), false));
                    // 加入待发货界面，查询带打包标志且待打包的订单
                    if ((customerManager.getProductSettingCopy().productFlag & 0x80L) != 0L) {
                        orderTypes.add(new OrderTypeBean(8, view.getString(R.string.delivery_sending), false));
                    }
                    orderTypes.add(new OrderTypeBean(6, view.getString(R.string.delivery_sent), false));
                }
                if (StoreDataUtils.getCorpRead().isHasCloud()) {
                    orderTypes.add(new OrderTypeBean(2, view.getString(R.string.order_stocked), false));
                }
                orderTypes.add(new OrderTypeBean(9, view.getString(R.string.return_order), false));
                orderTypes.add(new OrderTypeBean(4, view.getString(R.string.order_invalid), false));
        }
        return orderTypes;
    }

    public List getStatusFilters() {
        // Supplies the date ranges for codes 2, 3, 4, 5, 6 and 8, in that order.
        return DateRangeHelper.getDateRanges(2, 3, 4, 5, 6, 8);
    }

    @Subscribe
    public void onCloudOrderUpdateEvent(OrderManager.OrderSyncEvent event) {
        // 云订单更新,需要刷新界面

        needRefresh = true;
        clearPageCursor();
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshIfVisible, 1000L));
    }

    @Subscribe
    public void onNewCloudPay(OrderManager.TextEvent event) {
        needRefresh = true;
        clearPageCursor();
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshIfVisible, 1000L));
    }

    // 监听企业资料编辑
    @Subscribe
    public void onUpdateCorporationSetting(BasicDataManager.CorporationSettingEvent event) {
        // A corporation setting change only pushes the quantity scale and default type to the
        // view, with no list reload.
        view.onScaleChanged(DIProvider.getStockManager().getSyncManager().getQtyScale(), DIProvider.getStockManager().getSyncManager().getDefaultTypeA());
    }

    @Subscribe
    public void onCustomerCompanyUpdate(BasicDataManager.ChangeEvent event) {
        needRefresh = true;
        clearPageCursor();
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshIfVisible, 1000L));
    }

    @Override
    public void onDestroy() {
        // The view option is removed only if loadOrders registered one. Before that, pageLoader is
        // null and the null check on currentRequest skips the removal.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (currentRequest != null) {
            pageLoader.removeViewOption(currentRequest);
        }
    }

    @Subscribe
    public void onUpdateOrderExpressEvent(OrderManager.OrderExpressBinding event) {
        // 订货单快递信息变化,刷新界面.
        needRefresh = true;
        clearPageCursor();
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshIfVisible, 1000L));

    }
}
