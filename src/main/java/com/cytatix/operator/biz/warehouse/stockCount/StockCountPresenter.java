/*
 * Presenter for the stock count screen. It loads or creates the current inventory sheet, pages
 * through the sheet's counted products and handles barcode scans, deletions, detail loads,
 * settlement and sheet updates, passing each server result to the StockCountView. Each request
 * goes through a manager call with a ResultCallback, and the returned handle is passed to
 * addDisposable so it is tied to the presenter's lifetime. Paging shares two fields, pageNum and
 * loadGeneration, which loadProductPage reads and updates so that duplicate or outdated page
 * replies are dropped. getFilterList builds its entries from the view's context, so its first call
 * needs an attached view.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.request.InventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.ScanCodeAddProductReq;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockCountPresenter extends BasePresenter<StockCountView> implements LifecycleListener {
    /**
     * Set by StockCountPresenterMembersInjector after construction; the methods that read it must
     * not run before that.
     */
    @Inject
    AppManager dataManager;

    /**
     * Page number of the last accepted product page; it starts at 1 and only changes when
     * loadProductPage accepts a reply.
     */
    protected int pageNum = 1;

    /**
     * Incremented on each refresh; a page reply is shown only if the value it captured still
     * equals this one.
     */
    private int loadGeneration = 0;

    /**
     * Built once by getFilterList and then reused for the presenter's lifetime.
     */
    protected List<ListSelectBean> filterList = null;

    @Inject
    StockCountPresenter() {
    }

    /**
     * Calls the stock manager's createInventoryOrder2 without a loading dialog. On success it
     * shows the returned sheet, and on failure it closes the screen; both paths end the refresh
     * indicator.
     */
    public void loadCurrentSheet() {
        addDisposable(dataManager.getStockManager().createInventoryOrder2(new ResultCallback<InventorySheet>() {
            @Override
            public void onSuccess(InventorySheet inventorySheet) {

                view.showSheetInfo(inventorySheet);
                view.onRefreshFinished();
            }

            @Override
            public void onError(Throwable throwable) {
                view.onRefreshFinished();
                view.closeScreen();
            }
        }));
    }

    /**
     * Returns the item filter, which is the first of the three entries and the only one created
     * selected.
     */
    public ListSelectBean getFirstFilter() {
        return getFilterList().get(0);
    }

    /**
     * Builds three sortable filters once: item (type 0, sortType -1, selected), loss (type -1) and
     * profit (type 1), with labels from the view's string resources.
     */
    public List<ListSelectBean> getFilterList() {
        if (filterList == null) {
            List<ListSelectBean> list = new ArrayList<>();
            ListSelectBean itemFilter = new ListSelectBean(this.view.getContext().getString(R.string.stock_count_item_filter), true);
            itemFilter.setSort(true);
            itemFilter.setType(0);
            itemFilter.setSortType(-1);
            list.add(itemFilter);
            ListSelectBean lossFilter = new ListSelectBean(this.view.getContext().getString(R.string.stock_count_item_loss), false);
            lossFilter.setSort(true);
            lossFilter.setType(-1);
            list.add(lossFilter);
            ListSelectBean profitFilter = new ListSelectBean(this.view.getContext().getString(R.string.stock_count_item_profit), false);
            profitFilter.setSort(true);
            profitFilter.setType(1);
            list.add(profitFilter);
            filterList = list;
        }

        return filterList;
    }

    /**
     * Sends a scan-to-add request for the barcode on the given sheet and warehouse, with fixed
     * paging: page size 20 and up to 1000 matching products on the first match page. On success
     * the view gets the response together with the scanned barcode; on failure only the dialog is
     * closed.
     */
    public void scanBarcodeAdd(String barCode, long stockInventorySheetId, long warehouseId,
                               long productId) {
        view.showLoadingDialog(R.string.loading);
        ScanCodeAddProductReq req = new ScanCodeAddProductReq();
        req.stockInventorySheetId = stockInventorySheetId;
        req.productId = productId;
        req.warehouseId = warehouseId;
        req.barcode = barCode;
        req.pageSize = 20;
        req.matchProductPageNum = 1;
        req.matchProductPageSize = 1000;

        addDisposable(dataManager.getStockManager().scanCodeAddProduct2(req, new ResultCallback<ScanCodeAddProductResp>() {
            @Override
            public void onSuccess(ScanCodeAddProductResp resp) {
                view.onScanProductAdded(resp, barCode);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Gets a list from the sync manager's loadAllStaffList(true, …) through DIProvider rather than
     * the injected dataManager, and hands it to view.showScanResult with isNew passed through
     * unchanged.
     */
    public void loadProductList(boolean isNew) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadAllStaffList(true, new ResultCallback<List>() {
            @Override
            public void onSuccess(List products) {
                view.showScanResult(products, isNew);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Reads the warehouse list synchronously on the caller's thread, with no callback, and passes
     * it to view.showProductList.
     */
    public void loadWarehouseList(boolean refreshing) {
        List list = dataManager.getSyncManager().getWarehouseList2(true);
        view.showProductList(list, refreshing);
    }

    /**
     * Deletes the sheet by id and, on success, switches the view to its empty state; an error only
     * closes the dialog and leaves the view as it was.
     */
    public void deleteInventorySheet(long sheetId) {
        view.showLoadingDialog(R.string.loading);
        addDisposable(AppManager.getInstance().getStockManager().delInventoryOrder2(sheetId, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                view.showEmpty();
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Removes one product from the sheet by product.productId; the sheet returned by the server
     * and the removed product both go to view.showProductRemoved.
     */
    public void deleteProduct(long sheetId, InventoryProduct product) {
        view.showLoadingDialog(R.string.loading);
        addDisposable(AppManager.getInstance().getStockManager().delInventoryProduct2(sheetId, product.productId, new ResultCallback<InventorySheet>() {
            @Override
            public void onSuccess(InventorySheet inventorySheet) {
                view.showProductRemoved(inventorySheet, product);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Fetches a sheet product by sheet id and sheet product id; barcode is not sent to the server
     * and is only handed back to the view with the result.
     */
    public void loadProductDetail(long sheetId, long sheetProductId, String barcode) {
        view.showLoadingDialog(R.string.loading);
        addDisposable(AppManager.getInstance().getStockManager().inventoryProductDetail2(sheetId, sheetProductId, new ResultCallback<InventoryProduct>() {
            @Override
            public void onSuccess(InventoryProduct inventoryProduct) {
                view.showProductInfo(inventoryProduct, barcode);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Requests one page of the sheet's products, filtered by profitType and sorted by
     * profitSortType. A refresh requests page 1 and starts a new generation; otherwise page
     * pageNum + 1 is requested. Example: with pages 1 and 2 shown, pageNum is 2 and a load-more
     * asks for 3; if a refresh starts before page 3 arrives, loadGeneration moves on and that
     * reply is ignored.
     */
    public void loadProductPage(long stockInventorySheetId, int profitType, int profitSortType, boolean refresh) {
        int requestPageNum = 1;

        if (!refresh) {
            requestPageNum = pageNum + 1;
        } else {
            // Invalidates the replies of every page request still in flight.
            loadGeneration++;
        }

        InventoryProductPageRequest request = new InventoryProductPageRequest();
        request.profitType = profitType;
        request.profitSortType = profitSortType;
        request.stockInventorySheetId = stockInventorySheetId;
        request.pageNum = requestPageNum;
        // Local copies for the callback, so that it compares against this call's values and not
        // later ones.
        int finalRequestPageNum = requestPageNum;
        int requestGeneration = loadGeneration;
        addDisposable(dataManager.getStockManager().inventoryProductPageList2(request, new ResultCallback<ApiRespExtendList>() {
            @Override
            public void onSuccess(ApiRespExtendList list) {
                // a page that is already loaded is ignored, unless it is the first one; a reply
                // from an earlier load is ignored as well
                if (requestGeneration == loadGeneration
                        && (finalRequestPageNum == 1 || (pageNum != finalRequestPageNum))) {
                    // pageNum advances only here, so a failed load-more asks for the same page
                    // again next time.
                    pageNum = finalRequestPageNum;

                    // The pageNum == 1 flag tells the view whether this is the first page.
                    view.showProductDetail(list.data, (InventoryProductExt) list.extend, pageNum == 1);
                    view.onRefreshFinished();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.onRefreshFinished();
            }
        }));
    }

    /**
     * Sends the sheet to the stock manager's inventoryProfitDeal2; on success the view returns to
     * its default page.
     */
    public void saveInventorySheet(InventorySheet sheet) {
        view.showLoadingDialog(R.string.loading);

        addDisposable(dataManager.getStockManager().inventoryProfitDeal2(sheet, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.showDefaultPage();
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Reloads a sheet by id without a loading dialog and ends the refresh indicator whether the
     * call succeeds or fails.
     */
    public void loadSheetById(long sheetId) {
        addDisposable(dataManager.getStockManager().inventorySheetDetail2(sheetId, new ResultCallback<InventorySheet>() {
            @Override
            public void onSuccess(InventorySheet sheet) {
                view.showSheetInfo(sheet);
                view.onRefreshFinished();
            }

            @Override
            public void onError(Throwable throwable) {
                view.onRefreshFinished();
            }
        }));
    }

    /**
     * Saves the sheet through updateInventoryOrder2 and passes the returned sheet, with toEnter,
     * to view.showSheetStatus.
     */
    public void submitSheet(InventorySheet sheet, boolean toEnter) {
        view.showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getStockManager().updateInventoryOrder2(sheet, new ResultCallback<InventorySheet>() {
            @Override
            public void onSuccess(InventorySheet sheet) {
                view.showSheetStatus(sheet, toEnter);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                // Leaving the sheet (back or update) still closes it when the save fails.
                if (toEnter) {
                    view.onAddProductSuccess();
                }
            }
        }));
    }
}
