package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaleSettingTest {
    @Rule
    public ServerRule server = new ServerRule();

    private long saleOrderFlag(SignedIn s) {
        return server.server().records(s.corpId, "CorporationSetting").get(0).get("saleOrderFlag").getAsLong();
    }

    private static long appFlag() {
        return AppManager.getInstance().getSyncManager().getCorporationSetting().saleOrderFlag;
    }

    @Test
    public void switchesAreSaved() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity sale = s.open(tapToOpen(settings, R.id.sji_sale_order_setting));

        // Each switch saves a copy of the app's setting, so the next tap waits for the answer, as the
        // screen's loading dialog makes a person wait.
        tap(sale, R.id.tb_eq_receivable);
        SignedIn.waitFor(() -> (appFlag() & 0x8) != 0);
        tap(sale, R.id.tb_limited_price);
        SignedIn.waitFor(() -> (appFlag() & 0x40) != 0);
        assertEquals(0x48, saleOrderFlag(s) & 0x48);
        assertTrue(((CompoundButton) sale.findViewById(R.id.tb_limited_price)).isChecked());
        assertTrue(((CompoundButton) sale.findViewById(R.id.tb_eq_receivable)).isChecked());
    }
}
