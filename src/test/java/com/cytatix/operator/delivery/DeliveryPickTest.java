package com.cytatix.operator.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.DeliveryListActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Picking a delivery task: the task row's "ship" opens the picking screen of its two products
 * (all picked by default); with nothing picked, completing sends nothing; with one picked it asks
 * first; with all picked, it makes the delivery order, takes the goods out and marks the sale sent;
 * the delivery order's web page then opens from the screen's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryPickTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void taskIsPickedWholeAndDelivered() {
        SignedIn s = SignedIn.company(server);
        long warehouse = DeliveryFixture.warehouse(server, s.corpId);
        List<Product> products = DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear");
        Order order = DeliveryFixture.saleOrder(3, 2.0, products);

        ActivityController<DeliveryListActivity> tasks = Robolectric.buildActivity(DeliveryListActivity.class).setup();
        RecyclerView list = tasks.get().findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(list);
        list.getChildAt(0).findViewById(R.id.ll_shipper).performClick();
        DeliveryOperationActivity pick = SignedIn.next(DeliveryOperationActivity.class, tasks);
        RecyclerView rows = pick.findViewById(R.id.recycler_view);
        TextView count = pick.findViewById(R.id.tv_product_count);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        try {
            SignedIn.waitFor(() -> "2".contentEquals(count.getText()));
        } catch (AssertionError e) {
            throw new AssertionError("picked count shown: " + count.getText() + ", rows " + rows.getAdapter().getItemCount(), e);
        }

        // harmless mistake: nothing picked, completing does nothing
        pick.findViewById(R.id.ll_all_select).performClick();
        SignedIn.waitFor(() -> "0".contentEquals(count.getText()));
        pick.findViewById(R.id.tv_complete).performClick();
        SignedIn.waitFor(() -> true);
        assertTrue(server.server().records(s.corpId, "DeliveryOrder").isEmpty());

        // one product picked of the task's two: completing asks first, and stopping there sends nothing
        SignedIn.laidOut(rows);
        rows.getChildAt(0).findViewById(R.id.tv_check_completed).performClick();
        SignedIn.waitFor(() -> "1".contentEquals(count.getText()));
        pick.findViewById(R.id.tv_complete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_left).performClick();
        SignedIn.waitFor(() -> true);
        assertTrue(server.server().records(s.corpId, "DeliveryOrder").isEmpty());

        pick.findViewById(R.id.ll_all_select).performClick();
        SignedIn.waitFor(() -> "2".contentEquals(count.getText()));
        pick.findViewById(R.id.tv_complete).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "DeliveryOrder").size() == 1);
        SignedIn.waitFor(() -> { // the screen says so
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
            return title != null && pick.getString(R.string.created_successfully).contentEquals(title.getText());
        });
        assertEquals(2, server.server().records(s.corpId, "DeliveryLine").size());

        JsonObject sale = server.server().records(s.corpId, "Order").stream()
            .filter(r -> r.get("orderId").getAsLong() == order.orderId).findFirst().get();
        assertEquals(2, sale.get("deliveryStatus").getAsInt()); // sent
        for (Product p : products) {
            assertEquals(7, DeliveryFixture.onHand(server, s.corpId, p.productId, warehouse), 1e-9);
        }

        // "view the delivery order" opens its web page on the H5 host, for the order just made
        Dialog done = ShadowDialog.getLatestDialog();
        TextView left = done.findViewById(R.id.tv_left);
        (pick.getString(R.string.look_delivery_order).contentEquals(left.getText()) ? left : done.findViewById(R.id.tv_right)).performClick();
        DeliveryOrderDetailWebActivity page = SignedIn.next(DeliveryOrderDetailWebActivity.class, null);
        WebView web = webView(page.getWindow().getDecorView());
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        long dvyOrderId = server.server().records(s.corpId, "DeliveryOrder").get(0).get("dvyOrderId").getAsLong();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(KpOperatorApiManager.getInstance().getH5Url())
            && url.endsWith("#/stock-out/delivery-order-detail?dvyOrderId=" + dvyOrderId));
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
