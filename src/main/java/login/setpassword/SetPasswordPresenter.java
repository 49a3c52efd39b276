/*
 * Presenter that sends a new password to the product manager, either on its own or together with a
 * verification code. Both paths show a loading dialog, register the request through addDisposable,
 * and dismiss the dialog on success or on error. Only success calls onPasswordSaved on the view.
 */
package login.setpassword;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

public class SetPasswordPresenter extends BasePresenter<SetPasswordActivity> {

    public void submitNewPassword(String password) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getProductManager().updatePasswordWithNewPwd(password, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.dismissDialog();
                view.onPasswordSaved();
            }

            @Override
            public void onError(Throwable throwable) {
                // An error only closes the dialog; nothing else reaches the view from here.
                view.dismissDialog();
            }
        }));
    }

    public void submitNewPasswordWithCode(String verifyCode, String password) {
        view.showLoadingDialog("");
        // The manager takes the password before the code, the reverse of this method's parameter
        // order.
        addDisposable(DIProvider.getProductManager().updatePasswordByCode(password, verifyCode, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.dismissDialog();
                view.onPasswordSaved();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }
}
