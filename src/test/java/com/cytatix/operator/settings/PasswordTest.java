package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.widget.ChangePasswordDialog;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule
    public ServerRule server = new ServerRule();

    private JsonObject admin(SignedIn s) {
        return server.server().records(s.corpId, "Staff").stream()
            .filter(r -> r.get("staffId").getAsLong() == s.staffId).findFirst().get();
    }

    @Test
    public void changePasswordFromAccountSecurity() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity safe = s.open(tapToOpen(settings, R.id.sji_safe));
        Activity check = s.open(tapToOpen(safe, R.id.sji_password));
        ((EditText) check.findViewById(R.id.et_password)).setText(s.password);
        tap(check, R.id.tv_login);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangePasswordDialog
            && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_change_password).performClick();
        Activity set = s.open(Screens.started());

        // the two entries differ: the screen says so and keeps the old password
        ((EditText) set.findViewById(R.id.et_password1)).setText("newpass1");
        ((EditText) set.findViewById(R.id.et_password2)).setText("newpass2");
        tap(set, R.id.tv_commit);
        assertEquals(set.getString(R.string.password_not_equal_hint), ShadowToast.getTextOfLatestToast());
        assertNotEquals(CodecUtils.md5HexString("newpass1"), admin(s).get("staffPassword").getAsString());

        ((EditText) set.findViewById(R.id.et_password2)).setText("newpass1");
        tap(set, R.id.tv_commit);
        SignedIn.waitFor(() -> CodecUtils.md5HexString("newpass1").equals(admin(s).get("staffPassword").getAsString()));
        SignedIn.waitFor(set::isFinishing);
    }
}
