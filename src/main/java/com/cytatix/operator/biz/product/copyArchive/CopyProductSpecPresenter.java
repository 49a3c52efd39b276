/*
 * Presenter that loads one copy product's detail for a given corp and passes the reply to the
 * view, cast as CopyProductRequestView.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.ApiRespExt;

import app.base.ResultCallback;

import javax.inject.Inject;

public class CopyProductSpecPresenter extends BasePresenter implements CopyProductHostView {

    @Inject
    CopyProductSpecPresenter() {

    }


    public void loadProductDetail(long cpProductId, long corpId) {


        // AppManager comes from DIProvider's static getter, not an injected field, and no loading
        // dialog is shown. A failure reaches the view only through onSaveSuccess, with no error
        // passed along.
        addDisposable(DIProvider.getStockManager().getProductManager().getCpProduct(corpId, cpProductId, true, (ResultCallback) new ResultCallback<ApiRespExt>() {
            @Override
            public void onResult(ApiRespExt apiRespExt) {
                ((CopyProductRequestView) view).showResult(apiRespExt);
            }

            @Override
            public void onError(Throwable throwable) {
                ((CopyProductRequestView) view).onSaveSuccess();
            }
        }));
    }
}
