package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.ListView;
import androidx.viewpager.widget.ViewPager;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Print settings, reached from the settings screen: the paper size, the print mode, remote
 * printing, the QR code choice and the pro options.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingsTest {
    @Rule public ServerRule server = new ServerRule();

    private static Activity next(SignedIn s, Activity from) {
        return s.open(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void paperSizeIsChosenShownAndSentToServer() {
        SignedIn s = SignedIn.company(server);
        Activity print = PrintFixture.printSettings(s);
        print.findViewById(R.id.rl_paper_size).performClick();
        Activity paper = next(s, print);

        ListView rows = paper.findViewById(R.id.listview);
        rows.getAdapter().getView(1, null, rows).performClick(); // 80 mm
        assertTrue(paper.isFinishing());
        assertEquals(1, DIProvider.getStockManager().getPrintManager().getDefaultTemplateSize());

        Activity again = s.open(print.getIntent());
        String shown = ((SettingJumpItem) again.findViewById(R.id.rl_paper_size)).getValue();
        assertTrue(shown, shown.contains(again.getString(R.string.mm2)));

        print.onBackPressed();
        waitFor(() -> !server.server().records(s.corpId, "DevicePrintSetting").isEmpty());
        JsonObject saved = server.server().records(s.corpId, "DevicePrintSetting").get(0);
        assertTrue(saved.toString(), saved.has("deviceUuid"));
    }

    /** The print mode of this device's printer: picture mode chosen is kept with the printer. */
    @Test
    public void printModeIsKeptWithThePrinter() {
        SignedIn s = SignedIn.company(server);
        Activity print = s.open(PrintSettingActivity.class);
        ReceiptManager settings = DIProvider.getStockManager().getPrintManager();
        // the network printer picked on the printer screen (its LAN scan can't run here), in text mode
        settings.saveDefaultPrinterSetting(new Printer(2, "Counter", 0, "127.0.0.1", 9100));
        print.findViewById(R.id.rl_print_mode).performClick();
        Activity mode = next(s, print);
        mode.findViewById(R.id.rl_image_mode).performClick();
        assertTrue(mode.isFinishing());
        assertEquals(1, settings.getDefaultPrinter().mode);
        assertEquals("Counter", settings.getDefaultPrinter().name);
    }

    /** Swiping the printer screen to its Bluetooth page makes the Bluetooth printer the one used, as its tab does. */
    @Test
    public void printerOfTheSwipedPageIsUsed() {
        SignedIn s = SignedIn.company(server);
        Activity print = s.open(PrintSettingActivity.class);
        ReceiptManager settings = DIProvider.getStockManager().getPrintManager();
        settings.saveDefaultPrinterSetting(new Printer(1, "Pocket", 0, "00:11:22:33:44:55", 0));
        settings.saveDefaultPrinterSetting(new Printer(2, "Counter", 0, "127.0.0.1", 9100));
        print.findViewById(R.id.rl_printer).performClick();
        Activity devices = next(s, print);
        ((ViewPager) devices.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("Pocket", settings.getDefaultPrinter().name);
    }

    /** Remote printing, where the company's plan offers it: switched on, this staff's device takes the company's remote prints. */
    @Test
    public void remotePrintIsTakenByThisDevice() {
        SignedIn s = SignedIn.company(server);
        Activity print = PrintFixture.takeRemotePrints(server, s);
        CompoundButton remote = print.findViewById(R.id.tb_remote_print);
        assertTrue(remote.isChecked());
        JsonObject company = server.server().records(s.corpId, "CorporationSetting").get(0);
        assertEquals(String.valueOf(s.staffId), company.get("remotePrints").getAsString());
        assertEquals(1, company.get("printFlag").getAsInt() & 1);
    }

    /** The QR code printed on bills and the pro option "compatibility mode" are kept and shown again. */
    @Test
    public void qrCodeAndCompatModeAreKeptAndShownAgain() {
        SignedIn s = SignedIn.company(server);
        Activity print = PrintFixture.printSettings(s);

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
