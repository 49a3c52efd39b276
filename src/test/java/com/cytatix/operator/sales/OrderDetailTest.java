package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.OneButtonDialog;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sales orders after checkout: the main screen's order list, an order's detail and what is done from it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void listShowsPlacedOrderAndItsDetail() {
        SignedIn s = SignedIn.company(server);
        // the order's row in the main screen's order list opens its detail (SalesFixture.openFromList)
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        // which shows what it comes to and its two lines
        assertEquals("85", ((TextView) detail.findViewById(R.id.tv_receivable)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_product)).getAdapter().getItemCount());
        assertEquals(85.0, SalesFixture.records(server, s, "Order").get(0).get("receivable").getAsDouble(), 0.001);
    }

    @Test
    public void refundsPartOfWhatWasPaid() {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        SalesFixture.option(detail, detail.getString(R.string.refund));
        OrderRefundActivity refund = SignedIn.next(OrderRefundActivity.class, null);
        SignedIn.waitFor(() -> refund.findViewById(R.id.et_money).isShown());
        EditText money = refund.findViewById(R.id.et_money);
        // more than was received can't be refunded: save is disabled and the limit is shown
        money.setText("100");
        assertFalse(refund.findViewById(R.id.tv_save).isEnabled());
        assertEquals(refund.getString(R.string.refund_hint, "85"), ((TextView) refund.findViewById(R.id.tv_tip)).getText().toString());
        money.setText("30");
        assertTrue(refund.findViewById(R.id.tv_save).isEnabled());
        refund.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(refund::isFinishing);
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(55.0, order.get("received").getAsDouble(), 0.001);
        assertEquals(55.0, order.get("receivable").getAsDouble(), 0.001);
        JsonObject flow = SalesFixture.records(server, s, "FinanceFlow").stream()
            .filter(f -> f.get("bizType").getAsInt() == 2).findFirst().get();
        assertEquals(30.0, flow.get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void voidsOrderOnlyOnceItsPaymentIsRefunded() {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        SalesFixture.option(detail, detail.getString(R.string.invalid));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // the server refuses while the order holds payments, and says so
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog);
        assertEquals(2, SalesFixture.records(server, s, "Order").get(0).get("orderStatus").getAsInt());
        ShadowDialog.getLatestDialog().dismiss();

        SalesFixture.option(detail, detail.getString(R.string.refund));
        OrderRefundActivity refund = SignedIn.next(OrderRefundActivity.class, null);
        SignedIn.waitFor(() -> refund.findViewById(R.id.et_money).isShown());
        ((EditText) refund.findViewById(R.id.et_money)).setText("85");
        refund.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(refund::isFinishing);
        shadowOf(detail).receiveResult(refund.getIntent(), Activity.RESULT_OK, null);
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "Order").get(0).get("received").getAsDouble() == 0);

        SalesFixture.option(detail, detail.getString(R.string.invalid));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> SalesFixture.shown(detail, detail.getString(R.string.invalid_order)) != null);
        assertEquals(8, SalesFixture.records(server, s, "Order").get(0).get("orderStatus").getAsInt());
    }
}
