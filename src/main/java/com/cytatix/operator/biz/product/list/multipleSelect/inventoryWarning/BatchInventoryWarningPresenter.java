/*
 * Sends the batch stock-warning request through ProductManager and shows a loading dialog while it
 * runs. On success it closes the dialog and tells the activity to finish; on error it only closes
 * the dialog. The subscription is registered with addDisposable.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import javax.inject.Inject;

public class BatchInventoryWarningPresenter extends BasePresenter {

    @Inject
    ProductManager productManager;

    @Inject
    BatchInventoryWarningPresenter() {
    }

    /**
     * view is cast to BatchInventoryWarningActivity, so this presenter only works when it is
     * attached to that activity.
     */
    public void updateInventoryWarning(BatchProductRequest request) {
        ((BatchInventoryWarningActivity) view).showLoadingDialog("");
        addDisposable(productManager.batchUpdateProducts(request, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                ((BatchInventoryWarningActivity) view).dismissDialog();
                ((BatchInventoryWarningActivity) view).showSaveSuccess();
            }

            @Override
            public void onError(Throwable t) {
                ((BatchInventoryWarningActivity) view).dismissDialog();
            }
        }));
    }
}
