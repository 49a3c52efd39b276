package com.cytatix.operator.biz.userinfo.safe;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

/**
 * Loads the signed-in staff for SafeActivity and unbinds WeChat from the account.
 */
public class SafePresenter extends BasePresenter<SafeActivity> {

    /**
     * The staff is read from the server so the rows show the latest bindings; without it the
     * screen closes.
     */
    public void loadStaff() {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadStaff(DIProvider.getProductManager().getStaffId(), new ResultCallback<Staff>() {
            @Override
            public void onResult(Staff staff) {
                view.dismissDialog();
                DIProvider.getProductManager().updateStaffIfCurrent(staff);
                view.setStaff(staff);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.close();
            }
        }));
    }

    public void unbindWeChat() {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getProductManager().unbindWx(new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                view.dismissDialog();
                view.onWeChatUnbound();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }
        }));
    }
}
