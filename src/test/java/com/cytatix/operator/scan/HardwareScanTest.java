package com.cytatix.operator.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.Comparator;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A handheld's scanner (an iData device: its scan service broadcasts each code it reads) scans
 * products into the sale cart of the main screen; only a device on the server's white list may.
 */
@RunWith(RobolectricTestRunner.class)
public class HardwareScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static void scan(String code) {
        ApplicationProvider.getApplicationContext().sendBroadcast(
            new Intent("android.intent.action.SCANRESULT").putExtra("value", code));
    }

    @Test
    public void scansProductsIntoTheSaleCart() {
        SignedIn s = SignedIn.company(server);
        long green = ScanFixture.product(server, s, "Green tea", "6900000000011", 12.5);
        long black = ScanFixture.product(server, s, "Black tea", "6900000000028", 20);
        ScanFixture.whiteListed(server, s);
        ScanFixture.brand("iData");
        s.main();
        scan(" 6900000000011\n");
        SignedIn.waitFor(() -> server.server().records(s.corpId, "CartLine").size() == 1);
        scan("6900000000028");
        SignedIn.waitFor(() -> server.server().records(s.corpId, "CartLine").size() == 2);
        List<JsonObject> lines = server.server().records(s.corpId, "CartLine");
        lines.sort(Comparator.comparingLong(l -> l.get("createTime").getAsLong()));
        assertEquals(green, lines.get(0).get("productId").getAsLong());
        assertEquals(black, lines.get(1).get("productId").getAsLong());
        assertEquals(1.0, lines.get(1).get("totalQty").getAsDouble(), 0.001);
        // the cart the screen shows: two products, 12.5 + 20
        SignedIn.waitFor(() -> AppManager.getInstance().getOrderManager().getCart().productCount == 2);
        assertEquals(32.5, AppManager.getInstance().getOrderManager().getCart().amount, 0.001);
        // a product link whose id is no number finds no product
        scan("https://catalog.example/item?productId=A12");
        SignedIn.waitFor(() -> ApplicationProvider.getApplicationContext().getString(R.string.not_found_product)
            .equals(ShadowToast.getTextOfLatestToast()));
        // a code no product carries opens a new product with it
        scan("6911111111111");
        Intent add = SignedIn.started();
        assertEquals(AddProductActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getExtras().keySet().stream().anyMatch(k -> "6911111111111".equals(add.getExtras().get(k))));
    }

    @Test
    public void deviceOffTheWhiteListGetsTheHintInstead() {
        SignedIn s = SignedIn.company(server);
        ScanFixture.product(server, s, "Green tea", "6900000000011", 12.5);
        ScanFixture.brand("iData");
        MainActivity main = s.main();
        // an empty read never gets as far as the check
        scan("");
        SignedIn.waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
        scan("6900000000011");
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals(main.getString(R.string.scan_no_white_hint1), title.getText().toString());
        assertTrue(server.server().records(s.corpId, "CartLine").isEmpty());
    }
}
