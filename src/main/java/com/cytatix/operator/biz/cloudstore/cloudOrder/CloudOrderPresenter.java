/*
 * Keeps the cloud order list page in step with the order pager and with events from the event bus.
 * loadOrders creates the pager subscription on first use and then refreshes or pages, and the
 * shared callback draws the rows and, after a refresh, posts the new total. New order, payment and
 * order sync events wait one second and then refresh the pager. Sync events of type 2 and the
 * WeChat binding event also reload the mini program figures. The view must be registered before
 * events arrive, since the handlers cast it to CloudOrderFragment, and onDestroy drops both the
 * bus registration and the pager subscription.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.biz.userinfo.safe.SafeActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.remote.model.PageRequest;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CloudOrderPresenter extends BasePresenter {
    /**
     * Null until the first loadOrders call, so any reload requested before then is skipped.
     */
    private PagedLoader orderLoader;
    private PageViewOption subscription;
    /**
     * Read inside the shared pager callback, so the most recent loadOrders call decides whether a
     * result also updates the total.
     */
    private boolean refreshing;
    /**
     * Set by a new order event and cleared only by a successful load; while it is set, each failed
     * load schedules another reload.
     */
    private boolean newOrderPending;

    @Inject
    CloudOrderPresenter() {
    }

    @Override
    public void register(BaseView view) {
        // Routes the base registration through attachFragment so the bus subscription is added as
        // well.
        attachFragment((CloudOrderFragment) view);
    }

    public void attachFragment(CloudOrderFragment cloudOrderFragment) {
        super.register(cloudOrderFragment);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // subscription and orderLoader are set in the same first loadOrders call, so a non-null
        // subscription means the loader exists.
        if (subscription != null) {
            orderLoader.removeViewOption(subscription);
        }
    }

    @Subscribe
    public void onNewCloudOrder(OrderManager.RefreshAllEvent event) {
        newOrderPending = true;
        scheduleReload();
    }

    @Subscribe
    public void onNewCloudPay(OrderManager.TextEvent event) {
        scheduleReload();
    }

    private void scheduleReload() {
        // Waits 1000 ms before refreshing, and keeps the pending task with the presenter's other
        // disposables.
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::reloadOrders, 1000));
    }

    private void reloadOrders() {
        if (orderLoader != null) {
            addDisposable(orderLoader.refresh());
        }
    }

    @Subscribe
    public void onBindWeChatUpdateEvent(SafeActivity.BindWeChatUpdateEvent event) {
        onOrdersChanged();
    }

    public void onOrdersChanged() {
        // Reloads the mini program's figures that the page's mini-program entry reads.
        addDisposable(DIProvider.getStockManager().getOrderManager().fetchMiniProgramStats(new ResultCallback<MinProgramStatistResp>() {
            @Override
            public void onResult(MinProgramStatistResp result) {
                ((CloudOrderFragment) view).setMinProgramStatist(result);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    @Subscribe
    public void onCloudOrderUpdateEvent(OrderManager.OrderSyncEvent event) {
        addDisposable(ThreadManager.getInstance().scheduleDelayed(() -> handleCloudOrderUpdate(event), 1000));
    }

    private void handleCloudOrderUpdate(OrderManager.OrderSyncEvent event) {
        // Only sync events of type 2 also reload the mini program figures; every type refreshes
        // the list.
        if (event.type == 2) {
            onOrdersChanged();
        }
        reloadOrders();
    }

    public void loadOrders(boolean isRefresh, PageRequest request) {
        refreshing = isRefresh;

        if (orderLoader == null) {
            orderLoader = DIProvider.getStockManager().getOrderManager().getCloudOrderPager();
            // One callback serves refreshes and next pages alike; for example, a refresh that
            // reports 12 in total stores 12 in the fragment and posts a CountEvent with it, while
            // a next page only redraws the rows.
            subscription = orderLoader.addViewOption(request, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    newOrderPending = false;

                    ((CloudOrderFragment) view).refreshOrders(result.items, result.hasMore());
                    if (refreshing) {
                        ((CloudOrderFragment) view).orderCount = result.total;
                        ThreadManager.getInstance().postEvent(new OrderManager.CountEvent(((CloudOrderFragment) view).orderCount));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (newOrderPending) {
                        // Passing null works because onNewCloudOrder ignores its argument; this
                        // sets the flag again and retries one second later.
                        onNewCloudOrder(null);
                    }
                    ((CloudOrderFragment) view).refreshEmptyView();
                }
            });
        }
        // Runs on every call, including the first, once the subscription exists.
        if (refreshing) {
            addDisposable(orderLoader.refresh());
        } else {
            addDisposable(orderLoader.loadNextPage());
        }
    }
}
