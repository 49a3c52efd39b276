/*
 * Presenter for the delivery task list: it loads pages of delivery tasks through a shared paged
 * loader, runs server checks before creating, merging or confirming deliveries, and builds the
 * sort and filter choices shown by DeliveryListFragment. Each request's disposable goes through
 * addDisposable, and each result reaches the view inside a ResultCallback. EventBus events for
 * changed delivery orders or new cloud orders schedule a page refresh two seconds later.
 * attachView registers with EventBus, while onDestroy unregisters and detaches the view option
 * from the loader, so the two calls must be paired.
 */
package com.cytatix.operator.biz.delivery;

import android.content.res.Resources;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;
import app.core.OperatorConfig;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.response.CheckMergeDeliveryTaskResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.filter.FilterItem;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeliveryPresenter extends BasePresenter<DeliveryListFragment> {

    /**
     * newCloudOrderPending is set by a new cloud order event and cleared on the next successful
     * page load; refreshing keeps the refresh flag of the latest loadDeliveryTasks call, and
     * scheduled reloads do not change it.
     */
    private boolean newCloudOrderPending, refreshing;
    @Inject
    AppManager deliveryManager;
    @Inject
    OrderManager orderManager;
    /**
     * Created on the first loadDeliveryTasks call; pageRequest is the view option it returned,
     * used in onDestroy to detach this presenter from the loader.
     */
    private PagedLoader taskLoader;
    private PageViewOption pageRequest;

    @Inject
    public DeliveryPresenter() {
    }

    public void attachView(DeliveryListFragment mvpView) {
        super.register(mvpView);
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing until loadDeliveryTasks has created the loader, so events received before the
     * first load trigger no request.
     */
    private void reloadPage() {
        if (taskLoader != null) {
            addDisposable(taskLoader.refresh());
        }
    }

    /**
     * Shows a saving dialog, asks the server to create a delivery order from the given ids in the
     * given warehouse, and on success hands the returned id to the view.
     */
    public void createDeliveryTask(final List<Long> deliveries, Warehouse warehouse) {
        view.showLoadingDialog(R.string.saving);
        ResultCallback<CommonResponse> result = new ResultCallback<CommonResponse>() {
            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
                ApiException apiException = ApiException.wrap(t);
                // only these two error codes are reported to the user
                if (apiException.getCode() == ApiException.LogicErrorCode.SALE_ORDER_LOCK_FOR_DELIVERY
                        || apiException.getCode() == ApiException.LogicErrorCode.UNABLE_SHIPMENT) {
                    view.showErrorMessage(apiException.getMsg());
                }
            }

            @Override
            public void onSuccess(CommonResponse resp) {
                view.dismissDialog();
                view.handleTaskSelect(resp.id);
            }
        };
        addDisposable(deliveryManager.getDeliveryManager().batchCreateDeliveryOrder2(deliveries, warehouse, result));
    }

    /**
     * On conflict the view gets only the server's taskIds with its message; otherwise it gets the
     * full input list twice and no message. Errors just close the dialog.
     */
    public void checkMergeDeliveryTask(final List tasks) {
        view.showLoadingDialog("");
        addDisposable(deliveryManager.getDeliveryManager().checkMergeDelivery2(tasks, new ResultCallback<CheckMergeDeliveryTaskResp>() {
            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(CheckMergeDeliveryTaskResp resp) {
                view.dismissDialog();

                if (resp.conflict) {
                    view.startMergeDelivery(tasks, resp.taskIds, resp.msg, false);
                } else {
                    view.startMergeDelivery(tasks, tasks, null, false);
                }
            }
        }));
    }

    /**
     * Checks the task lock before opening the delivery screen: result true opens it, type 1 asks
     * the user to confirm with the server message, and any other type shows that message as an
     * error.
     */
    public void confirmDelivery(final Delivery delivery) {
        view.showLoadingDialog("");
        addDisposable(deliveryManager.getDeliveryManager().checkTaskLock2(delivery.dvyTaskId, new ResultCallback<CommonResponse>() {
            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(CommonResponse resp) {
                view.dismissDialog();
                if (resp.result) {
                    view.openDeliveryOperation(delivery);
                } else {
                    if (resp.type == 1) {
                        view.confirmOperation(resp.msg, delivery);
                    } else {
                        view.showErrorDialog(resp.msg);
                    }
                }
            }
        }));
    }

    @Subscribe
    public void onUpdateDeliveryOrderEvent(DeliveryManager.OrderAction scanAction) {
        scheduleReload();
    }

    /**
     * Reloads after a 2000 ms delay on ThreadManager's scheduler; several events in a row each
     * schedule their own reload.
     */
    public void scheduleReload() {
        addDisposable(ThreadManager.getInstance().scheduleDelayed(() -> reloadPage(), 2000L));
    }


    /**
     * Two sort options keyed by the fields createTime and modifyTime; only the creation-time entry
     * gets sort type 1 and true as its last constructor argument.
     */
    public List buildSortOptions() {
        Resources res = KpApp.getAppResources();
        ArrayList<ListSelectBean> options = new ArrayList<>();
        ListSelectBean createTime = new ListSelectBean(res.getString(R.string.create_time), null, "createTime", 0,
                true);
        ListSelectBean updateTime = new ListSelectBean(res.getString(R.string.update_time), null,
                "modifyTime", 0, false);
        createTime.setSort(true);
        updateTime.setSort(true);
        createTime.setSortType(1);
        options.add(createTime);
        options.add(updateTime);
        return options;
    }

    public List getDateFilterTypes() {
        return DateRangeHelper.getDateRanges(2, 3, 4, 5, 6, 8);
    }

    public List buildFilterOptions() {
        List<FilterItem> filterItems = new ArrayList<>();
        Resources res = KpApp.getAppResources();

        //获取门店列表
        List storeList = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
        // The store filter is only added when the cached list holds more than one entry; with zero
        // or one there is nothing to choose.
        if (storeList != null && storeList.size() > 1) {
            filterItems.add(FilterItem.FilterItemBuilder.create(28)
                    .title(res.getString(R.string.store))
                    .visible(true)
                    .multiSelect(false)
                    .children(storeList)
                    .build());
        }

        // The warehouse filter needs online mode, wholesale mode and module 1 all enabled.
        if (!OperatorConfig.isOfflineMode() && StoreDataUtils.isWholesaleModeEnabled() && DIProvider.getPreferenceHelper().isModule1Enabled()) {
            List<Warehouse> warehouses = StoreDataUtils.getWarehouses(true);
            // index of the selected warehouse, only looked up when the list is longer than the visible rows
            int selectedIndex = 0;
            // checkable becomes true only when the selected warehouse sits at or beyond
            // DEFAULT_VISIBLE_LIMIT; for example with a limit of 5 and the selection at index 6, 6
            // > 4 gives true, while a list no longer than the limit is never scanned and stays
            // false.
            if (warehouses.size() > FilterItem.DEFAULT_VISIBLE_LIMIT) {
                for (int i = 0; i < warehouses.size(); i++) {
                    if (warehouses.get(i).getSelected()) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            filterItems.add(FilterItem.FilterItemBuilder.create(6)
                    .title(res.getString(R.string.warehouse))
                    .visible(true)
                    .multiSelect(false)
                    .checkable(selectedIndex > FilterItem.DEFAULT_VISIBLE_LIMIT - 1)
                    .children(warehouses)
                    .build());
        }
        return filterItems;
    }

    /**
     * The first call creates the loader and registers its request and callback; later calls reuse
     * that registration, so their pageRequest argument is not used. refresh reloads from the first
     * page, otherwise the next page is loaded.
     */
    public void loadDeliveryTasks(boolean refresh, DeliveryTaskPageRequest pageRequest) {
        this.refreshing = refresh;
        if (taskLoader == null) {
            taskLoader = deliveryManager.getDeliveryManager().getDeliveryTaskPager();
            this.pageRequest = taskLoader.addViewOption(pageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onError(Throwable t) {
                    // While a new cloud order is pending, a failed load schedules another delayed
                    // reload through onNewCloudOrder, so reloads repeat every two seconds until
                    // one succeeds.
                    if (isNewCloudOrderPending()) {
                        onNewCloudOrder(null);
                    }
                    view.finishRefresh();
                }

                @Override
                public void onSuccess(PageViewOption result) {
                    newCloudOrderPending = false;
                    view.showDeliveries(result.items, result.hasMore());
                    // Counts come from the page extras and are shown only when the latest
                    // loadDeliveryTasks call asked for a refresh, not when loading a further page.
                    if (isRefreshing()) {
                        view.showCountSummary(result.getDoubleExtra("remainTaskQuantity"), result.getDoubleExtra("remainDeliveryQuantity"));
                    }
                }
            });
        }

        if (refresh) {
            addDisposable(taskLoader.refresh());
        } else {
            addDisposable(taskLoader.loadNextPage());
        }
    }

    /**
     * show controls the loading dialog and is passed on to the view with the result.
     */
    public void loadStoreList(final boolean show) {
        if (show) {
            view.showLoadingDialog(R.string.loading);
        }
        addDisposable(deliveryManager.getSyncManager().queryStoreStaffWarehouse(new ResultCallback<List<Store>>() {
            @Override
            public void onError(Throwable t) {
                view.dismissDialog();

            }

            @Override
            public void onSuccess(List<Store> stores) {
                List result;
                // The first entry of the combined list gets storeId -1 before it reaches the view.
                result = BasicDataManager.prependAllStore(stores);
                ((Store) result.get(0)).storeId = -1L;
                view.onDataLoaded(result, show);
            }
        }));
    }

    /**
     * Sends the voice broadcast setting to the server and, on success, refreshes the voice icon.
     */
    public void loadStaffConfig(int enableVoiceBroadcast) {
        view.showLoadingDialog("");
        addDisposable(deliveryManager.getSyncManager().updateStaffVoiceBroadcast(enableVoiceBroadcast, new ResultCallback<StaffConfig>() {
            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(StaffConfig simpleStaffInfos) {
                view.dismissDialog();
                view.updateVoiceIcon();
            }
        }));
    }

    private boolean isRefreshing() {
        return refreshing;
    }

    private boolean isNewCloudOrderPending() {
        return newCloudOrderPending;
    }


    /**
     * Marks a reload as pending so that failed loads keep retrying; the loader callback also calls
     * this with null.
     */
    @Subscribe
    public void onNewCloudOrder(OrderManager.TargetIdEvent event) {
        newCloudOrderPending = true;
        scheduleReload();
    }

    @Subscribe
    public void onSendProductVoiceSettingEvent(VoiceBroadcastActivity.SendProductEvent event) {
        // Skipped when no view is attached.
        if (view != null) {
            view.updateVoiceIcon();
        }
    }

    @Override
    public void register(BaseView baseView) {
        // Routes base registration through attachView so the EventBus subscription is made with
        // it.
        attachView((DeliveryListFragment) baseView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // pageRequest stays null until the first load, and once it is set the loader exists too.
        if (pageRequest != null) {
            taskLoader.removeViewOption(pageRequest);
        }
    }
}
