/*
 * Requests the share card image for the given products, type and language, and reports back to the
 * activity. A loading dialog is shown while the request runs, and the call is registered through
 * addDisposable. On success the dialog is dismissed and the card is handed to showShareCard. On
 * error the activity is closed.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.shareNew;

import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.WebPrintBase64Res;

import java.util.List;

import javax.inject.Inject;

/**
 * Assumes its view is a ShareProductActivity, because every callback casts it to that type.
 */
public class ShareProductPresenter extends BasePresenter {
    @Inject
    BasicDataManager dataManager;

    @Inject
    ProductManager productManager;


    @Inject
    public ShareProductPresenter() {
    }



    /**
     * productType is "plusProduct" or "product" as chosen by the activity, and language is a
     * locale code such as zh_CN.
     */
    public void fetchShareLink(List list, String productType, String language) {

        ((ShareProductActivity) this.view).showLoadingDialog("");
        addDisposable(this.productManager.getPaifaProductShareImage(list, productType, language, new ResultCallback<WebPrintBase64Res>() {
            // A failed request dismisses the dialog and finishes the activity, so there is no
            // retry from this screen.
            @Override
            public void onError(Throwable th) {
                ((ShareProductActivity) ShareProductPresenter.this.view).dismissDialog();
                ((ShareProductActivity) ShareProductPresenter.this.view).finish();
            }

            @Override
            public void onResult(WebPrintBase64Res webPrintBase64Res) {

                // Results are routed through onSuccess, which dismisses the dialog before showing
                // the card.
                onSuccess(webPrintBase64Res);
            }


            public void onSuccess(WebPrintBase64Res webPrintBase64Res) {
                ((ShareProductActivity) ShareProductPresenter.this.view).dismissDialog();

                ((ShareProductActivity) ShareProductPresenter.this.view).showShareCard(webPrintBase64Res);
            }

        }));

    }

}
