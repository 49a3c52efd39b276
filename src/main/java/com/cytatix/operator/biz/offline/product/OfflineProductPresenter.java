/*
 * Loads offline products for the list screen using the price tier currently in force, and forwards
 * search results and cart-add failures to the view. The presenter registers with the default
 * EventBus in its constructor and unregisters in onDestroy, so cart events reach it only between
 * those two points. loadProducts remembers the last request. A later cart update event reloads
 * with that request when its sortKey is "price", and otherwise only asks the view to redraw.
 */
package com.cytatix.operator.biz.offline.product;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ValueCache;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineProductRequest;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.NumberUtils;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfflineProductPresenter extends BasePresenter implements OfflineProductPresenterContract {

    @Inject OfflineProductManager offlineProductManager;
    @Inject OfflineManager2 offlineManager;
    @Inject OfflineCorpManager offlineCartManager;

    /**
     * Last request given to loadProducts. It is null until the first load, and the cart update
     * handler reuses it to reload.
     */
    private OfflineProductRequest productRequest;

    @Inject
    OfflineProductPresenter() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadProducts(OfflineProductRequest request) {
        this.productRequest = request;
        // Overwrites any price index the caller set, so the query always uses the tier resolved by
        // getPriceIndex.
        request.priceIndex = getPriceIndex();
        addDisposable(offlineProductManager.queryProducts(request, new ResultCallback<List<Product>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onResult(List<Product> result) {
                onProductsLoaded(result);
            }
            public void onProductsLoaded(List<Product> products) {
                ((OfflineProductListView) view).showProducts(products);
            }
        }));
    }

    /**
     * Starts from the cart's customer default index and lets a non-empty cached
     * "shoppingCartPriceIndex" string override it. It then checks that candidate against the
     * enabled price types in list order. If no enabled type has the index, the first enabled
     * type's index is used. If no type is enabled, the candidate is returned unchanged. Example:
     * candidate 3 with enabled indexes 1 and 2 gives 1; with enabled indexes 1 and 3, the loop
     * stops at 3 and returns 3.
     */
    public int getPriceIndex() {
        int priceIndex = offlineManager.getShoppingCart().offlineSaleEntity.customerDefaultPriceIndex;
        List<ProductSetting.PriceType> priceTypeList = StoreDataUtils.getProductSetting()
            .priceTypeAuthorityList();
        String priceIndexStr = ValueCache.getInstance().getCached("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(priceIndexStr)) {
            priceIndex = NumberUtils.parseInt(priceIndexStr);
        }
        ProductSetting.PriceType firstUsePriceType = null;
        boolean containsPriceIndex = false;
        for (int i = 0; i < priceTypeList.size(); i++) {
            ProductSetting.PriceType pt = priceTypeList.get(i);
            if (pt.priceTypeStatus) {
                if (firstUsePriceType == null) {
                    firstUsePriceType = pt;
                }
                if (pt.index == priceIndex) {
                    containsPriceIndex = true;
                }
                // Stopping here is enough because firstUsePriceType is already set, either to an
                // earlier enabled type or to this one.
                if (containsPriceIndex) {
                    break;
                }
            }
        }
        if (!containsPriceIndex && firstUsePriceType != null) {
            priceIndex = firstUsePriceType.index;
        }
        return priceIndex;
    }

    @Override
    public void searchProducts(String query) {
        // Runs synchronously on the calling thread, then hands the view both the results and the
        // keyword that produced them.
        List<Product> results = offlineProductManager.getProductsByKey(query);
        ((OfflineProductListView) view).showSearchResults(results, query);
    }

    @Override
    public void addToCart(OfflineProductExtend product, int position) {
        // Only a failure reaches the view, identified by the position passed in. A successful save
        // makes no view call from this callback.
        addDisposable(offlineManager.saveCartProduct(product, new ResultCallback<OfflineShoppingCart>() {

            @Override
            public void onResult(OfflineShoppingCart result) {
                onCartAdded(result);
            }
            public void onCartAdded(OfflineShoppingCart cart) {
            }

            @Override
            public void onError(Throwable throwable) {
                ((OfflineProductListView) view).showAddToCartError(position);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in the constructor. Without it the bus would keep a
        // reference and keep delivering cart events to this presenter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The two handlers are overloaded by event class, and EventBus picks the one whose parameter
     * type matches the posted event.
     */
    @Subscribe
    public void onShoppingCartUpdate(OfflineManager2.OfflineCartRefreshEvent event) {
        ((OfflineProductListView) view).refreshView();
    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineManager2.OfflineCartUpdateEvent event) {
        // A null productRequest means nothing has been loaded, so the view only redraws. Only a
        // price-sorted list is queried again, which also resolves the price index afresh.
        if (productRequest == null || !productRequest.sortKey.equals("price")) {
            ((OfflineProductListView) view).refreshView();
        } else {
            loadProducts(productRequest);
        }
    }
}
