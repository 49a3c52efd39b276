package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Session jobs of a signed-in device: log out to the staff switch, and log back in there. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void logoutFromSettingsThenStaffLogsBackIn() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = SignedIn.next(SettingActivity.class, null);
        settings.findViewById(R.id.tv_exit).performClick();
        SwitchStaffActivity staff = SignedIn.next(SwitchStaffActivity.class, null);
        assertEquals(3, UserSession.getInstance().getSessionState());
        // the staff list of the company comes from the server; its admin is chosen
        SignedIn.waitFor(() -> ((TextView) staff.findViewById(R.id.tv_staff_name)).getText().length() > 0);
        ((TextView) staff.findViewById(R.id.et_password)).setText(s.password);
        staff.findViewById(R.id.iv_agree).performClick();
        staff.findViewById(R.id.tv_login).performClick();
        SignedIn.next(DataLoadingActivity.class, null);
        assertEquals(4, UserSession.getInstance().getSessionState());
        assertTrue(UserSession.getInstance().getSessionExt().getToken().length() > 0);
    }
}
