package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.delivery.DeliveryListActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import android.view.View;
import android.widget.TextView;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sales returns: the return screen of a shipped order (or one sent through delivery), opened from the order's detail, and the checks it makes. */
@RunWith(RobolectricTestRunner.class)
public class OrderReturnTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * A placed order of two products (2 and 3), shipped from its detail, and its return screen
     * opened. Shipping from the detail is offered in the edition with warehouses (set as the real
     * server would for such a company; the app loads the company again).
     */
    static OrderReturnActivity returnScreen(SignedIn s, String paid) {
        OrderDetailActivity detail = placedOrder(s, paid);
        SalesFixture.option(detail, detail.getString(R.string.shipped));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "Order").get(0).get("deliveryStatus").getAsInt() == 2
            && SalesFixture.shown(detail, detail.getString(R.string.shipped)) == null);
        return opened(detail);
    }

    /** The placed order's detail, in the edition with warehouses. */
    static OrderDetailActivity placedOrder(SignedIn s, String paid) {
        // the return screen stacks its rows under the list: a phone's height leaves the list room
        RuntimeEnvironment.setQualifiers("w360dp-h740dp");
        Stock.setCorpVersion(server.server(), s.corpId, 1);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporation(cb));
        return SalesFixture.placedOrder(server, s, paid);
    }

    /** The detail's "Return": the return screen, its two products listed. */
    static OrderReturnActivity opened(OrderDetailActivity detail) {
        SalesFixture.option(detail, detail.getString(R.string.sales_return));
        OrderReturnActivity screen = SignedIn.next(OrderReturnActivity.class, null);
        RecyclerView products = screen.findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2 && products.getChildCount() > 0);
        return screen;
    }

    /** The quantity field of the first product's SKU. */
    static EditText firstQty(OrderReturnActivity screen) {
        RecyclerView products = screen.findViewById(R.id.rv_product);
        return products.getChildAt(0).findViewById(R.id.et_refund_qty);
    }

    @Test
    public void returnNeedsAReasonAndTakesBackNoMoreThanWasSold() {
        SignedIn s = SignedIn.company(server);
        OrderReturnActivity screen = returnScreen(s, null);
        // more than the 2 sold is brought down to 2, and said so
        EditText qty = firstQty(screen);
        qty.setText("5");
        SignedIn.waitFor(() -> "2".equals(qty.getText().toString()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.refund_max_available)));
        // a lone decimal point, then plus: counted from nothing, 1
        qty.setText(".");
        ((RecyclerView) screen.findViewById(R.id.rv_product)).getChildAt(0).findViewById(R.id.iv_add).performClick();
        SignedIn.waitFor(() -> "1".equals(qty.getText().toString()));
        // no reason: nothing is saved
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals(screen.getString(R.string.sales_return_reason_input_please2), ShadowToast.getTextOfLatestToast());
        assertTrue(SalesFixture.records(server, s, "ReturnOrder").isEmpty());
    }

    /** The shown row of the return list at a position, or null. */
    static View row(RecyclerView products, int position) {
        return products.getLayoutManager().findViewByPosition(position);
    }

    static double stock(SignedIn s, int product) {
        return SalesFixture.records(server, s, "Product").get(product).get("productStock").getAsDouble();
    }

    /** Takes back one of each of the two products (12.5 + 20) of an order paid {@code paid} (null: all) with a reason, and saves: the return's detail opens. */
    static OrderReturnDetailActivity createdReturn(SignedIn s, String paid) {
        return saved(returnScreen(s, paid));
    }

    /** Takes back one of each of the screen's two products with a reason, and saves: the return's detail opens. */
    static OrderReturnDetailActivity saved(OrderReturnActivity screen) {
        RecyclerView products = screen.findViewById(R.id.rv_product);
        // both lines chosen for this return
        for (int i = 0; i < 2; i++) {
            int at = i;
            products.scrollToPosition(at);
            SignedIn.waitFor(() -> row(products, at) != null);
            row(products, at).findViewById(R.id.fl_select).performClick();
            SignedIn.waitFor(() -> row(products, at) != null && row(products, at).findViewById(R.id.et_refund_qty).isShown());
            ((EditText) row(products, at).findViewById(R.id.et_refund_qty)).setText("1");
            SignedIn.waitFor(() -> true);
        }
        screen.findViewById(R.id.sji_reason).performClick();
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("Damaged boxes");
        reason.findViewById(R.id.tv_save).performClick();
        screen.findViewById(R.id.tv_save).performClick();
        return SignedIn.next(OrderReturnDetailActivity.class, null);
    }

    /** A sale sent out through its delivery task (all picked, completed): its return is made against the delivery order. */
    @Test
    public void returnsAgainstTheDeliveryOrder() {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = placedOrder(s, null);
        ActivityController<DeliveryListActivity> tasks = Robolectric.buildActivity(DeliveryListActivity.class).setup();
        RecyclerView list = tasks.get().findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(list).getChildAt(0).findViewById(R.id.ll_shipper).performClick();
        DeliveryOperationActivity pick = SignedIn.next(DeliveryOperationActivity.class, tasks);
        SignedIn.waitFor(() -> "2".contentEquals(((TextView) pick.findViewById(R.id.tv_product_count)).getText()));
        pick.findViewById(R.id.tv_complete).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "DeliveryOrder").size() == 1);
        JsonObject fh = SalesFixture.records(server, s, "DeliveryOrder").get(0);

        // "Yes" is chosen, and the picker lists the delivery order
        OrderReturnActivity screen = opened(detail);
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_delivery_yes)).isChecked());
        screen.findViewById(R.id.sji_order).performClick();
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        SignedIn.waitFor(() -> SalesFixture.row(picker, fh.get("orderNo").getAsString()) != null);
        ShadowDialog.getLatestDialog().dismiss();
        saved(screen);
        assertEquals(fh.get("dvyOrderId").getAsLong(), SalesFixture.records(server, s, "ReturnOrder").get(0).get("dvyOrderId").getAsLong());
    }

    /** The order paid 40 of its 85: it still owes more than the return, whose money is refunded as its detail offers. */
    @Test
    public void createsAReturnOfTwoLinesConfirmsAndRefundsIt() {
        SignedIn s = SignedIn.company(server);
        OrderReturnDetailActivity detail = createdReturn(s, "40");
        List<JsonObject> returns = SalesFixture.records(server, s, "ReturnOrder");
        assertEquals(1, returns.size());
        JsonObject ret = returns.get(0);
        assertEquals(32.5, ret.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(2, ret.get("quantity").getAsDouble(), 0.001);
        assertEquals(2, SalesFixture.records(server, s, "ReturnLine").size());
        SignedIn.waitFor(() -> SalesFixture.shown(detail, ret.get("orderNo").getAsString()) != null);
        assertEquals("Damaged boxes", ((TextView) detail.findViewById(R.id.tv_reason)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_total_amount_value)).getText().toString().contains("32.5"));
        // waiting for confirmation: the goods are not back yet
        assertEquals(98, stock(s, 0), 0.001);
        assertEquals(97, stock(s, 1), 0.001);
        // confirmed: the goods go back, the order is worth 32.5 less, and the return's 32.5 (up to the 40 received) is to refund
        detail.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> !detail.findViewById(R.id.tv_confirm).isShown());
        JsonObject confirmed = SalesFixture.records(server, s, "ReturnOrder").get(0);
        assertEquals(1, confirmed.get("status").getAsInt());
        assertEquals(32.5, confirmed.get("refundableAmount").getAsDouble(), 0.001);
        assertEquals(99, stock(s, 0), 0.001);
        assertEquals(98, stock(s, 1), 0.001);
        assertEquals(52.5, SalesFixture.records(server, s, "Order").get(0).get("receivable").getAsDouble(), 0.001);
        // its refund: the refund screen offers the return's total, and paying it back finishes the return
        SignedIn.waitFor(() -> detail.findViewById(R.id.tv_refund).isShown());
        detail.findViewById(R.id.tv_refund).performClick();
        OrderRefundActivity refund = SignedIn.next(OrderRefundActivity.class, null);
        EditText money = refund.findViewById(R.id.et_money);
        SignedIn.waitFor(() -> money.isShown() && money.length() > 0);
        assertEquals("32.5", money.getText().toString());
        refund.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(refund::isFinishing);
        JsonObject refunded = SalesFixture.records(server, s, "ReturnOrder").get(0);
        assertEquals(2, refunded.get("status").getAsInt());
        assertEquals(32.5, refunded.get("refundedAmount").getAsDouble(), 0.001);
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(7.5, order.get("received").getAsDouble(), 0.001);
        assertEquals(52.5, order.get("receivable").getAsDouble(), 0.001);
    }

    @Test
    public void cancellingAConfirmedReturnTakesTheGoodsOutAgain() {
        SignedIn s = SignedIn.company(server);
        OrderReturnDetailActivity detail = createdReturn(s, null);
        SignedIn.waitFor(() -> detail.findViewById(R.id.tv_confirm).isShown());
        detail.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> detail.findViewById(R.id.tv_cancel).isShown() && !detail.findViewById(R.id.tv_confirm).isShown());
        assertEquals(99, stock(s, 0), 0.001);
        detail.findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "ReturnOrder").get(0).get("status").getAsInt() == 3
            && !detail.findViewById(R.id.tv_cancel).isShown());
        // the order is worth its old total again and the goods are out as sold
        assertEquals(98, stock(s, 0), 0.001);
        assertEquals(97, stock(s, 1), 0.001);
        assertEquals(85, SalesFixture.records(server, s, "Order").get(0).get("receivable").getAsDouble(), 0.001);
    }
}
