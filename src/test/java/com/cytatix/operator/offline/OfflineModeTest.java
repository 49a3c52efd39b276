package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OfflineModeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void settingsSwitchEntersOfflineModeWithTheSyncedData() {
        SignedIn s = SignedIn.company(server);
        OfflineFixture.product(server, s, "Green tea", "690001", 12.5, 40);
        OfflineFixture.product(server, s, "Black tea", "690002", 8, 30);
        OfflineFixture.synced(s);
        if (System.getProperty("dbg") == null) {
            StringBuilder sb = new StringBuilder("SERVER " + server.server().records(s.corpId, "Product"));
            try (io.realm.Realm realm = com.cytatix.operator.manager.DataManager.getInstance().getRealm()) {
                for (app.model2.CustomerRecord r : realm.where(app.model2.CustomerRecord.class).findAll()) sb.append("\nREALM ").append(r.readNickname());
            }
            throw new AssertionError(sb.toString());
        }

        MoreSettingActivity settings = s.open(MoreSettingActivity.class);
        settings.findViewById(R.id.sc_off_line).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) throw new AssertionError("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tv_right).performClick();

        assertEquals("true", DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
        OfflineFixture.next(s, OfflineDataLoadingActivity.class);
        try {
        OfflineFixture.waitFor(() -> org.robolectric.Shadows.shadowOf((android.app.Application)
            androidx.test.core.app.ApplicationProvider.getApplicationContext()).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            com.cytatix.operator.manager.offline.OfflineManagerRegistry r = com.cytatix.operator.manager.offline.OfflineManagerRegistry.getInstance();
            StringBuilder sb = new StringBuilder();
            for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                if (t.getKey().getName().contains("Offline")) { sb.append("\n").append(t.getKey().getName()).append(" ").append(t.getKey().getState()); for (StackTraceElement el : t.getValue()) sb.append("\n  ").append(el); }
            }
            throw new AssertionError(sb + "\ncorp " + r.getCorpManager().isReady() + " product " + r.getTaskManager().isReady() + " data " + r.getDataManager().isReady());
        }
        OfflineSaleActivity sale = OfflineFixture.next(s, OfflineSaleActivity.class);
        sale.findViewById(R.id.product_radio_button).performClick();
        SignedIn.waitFor(() -> OfflineFixture.shows(sale, "Green tea") && OfflineFixture.shows(sale, "Black tea"));
        assertTrue(OfflineFixture.shows(sale, "Black tea"));
    }
}
