/*
 * Runs the factory screen's server calls through BasicDataManager and reports each outcome to the
 * attached FactoryActivity, casting view to that type. Each call shows the loading dialog first
 * and hands its subscription to addDisposable. Deletion takes two steps: deleteFactory asks
 * whether the entry can be deleted, then either removes it or asks the screen to confirm. Removals
 * and saves made without the flag end by reloading the list.
 */
package com.cytatix.operator.biz.product.create.factory;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class FactoryPresenter extends BasePresenter {

    @Inject
    BasicDataManager dataManager;

    @Inject
    FactoryPresenter() {
    }

    /**
     * A load error closes the screen, which has nothing to show without the list.
     */
    public void loadFactories() {
        ((FactoryActivity) view).showLoadingDialog("");
        addDisposable(dataManager.fetchProAttrConstList(1, new ResultCallback<List<ProAttrConstEntity>>() {
            @Override
            public void onResult(List<ProAttrConstEntity> proAttrConstEntities) {
                ((FactoryActivity) view).dismissDialog();
                ((FactoryActivity) view).onFactoriesLoaded(proAttrConstEntities);
            }

            @Override
            public void onError(Throwable e) {
                ((FactoryActivity) view).dismissDialog();
                ((FactoryActivity) view).closeOnError();
            }
        }));
    }

    /**
     * On success the loading dialog is left for loadFactories to dismiss when the reload answers.
     * The selection is cleared first so a deleted entry cannot be returned. On error only the
     * dialog closes and the list stays unchanged.
     */
    public void removeFactory(ProAttrConstEntity factory) {
        ((FactoryActivity) view).showLoadingDialog("");
        addDisposable(dataManager.deleteProAttrConst(factory.attrConstId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                ((FactoryActivity) view).removeSelectionIfDeleted(factory);
                loadFactories();
            }

            @Override
            public void onError(Throwable e) {
                ((FactoryActivity) view).dismissDialog();
            }
        }));
    }

    public void deleteFactory(ProAttrConstEntity factory) {
        ((FactoryActivity) view).showLoadingDialog("");
        addDisposable(dataManager
                .checkDeleteProAttrConst(factory.attrConstType, factory.attrConstValue,
                        new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean deletable) {
                        // true removes the entry at once with no prompt; false hides the loading
                        // dialog and shows the confirmation, whose right button calls
                        // removeFactory.
                        if (deletable) {
                            removeFactory(factory);
                        } else {
                            ((FactoryActivity) view).dismissDialog();
                            ((FactoryActivity) view).showDeleteConfirm(factory);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((FactoryActivity) view).dismissDialog();
                    }
                }));
    }

    public void saveFactory(String factory, boolean fromPostProcess) {
        ((FactoryActivity) view).showLoadingDialog("");
        addDisposable(dataManager.saveProAttrConst(1, factory, false, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                // With fromPostProcess set, the screen finishes and returns the saved name, so no
                // reload is needed.
                if (fromPostProcess) {
                    ((FactoryActivity) view).returnFactory(factory);
                } else {
                    loadFactories();
                }
            }

            @Override
            public void onError(Throwable e) {
                ((FactoryActivity) view).dismissDialog();
            }
        }));
    }
}
