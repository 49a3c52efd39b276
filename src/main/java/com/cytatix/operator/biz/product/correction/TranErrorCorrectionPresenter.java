/*
 * Loads and saves a product's translation through ProductManager for the correction screen. Each
 * request shows a loading dialog, and the dialog is dismissed on both result and error. A loaded
 * translation goes to showTranslation; a successful save shows a message and then calls
 * onSaveSucceeded. Every request is registered with addDisposable, and view is cast to
 * TranErrorCorrectionView in each callback.
 */
package com.cytatix.operator.biz.product.correction;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.ProTranslationRes;
import com.cytatix.operator.pojo.ProTranslationUpdateReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;

import javax.inject.Inject;

public class TranErrorCorrectionPresenter extends BasePresenter implements LifecycleListener {

    @Inject
    ProductManager productManager;

    @Inject
    TranErrorCorrectionPresenter() {
    }

    /**
     * On failure only the dialog is dismissed, so the screen stays without content.
     */
    public void loadTranslation(long productId) {
        ((TranErrorCorrectionView) view).showLoadingDialog(R.string.loading);
        addDisposable(productManager.queryProductTranslation(productId, new ResultCallback<ProTranslationRes>() {
            @Override
            public void onResult(ProTranslationRes pro) {
                ((TranErrorCorrectionView) view).dismissDialog();
                ((TranErrorCorrectionView) view).showTranslation(pro);
            }

            @Override
            public void onError(Throwable e) {
                ((TranErrorCorrectionView) view).dismissDialog();
            }
        }));
    }


    /**
     * The dialog has empty text. On success the message is shown before onSaveSucceeded closes the
     * screen.
     */
    public void updateTranslation(ProTranslationUpdateReq req) {
        ((TranErrorCorrectionView) view).showLoadingDialog("");
        addDisposable(productManager.updateProductTranslation(req, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                ((TranErrorCorrectionView) view).dismissDialog();
                ((TranErrorCorrectionView) view).showMessage(KpApp.getApp().getString(R.string.save_succeed));
                ((TranErrorCorrectionView) view).onSaveSucceeded();
            }

            // Failures only dismiss the dialog; no message is shown and the screen stays open for
            // another attempt.
            @Override
            public void onError(Throwable e) {
                ((TranErrorCorrectionView) view).dismissDialog();
            }
        }));
    }
}
