package com.cytatix.operator.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryOrderListFragment;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity;
import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListFragment;
import com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragment;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.Customers;
import com.cytatix.operator.server.Deliveries;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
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
 * An outbound order of products picked on the product list (the "temporary" type of the create
 * screen, opened by the outbound list's add button), sent to a customer or to a lead chosen in the
 * lender sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class OutboundPickedTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void pickedProductsGoToACustomer() {
        SignedIn s = SignedIn.company(server);
        long apple = SalesFixture.product(server, s, "Apple", "6900000000011", 4.5, 10);
        SalesFixture.product(server, s, "Pear", "6900000000028", 3, 10);
        Customer carl = DataManager.getInstance().newCustomer();
        carl.customerEntity.customerName = "Carl Holm";
        carl.addressEntity.phone = "5550100";
        carl.addressEntity.address = "12 Quay Street";
        Customer saved = SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().addCustomer2(carl, new ArrayList<>(), false, cb));
        OutBoundOrderCreateActivity screen = temporaryOrder();
        // harmless mistake: saving with no products sends nothing
        screen.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> true);
        assertTrue(server.server().records(s.corpId, "OutBoundDeliveryOrder").isEmpty());

        pick(screen, "Apple", 2, "Pear", 1);
        RecyclerView rows = screen.findViewById(R.id.rv_products);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        lender(screen, CustomerListFragment.class);
        TextView name = screen.findViewById(R.id.tv_lender_customer);
        SignedIn.waitFor(() -> "Carl Holm".contentEquals(name.getText()));
        screen.findViewById(R.id.tv_save).performClick();
        OutBoundOrderDetailActivity detail = saved(screen, s);
        TextView to = detail.findViewById(R.id.tv_recipients_value);
        SignedIn.waitFor(() -> "Carl Holm".contentEquals(to.getText()));

        JsonObject out = DeliveryFixture.only(server, s.corpId, "OutBoundDeliveryOrder");
        assertEquals(2, out.get("outboundType").getAsInt());
        JsonObject receiver = out.getAsJsonArray("receivers").get(0).getAsJsonObject();
        assertEquals(2, receiver.get("receiverType").getAsInt());
        assertEquals((long) saved.customerEntity.customerId, receiver.get("receiverBizId").getAsLong());
        assertEquals("Carl Holm", receiver.get("receiverName").getAsString());
        assertEquals("5550100", receiver.get("receiverPhone").getAsString());
        List<JsonObject> lines = server.server().records(s.corpId, "OutboundLine");
        assertEquals(2, lines.size());
        for (JsonObject line : lines) {
            double qty = line.get("productId").getAsLong() == apple ? 2 : 1;
            assertEquals(qty, line.get("quantity").getAsDouble(), 1e-9);
        }
    }

    @Test
    public void pickedProductGoesOutToALead() {
        SignedIn s = SignedIn.company(server);
        long apple = SalesFixture.product(server, s, "Apple", "6900000000011", 4.5, 10);
        Customers.offerLeads(server.server(), s.corpId);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporationSetting(cb));
        long lead = Deliveries.addLead(server.server(), s.corpId, "Lena Voss", "Voss Trading", "5550123");
        OutBoundOrderCreateActivity screen = temporaryOrder();
        TextView name = screen.findViewById(R.id.tv_lender_customer);
        assertEquals(screen.getString(R.string.select_leads), name.getHint().toString());

        pick(screen, "Apple", 3);
        lender(screen, ClueListFragment.class);
        SignedIn.waitFor(() -> "Lena Voss".contentEquals(name.getText()));
        assertEquals("@Voss Trading", ((TextView) screen.findViewById(R.id.tv_lender_company)).getText().toString());
        ((CompoundButton) screen.findViewById(R.id.sc_stockout_now)).setChecked(true);
        screen.findViewById(R.id.tv_save).performClick();
        saved(screen, s);

        JsonObject out = DeliveryFixture.only(server, s.corpId, "OutBoundDeliveryOrder");
        JsonObject receiver = out.getAsJsonArray("receivers").get(0).getAsJsonObject();
        assertEquals(1, receiver.get("receiverType").getAsInt());
        assertEquals(lead, receiver.get("receiverBizId").getAsLong());
        assertEquals("Voss Trading", receiver.get("receiverCompanyName").getAsString());
        assertEquals(1, out.get("orderStatus").getAsInt());
        long warehouse = DeliveryFixture.warehouse(server, s.corpId);
        assertEquals(7, DeliveryFixture.onHand(server, s.corpId, apple, warehouse), 1e-9);
    }

    /** Opens the create screen with the outbound list's add button and chooses the temporary type. */
    private static OutBoundOrderCreateActivity temporaryOrder() {
        ActivityController<WarehouseActivity> tabs = Robolectric.buildActivity(WarehouseActivity.class).setup();
        tabs.get().findViewById(R.id.overhang_radio_button).performClick();
        SignedIn.waitFor(() -> addButton(tabs.get()) != null);
        View add = addButton(tabs.get());
        long now = SystemClock.uptimeMillis();
        add.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        add.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        OutBoundOrderCreateActivity screen = SignedIn.next(OutBoundOrderCreateActivity.class, tabs);
        screen.findViewById(R.id.sji_order_type).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomListDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        SignedIn.laidOut(types).getChildAt(2).performClick();
        SignedIn.waitFor(() -> screen.findViewById(R.id.tv_add_product).isShown());
        return screen;
    }

    private static View addButton(WarehouseActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OutBoundDeliveryOrderListFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.dg_add_order);
            }
        }
        return null;
    }

    /** Adds products on the product list the add button opens, each tapped "+" the given times, then goes back. */
    private static void pick(OutBoundOrderCreateActivity screen, Object... nameAndTaps) {
        screen.findViewById(R.id.tv_add_product).performClick();
        SelectProductActivity picker = SignedIn.next(SelectProductActivity.class, null);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        for (int i = 0; i < nameAndTaps.length; i += 2) {
            String name = (String) nameAndTaps[i];
            SignedIn.waitFor(() -> SalesFixture.row(list, name) != null);
            for (int t = 0; t < (int) nameAndTaps[i + 1]; t++) {
                SalesFixture.row(list, name).findViewById(R.id.add_sub_view).findViewById(R.id.iv_add).performClick();
                SignedIn.waitFor(() -> true);
            }
        }
        ((SimpleActionBar) picker.findViewById(R.id.simple_actionbar)).getLeftRelativeLayout().performClick();
        SignedIn.waitFor(picker::isFinishing);
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Opens the lender sheet and picks the first row of its page of this kind. */
    private static void lender(OutBoundOrderCreateActivity screen, Class<? extends Fragment> page) {
        screen.findViewById(R.id.ll_lender_name).performClick();
        SignedIn.waitFor(() -> list(screen, page) != null && list(screen, page).getAdapter().getItemCount() == 1);
        SignedIn.laidOut(list(screen, page)).getChildAt(0).performClick();
        SignedIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("lender") == null);
    }

    private static RecyclerView list(OutBoundOrderCreateActivity screen, Class<? extends Fragment> page) {
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("lender");
        if (sheet == null || !sheet.isAdded()) {
            return null;
        }
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** The order saved from the screen: it says so, opens the order's detail, which shows its number. */
    private OutBoundOrderDetailActivity saved(OutBoundOrderCreateActivity screen, SignedIn s) {
        OutBoundOrderDetailActivity detail = SignedIn.next(OutBoundOrderDetailActivity.class, null);
        assertEquals(screen.getString(R.string.stock_out_order_created), ShadowToast.getTextOfLatestToast());
        String no = DeliveryFixture.only(server, s.corpId, "OutBoundDeliveryOrder").get("outboundOrderNo").getAsString();
        SignedIn.waitFor(() -> no.equals(((TextView) detail.findViewById(R.id.tv_order_id)).getText().toString()));
        return detail;
    }
}
