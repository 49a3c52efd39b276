package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.CompoundButton;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.PrefsUtil;
import com.kp.offline.OfflineManager;
import com.cytatix.operator.server.Reports;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The web packages: at the start the app asks the server for each platform's latest package,
 * downloads and unpacks a new one and serves it on 127.0.0.1, where the report screen loads it; a
 * platform without a package loads from the server's web address. Turning the web cache off in
 * more settings stops the local servers.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalH5Test {
    @Rule
    public ServerRule server = new ServerRule();

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    @Test
    public void reportPackageIsDownloadedUnpackedAndServedLocally() throws Exception {
        HttpServerManager h5 = HttpServerManager.INSTANCE;
        String page = "<!DOCTYPE html><html><head><title>Reports</title></head><body></body></html>";
        Reports.releaseH5(server.server(), h5.getThirdKey(), Map.of("index.html", page, "js/app.js", "var report = 1;"));
        SignedIn s = SignedIn.company(server);
        SignedIn.waitFor(() -> !h5.getOfflinePath(h5.getThirdKey()).isEmpty());
        String local = h5.getOfflinePath(h5.getThirdKey());
        assertTrue(local, local.startsWith("http://127.0.0.1:"));
        assertEquals(page, get(local + "/"));
        assertEquals("var report = 1;", get(local + "/js/app.js"));

        // the report screen loads the local package
        StatisticActivity2 reports = s.open(Screens.tapToOpen(s.main(), R.id.tv_statistics));
        WebView web = reports.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(local));

        // no package was released for the CRM pages: they load from the server's web address
        assertEquals("", h5.getOfflinePath(h5.getCrmKey()));
        String crm = h5.getUrl("stock-in/list");
        assertTrue(crm, crm.startsWith(KpOperatorApiManager.getInstance().getH5Url() + "?t="));

        // the settings restart the local servers; in more settings the web cache is turned off,
        // which stops them, and the report pages load from the server again
        Map<String, Object> servers = ReflectionHelpers.getStaticField(OfflineManager.class, "servers");
        Object first = servers.get(h5.getThirdKey());
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        SignedIn.waitFor(() -> servers.get(h5.getThirdKey()) != null && servers.get(h5.getThirdKey()) != first);
        Activity more = s.open(Screens.tapToOpen(settings, R.id.sji_more_setting));
        CompoundButton cache = more.findViewById(R.id.sc_using_cache);
        assertTrue(cache.isChecked());
        cache.performClick();
        assertFalse(PrefsUtil.getDefaultPrefs().getBoolean("using_h5_offline", true));
        assertEquals("", h5.getOfflinePath(h5.getThirdKey()));
        URL at = new URL(local);
        SignedIn.waitFor(() -> {
            try (Socket socket = new Socket(at.getHost(), at.getPort())) {
                return false;
            } catch (java.io.IOException stopped) {
                return true;
            }
        });
    }
}
