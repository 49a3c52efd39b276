/*
 * Saves an edited spec detail through the injected ProductManager and reports the outcome to a
 * SpecDetailView. saveSpecDetail shows a loading dialog and tracks the request's subscription with
 * addDisposable. On either outcome it dismisses the dialog first, then calls onSpecDetailSaved
 * with the returned detail or calls onSaveFailed.
 */
package com.cytatix.operator.biz.more.setting.specification;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.SpecDetail;

import javax.inject.Inject;

public class SpecDetailPresenter extends BasePresenter<SpecDetailView> implements SpecDetailPresenterContract {
    @Inject ProductManager specManager;

    @Inject SpecDetailPresenter() {

    }

    public void saveSpecDetail(SpecDetail specDetail) {
        view.showLoadingDialog("");
        // The caller's object loses its specElements list before it is sent.
        specDetail.specElements = null;
        addDisposable(specManager.specInfoEdit(specDetail, new ResultCallback<SpecDetail>() {
            @Override
            public void onResult(SpecDetail result) {
                replySaved(result);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                view.onSaveFailed();
            }

            public void replySaved(SpecDetail specDetail) {
                view.dismissDialog();
                view.onSpecDetailSaved(specDetail);
            }
        }));
    }
}
