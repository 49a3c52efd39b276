/*
 * Saves UserDefineActivity edits through the sync manager it fetches from DIProvider. saveAttrs
 * sends only attrList, and savePrices sends the whole setting. Both methods show a loading dialog
 * and keep the request's Disposable through addDisposable. When the request ends they dismiss the
 * dialog and call onSaveSuccess or onSaveFailed.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

public class UserDefinePresenter extends BasePresenter {

    public void saveAttrs(ProductSetting productSetting) {
        ((UserDefineActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().updateProductAttr(productSetting.attrList, new ResultCallback<VoidResp>() {

            @Override
            public void onSuccess(VoidResp response) {
                ((UserDefineActivity) view).dismissDialog();
                ((UserDefineActivity) view).onSaveSuccess(productSetting);
            }

            @Override
            public void onError(Throwable t) {
                ((UserDefineActivity) view).dismissDialog();
                ((UserDefineActivity) view).onSaveFailed();
            }
        }));
    }


    public void savePrices(ProductSetting productSetting) {
        ((UserDefineActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().updateProductPrice(productSetting, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp response) {
                ((UserDefineActivity) view).dismissDialog();
                ((UserDefineActivity) view).onSaveSuccess(productSetting);
            }

            @Override
            public void onError(Throwable t) {
                ((UserDefineActivity) view).dismissDialog();
                ((UserDefineActivity) view).onSaveFailed();
            }
        }));
    }
}
