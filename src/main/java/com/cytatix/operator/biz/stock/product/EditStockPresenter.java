/*
 * Presenter that submits one stock edit through ProductManager.updateStock while a loading dialog
 * is shown. On success it saves a non-empty remark as a recent entry under the key
 * local.product.stock.edit and then closes the screen with a result. On error it only dismisses
 * the dialog.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

/**
 * @description 编辑库存presenter
 */
public class EditStockPresenter extends BasePresenter {
    public void submitEditStock(EditStockRequest editStockRequest) {
        ((EditStockActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager()
                .getProductManager()
                .updateStock(editStockRequest, new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp data) {
                        ((EditStockActivity) view).dismissDialog();
                        // TextUtils.isEmpty is true for both null and an empty remark, so neither
                        // is added to the recent list.
                        if (!TextUtils.isEmpty(editStockRequest.remark)) {
                            // 保存最近使用
                            DataManager.getInstance().addRecentItemDefault("local.product.stock.edit",
                                    editStockRequest.remark, false);
                        }
                        ((EditStockActivity) view).finishWithResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((EditStockActivity) view).dismissDialog();
                    }
                }));
    }
}
