/*
 * Presenter for the inventory sheet list. It supplies date range options, builds the warehouse
 * filter with an all-warehouses entry in front, and pages through the current corporation's
 * inventory sheets. Every view call casts the view to StockCountFragment, so it works only with
 * that fragment attached. Paging uses pageNum and searchGeneration so that duplicate pages and
 * replies from older searches are dropped.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;
import com.paifa.operator.R;

import app.base.ResultCallback;
import java.util.List;

import javax.inject.Inject;

public class StockSheetListPresenter extends BasePresenter {
    @Inject
    AppManager dataManager;

    /**
     * Last accepted page; only the success callback advances it.
     */
    private int pageNum = 1;

    /**
     * Incremented by each new search; replies that captured an older value are ignored.
     */
    private int searchGeneration = 0;

    @Inject
    public StockSheetListPresenter() {
    }

    /**
     * Passes a fixed set of codes to DateRangeHelper and returns the ranges it produces.
     */
    public List getSheetStatuses() {
        return DateRangeHelper.getDateRanges(2, 3, 4, 5, 6, 8);
    }

    /**
     * Puts a warehouse with id -1 and the all-warehouse label at index 0 of the synced list, then
     * shows the list as a filter.
     */
    public void loadWarehouses(Context context, boolean refreshItem) {
        List<Warehouse> list = dataManager.getSyncManager().getWarehouseList2(true);
        Warehouse allWarehouse = new Warehouse();
        allWarehouse.warehouseId = -1L;
        allWarehouse.warehouseName = context.getString(R.string.all_warehouse);
        list.add(0, allWarehouse);
        ((StockCountFragment) view).showWarehouseFilter(list, refreshItem);
    }

    /**
     * A new search requests page 1 and increments searchGeneration; loading more requests pageNum
     * + 1. Example: with pageNum 3, a load-more asks for page 4, and once page 4 is accepted, a
     * second reply for page 4 is ignored because pageNum already equals 4.
     */
    public void loadSheetPage(String searchText, long warehouseId, String warehouseName,
                              int sheetStatus, int rangeType, long startTime, long endTime, boolean isNew) {

        int requestPageNum = 1;

        if (!isNew) {
            requestPageNum = pageNum + 1;
        } else {
            searchGeneration++;
        }

        InventorySheetPageRequest request = new InventorySheetPageRequest();
        request.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        request.warehouseId = warehouseId;
        request.warehouseName = warehouseName;
        request.searchText = searchText;
        request.startTime = startTime;
        request.endTime = endTime;
        request.sheetStatus = sheetStatus;
        request.pageNum = requestPageNum;
        request.rangeType = rangeType;
        request.refreshTime();

        int finalRequestPageNum = requestPageNum;
        int requestGeneration = searchGeneration;
        this.addDisposable(this.dataManager.getStockManager().inventorySheetPageList2(request, new ResultCallback<List<InventorySheet>>() {
            // The refresh indicator stops for every reply, including replies that are then
            // ignored.
            @Override
            public void onSuccess(List<InventorySheet> list) {
                ((StockCountFragment) view).stopRefreshing();
                // a page that is already loaded is ignored, unless it is the first one; a reply
                // from an earlier search is ignored as well
                if (requestGeneration == searchGeneration
                        && (finalRequestPageNum == 1 || pageNum != finalRequestPageNum)) {
                    pageNum = finalRequestPageNum;
                    ((StockCountFragment) view).showSheets(list, pageNum == 1);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ((StockCountFragment) view).dismissDialog();
                ((StockCountFragment) view).stopRefreshing();
            }
        }));
    }

}
