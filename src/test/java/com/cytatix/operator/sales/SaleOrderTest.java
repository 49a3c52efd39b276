package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.Comparator;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sales orders: a walk-in cart of two products checked out from the main screen's cart tab and paid; the check-out's rows. */
@RunWith(RobolectricTestRunner.class)
public class SaleOrderTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void checksOutWalkInCartOfTwoProducts() {
        SignedIn s = SignedIn.company(server);
        long[] teas = SalesFixture.teasInCart(server, s);

        // the main screen's cart tab: check out
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), main.get().getString(R.string.default_customer)) != null);
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        EditText receivable = checkout.findViewById(R.id.et_receivable);
        SalesFixture.ready(checkout);
        assertEquals(85.0, Double.parseDouble(receivable.getText().toString()), 0.001);

        // a walk-in buyer can't pay more than the order comes to
        EditText receipts = checkout.findViewById(R.id.et_receipts);
        receipts.setText("90");
        ShadowToast.reset();
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, SalesFixture.records(server, s, "Order").size());

        receipts.setText("85");
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        assertEquals(checkout.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = SalesFixture.records(server, s, "Order");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(85.0, order.get("amount").getAsDouble(), 0.001);
        assertEquals(85.0, order.get("receivable").getAsDouble(), 0.001);
        assertEquals(85.0, order.get("received").getAsDouble(), 0.001);
        assertEquals(5.0, order.get("quantity").getAsDouble(), 0.001);
        List<JsonObject> lines = SalesFixture.records(server, s, "SaleLine");
        lines.sort(Comparator.comparingLong(l -> l.get("createTime").getAsLong()));
        assertEquals(2, lines.size());
        assertEquals(teas[0], lines.get(0).get("productId").getAsLong());
        assertEquals(teas[1], lines.get(1).get("productId").getAsLong());
        assertEquals(0, SalesFixture.records(server, s, "CartLine").size());
    }

    /** An amount due typed lower at check-out (85 to 80) is the order's discount, which its detail's Discount row reads. */
    @Test
    public void lowerAmountDueAtCheckOutIsTheOrdersDiscount() {
        SignedIn s = SignedIn.company(server);
        SalesFixture.teasInCart(server, s);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), main.get().getString(R.string.default_customer)) != null);
        SalesFixture.checkOutAt(main, null, "80", "80");

        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(80.0, order.get("receivable").getAsDouble(), 0.001);
        assertEquals(5.0, order.get("discountAmount").getAsDouble(), 0.001);
        Activity detail = SalesFixture.openFromList(main, order.get("orderNum").getAsString());
        SignedIn.laidOut(detail.getWindow().getDecorView());
        assertNotNull("no Discount row reading 5 (94.12%)", SalesFixture.shown(detail, "5 (94.12%)"));
    }

    /** A Freight of 5 at check-out, the amount due (90) that includes it paid in full: the order owes 0 and its detail reads the Freight row. */
    @Test
    public void freightAtCheckOutIsKeptOnTheOrder() {
        SignedIn s = SignedIn.company(server);
        SalesFixture.teasInCart(server, s);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), main.get().getString(R.string.default_customer)) != null);
        SalesFixture.checkOutAt(main, "5", "90", "90");

        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(90.0, order.get("receivable").getAsDouble(), 0.001);
        assertEquals(90.0, order.get("received").getAsDouble(), 0.001);
        Activity detail = SalesFixture.openFromList(main, order.get("orderNum").getAsString());
        View row = SalesFixture.row(detail.findViewById(R.id.rv_statistics), detail.getString(R.string.freight));
        assertNotNull("no Freight row", row);
        assertEquals("5", ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
    }

    /** A sale collected at the counter with no warehouse chosen at check-out: the goods leave the warehouse the line locked. */
    @Test
    public void collectedSaleLeavesTheWarehouseItsLineLocked() {
        SignedIn s = SignedIn.company(server);
        long tea = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 50);
        SalesFixture.placeOrder(s, new long[] {tea}, new String[] {"4"}, null, true);
        JsonObject product = SalesFixture.records(server, s, "Product").get(0);
        List<JsonObject> stocks = new java.util.ArrayList<>();
        product.getAsJsonArray("stocks").forEach(w -> stocks.add(w.getAsJsonObject()));
        assertEquals(1, stocks.size());
        assertEquals("Warehouse 1", stocks.get(0).get("warehouseName").getAsString());
        assertEquals(46, stocks.get(0).get("warehouseStock").getAsDouble(), 0.001);
    }

    /** With the stock module and packing (product flag 0x80) on, the warehouse check-out picks goes with the order. */
    @Test
    public void warehouseChosenAtCheckOutGoesWithTheOrder() {
        SignedIn s = SignedIn.company(server);
        long tea = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 50);
        SalesFixture.fill(s, new long[] {tea}, "4");
        BasicDataManager sync = AppManager.getInstance().getSyncManager();
        ModuleSettingReq module = new ModuleSettingReq();
        module.moduleFlag = sync.getCorporationSetting().moduleFlag | 1;
        SignedIn.call(cb -> sync.updateForModule(module, cb));
        SignedIn.call(cb -> sync.loadCorporationSetting(cb));
        ProductSetting product = sync.getProductSettingCopy();
        product.productFlag |= 0x80L;
        SignedIn.call(cb -> sync.updateProductFlag(product, cb));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), "Green tea") != null);
        SalesFixture.checkOut(main, null, false);
        long warehouseId = SalesFixture.records(server, s, "Warehouse").get(0).get("warehouseId").getAsLong();
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(warehouseId, order.has("warehouseId") ? order.get("warehouseId").getAsLong() : 0);
    }

    @Test
    public void checkOutRowsChosenInItsSettingsShowOrHide() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        SignedIn.waitFor(SalesFixture.enter(s, green, "2")::isFinishing);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), "Green tea") != null);
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);
        boolean remarkShown = checkout.findViewById(R.id.sj_remark).getVisibility() == View.VISIBLE;

        // the remark row turned the other way and the settings left: saved for this staff
        checkout.findViewById(R.id.tv_setting).performClick();
        CheckOutSettingActivity settings = SignedIn.next(CheckOutSettingActivity.class, null);
        settings.findViewById(R.id.ll_remark).performClick();
        settings.onBackPressed();
        SignedIn.waitFor(settings::isFinishing);
        int flag = AppManager.getInstance().getSyncManager().getStaffGenericEntity().contentDisplayFlag;
        assertEquals(!remarkShown, (flag & 2) != 0);
        assertEquals(flag, SalesFixture.records(server, s, "StaffGenericEntity").get(0).get("contentDisplayFlag").getAsInt());
        shadowOf(checkout).receiveResult(settings.getIntent(), Activity.RESULT_OK, null);
        SignedIn.waitFor(() -> (checkout.findViewById(R.id.sj_remark).getVisibility() == View.VISIBLE) != remarkShown);
    }
}
