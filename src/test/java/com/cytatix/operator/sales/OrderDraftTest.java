package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Draft sales orders: saved only at check-out, then confirmed, edited or deleted from their detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderDraftTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private static long green;
    private static long black;

    /** The check-out screen of the cart (once the cart tab shows its 85), its figures and pay types loaded. */
    private static CheckOutActivity checkout(ActivityController<MainActivity> main) {
        main.get().findViewById(R.id.shoppingcart_radio_button).performClick();
        SignedIn.waitFor(() -> "85".contentEquals(((TextView) main.get().findViewById(R.id.tv_total_money)).getText()));
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);
        return checkout;
    }

    /** A draft of two products (2 at 12.5, 3 at 20), saved only at check-out; its detail opened from the order list. */
    private static OrderDetailActivity draft(SignedIn s) {
        long[] teas = SalesFixture.teasInCart(server, s);
        green = teas[0];
        black = teas[1];
        ActivityController<MainActivity> main = org.robolectric.Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        CheckOutActivity checkout = checkout(main);
        assertTrue(checkout.findViewById(R.id.tv_save_draft).isShown());
        checkout.findViewById(R.id.tv_save_draft).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        main.restart().resume();
        OrderDetailActivity detail = SalesFixture.openFromList(main, order(s).get("orderNum").getAsString());
        SignedIn.waitFor(() -> SalesFixture.shown(detail, detail.getString(R.string.confirmation)) != null);
        return detail;
    }

    private static JsonObject order(SignedIn s) {
        return SalesFixture.records(server, s, "Order").get(0);
    }

    private static double locked(SignedIn s, long product) {
        return SalesFixture.records(server, s, "Product").stream()
            .filter(p -> p.get("productId").getAsLong() == product).findFirst().get().get("productLockStock").getAsDouble();
    }

    @Test
    public void savesADraftAndConfirmsIt() {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = draft(s);
        // a draft holds no goods yet and the cart is empty again
        assertEquals(1, order(s).get("orderStatus").getAsInt());
        assertEquals(85.0, order(s).get("amount").getAsDouble(), 0.001);
        assertEquals(0.0, locked(s, green), 0.001);
        assertEquals(0, SalesFixture.records(server, s, "CartLine").size());

        SalesFixture.option(detail, detail.getString(R.string.affirm));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> order(s).get("orderStatus").getAsInt() == 2
            && SalesFixture.shown(detail, detail.getString(R.string.confirmation)) == null);
        assertEquals(2.0, locked(s, green), 0.001);
        assertEquals(3.0, locked(s, black), 0.001);
        assertEquals(85.0, order(s).get("receivable").getAsDouble(), 0.001);
        // no print template: the preview tab says so only once it is tapped, not on the detail's refresh
        String noTemplate = detail.getString(R.string.config_template_first);
        assertFalse(ShadowToast.showedToast(noTemplate));
        ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.commonTabLayout)).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(ShadowToast.showedToast(noTemplate));
    }

    @Test
    public void editsADraftAndCompletesIt() {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = draft(s);
        long orderId = order(s).get("orderId").getAsLong();
        SalesFixture.option(detail, detail.getString(R.string.edit));
        SignedIn.waitFor(detail::isFinishing);
        assertEquals(2, SalesFixture.records(server, s, "CartLine").size());

        ActivityController<MainActivity> main = org.robolectric.Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        CheckOutActivity checkout = checkout(main);
        // still a draft: it may be saved only again, or completed
        assertTrue(checkout.findViewById(R.id.tv_save_draft).isShown());
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText("85");
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        assertEquals(1, SalesFixture.records(server, s, "Order").size());
        JsonObject order = order(s);
        assertEquals(orderId, order.get("orderId").getAsLong());
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals(85.0, order.get("received").getAsDouble(), 0.001);
        assertEquals(2.0, locked(s, green), 0.001);
        assertEquals(2, SalesFixture.records(server, s, "SaleLine").size());
    }

    @Test
    public void deletesADraft() {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = draft(s);
        SalesFixture.option(detail, detail.getString(R.string.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(detail::isFinishing);
        assertTrue(SalesFixture.records(server, s, "Order").isEmpty());
        assertTrue(SalesFixture.records(server, s, "SaleLine").isEmpty());
    }
}
