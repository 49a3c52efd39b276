/*
 * Drives the merge-delivery screen. It builds the list of selectable fields from enabled product
 * attributes, loads merged task pages through a shared pager, and submits merge or completion
 * requests, reporting each result back to the view. The first loadTasks call creates the pager
 * subscription and the request; later calls reuse and change that same request. lastRefresh
 * carries the refresh choice of the latest call into the pager callback. onDestroy detaches the
 * subscription from the pager.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MergeDeliveryTaskPresenter extends BasePresenter<MergeDeliveryTaskActivity> {
    /**
     * Kept so onDestroy can detach from the pager; it stays null until the first loadTasks call.
     */
    private PageViewOption subscription;
    private MergeDeliveryPageRequest request;
    private PagedLoader repository;
    /**
     * Read inside the asynchronous page callback, so it reflects the most recent loadTasks call.
     */
    private boolean lastRefresh;

    @Inject
    MergeDeliveryTaskPresenter() {
    }

    public List<ListSelectBean> buildSelectItems() {
        // The order is fixed: product name first (the only preselected item), then each enabled
        // attribute in settings order, then remaining delivery quantity last. Disabled attributes
        // are skipped.
        List<ListSelectBean> items = new ArrayList<>();
        items.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", true));
        for (ProductSetting.Attr attr : DIProvider.getStockManager().getSyncManager().getProductSettingCopy().attrList) {
            if (!attr.attrStatus) {
                continue;
            }
            items.add(new ListSelectBean(attr.attrKeyValue, attr.attrKey, false));
        }
        items.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.qty_key), "remainDeliverQuantity", false));
        return items;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // repository is assigned in the same branch as subscription, so it is non-null here.
        if (subscription != null) {
            repository.removeViewOption(subscription);
        }
    }

    public void mergeTasks(List items, Warehouse warehouse) {
        // The dialog stays up until one of the callbacks dismisses it.
        view.showLoadingDialog(R.string.saving);
        addDisposable(DIProvider.getStockManager().getDeliveryManager().batchCreateDeliveryOrder2(items, warehouse, new ResultCallback<CommonResponse>() {
            @Override
            public void onResult(CommonResponse result) {
                view.dismissDialog();
                view.onTasksMerged();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                ApiException ex = ApiException.wrap(e);
                // Only these two codes show a message; any other failure just closes the dialog.
                if (ex.getCode() == ApiException.LogicErrorCode.SALE_ORDER_LOCK_FOR_DELIVERY || ex.getCode() == ApiException.LogicErrorCode.UNABLE_SHIPMENT) {
                    view.showMergeError(ex.getMsg());
                }
            }
        }));
    }

    public void updateTasks(List items, boolean ignoreAllUnfulfilled) {
        view.showLoadingDialog(R.string.saving);
        // ignoreAllUnfulfilled is passed through unchanged to the delivery manager.
        addDisposable(DIProvider.getStockManager().getDeliveryManager().completeMergeDelivery2(items, ignoreAllUnfulfilled, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp result) {
                view.dismissDialog();
                view.onTasksUpdated();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }
        }));
    }

    public void loadTasks(List taskIds, String sortKey, boolean forceMerge, boolean refresh) {
        // The first call lazily creates the pager, the shared request and the subscription that
        // feeds every later page to the view.
        if (request == null) {
            repository = DIProvider.getStockManager().getDeliveryManager().getMergeDeliveryTaskPager();
            request = new MergeDeliveryPageRequest();
            subscription = repository.addViewOption(request, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption viewOption) {
                    // The three totals arrive as double extras on the page result.
                    view.updateList(viewOption.items,
                            viewOption.getDoubleExtra("taskCount"),
                            viewOption.getDoubleExtra("productCount"),
                            viewOption.getDoubleExtra("sumRemainDeliverQuantity"),
                            viewOption.hasMore(),
                            lastRefresh);
                }

                @Override
                public void onError(Throwable e) {
                    view.finishRefresh();
                }
            });
        }
        request.sortKey = sortKey;
        request.taskIds = taskIds;
        request.forceMerge = forceMerge;
        // sortKey must not be null. For example, "remainDeliverQuantity" sorts DESC, while
        // "productName" or any attribute key sorts ASC.
        request.sortDirection = sortKey.equals("remainDeliverQuantity") ? "DESC" : "ASC";
        // The staff id is read again on every call.
        request.staffId = DIProvider.getProductManager().getStaffId();
        lastRefresh = refresh;
        // A refresh starts again from the first page. Any other call fetches the next page.
        if (refresh) {
            addDisposable(repository.refresh());
        } else {
            addDisposable(repository.loadNextPage());
        }
    }
}
