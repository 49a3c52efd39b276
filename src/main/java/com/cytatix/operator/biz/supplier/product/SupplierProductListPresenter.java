/*
 * Loads and edits a supplier's products for SupplierProductListFragment. On first use,
 * loadProducts registers one view option with the supplier page loader. Each call then either
 * reloads the first page or fetches the next one, and results flow back to the view. loadSupplier,
 * updateUpstream and batchUpdateProducts each show a loading dialog, call ProductManager, and
 * dismiss the dialog on result or error. The save calls read searchRequest, so loadProducts must
 * have run first; onDestroy removes the view option from the loader.
 */
package com.cytatix.operator.biz.supplier.product;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.BatchSupplierProductRequest;
import com.cytatix.operator.pojo.PaiFaConfSupplier;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

import app.base.PagedLoader;
import app.base.PageViewOption;
import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SupplierProductListPresenter extends BasePresenter<SupplierProductListFragment> {

    @Inject
    AppManager productService;
    @Inject
    ProductManager dataManager;
    @Inject
    UserSession settingsManager;

    /**
     * dataSource and disposable are set together on the first loadProducts call and kept for the
     * presenter's lifetime.
     */
    private PagedLoader dataSource;
    private PageViewOption disposable;
    /**
     * Holds the first request passed to loadProducts and is not replaced later, so the upstream id
     * used by the save calls comes from it.
     */
    private ProductPageRequest searchRequest;
    /**
     * Kept as a field so the loader callback can report whether the latest load was a refresh.
     */
    private boolean isRefresh;

    @Inject
    SupplierProductListPresenter() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            dataSource.removeViewOption(disposable);
        }
    }

    public void loadProducts(ProductPageRequest pageRequest, boolean isRefresh) {
        // This is set before the null check, so even a null request changes the flag that the next
        // callback reports.
        this.isRefresh = isRefresh;
        if (pageRequest == null)
            return;

        // The view option is built only while no loader or first request is held, which in
        // practice means the first call.
        if (dataSource == null || searchRequest == null) {
            if (dataSource != null && disposable != null)
                dataSource.removeViewOption(disposable);
            searchRequest = pageRequest;
            PagedLoader loader = productService.getProductManager().getSupplierPageLoader();
            PageViewOption op = loader.addViewOption(searchRequest, new ResultCallback<PageViewOption<ProductExtend>>() {
                @Override
                public void onResult(PageViewOption<ProductExtend> pageResult) {
                    // Forwards the items, whether more pages exist and the total, tagged with the
                    // refresh flag of the most recent loadProducts call.
                    view.onProductsLoaded(pageResult.items, pageResult.hasMore(), pageResult.total, isRefresh);
                }

                @Override
                public void onError(Throwable error) {
                    if (view != null)
                        view.finishRefresh();
                }
            });
            disposable = op;
            dataSource = loader;
        }
        // These fields are overwritten on every call. A price sort key is rewritten with the price
        // type, so sortKey "price" with priceType 2 becomes "price2".
        pageRequest.discountPrice = ProductUtils.getCartPriceTagRatio(null);
        if (!TextUtils.isEmpty(pageRequest.sortKey) && pageRequest.sortKey.startsWith("price"))
            pageRequest.sortKey = "price" + pageRequest.priceType;
        // A request size of 0 means no setting, so the request keeps its own pageSize.
        if (settingsManager.getRequestSize() != 0)
            pageRequest.pageSize = settingsManager.getRequestSize();
        pageRequest.requestTime = System.currentTimeMillis();
        // A refresh puts the new request into the view option before reloading. loadNextPage takes
        // no request, so edits to pageRequest only reach it if that object is already the option's
        // request.
        if (isRefresh) {
            disposable.request = pageRequest;
            addDisposable(dataSource.reloadFirstPage(disposable));
        } else {
            addDisposable(dataSource.loadNextPage());
        }
    }

    public void loadSupplier(long supplierId) {
        view.showLoadingDialog("");

        addDisposable(dataManager.querySupplierConf(supplierId, new ResultCallback<PaiFaConfSupplier>() {
            @Override
            public void onResult(PaiFaConfSupplier result) {
                onSupplierLoaded(result);
            }

            public void onSupplierLoaded(PaiFaConfSupplier data) {
                view.bindSupplier(data);
                view.dismissDialog();
            }

            // A failed supplier lookup dismisses the dialog and closes the screen; a success binds
            // the config to the view.
            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.closeScreen();
            }
        }));
    }

    public void updateUpstream(long paifaSupplierId) {
        view.showLoadingDialog("");

        // Copies products from the first request's upstream into the given supplier; an error only
        // dismisses the dialog.
        addDisposable(dataManager.copySupplierProduct(paifaSupplierId, searchRequest.pfUpstreamId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                onSaved(result);
            }

            public void onSaved(VoidResp resp) {
                view.dismissDialog();
                view.showToastResId(R.string.save_succeed);
            }

            @Override
            public void onError(Throwable error) {
                view.dismissDialog();
            }
        }));
    }

    public void batchUpdateProducts(boolean isAllProduct, LongSparseArray<Product> selectProducts) {
        view.showLoadingDialog("");

        BatchSupplierProductRequest request = new BatchSupplierProductRequest();
        request.pfUpstreamId = searchRequest.pfUpstreamId;
        // region 1 sends the search request with the selected ids as exclusions, and region 0
        // sends only the selected ids. For example, selecting ids 5 and 9 with isAllProduct true
        // targets every product matched by searchRequest except 5 and 9.
        if (isAllProduct) {
            request.region = 1;
        } else {
            request.region = 0;
        }

        // Despite its name, this list holds the selected product ids in either mode; an empty
        // selection gives an empty list.
        List<Long> excludeIds = new ArrayList<>();
        for (int i = 0, size = selectProducts.size(); i < size; i++) {
            Product product = selectProducts.valueAt(i);
            excludeIds.add(product.productId);
        }
        if (request.region == 0) {
            request.productIds = excludeIds;
        } else {
            request.searchRequest = searchRequest;
            request.excludeProductIds = excludeIds;
        }

        addDisposable(dataManager.batchSyncSupplierProduct(request, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                onSaved(result);
            }

            public void onSaved(VoidResp resp) {
                view.dismissDialog();
                view.showToastResId(R.string.save_succeed);
            }

            @Override
            public void onError(Throwable error) {
                view.dismissDialog();
            }
        }));
    }

}
