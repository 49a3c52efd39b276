package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.offline.OfflineFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The network alert while signed in: the server can't be reached and the device has no copy for offline mode. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAlertTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void serverUnreachableWhileSignedInAsksToCheckTheNetwork() {
        SignedIn s = SignedIn.company(server);
        // the sign-in's sync has ended; the device's copy is then taken as incomplete
        OfflineFixture.waitFor(() -> Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")));
        DataManager.getInstance().putObject("local.offline.sync.success2", false);
        server.server().stop();
        MainActivity main = s.main();

        String check = main.getString(R.string.network_outage_please_check);
        Dialog[] ask = new Dialog[1];
        OfflineFixture.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof TwoButtonDialog && d.isShowing()
                        && check.equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString())) {
                    ask[0] = d;
                }
            }
            return ask[0] != null;
        });
        assertEquals(main.getString(R.string.go_setting_network), ((TextView) ask[0].findViewById(R.id.tv_left)).getText().toString());
        ask[0].findViewById(R.id.tv_left).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        while (settings != null && !Settings.ACTION_WIFI_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings == null ? null : settings.getAction());
        assertEquals("false", DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
    }
}
