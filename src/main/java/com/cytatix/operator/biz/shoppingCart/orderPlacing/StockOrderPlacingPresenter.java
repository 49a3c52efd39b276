/*
 * Drives the stock order-placing screen through the stock manager and product manager reached via
 * the injected AppManager, reporting to StockOrderPlacingActivity. Each action shows a loading
 * dialog, starts an async request registered with addDisposable and hands the result to a view
 * callback. Failures either cancel the screen, request a refresh or show an error dialog. Unlike
 * the sales presenter, it has no in-memory mode and passes results on without null checks.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;

import javax.inject.Inject;

public class StockOrderPlacingPresenter extends BasePresenter
{
    @Inject
    public StockOrderPlacingPresenter()
    {
    }

    @Inject
    AppManager orderManager;

    /**
     * Calls deleteShoppingCartProduct with the line's stockOrderProductId and reports a delete
     * (true) on success; any failure shows an error dialog with no message.
     */
    public void updateStockOrderProduct(ProductExtend productExtend)
    {
        ((StockOrderPlacingActivity) view).showLoadingDialog(R.string.saving);
        addDisposable(orderManager.getStockManager().deleteShoppingCartProduct(productExtend.stockOrderProduct.stockOrderProductId, new ResultCallback<StockShoppingCart>()
        {
            @Override
            public void onSuccess(StockShoppingCart data)
            {
                ((StockOrderPlacingActivity) view).onSaveFinished(true, null, null);
            }

            @Override
            public void onError(Throwable t)
            {
                ((StockOrderPlacingActivity) view).dismissDialog();
                ((StockOrderPlacingActivity) view).showErrorDialog(null);
            }
        }));
    }

    public void loadProduct(long productId, boolean update)
    {
        ((StockOrderPlacingActivity) view).showLoadingDialog(R.string.loading);
        // false loads the catalog Product and true refreshes the cart line; both pass the result
        // on unchecked, null included, and any error calls onCancelled.
        if (!update)
        {
            addDisposable(orderManager.getProductManager().getProduct(productId, new ResultCallback<Product>()
            {
                @Override
                public void onSuccess(Product data)
                {
                    ((StockOrderPlacingActivity) view).onProductUpdated(data);
                }

                @Override
                public void onError(Throwable t)
                {
                    ((StockOrderPlacingActivity) view).onCancelled();
                }
            }));
        }
        else
        {
            addDisposable(orderManager.getStockManager().refreshShoppingCartProduct(productId, new ResultCallback<ProductExtend>()
            {
                @Override
                public void onSuccess(ProductExtend data)
                {
                    ((StockOrderPlacingActivity) view).onProductExtendLoaded(data);
                }

                @Override
                public void onError(Throwable t)
                {
                    ((StockOrderPlacingActivity) view).onCancelled();
                }
            }));
        }
    }

    public void saveProductRemark(String remark)
    {
        // Uses its own key, so stock remarks build a history separate from sales remarks.
        DataManager.getInstance().addRecentItemDefault("local.stock.order.placing.productRemark", remark, false);
    }

    public void scanCode(String code) {
        ((StockOrderPlacingActivity) view).showLoadingDialog(R.string.loading);
        // Search type 2, versus 1 on the sales screen; on failure the view is asked to refresh
        // before the dialog closes.
        addDisposable(orderManager.getProductManager().searchProductByBarcode(code, 2, new ResultCallback<ProductExtend>() {

            @Override
            public void onSuccess(ProductExtend data) {
                ((StockOrderPlacingActivity) view).dismissDialog();
                ((StockOrderPlacingActivity) view).onProductAdded(data, code);
            }

            @Override
            public void onError(Throwable t) {
                ((StockOrderPlacingActivity) view).onRefreshRequested();
                ((StockOrderPlacingActivity) view).dismissDialog();
            }
        }));
    }

    public void saveStockOrderProduct(ProductExtend productExtend, ProductExtend oldProductExtend, String remark) {
        ((StockOrderPlacingActivity) view).showLoadingDialog(R.string.saving);

        // The checkbox state is copied onto the line as 1 or 0 before sending, so the request
        // carries the current choice.
        productExtend.stockOrderProduct.excludeCost = ((StockOrderPlacingActivity) view).isExcludeCostChecked() ? 1 : 0;
        addDisposable(orderManager.getStockManager().updateShoppingCartProduct(productExtend, new ResultCallback<UpdateStockOrderProductResp>()
        {
            @Override
            public void onSuccess(UpdateStockOrderProductResp response)
            {
                ((StockOrderPlacingActivity) view).onSaveFinished(false, oldProductExtend, remark);
            }

            @Override
            public void onError(Throwable t) {
                ((StockOrderPlacingActivity) view).onRefreshRequested();
                ((StockOrderPlacingActivity) view).dismissDialog();
                ApiException orderException = ApiException.wrap(t);
                // 380004 has no break, so it posts a ProductOperation(1, 0L) event and then also
                // shows the server message as 380005 does; any other code only refreshes and
                // closes the dialog.
                switch (orderException.getCode()) {
                    case 380004:
                        ThreadManager.getInstance().postEvent(new StockManager.ProductOperation(1, 0L));
                    case 380005:
                        ((StockOrderPlacingActivity) view).showErrorDialog(orderException.getMsg());
                        break;
                }
            }
        }));
    }
}
