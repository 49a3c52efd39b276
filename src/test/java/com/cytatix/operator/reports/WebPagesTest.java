package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity;
import com.cytatix.operator.biz.statistic.MarketingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The store decoration page of the cloud store settings and the marketing page of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void storeDecorationPageReturnsToTheStoreSettings() throws Exception {
        SignedIn s = SignedIn.company(server);
        CloudDecorationActivity decoration = ReportsFixture.cloudPage(s, R.id.sji_cloud_decoration);
        String url = ReportsFixture.loaded(server, decoration);
        assertTrue(url, url.contains("#/store-renovation"));
        // the page's "back to the store settings" closes it
        ReportsFixture.bridge(decoration.findViewById(R.id.web_view), "returnStoreSetting");
        assertTrue(decoration.isFinishing());
    }

    @Test
    public void marketingPageFromTheDrawer() throws Exception {
        SignedIn s = SignedIn.company(server);
        MarketingActivity marketing = s.open(Screens.tapToOpen(s.main(), R.id.rl_marketing));
        String url = ReportsFixture.loaded(server, marketing);
        assertTrue(url, url.contains("#/marketing-tools"));
        // the page asks whether WeChat can be opened to share: not on this device
        assertEquals(false, ReportsFixture.bridge(marketing.findViewById(R.id.web_view), "isWXAppInstalled"));
    }

    @Test
    public void marketingBackWalksThePagesBeforeTheDrawerAsksToExit() throws Exception {
        SignedIn s = SignedIn.company(server);
        MarketingActivity marketing = s.open(Screens.tapToOpen(s.main(), R.id.rl_marketing));
        String url = ReportsFixture.loaded(server, marketing);
        WebView web = marketing.findViewById(R.id.web_view);
        // the user went on to a second page, then opened the menu from the page
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "/tool");
        ReportsFixture.bridge(web, "openDrawerMenu");
        Screens.drawerOpens(marketing);
        // back goes back one page, and asks nothing of leaving the app
        marketing.onBackPressed();
        assertEquals(url, web.getOriginalUrl());
        assertFalse(ShadowToast.showedToast(marketing.getString(R.string.msg_double_click_exit)));
    }
}
