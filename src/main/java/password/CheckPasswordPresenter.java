/*
 * Drives the password screen. Each method shows a loading dialog, calls the product manager
 * asynchronously, and dismisses the dialog when the call returns or fails. A successful check
 * opens a password dialog with the returned string, and a successful change closes the screen with
 * a result. The view must be a CheckPasswordActivity, or every cast throws ClassCastException.
 */
package password;

import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.userinfo.checkpassword.CheckPasswordActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.response.VoidResp;

public class CheckPasswordPresenter extends BasePresenter {

    /**
     * 验证密码
     */
    public void verifyPassword(String password) {
        ((CheckPasswordActivity) view).showLoadingDialog("");
        // The string returned by validatePwd goes unchanged to showPasswordDialog.
        DIProvider.getProductManager().validatePwd(password, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                ((CheckPasswordActivity) view).dismissDialog();
                ((CheckPasswordActivity) view).showPasswordDialog(result);
            }

            // Errors only close the loading dialog; nothing is reported here, so the user stays on
            // the screen.
            @Override
            public void onError(Throwable e) {
                ((CheckPasswordActivity) view).dismissDialog();
            }
        });
    }

    /**
     * 修改密码
     */
    public void modifyPassword(String password) {
        ((CheckPasswordActivity) view).showLoadingDialog("");
        DIProvider.getProductManager().updatePasswordWithNewPwd(password, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                ((CheckPasswordActivity) view).dismissDialog();
                ((CheckPasswordActivity) view).finishWithResult();
            }

            // As in verifyPassword, a failed update leaves the screen open with no message.
            @Override
            public void onError(Throwable e) {
                ((CheckPasswordActivity) view).dismissDialog();
            }
        });
    }

}
