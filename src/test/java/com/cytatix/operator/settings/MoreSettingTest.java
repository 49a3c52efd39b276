package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.more.location.MyLocationActivity;
import com.cytatix.operator.biz.more.setting.moresetting.HttpLogActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * More settings: the company's currency, clearing the app's cached and downloaded files, resetting
 * the stock, and the debug section's location trace and HTTP log.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static Activity more(SignedIn s) {
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        return s.open(tapToOpen(settings, R.id.sji_more_setting));
    }

    @Test
    public void currencyIsSavedAndTheAppRestarts() {
        SignedIn s = SignedIn.company(server);
        Activity currency = s.open(tapToOpen(more(s), R.id.sji_currency));
        RecyclerView list = currency.findViewById(R.id.rv_number_decimal);
        SignedIn.waitFor(() -> SignedIn.laidOut(list).getChildCount() > 2);
        list.getChildAt(1).performClick(); // the second currency, US dollars
        ((SimpleActionBar) currency.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Intent main = SignedIn.started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("is_main_activity", false));
        JsonObject setting = server.server().records(s.corpId, "CorporationSetting").get(0);
        assertEquals(1, setting.get("currencyType").getAsInt());
        assertEquals(1, LocaleUtils.getCurrencyIndex());
    }

    @Test
    public void savingWithoutAPickKeepsTheCurrency() {
        SignedIn s = SignedIn.company(server);
        CorporationSetting euro = AppManager.getInstance().getSyncManager().getCorporationSetting();
        euro.currencyType = 2;
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().updateCorporationSetting4(euro, cb));
        Activity currency = s.open(tapToOpen(more(s), R.id.sji_currency));
        // saved with no currency tapped: the company's euros stay
        ((SimpleActionBar) currency.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        SignedIn.started();
        assertEquals(2, server.server().records(s.corpId, "CorporationSetting").get(0).get("currencyType").getAsInt());
    }

    @Test
    public void clearCacheDeletesDownloadedFiles() throws Exception {
        SignedIn s = SignedIn.company(server);
        File downloaded = new File(FileUtil.getDownloadDir(), "bill.pdf");
        downloaded.getParentFile().mkdirs();
        Files.write(downloaded.toPath(), new byte[] {1, 2, 3});
        Activity more = more(s);
        tap(more, R.id.sji_clear_cache);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        String done = more.getString(R.string.clear_cache_hint);
        SignedIn.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(downloaded.exists());
    }

    @Test
    public void inventoryResetZerosEveryStock() {
        SignedIn s = SignedIn.company(server);
        SalesFixture.product(server, s, "Tea", "6900000000011", 5, 8);
        SalesFixture.product(server, s, "Rice", "6900000000012", 2, 3);
        Activity more = more(s);
        tap(more, R.id.sji_inventory_reset);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();

        // not agreed that it can't be undone: nothing is reset
        confirm.findViewById(R.id.tv_right).performClick();
        assertEquals(more.getString(R.string.read_and_check_agreement_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isShowing());

        confirm.findViewById(R.id.iv_agree).performClick();
        confirm.findViewById(R.id.tv_right).performClick();
        String done = more.getString(R.string.inventory_reset_hint);
        SignedIn.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isShowing());
        for (JsonObject p : server.server().records(s.corpId, "Product")) {
            assertEquals(0, p.get("productStock").getAsDouble(), 0);
        }
        assertEquals(List.of(-8.0, -3.0), server.server().records(s.corpId, "StockFlow").stream()
            .filter(f -> f.get("flowType").getAsInt() == 3).map(f -> f.get("quantity").getAsDouble()).sorted().toList());
    }

    @Test
    public void locationTraceIsWrittenToTheHttpLog() {
        SignedIn s = SignedIn.company(server);
        Activity more = more(s);
        assertEquals(View.GONE, more.findViewById(R.id.sji_trace_and_location).getVisibility());
        // six quick taps on the hidden line turn the debug section on, kept in the app's prefs
        View hidden = more.findViewById(R.id.tv_webvie_debug);
        for (int i = 0; i < 6; i++) {
            hidden.performClick();
        }
        SignedIn.waitFor(() -> more.findViewById(R.id.sji_trace_and_location).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, more.findViewById(R.id.sji_http_log).getVisibility());

        // the trace screen takes the device's position
        Activity trace = s.open(tapToOpen(more, R.id.sji_trace_and_location));
        assertEquals(MyLocationActivity.class, trace.getClass());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.3293);
        here.setLongitude(18.0686);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        SignedIn.waitFor(() -> HttpServerManager.INSTANCE.getLogText().contains("59.3293,18.0686"));

        // the HTTP log shows it, and clearing empties it
        Activity log = s.open(tapToOpen(more, R.id.sji_http_log));
        assertEquals(HttpLogActivity.class, log.getClass());
        SignedIn.waitFor(() -> log.findViewById(R.id.tv_log) != null
            && ((TextView) log.findViewById(R.id.tv_log)).getText().toString().contains("59.3293,18.0686"));
        log.findViewById(R.id.tv_clean).performClick();
        SignedIn.waitFor(() -> ((TextView) log.findViewById(R.id.tv_log)).getText().length() == 0);
        assertEquals("", HttpServerManager.INSTANCE.getLogText());
    }
}
