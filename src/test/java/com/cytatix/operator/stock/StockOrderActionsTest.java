package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StockOrderActionsTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * A stock order of two products (5 and 3), received in full, is opened as the stock order
     * list's row opens it (not read-only); "return goods" puts its lines into the stock cart with
     * the quantities taken back, linked to the order, and the detail closes.
     */
    @Test
    public void returnGoodsOfAReceivedOrder() {
        SignedIn s = SignedIn.company(server);
        Product[] products = {StockFixture.product("Flour"), StockFixture.product("Sugar")};
        StockOrder order = StockFixture.stockOrder(2.5, products, 5, 3);
        Activity task = StockFixture.task(s, order.orderId, 2);
        ((CompoundButton) task.findViewById(R.id.sc_all)).setChecked(true);
        task.findViewById(R.id.tv_in_stock).performClick();
        SignedIn.started(); // the warehousing sheet the receipt opens
        SignedIn.waitFor(task::isFinishing);

        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        StockFixture.option(detail, R.string.sales_return).performClick();
        SignedIn.waitFor(detail::isFinishing);

        assertEquals(List.of(-5.0, -3.0), cartQuantities(s));
        assertEquals(order.orderId, cart(s).get("lastStockOrderId").getAsLong());
        assertEquals(2, AppManager.getInstance().getStockManager().getCartCopy().productCount);
    }

    /**
     * A stock order of two products waiting for its goods is voided from its detail once the app's
     * question is confirmed: the stand-in marks it void, the detail then offers only a copy, and
     * the order's log lists its placing and its voiding.
     */
    @Test
    public void voidAPendingOrderAndReadItsLog() {
        SignedIn s = SignedIn.company(server);
        StockOrder order = StockFixture.stockOrder(2.5, new Product[] {StockFixture.product("Flour"), StockFixture.product("Sugar")}, 5, 3);
        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        StockFixture.option(detail, R.string.invalid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        ViewGroup options = detail.findViewById(R.id.ll_option);
        SignedIn.waitFor(() -> options.getChildCount() == 1 && StockFixture.findText(options, detail.getString(R.string.copy_order)) != null);
        JsonObject stored = server.server().records(s.corpId, "StockOrder").get(0);
        assertEquals(2, stored.get("orderStatus").getAsInt());

        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        StockOrderLogActivity log = SignedIn.next(StockOrderLogActivity.class, null);
        RecyclerView records = log.findViewById(R.id.rv_operate);
        SignedIn.waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertEquals(2, stored.getAsJsonArray("operations").size());
    }

    /**
     * A stock order placed and then paid 4 of: its log's rows say what happened, as the sales order
     * log's rows do.
     */
    @Test
    public void logRowsSayWhatHappened() {
        SignedIn s = SignedIn.company(server);
        StockOrder order = StockFixture.stockOrder(2.5, new Product[] {StockFixture.product("Flour")}, 5);
        StockFixture.pay(s, order, 4);
        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        StockOrderLogActivity log = SignedIn.next(StockOrderLogActivity.class, null);
        RecyclerView records = log.findViewById(R.id.rv_operate);
        SignedIn.waitFor(() -> records.getAdapter().getItemCount() == 2);
        SignedIn.laidOut(records);
        Set<String> read = new HashSet<>();
        for (int i = 0; i < records.getChildCount(); i++) {
            read.add(((TextView) records.getChildAt(i).findViewById(R.id.tv_opera_name)).getText().toString());
        }
        assertEquals(Set.of("Order submitted", "Payment 4"), read);
    }

    /**
     * Copying a stock order of two products fills the stock cart with its lines as a new order;
     * editing it then first asks to clear that cart, and loads the order itself into the cart.
     */
    @Test
    public void copyThenEditFillTheStockCart() {
        SignedIn s = SignedIn.company(server);
        StockOrder order = StockFixture.stockOrder(2.5, new Product[] {StockFixture.product("Flour"), StockFixture.product("Sugar")}, 5, 3);
        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        StockFixture.option(detail, R.string.copy_order).performClick();
        SignedIn.waitFor(detail::isFinishing);
        assertEquals(List.of(5.0, 3.0), cartQuantities(s));
        assertEquals(0, cart(s).get("orderId").getAsLong());
        SignedIn.waitFor(() -> AppManager.getInstance().getStockManager().getCartCopy().productCount == 2); // the app's cart too

        WarehouseActivity warehouse = s.open(WarehouseActivity.class);
        StockOrderDetailNewActivity again = StockFixture.detail(s, order.orderId);
        StockFixture.option(again, R.string.edit).performClick();
        String clear = again.getString(R.string.clear_stock_cart_hint);
        SignedIn.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView title = d == null ? null : d.findViewById(R.id.tv_title);
            return title != null && d.isShowing() && clear.contentEquals(title.getText());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(again::isFinishing);
        assertEquals(order.orderId, cart(s).get("orderId").getAsLong());
        assertEquals(List.of(5.0, 3.0), cartQuantities(s));
        // the warehouse screen behind shows the stock cart that now holds the order
        assertEquals(R.id.shoppingcart_radio_button, ((RadioGroup) warehouse.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
    }

    /**
     * A stock order placed without a supplier is the default supplier's: its detail offers to add
     * one (not to change it). The one chosen from the supplier list it opens is then named by its
     * company on the detail, which now offers to change it.
     */
    @Test
    public void supplierIsAddedToADefaultSupplierOrder() {
        SignedIn s = SignedIn.company(server);
        // the detail names the supplier with supplier management on, as the warehouse settings turn it on
        Activity settings = s.open(WarehouseSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.sc_supplier_management)).setChecked(true);
        SignedIn.waitFor(() -> (AppManager.getInstance().getSyncManager().getCorporationSetting().moduleFlag & 2) != 0);
        StockFixture.supplier(server, s, "Tom Lee", "West Mill");
        long east = StockFixture.supplier(server, s, "Ann Wu", "East Farm");
        StockOrder order = StockFixture.stockOrder(2.5, new Product[] {StockFixture.product("Flour"), StockFixture.product("Sugar")}, 5, 3);
        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        View add = detail.findViewById(R.id.tv_change_supplier);
        View change = detail.findViewById(R.id.iv_change_supplier);
        SignedIn.waitFor(() -> add.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, change.getVisibility());
        add.performClick();
        SupplierListActivity list = SignedIn.next(SupplierListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_supplier);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        SignedIn.laidOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_supplier_name)).getText().toString().contains("Ann Wu")) {
                rows.getChildAt(i).findViewById(R.id.view_place_order).performClick();
            }
        }
        SignedIn.waitFor(list::isFinishing);
        shadowOf(detail).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        TextView name = detail.findViewById(R.id.tv_supplier_name);
        SignedIn.waitFor(() -> "East Farm".contentEquals(name.getText()) && name.isShown());
        assertEquals(List.of(View.GONE, View.VISIBLE), List.of(add.getVisibility(), change.getVisibility()));
        assertEquals(east, server.server().records(s.corpId, "StockOrder").get(0).get("supplierId").getAsLong());
    }

    /** A stock order with 4 paid can't be voided: the detail says why (refund first) and the order stays waiting. */
    @Test
    public void aPaidOrderIsNotVoided() {
        SignedIn s = SignedIn.company(server);
        StockOrder order = StockFixture.stockOrder(2.5, new Product[] {StockFixture.product("Flour")}, 5);
        StockFixture.pay(s, order, 4);
        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        StockFixture.option(detail, R.string.invalid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        String why = "the stock order has payments; refund them before voiding it";
        SignedIn.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView title = d.findViewById(R.id.tv_title);
            return d.isShowing() && title != null && why.contentEquals(title.getText());
        });
        assertEquals(0, server.server().records(s.corpId, "StockOrder").get(0).get("orderStatus").getAsInt());
    }

    /**
     * A stock order of 20.00 with 12 paid: the refund screen its detail opens takes 5 of that back;
     * the stand-in then holds 7 paid of 15 payable.
     */
    @Test
    public void refundPartOfWhatWasPaid() {
        SignedIn s = SignedIn.company(server);
        StockOrder order = StockFixture.stockOrder(2.5, new Product[] {StockFixture.product("Flour"), StockFixture.product("Sugar")}, 5, 3);
        StockFixture.pay(s, order, 12);
        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        StockFixture.option(detail, R.string.refund).performClick();
        StockOrderRefundActivity refund = SignedIn.next(StockOrderRefundActivity.class, null);
        SignedIn.waitFor(() -> ((TextView) refund.findViewById(R.id.tv_type)).length() > 0);
        ((EditText) refund.findViewById(R.id.et_money)).setText("5");
        refund.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(refund::isFinishing);
        JsonObject stored = server.server().records(s.corpId, "StockOrder").get(0);
        assertEquals(List.of(7.0, 15.0), List.of(stored.get("realPayAmount").getAsDouble(), stored.get("payableAmount").getAsDouble()));
    }

    private JsonObject cart(SignedIn s) {
        return server.server().records(s.corpId, "StockShoppingCart").get(0);
    }

    private List<Double> cartQuantities(SignedIn s) {
        return server.server().records(s.corpId, "StockCartLine").stream().map(l -> l.get("quantity").getAsDouble()).toList();
    }
}
