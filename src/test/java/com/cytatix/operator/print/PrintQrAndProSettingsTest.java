package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.ListView;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The print settings' QR code choice and pro options, reached from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class PrintQrAndProSettingsTest {
    @Rule public ServerRule server = new ServerRule();

    private static Activity next(SignedIn s, Activity from) {
        return s.open(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void qrCodeAndCompatModeAreKeptAndShownAgain() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.class);
        settings.findViewById(R.id.sji_bills_printer_setting).performClick();
        Activity print = next(s, settings);

        print.findViewById(R.id.rl_qr_code).performClick();
        Activity qr = next(s, print);
        ListView rows = qr.findViewById(R.id.listview);
        assertEquals(4, rows.getAdapter().getCount());
        rows.getAdapter().getView(2, null, rows).performClick(); // the order's QR code
        waitFor(qr::isFinishing);
        assertEquals(2, DIProvider.getStockManager().getPrintManager().getMiniBarcodeType2());
        JsonObject company = server.server().records(s.corpId, "CorporationSetting").get(0);
        assertEquals(2, company.get("miniBarcodeType").getAsInt());
        Activity again = s.open(print.getIntent());
        assertEquals(again.getString(R.string.print_order_qrcode),
                ((SettingJumpItem) again.findViewById(R.id.rl_qr_code)).getValue());

        again.findViewById(R.id.rl_pro_setting).performClick();
        Activity pro = next(s, again);
        CompoundButton compat = pro.findViewById(R.id.switch_compat_mode);
        assertFalse(compat.isChecked());
        compat.performClick();
        assertTrue(PrefsUtil.getDefaultPrefs().getBoolean("open_compat_mode", false));
        Activity proAgain = s.open(pro.getIntent());
        assertTrue(((CompoundButton) proAgain.findViewById(R.id.switch_compat_mode)).isChecked());
    }
}
