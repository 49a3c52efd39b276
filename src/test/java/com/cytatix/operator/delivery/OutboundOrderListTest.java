package com.cytatix.operator.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.delivery.DeliveryListActivity;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryOrderListFragment;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.OutBoundDeliveryOrder;
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct;
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProductDetail;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The outbound list (warehouse screen, stock-out tab) shows a waiting outbound order of two
 * products; its row opens the detail, whose "stock out" (confirmed) takes the goods out.
 */
@RunWith(RobolectricTestRunner.class)
public class OutboundOrderListTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void waitingOrderIsListedOpenedAndSentOut() {
        SignedIn s = SignedIn.company(server);
        long warehouse = DeliveryFixture.warehouse(server, s.corpId);
        List<Product> products = DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear");
        OutBoundDeliveryOrder order = new OutBoundDeliveryOrder();
        order.setCorpId(s.corpId);
        order.setOutboundType(2);
        order.setWarehouseId(warehouse);
        List<OutBoundDeliveryOrderProduct> lines = new ArrayList<>();
        for (Product p : products) {
            OutBoundDeliveryOrderProduct line = new OutBoundDeliveryOrderProduct();
            line.setProductId(p.productId);
            line.setQuantity(4);
            OutBoundDeliveryOrderProductDetail sku = new OutBoundDeliveryOrderProductDetail();
            sku.productId = p.productId;
            sku.quantity = 4;
            line.getSkus().add(sku);
            lines.add(line);
        }
        order.setProducts(lines);
        DeliveryFixture.api().outboundOrderCreate(order).blockingFirst();
        JsonObject rec = DeliveryFixture.only(server, s.corpId, "OutBoundDeliveryOrder");
        String no = rec.get("outboundOrderNo").getAsString();

        ActivityController<WarehouseActivity> tabs = Robolectric.buildActivity(WarehouseActivity.class).setup();
        tabs.get().findViewById(R.id.overhang_radio_button).performClick();
        SignedIn.waitFor(() -> list(tabs.get()) != null && list(tabs.get()).getAdapter().getItemCount() == 1);
        RecyclerView list = list(tabs.get());
        SignedIn.laidOut(list);
        assertEquals(no, ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_number)).getText().toString());
        list.getChildAt(0).performClick();

        OutBoundOrderDetailActivity detail = SignedIn.next(OutBoundOrderDetailActivity.class, tabs);
        SignedIn.waitFor(() -> no.equals(((TextView) detail.findViewById(R.id.tv_order_id)).getText().toString()));
        RecyclerView rows = detail.findViewById(R.id.rv_products);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        detail.findViewById(R.id.tv_stock_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> DeliveryFixture.only(server, s.corpId, "OutBoundDeliveryOrder").get("orderStatus").getAsInt() == 1);
        for (Product p : products) {
            assertEquals(6, DeliveryFixture.onHand(server, s.corpId, p.productId, warehouse), 1e-9);
        }
    }

    /** The stock-out tab's "Delivery tasks" lists the tasks of orders placed with no warehouse chosen, as many as it counts. */
    @Test
    public void deliveryTasksAreListed() {
        SignedIn s = SignedIn.company(server);
        Stock.setCorpVersion(server.server(), s.corpId, 1); // the edition with delivery tasks, as the real server sets it
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporation(cb));
        List<Product> products = DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear");
        DeliveryFixture.checkedOut(2, 1.5, products);
        DeliveryFixture.checkedOut(3, 1.5, products.subList(0, 1));

        ActivityController<WarehouseActivity> tabs = Robolectric.buildActivity(WarehouseActivity.class).setup();
        tabs.get().findViewById(R.id.overhang_radio_button).performClick();
        SignedIn.waitFor(() -> list(tabs.get()) != null);
        TextView count = tabs.get().findViewById(R.id.tv_delivery_task_count);
        SignedIn.waitFor(() -> count.isShown() && "2".contentEquals(count.getText()));
        tabs.get().findViewById(R.id.ll_delivery_task).performClick();
        DeliveryListActivity tasks = SignedIn.next(DeliveryListActivity.class, tabs);
        RecyclerView rows = tasks.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
    }

    private static RecyclerView list(WarehouseActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OutBoundDeliveryOrderListFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}
