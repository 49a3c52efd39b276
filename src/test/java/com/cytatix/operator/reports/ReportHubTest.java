package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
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

@RunWith(RobolectricTestRunner.class)
public class ReportHubTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static Object bridge(WebView web, String name, String method, Class<?>[] types, Object... args) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface(name);
        Method m = js.getClass().getMethod(method, types);
        m.setAccessible(true);
        return m.invoke(js, args);
    }

    @Test
    public void reportPageAndItsBridge() throws Exception {
        SignedIn s = SignedIn.company(server);
        StatisticActivity2 reports = s.open(Screens.tapToOpen(s.main(), R.id.tv_statistics));
        WebView web = reports.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        String token = UserSession.getInstance().getSessionExt().getToken();
        assertTrue(url, url.startsWith(server.server().url()));
        assertTrue(url, url.contains("token=" + token) && url.contains("corpId=" + s.corpId));

        // the page asks the app who is signed in
        String auth = (String) bridge(web, "webview", "getAuth", new Class<?>[0]);
        assertTrue(auth, auth.contains(token) && auth.contains(String.valueOf(s.staffId)));

        // the page opens an order of the report
        bridge(web, "report", "openOrderDetail", new Class<?>[] {String.class}, "42");
        Intent order = Screens.started();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(42L, order.getLongExtra("order_id", 0));
    }

    @Test
    public void backWalksTheReportPagesBeforeTheDrawerAsksToExit() throws Exception {
        SignedIn s = SignedIn.company(server);
        StatisticActivity2 reports = s.open(Screens.tapToOpen(s.main(), R.id.tv_statistics));
        String url = ReportsFixture.loaded(server, reports);
        WebView web = reports.findViewById(R.id.web_view);
        // the user went on to a second report, then opened the menu from the page
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "/sales");
        bridge(web, "report", "openDrawerMenu", new Class<?>[0]);
        Screens.drawerOpens(reports);
        // back goes back one report, and asks nothing of leaving the app
        reports.onBackPressed();
        assertEquals(url, web.getOriginalUrl());
        assertFalse(ShadowToast.showedToast(reports.getString(R.string.msg_double_click_exit)));
    }
}
