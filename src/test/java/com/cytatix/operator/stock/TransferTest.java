package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListAdapter;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @Rule public ServerRule server = new ServerRule();

    private SignedIn s;
    private long first;
    private long second;
    private WarehouseActivity warehouse;
    private TransferShoppingCartFragment cart;
    /** A third warehouse's name, made before the tab opens when a test sets it. */
    private String third;

    /** Signs in with two warehouses (three with a third), the products' stock in the first, and opens the transfer tab. */
    private Product[] open(double... stocks) {
        s = SignedIn.company(server);
        second = StockFixture.warehouseSetup(server, s);
        if (third != null) {
            SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addWarehouse(third, 3, new java.util.ArrayList<>(java.util.List.of(s.staffId)), cb));
            SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadStaffWarehouseOnlyStart(cb));
            SignedIn.call(cb -> AppManager.getInstance().getSyncManager().fetchWarehouseList(cb));
        }
        first = StockFixture.firstWarehouse(server, s.corpId);
        Product[] products = new Product[stocks.length];
        for (int i = 0; i < stocks.length; i++) {
            products[i] = StockFixture.product(i == 0 ? "Rice" : "Beans");
            StockFixture.setStock(products[i], first, stocks[i]);
        }
        warehouse = s.open(new Intent(ApplicationProvider.getApplicationContext(), WarehouseActivity.class));
        warehouse.findViewById(R.id.allot_button).performClick();
        SignedIn.waitFor(() -> warehouse.findViewById(R.id.btn_next) != null);
        cart = (TransferShoppingCartFragment) warehouse.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof TransferShoppingCartFragment).findFirst().get();
        return products;
    }

    private void choose(int field, String name) {
        warehouse.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(shadowOf(warehouse.getApplication()).getLatestPopupWindow().getContentView(), name);
    }

    /** Scans a product into the transfer cart with its quantity. */
    private void add(Product product, double quantity) {
        cart.getScanCallback().onScanned(product.productNo);
        Activity detail = SignedIn.next(TransferProductDetailActivity.class, null);
        SignedIn.waitFor(() -> detail.findViewById(R.id.et_qty) != null && detail.findViewById(R.id.et_qty).isShown());
        ((EditText) detail.findViewById(R.id.et_qty)).setText(String.valueOf(quantity));
        detail.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(detail::isFinishing);
    }

    /** Goes on to the checkout, picks the in warehouse there when one is named, and saves (tv_save) or completes (tv_complete) the transfer. */
    private void checkout(int button, String... in) {
        warehouse.findViewById(R.id.btn_next).performClick();
        Activity checkout = SignedIn.next(TransferCheckOutActivity.class, null);
        // the handler comes with the staff of the out warehouse; submitting before it is there is refused
        SignedIn.waitFor(() -> has(checkout.getWindow().getDecorView(), "Warehouse 1") && has(checkout.getWindow().getDecorView(), "Warehouse 2")
            && ((TextView) checkout.findViewById(R.id.tv_operator)).length() > 0);
        for (String name : in) {
            checkout.findViewById(R.id.tv_in).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow list = shadowOf(warehouse.getApplication()).getLatestPopupWindow();
            assertTrue("no warehouse list", list != null && list.isShowing());
            tap(list.getContentView(), name);
        }
        checkout.findViewById(button).performClick();
        SignedIn.waitFor(checkout::isFinishing);
    }

    /** Two products go from the first warehouse to a second one; going on with no warehouse chosen is refused. */
    @Test
    public void transferTwoProducts() {
        Product[] products = open(10, 6);
        warehouse.findViewById(R.id.btn_next).performClick();
        assertEquals(warehouse.getString(R.string.plz_select_out_warehouse_first), ShadowToast.getTextOfLatestToast());
        choose(R.id.tv_out, "Warehouse 1");
        choose(R.id.tv_in, "Warehouse 2");
        add(products[0], 4);
        add(products[1], 2.5);
        // the cart's list shows both lines on the screen before going on
        RecyclerView lines = cart.getView().findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> lines.getChildCount() == 2 && seen(lines.getChildAt(0)) && seen(lines.getChildAt(1))
            && has(lines, "Rice") && has(lines, "Beans"));
        checkout(R.id.tv_complete);
        SignedIn.waitFor(() -> StockFixture.onHand(server, s.corpId, products[1].productId, second) > 0);
        assertEquals(6, StockFixture.onHand(server, s.corpId, products[0].productId, first), 0.001);
        assertEquals(4, StockFixture.onHand(server, s.corpId, products[0].productId, second), 0.001);
        assertEquals(3.5, StockFixture.onHand(server, s.corpId, products[1].productId, first), 0.001);
        assertEquals(2.5, StockFixture.onHand(server, s.corpId, products[1].productId, second), 0.001);
        JsonObject order = server.server().records(s.corpId, "TransferOrder").get(0);
        assertEquals(1, order.get("orderStatus").getAsInt());
        // nothing was entered as a line's remark
        server.server().records(s.corpId, "TransferOrderProduct").forEach(l -> assertEquals("", l.get("productRemark").getAsString()));
    }

    /** The in warehouse chosen in the cart is changed on the checkout, and the goods go there. */
    @Test
    public void changeTheInWarehouseAtCheckout() {
        third = "Warehouse 3";
        Product rice = open(10)[0];
        choose(R.id.tv_out, "Warehouse 1");
        choose(R.id.tv_in, "Warehouse 2");
        add(rice, 4);
        checkout(R.id.tv_complete, third);
        SignedIn.waitFor(() -> StockFixture.onHand(server, s.corpId, rice.productId, first) < 10);
        JsonObject order = server.server().records(s.corpId, "TransferOrder").get(0);
        assertEquals(third, order.get("toWarehouseName").getAsString());
        assertEquals(0, StockFixture.onHand(server, s.corpId, rice.productId, second), 0.001);
    }

    /** A batch product scanned before the out warehouse is chosen asks for that warehouse and closes. */
    @Test
    public void aBatchProductNeedsTheOutWarehouseFirst() {
        Product rice = open(10)[0];
        Product stored = SignedIn.call(cb -> AppManager.getInstance().getProductManager().getProduct(rice.productId, cb));
        stored.batchStatus = 7;
        SignedIn.<VoidResp>call(cb -> AppManager.getInstance().getProductManager().updateProduct(stored, cb));
        cart.getScanCallback().onScanned(rice.productNo);
        Activity detail = SignedIn.next(TransferProductDetailActivity.class, null);
        SignedIn.waitFor(detail::isFinishing);
        assertEquals(detail.getString(R.string.select_out_warehouse), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The in warehouse can't be the out warehouse; a saved transfer moves nothing until it is
     * confirmed from the order list; a copy of it saved again and voided moves nothing.
     */
    @Test
    public void saveConfirmCopyAndVoid() {
        Product[] products = open(10);
        choose(R.id.tv_out, "Warehouse 1");
        choose(R.id.tv_in, "Warehouse 1");
        assertEquals(warehouse.getString(R.string.plz_reset_warehouse), ShadowToast.getTextOfLatestToast());
        choose(R.id.tv_in, "Warehouse 2");
        add(products[0], 4);
        checkout(R.id.tv_save);
        assertEquals(0, server.server().records(s.corpId, "TransferOrder").get(0).get("orderStatus").getAsInt());
        assertEquals(10, StockFixture.onHand(server, s.corpId, products[0].productId, first), 0.001);

        Activity detail = orderDetail(0);
        clickText(detail, detail.getString(R.string.confirm_receipt2));
        SignedIn.waitFor(() -> has(detail.getWindow().getDecorView(), detail.getString(R.string.order_confirmed)));
        assertEquals(6, StockFixture.onHand(server, s.corpId, products[0].productId, first), 0.001);
        assertEquals(4, StockFixture.onHand(server, s.corpId, products[0].productId, second), 0.001);

        clickText(detail, detail.getString(R.string.copy_order));
        SignedIn.waitFor(detail::isFinishing);
        warehouse.findViewById(R.id.allot_button).performClick();
        checkout(R.id.tv_save);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "TransferOrder").size() == 2);
        Activity copy = orderDetail(0);
        // a pending order has more than three actions: voiding is in the more menu
        copy.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(shadowOf(warehouse.getApplication()).getLatestPopupWindow().getContentView(), copy.getString(R.string.invalid));
        SignedIn.waitFor(() -> has(copy.getWindow().getDecorView(), copy.getString(R.string.order_invalid)));
        assertEquals(6, StockFixture.onHand(server, s.corpId, products[0].productId, first), 0.001);
        assertEquals(4, StockFixture.onHand(server, s.corpId, products[0].productId, second), 0.001);
    }

    /**
     * Edit on a saved transfer's detail loads the transfer into the cart; a changed quantity saved
     * there goes into that same transfer, which still moves nothing.
     */
    @Test
    public void editSavedTransfer() {
        Product[] products = open(10, 6);
        choose(R.id.tv_out, "Warehouse 1");
        choose(R.id.tv_in, "Warehouse 2");
        add(products[0], 4);
        add(products[1], 2);
        checkout(R.id.tv_save);

        Activity detail = orderDetail(0);
        clickText(detail, detail.getString(R.string.edit));
        SignedIn.waitFor(detail::isFinishing);
        shadowOf(warehouse).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        RecyclerView lines = cart.getView().findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> lines.isShown() && lines.getAdapter().getItemCount() == 2
            && cart.getView().findViewById(R.id.ll_order_state).isShown());
        SignedIn.laidOut(lines);
        View rice = null;
        for (int i = 0; i < lines.getChildCount(); i++) {
            rice = has(lines.getChildAt(i), "Rice") ? lines.getChildAt(i) : rice;
        }
        rice.findViewById(R.id.root).performClick();
        Activity line = SignedIn.next(TransferProductDetailActivity.class, null);
        SignedIn.waitFor(() -> line.findViewById(R.id.et_qty) != null && line.findViewById(R.id.et_qty).isShown());
        ((EditText) line.findViewById(R.id.et_qty)).setText("7");
        line.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(line::isFinishing);
        checkout(R.id.tv_save);

        SignedIn.waitFor(() -> !cart.getView().findViewById(R.id.ll_order_state).isShown());
        assertEquals(1, server.server().records(s.corpId, "TransferOrder").size());
        JsonObject order = server.server().records(s.corpId, "TransferOrder").get(0);
        assertEquals(0, order.get("orderStatus").getAsInt());
        long orderId = order.get("orderId").getAsLong();
        JsonObject riceLine = server.server().records(s.corpId, "TransferOrderProduct").stream()
            .filter(l -> l.has("orderId") && l.get("orderId").getAsLong() == orderId
                && l.get("productId").getAsLong() == products[0].productId).findFirst().get();
        assertEquals(7, riceLine.get("quantity").getAsDouble(), 0.001);
        assertEquals(10, StockFixture.onHand(server, s.corpId, products[0].productId, first), 0.001);
    }

    /** A remark entered on a saved transfer's detail is kept on that transfer and shown when the detail loads it again. */
    @Test
    public void remarkIsSavedOnTheTransfer() {
        Product[] products = open(10);
        choose(R.id.tv_out, "Warehouse 1");
        choose(R.id.tv_in, "Warehouse 2");
        add(products[0], 4);
        checkout(R.id.tv_save);
        Activity detail = orderDetail(0);
        TextView shown = detail.findViewById(R.id.tv_remark);
        SignedIn.waitFor(() -> has(detail.getWindow().getDecorView(), "Warehouse 2"));
        shown.performClick();
        Activity remark = SignedIn.next(com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity.class, null);
        ((com.cytatix.operator.widget.MultiLineEditTextView) remark.findViewById(R.id.et_remark)).setText("Fragile, top shelf");
        ((com.cytatix.operator.widget.actionBar.SimpleActionBar) remark.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(remark::isFinishing);
        assertEquals("Fragile, top shelf", server.server().records(s.corpId, "TransferOrder").get(0).get("remark").getAsString());
        shadowOf(detail).receiveResult(remark.getIntent(), shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        SignedIn.waitFor(() -> "Fragile, top shelf".contentEquals(shown.getText()));
    }

    /** Opens a row of the transfer order list (the order tab), newest first. */
    private Activity orderDetail(int row) {
        warehouse.findViewById(R.id.order_radio_button).performClick();
        RecyclerView[] list = new RecyclerView[1];
        SignedIn.waitFor(() -> (list[0] = rows(warehouse.getWindow().getDecorView())) != null && list[0].getAdapter().getItemCount() > row);
        SignedIn.laidOut(list[0]);
        list[0].getChildAt(row).findViewById(R.id.cl_content).performClick();
        return SignedIn.next(TransferOrderDetailActivity.class, null);
    }

    private static RecyclerView rows(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof TransferOrderListAdapter && v.isShown()) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = rows(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static void clickText(Activity a, String text) {
        SignedIn.waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
        find(a.getWindow().getDecorView(), text).performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Lays out a popup's list and clicks the row that shows the text. */
    private static void tap(View content, String text) {
        SignedIn.laidOut(content);
        View row = find(content, text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view is on the screen with some height, where a person sees it. */
    private static boolean seen(View v) {
        Rect shown = new Rect();
        return v.isShown() && v.getGlobalVisibleRect(shown) && shown.height() > 0;
    }

    private static boolean has(View v, String text) {
        return find(v, text) != null;
    }
}
