package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.server.Offline;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Entering offline mode when the server's service goes offline (it answers 100046): on a call of
 * a signed-in screen, and at the login of the next start. Offline mode needs the company's data
 * on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineEntryTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void serviceOfflineWhileSignedInOffersOfflineMode() {
        SignedIn s = SignedIn.company(server);
        OfflineFixture.syncedTeas(server, s);
        Offline.setServiceOffline(server.server(), true);
        s.main();
        Dialog ask = shown(TwoButtonDialog.class);
        assertEquals(ask.getContext().getString(R.string.service_off_line_hint), title(ask));
        ask.findViewById(R.id.tv_right).performClick();
        assertEquals("true", DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
        offlineSale(s);
    }

    @Test
    public void serviceOfflineAtTheNextStartOffersOfflineMode() {
        SignedIn s = SignedIn.company(server);
        OfflineFixture.syncedTeas(server, s);
        Offline.setServiceOffline(server.server(), true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        HaveCorporationLoginActivity login = SignedIn.next(HaveCorporationLoginActivity.class, splash);
        Dialog ask = shown(TwoButtonDialog.class);
        assertEquals(login.getString(R.string.service_off_line_hint), title(ask));
        ask.findViewById(R.id.tv_right).performClick();
        offlineSale(s);
    }

    @Test
    public void serverUnreachableAtTheNextStartOffersOfflineMode() {
        SignedIn s = SignedIn.company(server);
        OfflineFixture.syncedTeas(server, s);
        server.server().stop();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        HaveCorporationLoginActivity login = SignedIn.next(HaveCorporationLoginActivity.class, splash);
        String outage = login.getString(R.string.dialog_network_outage_please_check_and_enter_off_line);
        Dialog[] ask = new Dialog[1];
        OfflineFixture.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof TwoButtonDialog && d.isShowing() && outage.equals(title(d))) {
                    ask[0] = d;
                }
            }
            return ask[0] != null;
        });
        ask[0].findViewById(R.id.tv_right).performClick();
        assertEquals("true", DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
        offlineSale(s);
    }

    @Test
    public void serviceOfflineBeforeTheDataIsOnTheDeviceSaysTryLater() {
        SignedIn s = SignedIn.company(server);
        // the sign-in's sync has ended; the device's copy is then taken as incomplete
        OfflineFixture.waitFor(() -> Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")));
        DataManager.getInstance().putObject("local.offline.sync.success2", false);
        Offline.setServiceOffline(server.server(), true);
        s.main();
        Dialog failed = shown(OneButtonDialog.class);
        assertEquals(failed.getContext().getString(R.string.service_error_try_on_ten_min), title(failed));
        assertEquals("false", DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
    }

    /** The loading screen the app started loads the device's copy and opens the offline sale with it. */
    private static void offlineSale(SignedIn s) {
        OfflineSaleActivity sale = OfflineFixture.loaded(s);
        SignedIn.waitFor(() -> sale.findViewById(R.id.shoppingcart_radio_button).isShown());
        assertEquals("Black tea", OfflineManagerRegistry.getInstance().getTaskManager().getProductsByKey("690002").get(0).productName);
    }

    private static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The dialog of this type that shows (session alerts come 300 ms after the error). */
    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        OfflineFixture.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
