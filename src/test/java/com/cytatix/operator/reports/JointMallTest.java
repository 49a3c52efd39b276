package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import java.lang.reflect.Method;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The joint mall page, opened from the cloud store settings, and the app's lists its bridge opens. */
@RunWith(RobolectricTestRunner.class)
public class JointMallTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static void bridge(WebView web, String method) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface("webview");
        Method m = js.getClass().getMethod(method);
        m.setAccessible(true);
        m.invoke(js);
        SignedIn.waitFor(() -> true);
    }

    @Test
    public void jointMallPageOpensTheAppsLists() throws Exception {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity cloud = s.open(Screens.tapToOpen(settings, R.id.sji_cloud_setting));
        JointMallActivity mall = s.open(Screens.tapToOpen(cloud, R.id.sj_joint_mall));
        WebView web = mall.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(server.server().url()));

        // the page's product list stays in the app and the mall closes
        bridge(web, "productList");
        Intent products = Screens.started();
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(3, products.getIntExtra("from_type", 0));
        assertTrue(mall.isFinishing());

        // the sales order list is the main screen's
        bridge(web, "saleOrderList");
        Intent orders = Screens.started();
        assertEquals(MainActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getBooleanExtra("is_main_activity", false));
    }
}
