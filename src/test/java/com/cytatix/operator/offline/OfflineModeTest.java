package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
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
        OfflineFixture.syncedTeas(server, s);
        MoreSettingActivity settings = s.open(MoreSettingActivity.class);
        settings.findViewById(R.id.sc_off_line).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_right).performClick();

        assertEquals("true", DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
        OfflineSaleActivity sale = OfflineFixture.loaded(s);
        assertTrue(sale.findViewById(R.id.shoppingcart_radio_button).isShown());
        com.cytatix.operator.manager.offline.OfflineProductManager products =
            com.cytatix.operator.manager.offline.OfflineManagerRegistry.getInstance().getTaskManager();
        assertEquals("Green tea", products.getProductsByKey("690001").get(0).productName);
        assertEquals("Black tea", products.getProductsByKey("690002").get(0).productName);
    }
}
