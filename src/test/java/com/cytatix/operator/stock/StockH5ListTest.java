package com.cytatix.operator.stock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.PurchaseActivity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase list is the maker's H5 page, which can't be had: the app opens it on the H5 host
 * (the stand-in's H5 address, where no page is served); this runs the app up to that page.
 */
@RunWith(RobolectricTestRunner.class)
public class StockH5ListTest {
    @Rule public ServerRule server = new ServerRule();

    /** The drawer's purchase entry opens the purchase page. */
    @Test
    public void purchasePageOpens() {
        MainActivity main = SignedIn.company(server).main();
        main.findViewById(R.id.tv_purchase).performClick();
        assertPage(SignedIn.next(PurchaseActivity.class, null), "#/purchase");
    }

    /**
     * The drawer's warehouse entry opens the warehouse screen, whose first tab (stock-in, shown only
     * in the edition with the warehouse tabs) is the stock-in list page.
     */
    @Test
    public void stockInPageOpens() {
        SignedIn s = SignedIn.company(server);
        StockFixture.warehouseEdition(server, s);
        MainActivity main = s.main();
        main.findViewById(R.id.tv_warehouse).performClick();
        assertPage(SignedIn.next(WarehouseActivity.class, null), "#/stock-in/list");
    }

    private static void assertPage(Activity screen, String route) {
        WebView[] web = new WebView[1];
        SignedIn.waitFor(() -> (web[0] = webView(screen.getWindow().getDecorView())) != null && shadowOf(web[0]).getLastLoadedUrl() != null);
        String url = shadowOf(web[0]).getLastLoadedUrl();
        assertTrue(url, url.startsWith(KpOperatorApiManager.getInstance().getH5Url()) && url.endsWith(route));
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }
}
