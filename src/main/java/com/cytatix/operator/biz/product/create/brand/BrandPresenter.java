/*
 * Runs the brand screen's requests through BasicDataManager and reports back by casting view to
 * BrandActivity. Every request first shows a loading dialog and is tracked with addDisposable.
 * Saving, loading and listing use constant type 2. Deleting is two steps: checkAndDeleteBrand asks
 * the data layer, then deleteBrand runs either at once or after the user confirms. A successful
 * delete, or a save without return, ends in loadBrands, which dismisses the dialog and refreshes
 * the list.
 */
package com.cytatix.operator.biz.product.create.brand;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class BrandPresenter extends BasePresenter {

    /**
     * Injected data layer used for every brand request.
     */
    @Inject
    BasicDataManager dataService;

    @Inject
    BrandPresenter() {
    }

    public void saveBrand(final String brandName, final boolean returnResult) {
        ((BrandActivity) view).showLoadingDialog("");
        // On failure only the dialog is dismissed; the screen stays open.
        addDisposable(dataService.saveProAttrConst(2, brandName, false, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp response) {

                // With returnResult the activity finishes with the new name. Otherwise the reload
                // refreshes the list and closes the dialog.
                if (returnResult) {
                    ((BrandActivity) view).returnBrand(brandName);
                } else {
                    loadBrands();
                }
            }

            @Override
            public void onError(Throwable t) {
                ((BrandActivity) view).dismissDialog();
            }
        }));
    }

    public void checkAndDeleteBrand(final ProAttrConstEntity entity) {
        ((BrandActivity) view).showLoadingDialog("");
        // Uses the entity's own attribute type rather than the constant 2.
        addDisposable(dataService.checkDeleteProAttrConst(entity.attrConstType, entity.attrConstValue, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {

                // delete right away when allowed, otherwise ask the user first
                if (result) {
                    // deleteBrand shows the loading dialog again and leaves it up until the reload
                    // finishes.
                    deleteBrand(entity);
                } else {
                    ((BrandActivity) view).dismissDialog();
                    ((BrandActivity) view).confirmDelete(entity);
                }
            }

            @Override
            public void onError(Throwable t) {
                ((BrandActivity) view).dismissDialog();
            }
        }));
    }

    public void deleteBrand(final ProAttrConstEntity entity) {
        ((BrandActivity) view).showLoadingDialog("");
        addDisposable(dataService.deleteProAttrConst(entity.attrConstId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp response) {
                ((BrandActivity) view).onBrandDeleted(entity);
                // The reload refreshes the list and closes the loading dialog.
                loadBrands();
            }

            @Override
            public void onError(Throwable t) {
                ((BrandActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * The result replaces the whole list in showBrands.
     */
    public void loadBrands() {
        ((BrandActivity) view).showLoadingDialog("");
        addDisposable(dataService.fetchProAttrConstList(2, new ResultCallback<List<ProAttrConstEntity>>() {
            @Override
            public void onResult(List<ProAttrConstEntity> result) {
                ((BrandActivity) view).dismissDialog();
                ((BrandActivity) view).showBrands(result);
            }

            // A failed load closes the brand screen.
            @Override
            public void onError(Throwable t) {
                ((BrandActivity) view).dismissDialog();
                ((BrandActivity) view).onLoadFailed();
            }
        }));
    }
}
