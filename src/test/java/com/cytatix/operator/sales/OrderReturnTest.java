package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sales returns: goods of a shipped order taken back from the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderReturnTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * A placed order of two products (2 and 3), shipped from its detail, and its return screen
     * opened. Shipping from the detail is offered in the edition with warehouses (set as the real
     * server would for such a company; the app loads the company again).
     */
    static OrderReturnActivity returnScreen(SignedIn s) {
        Stock.setCorpVersion(server.server(), s.corpId, 1);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporation(cb));
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        SalesFixture.option(detail, detail.getString(R.string.shipped));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "Order").get(0).get("deliveryStatus").getAsInt() == 2
            && SalesFixture.shown(detail, detail.getString(R.string.shipped)) == null);
        SalesFixture.option(detail, detail.getString(R.string.sales_return));
        OrderReturnActivity screen = SignedIn.next(OrderReturnActivity.class, null);
        RecyclerView products = screen.findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2 && products.getChildCount() == 2);
        return screen;
    }

    /** The quantity field of the first product's SKU. */
    static EditText firstQty(OrderReturnActivity screen) {
        RecyclerView products = screen.findViewById(R.id.rv_product);
        return products.getChildAt(0).findViewById(R.id.et_refund_qty);
    }

    static void giveReason(OrderReturnActivity screen, String reason) {
        screen.findViewById(R.id.sji_reason).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText(reason);
        dialog.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void returnsPartOfAShippedOrder() {
        SignedIn s = SignedIn.company(server);
        OrderReturnActivity screen = returnScreen(s);
        firstQty(screen).setText("1");
        giveReason(screen, "Damaged box");
        screen.findViewById(R.id.tv_save).performClick();
        SignedIn.next(OrderReturnDetailActivity.class, null);
        List<JsonObject> returns = SalesFixture.records(server, s, "ReturnOrder");
        assertEquals(1, returns.size());
        assertEquals("Damaged box", returns.get(0).get("reason").getAsString());
        assertEquals(1.0, returns.get(0).get("quantity").getAsDouble(), 0.001);
        assertEquals(12.5, returns.get(0).get("totalAmount").getAsDouble(), 0.001);
        assertEquals(0, returns.get(0).get("status").getAsInt());
    }

    @Test
    public void returnNeedsAReasonAndTakesBackNoMoreThanWasSold() {
        SignedIn s = SignedIn.company(server);
        OrderReturnActivity screen = returnScreen(s);
        // more than the 2 sold is brought down to 2, and said so
        EditText qty = firstQty(screen);
        qty.setText("5");
        SignedIn.waitFor(() -> "2".equals(qty.getText().toString()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.refund_max_available)));
        // no reason: nothing is saved
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals(screen.getString(R.string.sales_return_reason_input_please2), ShadowToast.getTextOfLatestToast());
        assertTrue(SalesFixture.records(server, s, "ReturnOrder").isEmpty());

        giveReason(screen, "Wrong colour");
        screen.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "ReturnOrder").size() == 1);
        assertEquals(2.0, SalesFixture.records(server, s, "ReturnOrder").get(0).get("quantity").getAsDouble(), 0.001);
    }
}
