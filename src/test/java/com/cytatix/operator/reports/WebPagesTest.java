package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity;
import com.cytatix.operator.biz.statistic.MarketingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import java.lang.reflect.Method;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store decoration page of the cloud store settings and the marketing page of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static Object bridge(WebView web, String method) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface("webview");
        Method m = js.getClass().getMethod(method);
        m.setAccessible(true);
        Object out = m.invoke(js);
        SignedIn.waitFor(() -> true);
        return out;
    }

    private String loaded(Activity page) {
        WebView web = page.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.server().url()));
        return url;
    }

    @Test
    public void storeDecorationPageReturnsToTheStoreSettings() throws Exception {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity cloud = s.open(Screens.tapToOpen(settings, R.id.sji_cloud_setting));
        CloudDecorationActivity decoration = s.open(Screens.tapToOpen(cloud, R.id.sji_cloud_decoration));
        String url = loaded(decoration);
        assertTrue(url, url.contains("#/store-renovation"));
        // the page's "back to the store settings" closes it
        bridge(decoration.findViewById(R.id.web_view), "returnStoreSetting");
        assertTrue(decoration.isFinishing());
    }

    @Test
    public void marketingPageFromTheDrawer() throws Exception {
        SignedIn s = SignedIn.company(server);
        MarketingActivity marketing = s.open(Screens.tapToOpen(s.main(), R.id.rl_marketing));
        String url = loaded(marketing);
        assertTrue(url, url.contains("#/marketing-tools"));
        // the page asks whether WeChat can be opened to share: not on this device
        assertEquals(false, bridge(marketing.findViewById(R.id.web_view), "isWXAppInstalled"));
    }
}
