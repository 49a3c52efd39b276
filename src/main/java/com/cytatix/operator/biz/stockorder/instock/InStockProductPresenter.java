/*
 * Loads one product for InStockOrderPlacingActivity. A loading dialog is shown, the product is
 * requested by id through the AppManager's product manager, and the request's disposable is
 * registered with the base presenter. On success the dialog is dismissed and the product goes to
 * showProduct; on failure the dialog is dismissed and the activity finishes.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import app.base.ResultCallback;

import javax.inject.Inject;

// inheritance the base presenter
public class InStockProductPresenter extends BasePresenter {

    @Inject
    AppManager productRepository;

    @Inject
    public InStockProductPresenter() {
    }

    public void loadProduct(long productId) {
        // The view must be an InStockOrderPlacingActivity, or this cast fails before any request
        // is sent.
        InStockOrderPlacingActivity activity = (InStockOrderPlacingActivity) this.view;
        activity.showLoadingDialog("");
        ResultCallback<Product> callback = new ResultCallback<Product>() {
            // The success steps live here so that onResult only delegates to them.
            private void handleProduct(Product product) {
                ((InStockOrderPlacingActivity) InStockProductPresenter.this.view).dismissDialog();
                ((InStockOrderPlacingActivity) InStockProductPresenter.this.view).showProduct(product);
            }

            @Override
            public void onResult(Product product) {
                handleProduct(product);
            }

            @Override
            public void onError(Throwable throwable) {
                ((InStockOrderPlacingActivity) InStockProductPresenter.this.view).dismissDialog();
                ((InStockOrderPlacingActivity) InStockProductPresenter.this.view).finish();
            }
        };


        this.addDisposable(this.productRepository.getProductManager().getProduct(productId, callback));
    }
}
