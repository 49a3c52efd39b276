package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowToast;

/** The supply page of the drawer and its "supply" bridge: an expired ticket is renewed and the page reloaded; the page closes itself; back walks the page's history first. */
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

    @Test
    public void backWalksTheSupplyPagesBeforeTheDrawerAsksToExit() throws Exception {
        SignedIn s = SignedIn.company(server);
        SupplyShelvesActivity supply = s.open(Screens.tapToOpen(s.main(), R.id.tv_supply));
        String url = ReportsFixture.loaded(server, supply);
        WebView web = supply.findViewById(R.id.web_view);
        // the user went on to a second page, then swiped the menu in from the screen's left edge
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "/shelf");
        float width = supply.getWindow().getDecorView().getWidth();
        float y = supply.getWindow().getDecorView().getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        supply.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        supply.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, width / 2, y, 0));
        supply.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, width - 1, y, 0));
        supply.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, width - 1, y, 0));
        Screens.drawerOpens(supply);
        // back goes back one page, and asks nothing of leaving the app
        supply.onBackPressed();
        assertEquals(url, web.getOriginalUrl());
        assertFalse(ShadowToast.showedToast(supply.getString(R.string.msg_double_click_exit)));
    }
}
