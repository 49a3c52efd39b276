package com.cytatix.operator.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.DeliveryListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Delivery tasks (opened as the outbound list's "delivery tasks" does): two confirmed sales orders
 * are listed as tasks; all are selected and delivered at once from the only warehouse, which
 * makes their delivery orders, takes the goods out and marks the orders sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryBatchTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void selectedTasksAreDelivered() {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        long warehouse = DeliveryFixture.warehouse(server, s.corpId);
        List<Product> products = DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear");
        Order first = DeliveryFixture.saleOrder(2, 1.5, products);
        Order second = DeliveryFixture.saleOrder(3, 1.5, products.subList(0, 1));

        DeliveryListActivity screen = s.open(DeliveryListActivity.class);
        RecyclerView tasks = screen.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 2);
        // harmless mistake: delivering with no task chosen
        screen.findViewById(R.id.tv_batch_delivery_order).performClick();
        assertEquals(app.getString(R.string.choose_order), ShadowToast.getTextOfLatestToast());
        assertTrue(server.server().records(s.corpId, "DeliveryOrder").isEmpty());

        screen.findViewById(R.id.ll_all_select).performClick();
        screen.findViewById(R.id.tv_batch_delivery_order).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "DeliveryOrder").size() == 2);

        for (Order o : new Order[] {first, second}) {
            JsonObject rec = server.server().records(s.corpId, "Order").stream()
                .filter(r -> r.get("orderId").getAsLong() == o.orderId).findFirst().get();
            assertEquals(2, rec.get("deliveryStatus").getAsInt()); // sent
        }
        assertEquals(5, DeliveryFixture.onHand(server, s.corpId, products.get(0).productId, warehouse), 1e-9);
        assertEquals(8, DeliveryFixture.onHand(server, s.corpId, products.get(1).productId, warehouse), 1e-9);
    }
}
