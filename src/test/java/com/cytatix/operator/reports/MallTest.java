package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.cytatix.operator.biz.statistic.MallActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mall (the company's album while the cloud store is off), opened from the drawer, and a scanned code handed to its page. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void mallShowsTheCompanysAlbumAndTakesScannedCodes() {
        SignedIn s = SignedIn.company(server);
        MallActivity mall = s.open(Screens.tapToOpen(s.main(), R.id.tv_mall));
        WebView web = mall.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.server().url()) && url.endsWith("/#/album/" + s.corpId));

        // a scanned code goes to the page as a quoted string, its quotes and line breaks escaped
        mall.onScanned("69'01\n");
        assertEquals("javascript:getScanValue('69\\'01\\n')", shadowOf(web).getLastEvaluatedJavascript());
    }
}
