package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.paifa.operator.R;
import java.lang.reflect.Method;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The calls the report page makes through its "report" and "webview" bridges, as the page would make them. */
@RunWith(RobolectricTestRunner.class)
public class ReportBridgeTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static Object bridge(WebView web, String name, String method, Class<?>[] types, Object... args) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface(name);
        Method m = js.getClass().getMethod(method, types);
        m.setAccessible(true);
        Object out = m.invoke(js, args);
        SignedIn.waitFor(() -> true);
        return out;
    }

    private static final Class<?>[] ONE_STRING = {String.class};

    @Test
    public void reportPageOpensRecordsAndReloadsOnAnExpiredPage() throws Exception {
        SignedIn s = SignedIn.company(server);
        StatisticActivity2 reports = s.open(Screens.tapToOpen(s.main(), R.id.tv_statistics));
        WebView web = reports.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String reportUrl = shadowOf(web).getLastLoadedUrl();

        // a customer, its debts and a product's sales record of the report
        bridge(web, "report", "openCustomerDetail", ONE_STRING, "7");
        Intent customer = Screens.started();
        assertEquals(CustomerDetailActivity.class.getName(), customer.getComponent().getClassName());
        assertEquals(7L, customer.getLongExtra("customer_id", 0));
        bridge(web, "report", "openDebtRecord", ONE_STRING, "8");
        Intent debt = Screens.started();
        assertEquals(DebtFlowActivity.class.getName(), debt.getComponent().getClassName());
        assertEquals(8L, debt.getLongExtra("customer_id", 0));
        bridge(web, "report", "openProductRecord", ONE_STRING, "9");
        Intent record = Screens.started();
        assertEquals(ProductRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(9L, record.getLongExtra("productRecordId", 0));
        assertEquals(45, record.getIntExtra("from_type", 0));
        bridge(web, "report", "openBillDetail", ONE_STRING, "10");
        assertEquals(75, Screens.started().getIntExtra("from_type", 0));

        // an error of the page reloads the report only when the page's session expired (100003)
        web.loadUrl("about:blank");
        bridge(web, "report", "onError", new Class<?>[] {int.class, String.class, String.class}, 500, "server error", "");
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        bridge(web, "report", "onError", new Class<?>[] {int.class, String.class, String.class}, 100003, "expired", "");
        assertEquals(reportUrl, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webviewBridgeTellsThePageTheServerAndOpensPages() throws Exception {
        SignedIn s = SignedIn.company(server);
        StatisticActivity2 reports = s.open(Screens.tapToOpen(s.main(), R.id.tv_statistics));
        WebView web = reports.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        JsonObject env = JsonParser.parseString((String) bridge(web, "webview", "getEnv", new Class<?>[0])).getAsJsonObject();
        assertTrue(env.toString(), env.get("reqUrl").getAsString().startsWith(server.server().url()));
        // a print type with no electronic template answers 0
        assertEquals("0", bridge(web, "webview", "getPrintTemplateId", new Class<?>[] {int.class}, 99));

        bridge(web, "webview", "openWebview", ONE_STRING, "{\"url\":\"" + server.server().url() + "/page.html\"}");
        Intent page = Screens.started();
        assertEquals(KpWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.toUri(0), page.toUri(0).contains("page.html"));

        // a page it does not know with no parameters tells of bad data and stays
        bridge(web, "webview", "open", ONE_STRING, "{\"page\":\"statement\"}");
        assertEquals(reports.getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
        assertFalse(reports.isFinishing());
        // the customer list page is the main screen's: the report screen closes for it
        bridge(web, "webview", "open", ONE_STRING, "{\"page\":\"customerList\"}");
        assertTrue(reports.isFinishing());
    }
}
