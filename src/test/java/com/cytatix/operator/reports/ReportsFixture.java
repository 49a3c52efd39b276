package com.cytatix.operator.reports;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import java.lang.reflect.Method;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared fixtures of the report tests: products on sale, a walk-in order placed through the cart and
 * check-out, and the pages of the cloud store settings with their web page's bridge.
 */
final class ReportsFixture {
    private ReportsFixture() {
    }

    /** Adds a product on sale (one unit, one price, one barcode, stock in the first warehouse) through the app's ProductManager. */
    static long product(ServerRule server, SignedIn s, String name, String barcode, double price, double stock) {
        return SalesFixture.product(server, s, name, barcode, price, stock);
    }

    /** Places a walk-in order, paid in full, of the products in the quantities given, through the line screen, the cart and check-out. */
    static void order(SignedIn s, long[] products, String[] qtys) {
        Application app = ApplicationProvider.getApplicationContext();
        for (int i = 0; i < products.length; i++) {
            ProductExtend pe = new ProductExtend();
            pe.product = new Product();
            pe.product.productId = products[i];
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            OrderPlacingActivity.launchSimple(from, pe, 0, 0, -1L, null, null);
            OrderPlacingActivity placing = s.open(shadowOf(app).getNextStartedActivity());
            SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown());
            ((EditText) placing.findViewById(R.id.et_qty)).setText(qtys[i]);
            placing.findViewById(R.id.tv_save).performClick();
            SignedIn.waitFor(placing::isFinishing);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> main.get().findViewById(R.id.tv_save).isShown());
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        EditText receivable = checkout.findViewById(R.id.et_receivable);
        SalesFixture.ready(checkout);
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText(receivable.getText());
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        main.pause().stop().destroy();
        shadowOf(app).clearNextStartedActivities();
    }

    /** A page of the cloud store settings: settings → cloud store settings → the row with this id. */
    static <T extends Activity> T cloudPage(SignedIn s, int row) {
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity cloud = s.open(Screens.tapToOpen(settings, R.id.sji_cloud_setting));
        return s.open(Screens.tapToOpen(cloud, row));
    }

    /** The address the screen's web page loaded, once it has: one of the stand-in's. */
    static String loaded(ServerRule server, Activity page) {
        WebView web = page.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.server().url()));
        return url;
    }

    /** Calls the page's bridge ("webview") as the page's script would, and lets the app answer; returns the answer. */
    static Object bridge(WebView web, String method) throws ReflectiveOperationException {
        Object js = shadowOf(web).getJavascriptInterface("webview");
        Method m = js.getClass().getMethod(method);
        m.setAccessible(true);
        Object out = m.invoke(js);
        SignedIn.waitFor(() -> true);
        return out;
    }
}
