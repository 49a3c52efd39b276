package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The admin cancels the company account from account security, with the code sent to the admin's e-mail. */
@RunWith(RobolectricTestRunner.class)
public class LogOffTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void cancelTheCompanyAccount() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity safe = s.open(tapToOpen(settings, R.id.sji_safe));
        SignedIn.waitFor(() -> s.account.contentEquals(((TextView) safe.findViewById(R.id.tv_email)).getText()));
        Activity logOff = s.open(tapToOpen(safe, R.id.sji_log_off));
        tap(logOff, R.id.iv_agree);
        // no code typed: the screen asks for it
        tap(logOff, R.id.tv_log_off);
        assertEquals(logOff.getString(R.string.verification_code_tip), ShadowToast.getTextOfLatestToast());

        tap(logOff, R.id.tv_get_verification_code);
        SignedIn.waitFor(() -> server.server().sentCode(s.account) != null);
        // a wrong code: the server refuses, the company stays
        ((EditText) logOff.findViewById(R.id.edt_verification_code)).setText("x" + server.server().sentCode(s.account));
        tap(logOff, R.id.tv_log_off);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("wrong verification code"));
        assertEquals(1, server.server().records(s.corpId, "Corporation").size());

        ((EditText) logOff.findViewById(R.id.edt_verification_code)).setText(server.server().sentCode(s.account));
        tap(logOff, R.id.tv_log_off);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Corporation").isEmpty());
        assertEquals(0, server.server().corpOf(s.account));
        assertEquals(ChooseLoginActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast(logOff.getString(R.string.log_off_success_tips)));
    }
}
