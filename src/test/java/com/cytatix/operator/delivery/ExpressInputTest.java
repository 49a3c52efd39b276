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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Staff;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The express hand-off of a delivery order (as its detail's "enter tracking number" opens it): the
 * number alone can't be saved; no carrier is recognised from it, so one is added to the company's
 * own carriers and chosen, and a deliveryman (with distribution on) too; saving records them and opens the order's express list, where it shows,
 * is tracked (no events can be had) and can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressInputTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void trackingNumberIsRecordedListedAndDeleted() {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        // deliverymen: the distribution module turned on in the warehouse settings, and a second
        // staff (a second seat bought) of the deliveryman role
        Activity settings = s.open(new Intent(app, WarehouseSettingActivity.class));
        ((CompoundButton) settings.findViewById(R.id.sc_distribution)).setChecked(true);
        SignedIn.waitFor(() -> (AppManager.getInstance().getSyncManager().getCorporationSetting().moduleFlag & 512) != 0);
        server.server().setStaffSeats(s.corpId, 2);
        Staff bob = DataManager.getInstance().newStaff();
        bob.preProcessAuthority();
        bob.staffName = "Bob";
        bob.staffPhone = "13800000002";
        bob.role = 7;
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addStaff(bob, cb));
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

        form.findViewById(R.id.view_deliveryman).performClick();
        ActivityController<SelectDeliverymanActivity> men = Robolectric.buildActivity(SelectDeliverymanActivity.class,
            SignedIn.started()).setup();
        RecyclerView staff = men.get().findViewById(R.id.rv_list);
        SignedIn.waitFor(() -> staff.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(staff);
        staff.getChildAt(0).performClick();
        shadowOf(form).receiveResult(men.get().getIntent(), shadowOf(men.get()).getResultCode(), shadowOf(men.get()).getResultIntent());
        assertEquals("Bob", ((TextView) form.findViewById(R.id.tv_deliveryman)).getText().toString());

        complete.performClick();
        ExpressListActivity expressList = SignedIn.next(ExpressListActivity.class, input);
        JsonObject saved = DeliveryFixture.only(server, s.corpId, "OrderExpressInfo");
        assertEquals("HX20261215001", saved.get("expressNo").getAsString());
        assertEquals("Harbour Post", saved.get("expressName").getAsString());
        assertEquals("Bob", saved.get("distributor").getAsString());
        RecyclerView rows = expressList.findViewById(R.id.rv_express);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(rows);
        assertEquals("HX20261215001", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_express_number)).getText().toString());

        // carrier tracking can't be had here: the stand-in answers no events, which the list says
        View track = rows.getChildAt(0).findViewById(R.id.ll_look_detail);
        assertEquals(View.VISIBLE, track.getVisibility());
        track.performClick();
        SignedIn.waitFor(() -> expressList.getString(R.string.no_express_info).equals(ShadowToast.getTextOfLatestToast()));

        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "OrderExpressInfo").isEmpty());
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    /** The carrier tiles of the company's own carriers (the list's header), laid out as shown. */
    private static List<View> tiles(RecyclerView list) {
        SignedIn.laidOut(list);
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
}
