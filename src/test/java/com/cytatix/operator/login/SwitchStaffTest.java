package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Switching staff: settings' log out opens the staff switch, where another staff of the company signs in. */
@RunWith(RobolectricTestRunner.class)
public class SwitchStaffTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void logOutInSettingsAndSignInAsTheOtherStaff() {
        SignedIn s = SignedIn.company(server);
        server.server().setStaffSeats(s.corpId, 3);
        Staff bob = DataManager.getInstance().newStaff();
        bob.preProcessAuthority();
        bob.staffName = "Bob";
        bob.staffPhone = "13800000002";
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addStaff(bob, cb));
        long bobId = server.server().records(s.corpId, "Staff").stream()
            .filter(r -> "Bob".equals(r.get("staffName").getAsString())).findFirst().get().get("staffId").getAsLong();

        SwitchStaffActivity sw = loggedOut(s, 2);
        // the screen names the company whose staff it lists
        assertEquals(server.server().records(s.corpId, "Corporation").get(0).get("corpName").getAsString(),
            ((TextView) sw.findViewById(R.id.tv_corporation_name)).getText().toString());
        RecyclerView list = sw.findViewById(R.id.rv_staff);
        pick(sw, "Bob");
        // the chosen staff shows on the screen's own row (the list's rows carry the same ids)
        TextView chosen = sw.findViewById(R.id.rl_staff).findViewById(R.id.tv_staff_name);
        assertEquals("Bob", chosen.getText().toString());

        // the terms not agreed: the screen says so and nobody signs in
        sw.findViewById(R.id.tv_login).performClick();
        assertEquals(sw.getString(R.string.agree_terms_service_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity());

        sw.findViewById(R.id.iv_agree).performClick();
        sw.findViewById(R.id.tv_login).performClick();
        SignedIn.next(DataLoadingActivity.class, null);
        assertEquals(bobId, UserSession.getInstance().getStaffId());
        SignedIn.waitFor(() -> UserSession.getInstance().getStaff() != null
            && UserSession.getInstance().getStaff().staffId == bobId);
        assertEquals(4, UserSession.getInstance().getSessionState());
    }

    /** Settings' log out: the staff switch opens and lists the company's staff. */
    private static SwitchStaffActivity loggedOut(SignedIn s, int staffCount) {
        Application app = ApplicationProvider.getApplicationContext();
        Activity settings = s.open(SettingActivity.createIntent(app));
        shadowOf(app).clearNextStartedActivities();
        settings.findViewById(R.id.tv_exit).performClick();
        SwitchStaffActivity sw = SignedIn.next(SwitchStaffActivity.class, null);
        RecyclerView list = sw.findViewById(R.id.rv_staff);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == staffCount);
        return sw;
    }

    /** Picks the staff of that name from the switch's list. */
    private static void pick(SwitchStaffActivity sw, String name) {
        RecyclerView list = sw.findViewById(R.id.rv_staff);
        if (list.getVisibility() != View.VISIBLE) {
            sw.findViewById(R.id.iv_drop).performClick();
        }
        SignedIn.waitFor(() -> SignedIn.laidOut(list).getChildCount() == list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_staff_name)).getText())) {
                row.performClick();
            }
        }
    }

    /** A password login (after log out, or with a changed password) signs in with the staff's password only. */
    @Test
    public void aWrongPasswordSignsNobodyIn() {
        SignedIn s = SignedIn.company(server);
        SwitchStaffActivity sw = loggedOut(s, 1);
        pick(sw, s.account);
        sw.findViewById(R.id.iv_agree).performClick();
        EditText password = sw.findViewById(R.id.et_password);
        password.setText("Zzz-00000");
        sw.findViewById(R.id.tv_login).performClick();
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("wrong password"));
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity());

        password.setText(s.password);
        sw.findViewById(R.id.tv_login).performClick();
        SignedIn.next(DataLoadingActivity.class, null);
        assertEquals(s.staffId, UserSession.getInstance().getStaffId());
    }
}
