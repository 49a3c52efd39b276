package com.cytatix.operator.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.DeliveryListActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Merged picking of two delivery tasks: with none chosen the list asks for one; both chosen, the
 * merge screen lists each product once with the quantities of both tasks added up, and completing
 * the picking records this staff as their picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MergePickingTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void twoTasksArePickedTogether() {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        List<Product> products = DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear");
        DeliveryFixture.saleOrder(2, 1.5, products);
        DeliveryFixture.saleOrder(3, 1.5, products.subList(0, 1));

        ActivityController<DeliveryListActivity> tasks = Robolectric.buildActivity(DeliveryListActivity.class).setup();
        RecyclerView list = tasks.get().findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tasks.get().findViewById(R.id.tv_merger_picking).performClick();
        assertEquals(app.getString(R.string.choose_order), ShadowToast.getTextOfLatestToast());

        tasks.get().findViewById(R.id.ll_all_select).performClick();
        tasks.get().findViewById(R.id.tv_merger_picking).performClick();
        MergeDeliveryTaskActivity merge = SignedIn.next(MergeDeliveryTaskActivity.class, tasks);
        RecyclerView rows = merge.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        for (DvyProductExtend row : ((BaseQuickAdapter<DvyProductExtend, ?>) rows.getAdapter()).getData()) {
            double expected = row.productDetail.productId == products.get(0).productId ? 5 : 2;
            assertEquals(row.productDetail.productName, expected, row.dvyProduct.shouldDeliverQuantity, 1e-9);
        }

        merge.findViewById(R.id.tv_complete_picking).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(merge::isFinishing);
        for (JsonObject task : server.server().records(s.corpId, "Delivery")) {
            assertEquals(s.staffId, task.get("lastPickerId").getAsLong());
        }
        assertTrue(server.server().records(s.corpId, "DeliveryOrder").isEmpty()); // picked, not yet delivered
    }
}
