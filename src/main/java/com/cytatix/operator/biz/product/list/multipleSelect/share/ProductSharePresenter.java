/*
 * Makes the network calls for the multiple product share screen and reports back to it.
 * loadCardImage fetches the card image for the product ids, and createShareCode requests a share
 * code. Each shows a loading dialog first, dismisses it in both callbacks, and registers the call
 * with addDisposable. The view is cast to ProductMultipleShareActivity, so this presenter works
 * only when attached to that activity.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;

import app.base.ResultCallback;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductSharePresenter
        extends BasePresenter {

    /**
     * Set by ProductSharePresenterMembersInjector; used only for the share code request.
     */
    @Inject BasicDataManager shareManager;
    @Inject ProductManager dataManager;

    @Inject
    public ProductSharePresenter() {
    }

    public void createShareCode(Map requestData) {
        ((ProductMultipleShareActivity) view).showLoadingDialog("");

        addDisposable(
                shareManager.loadCustomCodeId(
                        requestData,
                        new ResultCallback<FlowerCodeIdResp>() {
                            // On failure only the dialog closes and shareCode stays empty, so the
                            // user can tap the link option again.
                            @Override
                            public void onError(Throwable t) {
                                ((ProductMultipleShareActivity) view).dismissDialog();
                            }

                            @Override
                            public void onResult(FlowerCodeIdResp resp) {
                                ((ProductMultipleShareActivity) view).dismissDialog();
                                ((ProductMultipleShareActivity) view).onShareUrlCreated(resp.codeId);
                            }
                        }
                )
        );
    }

    public void loadCardImage(List productIds) {
        ((ProductMultipleShareActivity) view).showLoadingDialog("");

        addDisposable(
                dataManager.getMultiProductShareImage(
                        productIds,
                        new ResultCallback<WebPrintBase64Res>() {
                            // Without the card there is nothing to capture or share, so a failed
                            // load closes the screen.
                            @Override
                            public void onError(Throwable t) {
                                ((ProductMultipleShareActivity) view).dismissDialog();
                                ((ProductMultipleShareActivity) view).finish();
                            }

                            @Override
                            public void onResult(WebPrintBase64Res resp) {
                                ((ProductMultipleShareActivity) view).dismissDialog();
                                ((ProductMultipleShareActivity) view).showCardImage(resp);
                            }
                        }
                )
        );
    }
}
