/*
 * Runs text searches, barcode scans and paged product loading, calling the product and stock
 * managers from AppManager and sending results to SearchProductView. Search and scan show a
 * loading dialog, dismiss it on either outcome, and close the view on error. Paging reuses one
 * loader and one registered view option across calls: the first call with a request registers
 * them, later calls only reload or load more, and onDestroy unregisters the option. Each request's
 * handle goes to addDisposable.
 */
package com.cytatix.operator.biz.product.list;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.ScanCodeAddProductReq;
import com.cytatix.operator.remote.model.request.SearchProductForInventoryPage;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class SearchProductPresenterImpl extends BasePresenter<SearchProductView> implements SearchProductPresenter {

    @Inject AppManager manager;

    /**
     * 商品分页数据加载器
     */
    private PagedLoader productPageCall;

    /**
     * 早期搜索记录请求
     */
    private ProductPageRequest pageRequest;

    /**
     * View option registered with productPageCall; refreshes pass it back to the loader, and
     * onDestroy removes it.
     */
    private PageViewOption pageResult;

    /**
     * Injectable constructor; manager stays null until member injection sets it.
     */
    @Inject SearchProductPresenterImpl(){}

    @Override
    public void scanBarcode(String barcode, long scheduleId, long warehouseId, long productId) {
        // Passes an empty search text, so the view's showScanResult gets "" here, while
        // addScanProduct passes the barcode itself.
        addProductByBarcode(barcode, "", scheduleId, warehouseId, productId);
    }

    @Override
    public void searchProducts(String searchText, long warehouseId) {
        view.showLoadingDialog(R.string.loading);
        SearchProductForInventoryPage pageReq = new SearchProductForInventoryPage();
        // corpId is read from the current UserSession each time a search is made.
        pageReq.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        pageReq.warehouseId = warehouseId;
        pageReq.searchText = searchText;
        // Only the first page of up to 60 results is requested; no later page is fetched here.
        pageReq.pageNum = 1;
        pageReq.pageSize = 60;
        addDisposable(manager.getProductManager().searchProductForInventory(pageReq, new ResultCallback<List>() {
            @Override
            public void onResult(List products) {
                view.showSearchResult(products, searchText);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
                // On failure the dialog is dismissed first and then the view is closed.
                view.close();
            }
        }));
    }

    @Override
    public void addScanProduct(String barcode, long scheduleId, long warehouseId, long productId) {
        // Unlike scanBarcode, the barcode is also handed to the view as the search text.
        addProductByBarcode(barcode, barcode, scheduleId, warehouseId, productId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageResult is assigned only after productPageCall, so when it is non-null the loader is
        // non-null too.
        if (pageResult != null) {
            productPageCall.removeViewOption(pageResult);
        }
    }

    /**
     * 请求商品分页数据
     *
     * @param request  商品分页数据请求
     * @param isLoader true 下拉刷新 false 加载更多
     */
    @Override
    public void loadProductPage(ProductPageRequest request, boolean isLoader) {
        // A null request is ignored: no loader is fetched and nothing is loaded.
        if (request == null) {
            return;
        }
        // Set-up runs on the first call only, because both fields are assigned together below and
        // are never cleared; later calls reuse the loader and option.
        if (productPageCall == null || pageRequest == null) {
            //如果前面新创建了请求，需要把之前的页面请求都进行清理，置空
            if (productPageCall != null && pageResult != null) {
                productPageCall.removeViewOption(pageResult);
            }
            // This first request is the one the view option is registered with.
            this.pageRequest = request;
            productPageCall = manager.getProductManager().getPageLoaderByType(2);
            pageResult = productPageCall.addViewOption(pageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption pageViewOption) {
                    handlePage(pageViewOption);
                }

                /**
                 * 处理商品分页数据
                 */
                private void handlePage(PageViewOption pageViewOption) {
                    // The page loading indicator is hidden before the new page is shown.
                    view.hidePageLoading();
                    view.showProductPage(pageViewOption);
                }

                @Override
                public void onError(Throwable t) {
                    // 这里异步请求，需要进行判空处理
                    if (view != null) {
                        view.hidePageLoading();
                    }
                }
            });

        }

        // These values are stamped after set-up, so on the first call addViewOption has already
        // received the request before pageSize and requestTime change.
        request.pageSize = 60;
        request.requestTime = System.currentTimeMillis();
        // For example, with isLoader true the option's request is replaced by this one and page
        // one is reloaded; with false, loadNextPage is called without the request, so only a
        // refresh picks up changed request fields.
        if (isLoader) {
            pageResult.request = request;
            addDisposable(productPageCall.reloadFirstPage(pageResult));
        } else {
            addDisposable(productPageCall.loadNextPage());
        }

    }

    /**
     * Shared by scanBarcode and addScanProduct: builds a ScanCodeAddProductReq for the given
     * sheet, product and warehouse, sends it through the stock manager, and passes searchText to
     * the view as its barcode argument.
     */
    public void addProductByBarcode(String barcode, String searchText, long scheduleId, long warehouseId, long productId) {
        view.showLoadingDialog(R.string.loading);
        ScanCodeAddProductReq req = new ScanCodeAddProductReq();
        req.stockInventorySheetId = scheduleId;
        req.productId = productId;
        req.warehouseId = warehouseId;
        req.barcode = barcode;
        // Paging values are fixed: 20 per page, and matched products from page 1 with up to 1000
        // entries.
        req.pageSize = 20;
        req.matchProductPageNum = 1;
        req.matchProductPageSize = 1000;
        addDisposable(manager.getStockManager().scanCodeAddProduct2(req, new ResultCallback<ScanCodeAddProductResp>() {
            @Override
            public void onResult(ScanCodeAddProductResp resp) {
                // The view receives the response before the dialog is dismissed.
                view.showScanResult(resp, searchText);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
                view.close();
            }
        }));
    }
}
