/*
 * Presenter for the placing screen. It loads a product entry for the view and saves or deletes
 * cart lines through the offline manager. It also stores the product remark as a recent item and
 * loads cart products by remark. Load and save results reach the view through
 * OfflineOrderPlacingView. Save and delete register their disposables with the base presenter, and
 * their onError bodies do nothing, so the view hears only of success.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.utils.SerializeUtils;

import app.base.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;

public class OfflineOrderPlacingPresenter extends BasePresenter implements OfflineOrderPlacingPresenterContract
{
    @Inject
    OfflineManager2 offlineProductManager;

    @Inject
    OfflineProductManager shoppingCartManager;

    @Inject
    OfflineOrderPlacingPresenter()
    {

    }

    @Override
    public void loadProductExtend(String productId)
    {
        // The lookup runs on the calling thread; its result is emitted on Schedulers.io(), held back
        // 50 ms and then delivered on the main thread.
        addDisposable(Observable.just(buildProductExtend(productId))
                             .subscribeOn(Schedulers.io())
                             .delay(50L, TimeUnit.MILLISECONDS)
                             .observeOn(AndroidSchedulers.mainThread())
                             .subscribe(this::notifyProductLoaded)
        );
    }

    /**
     * Uses the cached entry for the id, or a blank one, and then always replaces its product with
     * the cart manager's lookup.
     */
    private OfflineProductExtend buildProductExtend(String productId)
    {
        OfflineProductExtend product = offlineProductManager.findProductExtend(productId);
        if (product == null)
        {
            product = new OfflineProductExtend();
        }
        else
        {
            product = (OfflineProductExtend) SerializeUtils.copyObject(product);
            if (product.product != null)
            {
                // Example: a cached entry whose product has productId 42 makes the lookup below
                // use "42" instead of the id passed in.
                productId = String.valueOf(product.product.productId);
            }
        }
        product.product = shoppingCartManager.findProduct(productId, true);
        // Prepares the unit price map before the product reaches the view.
        product.product.initSkuUnitPriceMap();
        return product;
    }

    private void notifyProductLoaded(OfflineProductExtend product)
    {
        ((OfflineOrderPlacingView) view).showProductExtend(product);
    }

    @Override
    public void saveOrder(OfflineProductExtend product, List products, String remark)
    {
        // The product is fetched again by its id before saving, so whatever product object the
        // caller set is replaced.
        product.product = shoppingCartManager.getProductById(product.product.productId, true);
        addDisposable(offlineProductManager.saveCartProduct(product, new ResultCallback<OfflineShoppingCart>()
        {
            // Passes the caller's list and remark back unchanged with isSave false; a null list
            // makes the view show the success toast.
            @Override
            public void onResult(OfflineShoppingCart data)
            {
                ((OfflineOrderPlacingView) view).onOrderSaved(false, products, remark);
            }

            @Override
            public void onError(Throwable e)
            {

            }
        }));
    }

    /**
     * Takes the line out of the cart. Reports isSave true, so the view shows the success toast and
     * closes.
     */
    public void deleteProduct(OfflineProductExtend extend)
    {
        addDisposable(offlineProductManager.deleteProduct(extend, new ResultCallback<OfflineShoppingCart>()
        {
            @Override
            public void onResult(OfflineShoppingCart data)
            {
                ((OfflineOrderPlacingView) view).onOrderSaved(true, null, null);
            }

            @Override
            public void onError(Throwable e)
            {

            }
        }));
    }

    public void saveProductRemark(String productRemark)
    {
        // Stored under a fixed key, so every remark saved here goes to the same recent-item list.
        DataManager.getInstance().addRecentItemDefault("local.order.placing.productRemark", productRemark, false);
    }

    /**
     * Looks up cart products by the remark synchronously and hands both the products and the
     * remark to the view.
     */
    public void loadShoppingCart(String remark)
    {
        ((OfflineOrderPlacingView) view).showRemark(shoppingCartManager.getProductsByKey(remark), remark);
    }
}
