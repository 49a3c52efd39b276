package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import com.cytatix.operator.biz.statistic.CampaignActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.Reports;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The campaign (promotions) pages, offered in the drawer only to a company whose plan has them. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void campaignPagesOpenFromTheDrawerOnlyWithThePlan() {
        SignedIn s = SignedIn.company(server);
        Activity main = s.main();
        assertEquals(View.GONE, main.findViewById(R.id.tv_campaign).getVisibility());
        main.finish();

        // the maker's side gives the company the campaign plan; the app reloads its settings
        Reports.offerPlanFlags(server.server(), s.corpId, 0x1000000);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporationSetting(cb));
        Activity again = s.main();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_campaign).getVisibility());
        CampaignActivity campaign = s.open(Screens.tapToOpen(again, R.id.tv_campaign));
        WebView web = campaign.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.server().url() + "middlePages/sampleapp?")
            && url.contains("corpId=" + s.corpId) && url.contains("userId=" + s.staffId));

        // a scanned code goes to the page
        campaign.onScanned("6901");
        assertEquals("javascript:getScanValue('6901')", shadowOf(web).getLastEvaluatedJavascript());
    }
}
