package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.VoidResp;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sales, entering a cart line (OrderPlacingActivity): several products, a line without a quantity, a line from the customer's purchase record, a cart line opened again, and a spec line in a unit the product has lost. */
@RunWith(RobolectricTestRunner.class)
public class CartLineTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void addsLinesOfSeveralProductsToTheCart() {
        SignedIn s = SignedIn.company(server);
        long[] teas = SalesFixture.teas(server, s);
        OrderPlacingActivity first = SalesFixture.enter(s, teas[0], "2");
        // the line screen names the price type before the price
        assertTrue(SalesFixture.shown(first, "Price 1: 12.5/pcs") != null);
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 1 && first.isFinishing());
        OrderPlacingActivity second = SalesFixture.enter(s, teas[1], "3");
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 2 && second.isFinishing());
        List<JsonObject> lines = SalesFixture.records(server, s, "CartLine");
        lines.sort(java.util.Comparator.comparingLong(l -> l.get("createTime").getAsLong()));
        assertEquals(teas[0], lines.get(0).get("productId").getAsLong());
        assertEquals(2.0, lines.get(0).get("totalQty").getAsDouble(), 0.001);
        assertEquals(teas[1], lines.get(1).get("productId").getAsLong());
        assertEquals(3.0, lines.get(1).get("totalQty").getAsDouble(), 0.001);
        // each line carries its priced detail (the quantity at the product's sale price)
        JsonObject detail = lines.get(1).getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals(3.0, detail.get("quantity").getAsDouble(), 0.001);
        assertEquals(20.0, detail.get("price").getAsDouble(), 0.001);
        assertEquals(lines.get(0).get("cartId").getAsLong(), lines.get(1).get("cartId").getAsLong());
        assertEquals("", lines.get(1).get("remark").getAsString());
    }

    @Test
    public void aPriceTypedOnTheLineIsWhatTheCartAndTheOrderCount() {
        SignedIn s = SignedIn.company(server);
        long[] teas = SalesFixture.teas(server, s);
        // 2 Green tea at 10 (its list price is 12.5) and 1 Black tea at 15 (20)
        SignedIn.waitFor(SalesFixture.enter(s, teas[0], "2", "10")::isFinishing);
        SignedIn.waitFor(SalesFixture.enter(s, teas[1], "1", "15")::isFinishing);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> "35".contentEquals(((android.widget.TextView) main.get().findViewById(R.id.tv_total_money)).getText()));
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);
        assertEquals("35", ((EditText) checkout.findViewById(R.id.et_receivable)).getText().toString());
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText("0");
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(35, order.get("receivable").getAsDouble(), 0.001);
    }

    @Test
    public void lineWithoutQuantityIsNotSaved() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        OrderPlacingActivity placing = SalesFixture.enter(s, green, "");
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(placing.getString(R.string.input_order_qty_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(SalesFixture.records(server, s, "CartLine").isEmpty());
    }

    @Test
    public void reordersAProductFromTheCustomersPurchaseRecord() {
        SignedIn s = SignedIn.company(server);
        Customer greta = DataManager.getInstance().newCustomer();
        greta.customerEntity.customerName = "Greta Sand";
        Customer added = SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager()
            .addCustomer2(greta, new java.util.ArrayList<>(), false, cb));
        long[] teas = SalesFixture.teas(server, s);
        // Greta bought 2 green and 3 black tea
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateCartCustomer(added.customerEntity, cb));
        SalesFixture.fill(s, teas, "2", "3");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        // the cart is hers (her purchase record offered) and holds the 85
        SignedIn.waitFor(() -> "85".contentEquals(((android.widget.TextView) main.get().findViewById(R.id.tv_total_money)).getText())
            && main.get().findViewById(R.id.tv_customer_product_record).isShown());
        // 5 pieces in all, and check-out offers the company's first pay type
        assertEquals("(5pcs)", ((android.widget.TextView) main.get().findViewById(R.id.tv_product_unit_category)).getText().toString());
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);
        assertEquals("Cash", ((android.widget.TextView) checkout.findViewById(R.id.tv_pay_type)).getText().toString());
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        assertEquals(1, SalesFixture.records(server, s, "Order").size());

        // her next cart: her purchase record lists both teas (the last bought first), and green tea is ordered again from it
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateCartCustomer(added.customerEntity, cb));
        main.restart().resume();
        SignedIn.waitFor(() -> main.get().findViewById(R.id.tv_customer_product_record).isShown());
        main.get().findViewById(R.id.tv_customer_product_record).performClick();
        ProductRecordActivity record = SignedIn.next(ProductRecordActivity.class, main);
        androidx.recyclerview.widget.RecyclerView bought = record.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> bought.getAdapter().getItemCount() == 2 && SalesFixture.shown(record, "Green tea") != null);
        SalesFixture.clickRow(SalesFixture.shown(record, "Green tea"));
        OrderPlacingActivity placing = SignedIn.next(OrderPlacingActivity.class, null);
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown() && SalesFixture.shown(placing, "pcs") != null);
        ((EditText) placing.findViewById(R.id.et_qty)).setText("4");
        placing.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 1 && placing.isFinishing());
        JsonObject line = SalesFixture.records(server, s, "CartLine").get(0);
        assertEquals(teas[0], line.get("productId").getAsLong());
        assertEquals(4.0, line.get("totalQty").getAsDouble(), 0.001);
        assertEquals(12.5, line.getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
    }

    @Test
    public void aCartLineTappedOpensWithItsUnitAndTotal() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 6.4, 100);
        // 5 at 5.12 (discount 80 of 6.4)
        SignedIn.waitFor(SalesFixture.enter(s, green, "5", "5.12")::isFinishing);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> "25.6".contentEquals(((android.widget.TextView) main.get().findViewById(R.id.tv_total_money)).getText()));
        SalesFixture.clickRow(SalesFixture.shown(main.get(), "Green tea"));
        OrderPlacingActivity placing = SignedIn.next(OrderPlacingActivity.class, main);
        SignedIn.waitFor(() -> "5".equals(((EditText) placing.findViewById(R.id.et_qty)).getText().toString()));
        // the quantity row names its unit
        android.widget.TextView unit = placing.findViewById(R.id.ll_qty).findViewById(R.id.tv_qty_unit);
        assertTrue(unit.isShown());
        assertEquals("pcs", unit.getText().toString());
        assertEquals(placing.getString(R.string.order_total_money) + " 25.6",
            ((android.widget.TextView) placing.findViewById(R.id.tv_total_money)).getText().toString());
    }

    @Test
    public void aSpecLineInAUnitTheProductNoLongerHasWarnsWhenItsQuantityIsTapped() {
        SignedIn s = SignedIn.company(server);
        long id = SalesFixture.product(server, s, "Shirt", "6900000000042", 5, 100);
        Product shirt = SignedIn.call(cb -> AppManager.getInstance().getProductManager().getProduct(id, cb));
        shirt.productStatus |= Product.ProductStatus.MULTI_SPEC;
        SignedIn.<VoidResp>call(cb -> AppManager.getInstance().getProductManager().updateProduct(shirt, cb));
        // 2 boxes of its SKU in the cart, the box (its second unit) since dropped from the product, which keeps only pcs
        ProductExtend line = new ProductExtend();
        line.product = shirt;
        line.saleProduct = new SaleOrderData();
        line.saleProduct.productId = id;
        SaleOrderData.Detail box = new SaleOrderData.Detail();
        box.skuId = shirt.productSkuModels.get(0).skuId;
        box.unitIndex = 1;
        box.unitName = "box";
        box.unitRatio = 12;
        box.quantity = 2;
        box.price = 60;
        box.selectPrice = 60;
        line.saleProduct.details.add(box);
        KpOperatorApiManager.getInstance().getKpApi().updateShoppingCartProduct(line).blockingFirst();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> main.get().findViewById(R.id.tv_spec_detail).isShown());
        main.get().findViewById(R.id.tv_spec_detail).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.add_sub_view) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_sub_view).findViewById(R.id.iv_add).performClick();
        SignedIn.waitFor(() -> true);
        assertEquals(main.get().getString(R.string.add_order_error_hint), ShadowToast.getTextOfLatestToast());
    }
}
