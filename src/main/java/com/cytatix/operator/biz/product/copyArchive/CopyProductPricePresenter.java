/*
 * Sends a copy price-ratio request to the product manager, either to perform the batch copy or to
 * fetch a price message, and passes the returned string to the price view. Both calls follow the
 * same steps: open a loading dialog, hand the subscription to addDisposable, and close the dialog
 * from the asynchronous callback. The view field is cast to CopyProductPriceView, so the attached
 * view must implement it.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;

import app.base.ResultCallback;

import javax.inject.Inject;

public class CopyProductPricePresenter extends BasePresenter implements CopyProductPriceContract {

    @Inject
    CopyProductPricePresenter() {
    }

    @Override
    public void sendCopyPriceRequest(FastCpBatchCpProductRequest request) {
        ((CopyProductPriceView) view).showLoadingDialog("");
        // On success the result is shown before the dialog closes. A failure only closes the
        // dialog and reports nothing to the view.
        addDisposable(DIProvider.getStockManager().getProductManager().batchCpProduct(request, new ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                ((CopyProductPriceView) view).showPriceResult(data);
                ((CopyProductPriceView) view).dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                ((CopyProductPriceView) view).dismissDialog();
            }
        }));
    }

    @Override
    public void sendCopyPriceBatchRequest(FastCpBatchCpProductRequest request) {
        ((CopyProductPriceView) view).showLoadingDialog("");
        // Same flow as the single copy, but it fetches the price message for
        // showPriceBatchResult.
        addDisposable(DIProvider.getStockManager().getProductManager().getMultiPriceMessage(request, new ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                ((CopyProductPriceView) view).showPriceBatchResult(data);
                ((CopyProductPriceView) view).dismissDialog();
            }

            // As with the single copy, an error only closes the dialog and produces no batch
            // result.
            @Override
            public void onError(Throwable e) {
                ((CopyProductPriceView) view).dismissDialog();
            }
        }));
    }
}
