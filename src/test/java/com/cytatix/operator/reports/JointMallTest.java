package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The joint mall page, opened from the cloud store settings, and the app's lists its bridge opens. */
@RunWith(RobolectricTestRunner.class)
public class JointMallTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void jointMallPageOpensTheAppsLists() throws Exception {
        SignedIn s = SignedIn.company(server);
        JointMallActivity mall = ReportsFixture.cloudPage(s, R.id.sj_joint_mall);
        ReportsFixture.loaded(server, mall);
        WebView web = mall.findViewById(R.id.web_view);

        // the page's product list stays in the app and the mall closes
        ReportsFixture.bridge(web, "productList");
        Intent products = Screens.started();
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(3, products.getIntExtra("from_type", 0));
        assertTrue(mall.isFinishing());

        // the sales order list is the main screen's
        ReportsFixture.bridge(web, "saleOrderList");
        Intent orders = Screens.started();
        assertEquals(MainActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getBooleanExtra("is_main_activity", false));
    }
}
