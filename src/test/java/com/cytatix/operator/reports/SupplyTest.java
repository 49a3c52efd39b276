package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import java.lang.reflect.Method;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The supply page of the drawer and its "supply" bridge: an expired ticket is renewed and the page reloaded; the page closes itself. */
@RunWith(RobolectricTestRunner.class)
public class SupplyTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static void bridge(WebView web, String method, Class<?>[] types, Object... args) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface("supply");
        Method m = js.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(js, args);
        SignedIn.waitFor(() -> true);
    }

    @Test
    public void expiredTicketIsRenewedAndThePageReloaded() throws Exception {
        SignedIn s = SignedIn.company(server);
        SupplyShelvesActivity supply = s.open(Screens.tapToOpen(s.main(), R.id.tv_supply));
        WebView web = supply.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.server().url()));
        String token = UserSession.getInstance().getSessionExt().getToken();

        // another error of the page is only told to the app
        web.loadUrl("about:blank");
        Class<?>[] types = {int.class, String.class, String.class};
        bridge(web, "onError", types, 500, "server error", "");
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        // an expired ticket: the app exchanges its token and loads the page again
        bridge(web, "onError", types, 100003, "ticket expired", "");
        SignedIn.waitFor(() -> !"about:blank".equals(shadowOf(web).getLastLoadedUrl()));
        assertNotEquals(token, UserSession.getInstance().getSessionExt().getToken());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.server().url()));

        bridge(web, "exitSupply", new Class<?>[0]);
        assertTrue(supply.isFinishing());
    }
}
