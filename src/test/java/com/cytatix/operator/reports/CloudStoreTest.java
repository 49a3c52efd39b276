package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.cloudstore.EditCloudStoreNoticeActivity;
import com.cytatix.operator.biz.cloudstore.EditItemActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cloud store's settings: its notice and the lowest order amount, kept in the company's settings on the server. */
@RunWith(RobolectricTestRunner.class)
public class CloudStoreTest {
    @Rule
    public ServerRule server = new ServerRule();

    private JsonObject setting(SignedIn s) {
        return server.server().records(s.corpId, "CorporationSetting").get(0);
    }

    private static void save(Activity screen) {
        ((SimpleActionBar) screen.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
    }

    @Test
    public void noticeAndLowestOrderAmountAreSaved() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        CloudSettingActivity cloud = s.open(Screens.tapToOpen(settings, R.id.sji_cloud_setting));

        EditCloudStoreNoticeActivity notice = s.open(Screens.tapToOpen(cloud, R.id.sj_announcement));
        MultiLineEditTextView text = notice.findViewById(R.id.et_notice);
        // an empty notice is not saved and the screen stays
        text.setText("");
        save(notice);
        SignedIn.waitFor(() -> true);
        assertFalse(notice.isFinishing());
        text.setText("Open 8 to 18, closed on Sundays");
        save(notice);
        SignedIn.waitFor(notice::isFinishing);
        assertEquals(notice.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals("Open 8 to 18, closed on Sundays", setting(s).get("cloudStoreNotice").getAsString());

        EditItemActivity lowest = s.open(Screens.tapToOpen(cloud, R.id.sj_lowest_orderplacing_amount));
        SignedIn.waitFor(() -> ((EditText) lowest.findViewById(R.id.et_text)).length() > 0); // the setting is loaded
        ((EditText) lowest.findViewById(R.id.et_text)).setText("150");
        save(lowest);
        SignedIn.waitFor(lowest::isFinishing);
        assertEquals(150, setting(s).get("cloudStoreOrderMinMoney").getAsDouble(), 0.001);
        // the lowest amount kept the notice
        assertTrue(setting(s).get("cloudStoreNotice").getAsString().startsWith("Open 8"));
    }
}
