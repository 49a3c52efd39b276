package com.cytatix.operator.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.OrderDeliveryAll;
import com.cytatix.operator.server.ServerRule;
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
 * The express hand-off of a delivery order (as its detail's "enter tracking number" opens it): the
 * number alone can't be saved; no carrier is recognised from it, so one is added to the company's
 * own carriers and chosen; saving records it and opens the order's express list, where it shows
 * and can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressInputTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void trackingNumberIsRecordedListedAndDeleted() {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        List<Product> products = DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear");
        Order order = DeliveryFixture.saleOrder(2, 1.5, products);
        OrderDeliveryAll all = new OrderDeliveryAll();
        all.corpId = s.corpId;
        all.orderId = order.orderId;
        all.warehouseId = DeliveryFixture.warehouse(server, s.corpId);
        DeliveryFixture.api().orderDeliveryAll(all).blockingFirst();
        long dvyOrderId = DeliveryFixture.only(server, s.corpId, "DeliveryOrder").get("dvyOrderId").getAsLong();

        ActivityController<InputExpressActivity> input = Robolectric.buildActivity(InputExpressActivity.class,
            InputExpressActivity.newIntent(app, 2, 0, dvyOrderId, true, true)).setup();
        Activity form = input.get();
        EditText number = form.findViewById(R.id.et_tracking_number);
        View complete = form.findViewById(R.id.tv_complete);
        number.setText("HX20261215001");
        assertFalse(complete.isEnabled()); // no carrier yet
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView courier = form.findViewById(R.id.tv_courier_name);
        SignedIn.waitFor(() -> app.getString(R.string.cant_find_express).contentEquals(courier.getText()));

        form.findViewById(R.id.view_courier).performClick();
        ActivityController<ExpressCompanyListActivity> carriers = Robolectric.buildActivity(ExpressCompanyListActivity.class,
            SignedIn.started()).setup();
        RecyclerView list = carriers.get().findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> tiles(list).size() == 1); // only "add"
        tiles(list).get(0).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_content)).setText("Harbour Post");
        name.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(() -> tiles(list).size() == 2);
        assertEquals("Harbour Post", DeliveryFixture.only(server, s.corpId, "CustomExpress").get("expressName").getAsString());
        tiles(list).get(0).performClick();
        assertTrue(carriers.get().isFinishing());
        Intent chosen = shadowOf(carriers.get()).getResultIntent();
        shadowOf(form).receiveResult(carriers.get().getIntent(), Activity.RESULT_OK, chosen);
        assertEquals("Harbour Post", courier.getText().toString());
        assertTrue(complete.isEnabled());

        complete.performClick();
        ExpressListActivity expressList = SignedIn.next(ExpressListActivity.class, input);
        JsonObject saved = DeliveryFixture.only(server, s.corpId, "OrderExpressInfo");
        assertEquals("HX20261215001", saved.get("expressNo").getAsString());
        assertEquals("Harbour Post", saved.get("expressName").getAsString());
        RecyclerView rows = expressList.findViewById(R.id.rv_express);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        laidOut(rows);
        assertEquals("HX20261215001", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_express_number)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "OrderExpressInfo").isEmpty());
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    /** The carrier tiles of the company's own carriers (the list's header), laid out as shown. */
    private static List<View> tiles(RecyclerView list) {
        laidOut(list);
        List<View> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v.getId() == R.id.cl_content) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
