package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void addStaffFromSettings() {
        SignedIn s = SignedIn.company(server);
        server.server().setStaffSeats(s.corpId, 3);
        BasicDataManager company = AppManager.getInstance().getSyncManager();
        SignedIn.call(cb -> company.loadCorporationSetting(cb));
        SignedIn.call(cb -> company.loadCorporation(cb));
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        StaffManagerListActivity list = s.open(tapToOpen(settings, R.id.sji_staff_manager));
        AddStaffActivity add = s.open(tapToOpen(list, R.id.iv_add));
        SimpleActionBar bar = add.findViewById(R.id.simple_text_action_bar);

        // no name: the form says so and nothing is sent
        bar.getRightRelativeLayout().performClick();
        assertEquals(add.getString(R.string.input_name_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_name)).setText("Alice");
        ((SettingEditItem) add.findViewById(R.id.set_phone)).getEditText().setText("13800000001");
        bar.getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Staff").size() == 2);
        List<JsonObject> staff = server.server().records(s.corpId, "Staff");
        JsonObject alice = staff.get(1);
        assertEquals("Alice", alice.get("staffName").getAsString());
        assertEquals("13800000001", alice.get("staffPhone").getAsString());
        assertTrue(add.isFinishing());
    }
}
