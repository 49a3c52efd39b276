package com.cytatix.operator.scan;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.DeviceInfo;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The handheld's MDM service answers the app's requests for the device's IMEI and serial number
 * (DeviceInfo.ScannerResultReceiver); a scanner that isn't on the white list then names the
 * serial to have it white-listed by.
 */
@RunWith(RobolectricTestRunner.class)
public class MdmSerialTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static void mdmAnswers(int type, String data) {
        Context app = ApplicationProvider.getApplicationContext();
        app.sendBroadcast(new Intent("extra.mdm.respone").setComponent(new ComponentName(app, DeviceInfo.ScannerResultReceiver.class))
            .putExtra("Type", type).putExtra("Data", data));
        SignedIn.waitFor(() -> true);
    }

    @Test
    public void hintNamesTheSerialTheMdmServiceReports() {
        SignedIn s = SignedIn.company(server);
        ScanFixture.product(server, s, "Green tea", "6900000000011", 12.5);
        ScanFixture.brand("iData");
        MainActivity main = s.main();
        // type 0 answers either: more than 12 characters is the IMEI, fewer the serial; type 1 is the serial
        mdmAnswers(0, "864200050000001");
        mdmAnswers(0, "SN0001");
        assertEquals("SN0001", DeviceInfo.getSerialNumber());
        mdmAnswers(1, "IDK1-2026-0042");
        assertEquals("864200050000001", DeviceInfo.getImei2());
        ApplicationProvider.getApplicationContext().sendBroadcast(
            new Intent("android.intent.action.SCANRESULT").putExtra("value", "6900000000011"));
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals(main.getString(R.string.scan_no_white_hint, "IDK1-2026-0042"), title.getText().toString());
    }
}
