/*
 * Presenter for the copy-settings screen that saves a setting object and loads the current
 * settings for the session corp, both through the product manager. Each request shows a loading
 * dialog, keeps its disposable through addDisposable and dismisses the dialog on either outcome. A
 * failure shows nothing beyond closing the dialog.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import javax.inject.Inject;

public class CopyProductSettingPresenter extends BasePresenter implements CopyProductSettingEditView {
    /**
     * Field-injected; both methods dereference it, so injection must come first.
     */
    @Inject
    AppManager dataManager;

    @Inject
    CopyProductSettingPresenter() {

    }

    @Override
    public void showSetting(CpProductSettingEntity setting) {
        ((CopyProductSettingLoadView) view).showLoadingDialog("");
        addDisposable(dataManager.getProductManager().setCopySetting(setting, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                ((CopyProductSettingLoadView)view).showEmptySetting();
                ((CopyProductSettingLoadView) view).dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                ((CopyProductSettingLoadView) view).dismissDialog();
            }
        }));
    }

    @Override
    public void hideLoading() {
        ((CopyProductSettingLoadView) view).showLoadingDialog("");
        // The corp id is read from UserSession at call time, and the reply goes to
        // showSettingDetail.
        long corpId = UserSession.getInstance().getSessionExt().getCorpId();
        addDisposable(dataManager.getProductManager().getCopySetting(corpId, new ResultCallback<CpProductSettingEntity>() {
            @Override
            public void onResult(CpProductSettingEntity cpProductSettingEntity) {
                ((CopyProductSettingLoadView) view).showSettingDetail(cpProductSettingEntity);
                ((CopyProductSettingLoadView) view).dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                ((CopyProductSettingLoadView) view).dismissDialog();
            }
        }));
    }
}
