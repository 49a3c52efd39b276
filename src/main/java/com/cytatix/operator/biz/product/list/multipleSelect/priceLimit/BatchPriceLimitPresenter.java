/*
 * Sends the batch price limit request through ProductManager while a loading dialog is shown, and
 * on success closes the screen through showSuccessAndFinish. On error only the dialog is
 * dismissed, so the screen stays open for another try. The view is cast to
 * BatchPriceLimitActivity, so this presenter works only when attached to that activity.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import javax.inject.Inject;

public class BatchPriceLimitPresenter
        extends BasePresenter {

    @Inject ProductManager dataManager;

    @Inject
    BatchPriceLimitPresenter() {
    }

    public void submitBatchPrice(BatchProductRequest request) {
        ((BatchPriceLimitActivity) view).showLoadingDialog("");

        addDisposable(dataManager.batchUpdateProducts(request, new ResultCallback<VoidResp>() {
            @Override
            public void onError(Throwable t) {
                ((BatchPriceLimitActivity) view).dismissDialog();
            }

            @Override
            public void onResult(VoidResp resp) {
                ((BatchPriceLimitActivity) view).dismissDialog();
                ((BatchPriceLimitActivity) view).showSuccessAndFinish();
            }
        }));
    }
}
