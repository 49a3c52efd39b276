package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static String shown(Activity a, int item) {
        return ((TextView) a.findViewById(item).findViewById(R.id.tv_setting_text)).getText().toString();
    }

    @Test
    public void aboutShowsTheCompanyAndChecksForUpdates() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity about = s.open(tapToOpen(settings, R.id.sji_about));
        assertEquals(server.server().records(s.corpId, "Corporation").get(0).get("corpName").getAsString(),
            shown(about, R.id.sji_current_corporation));
        assertEquals(s.account, shown(about, R.id.sji_account));

        // the stand-in publishes no newer release: the check says this is the newest
        tap(about, R.id.rl_update_version);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
            && about.getString(R.string.this_is_new_version).contentEquals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText()));
        // only the spinner closed: the screen stays
        assertFalse(about.isFinishing());
    }
}
