package com.cytatix.operator.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.OrderDeliveryAll;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingEditItem;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating an outbound order for a sale: the number of the sale's delivery order is typed on the
 * create screen (as the list's add button opens it), its lines load, and saving with "out now"
 * sends it out and opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OutboundOrderCreateTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void deliveryOrderOfTwoProductsIsSentOut() {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        long warehouse = DeliveryFixture.warehouse(server, s.corpId);
        List<Product> products = DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear");
        Order order = DeliveryFixture.saleOrder(3, 2.0, products);
        OrderDeliveryAll all = new OrderDeliveryAll();
        all.corpId = s.corpId;
        all.orderId = order.orderId;
        all.warehouseId = warehouse;
        DeliveryFixture.api().orderDeliveryAll(all).blockingFirst();
        String dvyNo = DeliveryFixture.only(server, s.corpId, "DeliveryOrder").get("orderNo").getAsString();

        OutBoundOrderCreateActivity screen = s.open(OutBoundOrderCreateActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_products);
        // harmless mistakes: saving with no products sends nothing; an unknown number is reported
        screen.findViewById(R.id.tv_save).performClick();
        SettingEditItem number = screen.findViewById(R.id.sei_order);
        number.getEditText().setText("FH2099010199999");
        SignedIn.waitFor(() -> app.getString(R.string.stock_out_bind_order_not_found).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.server().records(s.corpId, "OutBoundDeliveryOrder").isEmpty());

        number.getEditText().setText(dvyNo);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        ((CompoundButton) screen.findViewById(R.id.sc_stockout_now)).setChecked(true);
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals(OutBoundOrderDetailActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        assertEquals(app.getString(R.string.stock_out_order_created), ShadowToast.getTextOfLatestToast());

        JsonObject out = DeliveryFixture.only(server, s.corpId, "OutBoundDeliveryOrder");
        assertEquals(dvyNo, out.get("associatedOrderNo").getAsString());
        assertEquals(order.orderId, out.get("saleOrderId").getAsLong());
        assertEquals(1, out.get("orderStatus").getAsInt());
        assertEquals(2, server.server().records(s.corpId, "OutboundLine").size());
        for (Product p : products) {
            // taken once, by the delivery order: sending it out doesn't take the goods again
            assertEquals(7, DeliveryFixture.onHand(server, s.corpId, p.productId, warehouse), 1e-9);
        }
    }
}
