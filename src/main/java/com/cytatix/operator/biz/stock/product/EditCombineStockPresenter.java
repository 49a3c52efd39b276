/*
 * Presenter for the combined-product stock screen. It loads the component stock of a product and
 * submits stock edits, both through the ProductManager reached via DIProvider.getStockManager().
 * Each call shows a loading dialog and registers the returned disposable with addDisposable. Both
 * the result callback and the error callback dismiss the dialog. The view must be an
 * EditCombineStockActivity, because every callback casts it to that type.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.List;

/**
 * @description 编辑库存presenter
 */
public class EditCombineStockPresenter extends BasePresenter {

    /**
     * Hands the fetched component list to updateAvailableStock; on error only the dialog closes
     * and the view's stock is not updated.
     */
    public void loadCombineStock(long productId) {
        ((EditCombineStockActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager()
                .getProductManager()
                .getCombineAssemblyStock(productId, new ResultCallback<List>() {
                    @Override
                    public void onResult(List componentTempList) {
                        ((EditCombineStockActivity) view).dismissDialog();
                        ((EditCombineStockActivity) view).updateAvailableStock(componentTempList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((EditCombineStockActivity) view).dismissDialog();
                    }
                }));
    }

    /**
     * On success the view reports the change and finishes; on failure only the dialog closes, so
     * the screen stays open with the user's input.
     */
    public void submitCombineStock(EditStockRequest editStockRequest) {
        ((EditCombineStockActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager()
                .getProductManager()
                .updateStock(editStockRequest, new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp data) {
                        ((EditCombineStockActivity) view).dismissDialog();
                        ((EditCombineStockActivity) view).showStockChangeAndFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((EditCombineStockActivity) view).dismissDialog();
                    }
                }));
    }

}
