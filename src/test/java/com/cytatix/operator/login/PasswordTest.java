package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.userinfo.forgetpassword.ForgetPasswordActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.CodecUtils;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The staff's password: reset when forgotten, and set when the staff has none. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule
    public ServerRule server = new ServerRule();

    private String storedPassword(String account) {
        for (JsonObject a : server.server().records(0, "Account")) {
            if (account.equals(a.get("data").getAsString())) {
                return a.get("password").getAsString();
            }
        }
        return null;
    }

    private static void fill(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() {
        SignedIn s = SignedIn.company(server);
        UserSession.getInstance().logoutCorporation();
        ChooseLoginActivity login = Robolectric.buildActivity(ChooseLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordActivity forget = SignedIn.next(ForgetPasswordActivity.class, null);
        forget.findViewById(R.id.tv_email_login).performClick();
        fill(forget, R.id.et_email, s.account);
        forget.findViewById(R.id.tv_get_check_code).performClick();
        SignedIn.waitFor(() -> server.server().sentCode(s.account) != null);
        fill(forget, R.id.et_check_code, server.server().sentCode(s.account));
        fill(forget, R.id.et_password1, "newpass1");
        fill(forget, R.id.et_password2, "newpass2");
        forget.findViewById(R.id.tv_commit).performClick();
        assertEquals(forget.getString(R.string.password_not_equal_hint), ShadowToast.getTextOfLatestToast());
        fill(forget, R.id.et_password2, "newpass1");
        forget.findViewById(R.id.tv_commit).performClick();
        String done = forget.getString(R.string.set_password_success_hint);
        SignedIn.waitFor(() -> CodecUtils.md5HexString("newpass1").equals(storedPassword(s.account)));
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) instanceof TextView
            && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString().equals(done));
    }

    @Test
    public void staffWithoutPasswordMustSetOneOnTheMainScreen() {
        SignedIn s = SignedIn.company(server);
        UserSession.getInstance().getStaff().staffPassword = null; // a staff without a login password
        DataLoadingActivity.startMainActivity(ApplicationProvider.getApplicationContext());
        SignedIn.next(MainActivity.class, null);
        Dialog required = ShadowDialog.getLatestDialog();
        assertTrue(required.isShowing());
        required.findViewById(R.id.tv_right).performClick();
        SetPasswordActivity set = SignedIn.next(SetPasswordActivity.class, null);
        fill(set, R.id.et_password1, "mine1234");
        fill(set, R.id.et_password2, "mine12345");
        set.findViewById(R.id.tv_commit).performClick();
        assertEquals(set.getString(R.string.password_not_equal_hint), ShadowToast.getTextOfLatestToast());
        fill(set, R.id.et_password2, "mine1234");
        set.findViewById(R.id.tv_commit).performClick();
        SignedIn.waitFor(() -> CodecUtils.md5HexString("mine1234").equals(storedPassword(s.account)));
        SignedIn.waitFor(set::isFinishing);
        assertEquals(CodecUtils.md5HexString("mine1234"), UserSession.getInstance().getSessionExt().getStaffPassword());
    }
}
