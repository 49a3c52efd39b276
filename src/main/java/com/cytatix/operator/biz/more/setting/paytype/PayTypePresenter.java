package com.cytatix.operator.biz.more.setting.paytype;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.List;

/**
 * Loads, adds, renames, switches and deletes pay types for PayTypeActivity. Every callback casts
 * view to that activity.
 */
public class PayTypePresenter extends BasePresenter {

    /**
     * Enabled and disabled types are both listed, so a disabled one can be switched on again.
     */
    public void loadPayTypes() {
        ((PayTypeActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(false, new ResultCallback<List>() {
            @Override
            public void onResult(List payTypes) {
                ((PayTypeActivity) view).dismissDialog();
                ((PayTypeActivity) view).showPayTypes(payTypes);
            }

            @Override
            public void onError(Throwable e) {
                ((PayTypeActivity) view).dismissDialog();
            }
        }));
    }

    public void addPayType(String payTypeName) {
        ((PayTypeActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().addPayType2(payTypeName, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                loadPayTypes();
            }

            @Override
            public void onError(Throwable e) {
                ((PayTypeActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * editType tells what changed: 0 the name, 1 switched on, 2 switched off. Each is saved the
     * same way and the list is reloaded.
     */
    public void updatePayType(PayType payType, int editType) {
        ((PayTypeActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().updatePayType(payType, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                loadPayTypes();
            }

            @Override
            public void onError(Throwable e) {
                ((PayTypeActivity) view).dismissDialog();
            }
        }));
    }

    public void deletePayType(PayType payType) {
        ((PayTypeActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().deletePayType(payType.payTypeId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                ((PayTypeActivity) view).dismissDialog();
                ((PayTypeActivity) view).removePayType(payType);
            }

            @Override
            public void onError(Throwable e) {
                ((PayTypeActivity) view).dismissDialog();
            }
        }));
    }
}
