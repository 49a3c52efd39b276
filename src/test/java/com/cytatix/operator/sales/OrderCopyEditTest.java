package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A placed order taken back to the cart from its detail: copied as a new order, edited in place, or returned
 * (in the edition without return orders).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCopyEditTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private static String cartTotal(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_total_money)).getText().toString();
    }

    private static double locked(SignedIn s, long product) {
        return SalesFixture.records(server, s, "Product").stream()
            .filter(p -> p.get("productId").getAsLong() == product).findFirst().get().get("productLockStock").getAsDouble();
    }

    @Test
    public void copiesAPlacedOrderIntoTheCart() {
        SignedIn s = SignedIn.company(server);
        long[] teas = SalesFixture.teas(server, s);
        // a customer's order, 60 of its 85 paid: the customer owes 25
        Customer ola = DataManager.getInstance().newCustomer();
        ola.customerEntity.customerName = "Ola Nord";
        Customer added = SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().addCustomer2(ola, new ArrayList<>(), false, cb));
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateCartCustomer(added.customerEntity, cb));
        SalesFixture.fill(s, teas, "2", "3");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), "Ola Nord") != null);
        SalesFixture.checkOut(main, "60", false);
        JsonObject placed = SalesFixture.records(server, s, "Order").get(0);
        OrderDetailActivity detail = SalesFixture.openFromList(main, placed.get("orderNum").getAsString());
        SalesFixture.option(detail, detail.getString(R.string.copy_order));
        SignedIn.waitFor(detail::isFinishing);

        // the cart holds the order's two lines again, for a new order (no order id)
        List<JsonObject> lines = SalesFixture.records(server, s, "CartLine");
        lines.sort(Comparator.comparingLong(l -> l.get("createTime").getAsLong()));
        assertEquals(2, lines.size());
        assertEquals(teas[0], lines.get(0).get("productId").getAsLong());
        assertEquals(2.0, lines.get(0).get("totalQty").getAsDouble(), 0.001);
        assertEquals(3.0, lines.get(1).get("totalQty").getAsDouble(), 0.001);
        assertEquals(0, SalesFixture.records(server, s, "ShoppingCart").get(0).get("orderId").getAsLong());
        main.restart().resume();
        main.get().findViewById(R.id.shoppingcart_radio_button).performClick();
        SignedIn.waitFor(() -> "85".equals(cartTotal(main.get())));
        // the cart's customer is the order's, with what it owes now
        assertEquals("Ola Nord", ((TextView) main.get().findViewById(R.id.tv_customer_name)).getText().toString());
        assertEquals(25, Double.parseDouble(((TextView) main.get().findViewById(R.id.tv_last_debt)).getText().toString()), 0.001);

        // checked out, it is a second order; the first stays as it was
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText("0");
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        List<JsonObject> orders = SalesFixture.records(server, s, "Order");
        assertEquals(2, orders.size());
        JsonObject copy = orders.stream().filter(o -> o.get("orderId").getAsLong() != placed.get("orderId").getAsLong()).findFirst().get();
        assertEquals(85.0, copy.get("receivable").getAsDouble(), 0.001);
        assertEquals(0.0, copy.get("received").getAsDouble(), 0.001);
        assertEquals(60.0, SalesFixture.records(server, s, "Order").stream()
            .filter(o -> o.get("orderId").getAsLong() == placed.get("orderId").getAsLong()).findFirst().get()
            .get("received").getAsDouble(), 0.001);
        assertEquals(4, SalesFixture.records(server, s, "SaleLine").size());
    }

    @Test
    public void editsAPlacedOrderWithAThirdProduct() {
        SignedIn s = SignedIn.company(server);
        long[] teas = SalesFixture.teas(server, s);
        long white = SalesFixture.product(server, s, "White tea", "6900000000035", 30, 100);
        ActivityController<MainActivity> main = SalesFixture.placeOrder(s, teas, new String[] {"2", "3"});
        JsonObject placed = SalesFixture.records(server, s, "Order").get(0);
        OrderDetailActivity detail = SalesFixture.openFromList(main, placed.get("orderNum").getAsString());
        SalesFixture.option(detail, detail.getString(R.string.edit));
        SignedIn.waitFor(detail::isFinishing);
        // the cart is the order's, and a third product is added to it
        assertEquals(placed.get("orderId").getAsLong(), SalesFixture.records(server, s, "ShoppingCart").get(0).get("orderId").getAsLong());
        SignedIn.waitFor(SalesFixture.enter(s, white, "1")::isFinishing);
        main.restart().resume();
        main.get().findViewById(R.id.shoppingcart_radio_button).performClick();
        SignedIn.waitFor(() -> "115".equals(cartTotal(main.get())));

        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        EditText receivable = checkout.findViewById(R.id.et_receivable);
        SalesFixture.ready(checkout);
        assertEquals(115.0, Double.parseDouble(receivable.getText().toString()), 0.001);
        // 85 was paid when it was placed: the 30 more is paid now
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText("30");
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);

        List<JsonObject> orders = SalesFixture.records(server, s, "Order");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(placed.get("orderNum").getAsString(), order.get("orderNum").getAsString());
        assertEquals(115.0, order.get("receivable").getAsDouble(), 0.001);
        assertEquals(115.0, order.get("received").getAsDouble(), 0.001);
        assertEquals(3, SalesFixture.records(server, s, "SaleLine").size());
        // the order now holds one of the third product (locked until it is delivered), and still 2 of the first
        assertEquals(1.0, locked(s, white), 0.001);
        assertEquals(2.0, locked(s, teas[0]), 0.001);
        assertEquals(0, SalesFixture.records(server, s, "CartLine").size());
    }

    /** An order whose goods were all sent (collected at the counter) is edited with limits: prices only, no products added. */
    @Test
    public void editsASentOrderWithLimits() {
        SignedIn s = SignedIn.company(server);
        ActivityController<MainActivity> main = SalesFixture.placeOrder(s, SalesFixture.teas(server, s), new String[] {"2", "3"}, null, true);
        OrderDetailActivity detail = SalesFixture.openFromList(main, SalesFixture.records(server, s, "Order").get(0).get("orderNum").getAsString());
        SalesFixture.option(detail, detail.getString(R.string.edit));
        SignedIn.waitFor(detail::isFinishing);
        main.restart().resume();
        main.get().findViewById(R.id.shoppingcart_radio_button).performClick();
        SignedIn.waitFor(() -> "85".equals(cartTotal(main.get())));
        assertEquals(main.get().getString(R.string.editing_order_limit),
            ((TextView) main.get().findViewById(R.id.tv_order_state)).getText().toString());
        assertFalse(main.get().findViewById(R.id.btn_add_product).isShown());
        // leaving the editor (cancel, confirmed) empties the cart and lifts the limits
        main.get().findViewById(R.id.tv_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> !AppManager.getInstance().getOrderManager().isLocked());
    }

    @Test
    public void returnsAPlacedOrderThroughTheCart() {
        SignedIn s = SignedIn.company(server);
        long[] teas = SalesFixture.teas(server, s);
        ActivityController<MainActivity> main = SalesFixture.placeOrder(s, teas, new String[] {"2", "3"}, null, true);
        JsonObject placed = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(98, SalesFixture.records(server, s, "Product").get(0).get("productStock").getAsDouble(), 0.001);
        OrderDetailActivity detail = SalesFixture.openFromList(main, placed.get("orderNum").getAsString());
        SalesFixture.option(detail, detail.getString(R.string.sales_return));
        SignedIn.waitFor(detail::isFinishing);

        // the cart holds the goods coming back, a new order that owes the customer their 85; 30 is paid back at once
        main.restart().resume();
        main.get().findViewById(R.id.shoppingcart_radio_button).performClick();
        SignedIn.waitFor(() -> "-85".equals(cartTotal(main.get())));
        SalesFixture.checkOut(main, "-30", true);
        List<JsonObject> orders = SalesFixture.records(server, s, "Order");
        assertEquals(2, orders.size());
        JsonObject back = orders.stream().filter(o -> o.get("orderId").getAsLong() != placed.get("orderId").getAsLong()).findFirst().get();
        assertEquals(-85.0, back.get("receivable").getAsDouble(), 0.001);
        // the other 55 is still owed, as the rest of a sale is
        assertEquals(-30.0, back.get("received").getAsDouble(), 0.001);
        // the goods are in stock again
        List<JsonObject> products = SalesFixture.records(server, s, "Product");
        assertEquals(100, products.get(0).get("productStock").getAsDouble(), 0.001);
        assertEquals(100, products.get(1).get("productStock").getAsDouble(), 0.001);
    }

    /** The return of an order sold at a discount takes the discount back with the goods: it owes what they were sold for. */
    @Test
    public void returnOfADiscountedOrderOwesWhatItsGoodsWereSoldFor() {
        SignedIn s = SignedIn.company(server);
        Customer nils = DataManager.getInstance().newCustomer();
        nils.customerEntity.customerName = "Nils Berg";
        Customer added = SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().addCustomer2(nils, new ArrayList<>(), false, cb));
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateCartCustomer(added.customerEntity, cb));
        long cake = SalesFixture.product(server, s, "Millet cake", "6900000000042", 7.5, 100);
        SalesFixture.fill(s, new long[] {cake}, "6");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), "Nils Berg") != null);
        // 6 x 7.5 sold for 42, nothing received: a discount of 3
        SalesFixture.checkOutAt(main, null, "42", "0");
        JsonObject placed = SalesFixture.records(server, s, "Order").get(0);
        OrderDetailActivity detail = SalesFixture.openFromList(main, placed.get("orderNum").getAsString());
        SalesFixture.option(detail, detail.getString(R.string.sales_return));
        SignedIn.waitFor(detail::isFinishing);

        // the return owes the customer the 42 they were charged, not the goods' 45 and the discount again
        main.restart().resume();
        main.get().findViewById(R.id.shoppingcart_radio_button).performClick();
        SignedIn.waitFor(() -> "-45".equals(cartTotal(main.get())));
        SalesFixture.checkOut(main, "0", false);
        JsonObject back = SalesFixture.records(server, s, "Order").stream()
            .filter(o -> o.get("orderId").getAsLong() != placed.get("orderId").getAsLong()).findFirst().get();
        assertEquals(-42.0, back.get("receivable").getAsDouble(), 0.001);
        assertEquals(-3.0, back.get("discountAmount").getAsDouble(), 0.001);
        assertEquals(0, SalesFixture.records(server, s, "Customer").get(0).getAsJsonObject("tradeCollectEntity")
            .get("salesDebt").getAsDouble(), 0.001);
    }
}
