/*
 * Presenter behind ShoppingCartMultipleSelectFragment that sends batch quantity updates and batch
 * deletes through the order manager. Each call shows a loading dialog on the view and registers
 * the call with addDisposable. Both callbacks dismiss the dialog before acting. Quantity success
 * opens the bulk order screen, and delete success calls onSaveSucceed. Listed server error codes
 * become error dialogs, and any other failure only closes the loading dialog.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.paifa.operator.R;

import app.base.ResultCallback;

public class ShoppingCartMultipleSelectPresenter extends BasePresenter {

    /**
     * fragment is passed separately to start the bulk order activity, while view is cast to the
     * concrete fragment, so this presenter only works with that view.
     */
    public void batchUpdateQty(Fragment fragment, BatchUpdateSaleProductListReq request) {
        ((ShoppingCartMultipleSelectFragment) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getOrderManager().startBatchUpdate2(request, new ResultCallback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                ((ShoppingCartMultipleSelectFragment) view).dismissDialog();
                // The bulk order screen opens with the same request that was just accepted, so its
                // fields must not change in between.
                BulkOrderActivity.startBulkOrderWithQty(fragment, request, true, true);
            }

            @Override
            public void onError(Throwable e) {
                ((ShoppingCartMultipleSelectFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                // 210123 offers the continue dialog carrying this request. 210124 to 210126 show
                // the server message alone. Any other code shows nothing more.
                switch (exception.getCode()) {
                    case 210123:
                        ((ShoppingCartMultipleSelectFragment) view).showProductErrorDialog(KpApp.getAppResources().getString(R.string.specification_of_product_hint1), true, request);
                        break;
                    case 210124:
                    case 210125:
                    case 210126:
                        ((ShoppingCartMultipleSelectFragment) view).showProductErrorDialog(exception.getMsg(), false, null);
                        break;
                }
            }
        }));
    }

    public void batchDelete(BatchUpdateSaleProductListReq request) {
        ((ShoppingCartMultipleSelectFragment) view).showLoadingDialog(R.string.saving);
        // The fragment has already set the request's type before this call.
        addDisposable(DIProvider.getStockManager().getOrderManager().batchUpdateCart(request, new ResultCallback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                ((ShoppingCartMultipleSelectFragment) view).dismissDialog();
                ((ShoppingCartMultipleSelectFragment) view).onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {
                ((ShoppingCartMultipleSelectFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                // Only 210111 produces a dialog with the server's message; other failures just
                // close the loading dialog.
                if (exception.getCode() == 210111) {
                    ((ShoppingCartMultipleSelectFragment) view).showProductErrorDialog(exception.getMsg(), false, null);
                }
            }
        }));
    }

}
