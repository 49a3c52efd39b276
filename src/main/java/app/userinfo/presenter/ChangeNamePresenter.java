/*
 * Sends a staff record's changes to the server while a loading dialog is shown, then tells the
 * change-name screen the name was saved. On failure the dialog is closed and nothing else happens.
 * The presenter's view is cast to ChangeNameActivity, so it must be that activity.
 */
package app.userinfo.presenter;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.userinfo.ChangeNameActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

public class ChangeNamePresenter extends BasePresenter {
    public void updateStaffName(final Staff staff) {
        ((ChangeNameActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().updateStaffInfo(staff, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                ((ChangeNameActivity) view).dismissDialog();
                ((ChangeNameActivity) view).onNameChanged();
            }

            @Override
            public void onError(Throwable e) {
                ((ChangeNameActivity) view).dismissDialog();
            }
        }));
    }
}
