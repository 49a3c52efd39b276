/*
 * Loads delivery orders page by page for the list fragment and voids single orders. The first
 * loadOrders call gets the delivery order pager and registers a view option with the request and a
 * callback. That callback hands items and hasMore to the fragment, or ends loading on error. Later
 * calls only choose refresh or next page. While attached it listens on EventBus and reloads one
 * second after a delivery order or express event, and onDestroy removes the view option and
 * unsubscribes.
 */
package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeliveryOrderListPresenter extends BasePresenter {

    @Inject
    AppManager sessionManager;

    /**
     * The last request passed to loadOrders, which the event-driven reloads reuse. It stays null
     * until the first load.
     */
    DeliveryOrderPageRequest pageRequest;
    private PagedLoader loader;
    /**
     * Handle returned by addViewOption, kept so that onDestroy can remove it from the loader.
     */
    private PageViewOption subscription;

    @Inject
    public DeliveryOrderListPresenter() {
    }

    @Override
    public void register(BaseView baseView) {
        attachFragment((DeliveryOrderListFragment) baseView);
    }

    public void attachFragment(DeliveryOrderListFragment view) {
        super.register(view);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscription != null) {
            // loader and subscription are set together in loadOrders, so loader is non-null
            // whenever subscription is.
            loader.removeViewOption(subscription);
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateDeliveryOrderEvent(DeliveryManager.OrderAction orderAction) {
        // The reload waits 1000 ms instead of running at once. The express event below uses the
        // same delay.
        ThreadManager.getInstance().scheduleDelayed(this::reloadOrders, 1000L);
    }

    @Subscribe
    public void onUpdateDeliveryOrderExpressEvent(OrderManager.OrderExpressBinding binding) {
        ThreadManager.getInstance().scheduleDelayed(this::reloadOrderExpress, 1000L);
    }

    private void reloadOrders() {
        loadOrders(pageRequest, true);
    }

    private void reloadOrderExpress() {
        loadOrders(pageRequest, true);
    }

    public List getWarehouses() {
        List warehouses = sessionManager.getSyncManager().getWarehouseList();
        ((Warehouse) warehouses.get(0)).setSelected(true);
        // The list's first entry is marked selected before it is returned, so the list must not be
        // empty.
        return warehouses;
    }

    public void loadOrders(DeliveryOrderPageRequest pageRequest, boolean isRefresh) {
        // The request is stored so that the reloads triggered by events use it.
        this.pageRequest = pageRequest;
        if (loader == null) {
            loader = sessionManager.getDeliveryManager().getDeliveryOrderPager();
            // The view option is registered only once, with the first request object. Later filter
            // changes reach the loader only because the fragment edits that same object.
            subscription = loader.addViewOption(pageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption subscription) {
                    ((DeliveryOrderListFragment) view).onOrdersLoaded(subscription.items, subscription.hasMore());
                }

                @Override
                public void onError(Throwable e) {
                    ((DeliveryOrderListFragment) view).finishLoading();
                }
            });
        }
        // isRefresh chooses the loader's refresh over loadNextPage.
        if (isRefresh) {
            addDisposable(loader.refresh());
        } else {
            addDisposable(loader.loadNextPage());
        }
    }

    public void obsoleteOrder(final DeliveryOrder order) {
        ((DeliveryOrderListFragment) view).showLoadingDialog(R.string.saving);
        // The order's sysVersion is sent along with its id. The saving dialog shown above is
        // dismissed on both success and error.
        addDisposable(sessionManager.getDeliveryManager().obsoleteDeliveryOrder2(order.sysVersion, order.dvyOrderId,
                new ResultCallback<ApiVoidResp>() {
                    @Override
                    public void onResult(ApiVoidResp apiVoidResp) {
                        ((DeliveryOrderListFragment) view).dismissDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleObsoleteError(order, throwable);
                    }
                }));
    }

    private void handleObsoleteError(DeliveryOrder order, Throwable throwable) {
        ((DeliveryOrderListFragment) view).dismissDialog();
        ApiException e = ApiException.wrap(throwable);
        // Only these two error codes show a dialog. Any other error just closes the saving dialog.
        switch (e.getCode()) {
            case ApiException.LogicErrorCode.CANNOT_EDIT_OVER_10DAY_DELIVERY_ORDER:
                ((DeliveryOrderListFragment) view).showErrorDialog(e.getMsg());
                break;
            case ApiException.LogicErrorCode.WAREHOUSE_ALREADY_CLOSE:
                ((DeliveryOrderListFragment) view).showErrorDialog(String.format(
                        ((DeliveryOrderListFragment) view).getString(R.string.obsolete_delivery_order_error),
                        order.warehouseName));
                break;
            default:
                break;
        }
    }
}
