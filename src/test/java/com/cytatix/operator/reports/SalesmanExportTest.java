package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The salesman ranking's export, asked for by the report page through its "report" bridge: the form is fetched and kept. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanExportTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static Object bridge(WebView web, String method, Class<?>[] types, Object... args) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface("report");
        Method m = js.getClass().getMethod(method, types);
        m.setAccessible(true);
        return m.invoke(js, args);
    }

    private static void export(WebView web, String corpId, long[] period, String search) throws Exception {
        bridge(web, "downSalesManRankExcel", new Class<?>[] {String.class, long.class, String.class, long.class, long.class},
            corpId, period[1], search, period[0], 0L);
    }

    private static File[] forms() {
        File[] files = new File(FileUtil.getFormDir()).listFiles((dir, name) -> name.startsWith("salesmen_"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void salesmanRankingIsExportedAsAForm() throws Exception {
        SignedIn s = SignedIn.company(server);
        long green = ReportsFixture.product(server, s, "Green tea", "690001", 12.5, 40);
        long black = ReportsFixture.product(server, s, "Black tea", "690002", 8, 30);
        ReportsFixture.order(s, new long[] {green, black}, new String[] {"2", "3"});

        StatisticActivity2 reports = s.open(Screens.tapToOpen(s.main(), R.id.tv_statistics));
        WebView web = reports.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue((Boolean) bridge(web, "getSalesmanRankDownUrlVisible", new Class<?>[0]));
        long[] month = DateUtils.getRangeByType(4);

        // a search that matches no salesman: the server has nothing to export, no form is kept
        export(web, String.valueOf(s.corpId), month, "Nobody");
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().length() > 0);
        assertEquals(0, forms().length);

        export(web, String.valueOf(s.corpId), month, "");
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChooseDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, forms().length);
        String form = Files.readString(forms()[0].toPath());
        assertTrue(form, form.contains("\"Green tea\",2.0,25.0") && form.contains("\"Black tea\",3.0,24.0"));
    }
}
