/*
 * Sends one stock change for NewEditStockActivity through the stock manager and shows a loading
 * dialog while it runs. On success it saves a non-empty remark as a recent entry and tells the
 * activity to show its change hint. On failure it only closes the dialog.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

public class NewEditStockPresenter extends BasePresenter {

    /**
     * The attached view must be a NewEditStockActivity, because every view call casts to it.
     */
    public void editStock(EditStockRequest request) {
        // 修改库存
        ((NewEditStockActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getProductManager().updateStock(request, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                handleEditSuccess(result);
            }

            public void handleEditSuccess(VoidResp editProductStockResp) {
                ((NewEditStockActivity) view).dismissDialog();
                // Null or empty remarks are skipped, so the recent list under
                // local.product.stock.edit only gains entries with text.
                if (!TextUtils.isEmpty(request.remark)) {
                    // 保存最近使用的备注
                    DataManager.getInstance().addRecentItemDefault("local.product.stock.edit", request.remark, false);
                }
                ((NewEditStockActivity) view).showStockChangeHint();
            }

            @Override
            public void onError(Throwable e) {
                ((NewEditStockActivity) view).dismissDialog();
            }
        }));
    }
}
