/*
 * Loads a product and, for batch products, its batch stock list for the stock detail screen, and
 * applies stock and batch edits. Each successful edit calls loadProduct again, so the screen
 * refreshes from the server. loadProduct shows the product and, when bit 0 of batchStatus is set,
 * goes on into loadBatchStocks, which pages through the results before showing them. The loading
 * dialog stays open across this chain and closes at the last step or on a failure. The attached
 * view must implement ProductStockView.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.PagedLoader;
import app.base.PageViewOption;
import app.base.ResultCallback;

import java.util.ArrayList;

import javax.inject.Inject;

public class StockDetailPresenter extends BasePresenter {
    private final ProductManager stockManager;
    /**
     * Created by the first loadBatchStocks call and kept for the presenter's life. batchStockCall
     * is the view option registered on it, and onDestroy removes it again.
     */
    private PagedLoader requester;
    private PageViewOption batchStockCall;

    @Inject
    StockDetailPresenter(ProductManager dataManager) {
        this.stockManager = dataManager;
    }

    public void loadBatchStocks(ProductBatchStockPage2 input) {
        // Only the first call builds the loader and registers input; later calls reuse that same
        // view option and restart it from the first page.
        if (requester == null) {
            requester = stockManager.createBatchStockNotSkuLoader();
            batchStockCall = requester.addViewOption(input, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    handlePage(result);
                }

                public void handlePage(PageViewOption page) {
                    // Keeps asking for the next page while more remain. Only the callback with
                    // nothing left closes the dialog and passes page.items to the view.
                    if (page.hasMore()) {
                        addDisposable(requester.loadNextPageFor(batchStockCall));
                    } else {
                        ((ProductStockView) view).dismissDialog();
                        ((ProductStockView) view).showBatchStocks(page.items);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ((ProductStockView) view).dismissDialog();
                    ((ProductStockView) view).showLoadFailed();
                }
            });
        }
        // Runs on every call, including the first, and starts loading from page one.
        addDisposable(requester.reloadFirstPage(batchStockCall));
    }

    /**
     * 修改库存
     */
    public void editStock(EditStockRequest request, long warehouseId) {
        ((ProductStockView) view).showLoadingDialog("");
        addDisposable(stockManager.updateStock(request, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                handleEditSuccess(result);
            }

            public void handleEditSuccess(VoidResp editProductStockResp) {
                // The dialog is left open; loadProduct shows it again and closes it when its
                // reload ends.
                loadProduct(request.productId, warehouseId);
            }

            @Override
            public void onError(Throwable e) {
                ((ProductStockView) view).dismissDialog();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // batchStockCall is only set together with requester, so requester is non-null here.
        if (batchStockCall != null) {
            requester.removeViewOption(batchStockCall);
        }
    }

    /**
     * 编辑批次
     */
    public void editBatchStock(EditBatchStockRequest request, long warehouseId) {
        ((ProductStockView) view).showLoadingDialog("");
        addDisposable(stockManager.editBatchStock(request, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp data) {
                handleEditSuccess(data);
            }

            public void handleEditSuccess(VoidResp data) {
                // Like editStock, a successful batch edit reloads the product and its batches
                // rather than patching the shown data.
                loadProduct(request.productId, warehouseId);
            }

            @Override
            public void onError(Throwable e) {
                ((ProductStockView) view).dismissDialog();
            }
        }));
    }

    public void loadProduct(long productId, long warehouseId) {
        ((ProductStockView) view).showLoadingDialog("");
        addDisposable(stockManager.getProduct(productId, new ResultCallback<Product>() {
            @Override
            public void onResult(Product result) {
                handleProduct(result);
            }

            // Example: batchStatus 3 gives 3 & 1 = 1, so batch stocks are loaded; batchStatus 2
            // gives 0, and the dialog closes at once.
            public void handleProduct(Product product) {
                // 非批次效期类产品不用加载批次
                if ((product.batchStatus & 1L) == 0L) {
                    ((ProductStockView) view).dismissDialog();
                    ((ProductStockView) view).showProduct(product);
                } else {
                    ((ProductStockView) view).showProduct(product);
                    // Limits the query to this one product and warehouse, with pages of 500 rows.
                    ProductBatchStockPage2 input = new ProductBatchStockPage2();
                    input.orderStrategy = 3;
                    input.neqStock = 0D;
                    input.productIds = new ArrayList<>();
                    input.warehouseIds = new ArrayList<>();
                    input.productIds.add(productId);
                    input.warehouseIds.add(warehouseId);
                    input.pageSize = 500;
                    loadBatchStocks(input);
                }
            }

            // Failures here show the load-failed state, unlike edit failures, which only close the
            // dialog.
            @Override
            public void onError(Throwable e) {
                ((ProductStockView) view).dismissDialog();
                ((ProductStockView) view).showLoadFailed();
            }
        }));
    }
}
