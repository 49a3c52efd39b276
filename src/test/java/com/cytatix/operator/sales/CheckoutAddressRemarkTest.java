package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Check-out of a walk-in cart: the delivery address typed in the check-out's address dialog, and the order remark. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressRemarkTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void walkInOrderKeepsTheAddressAndRemarkTypedAtCheckOut() {
        SignedIn s = SignedIn.company(server);
        SalesFixture.teasInCart(server, s);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), main.get().getString(R.string.default_customer)) != null);
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);

        // the walk-in buyer's address: the dialog refuses it without a phone, then takes it
        checkout.findViewById(R.id.ll_shipping_address).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Lena Ruiz");
        ((EditText) dialog.findViewById(R.id.et_address)).setText("12 Harbour Road");
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals(checkout.getString(R.string.input_please) + checkout.getString(R.string.address_phone),
            ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("5550100");
        dialog.findViewById(R.id.tv_save).performClick();
        assertTrue(!dialog.isShowing());
        TextView recipient = checkout.findViewById(R.id.tv_recipient_address);
        SignedIn.waitFor(() -> recipient.isShown() && recipient.getText().toString().contains("12 Harbour Road"));

        // the remark row is turned on in the check-out settings, then the remark typed on its screen
        checkout.findViewById(R.id.tv_setting).performClick();
        CheckOutSettingActivity settings = SignedIn.next(CheckOutSettingActivity.class, null);
        settings.findViewById(R.id.ll_remark).performClick();
        settings.onBackPressed();
        SignedIn.waitFor(settings::isFinishing);
        shadowOf(checkout).receiveResult(settings.getIntent(), Activity.RESULT_OK, null);
        SignedIn.waitFor(() -> checkout.findViewById(R.id.sj_remark).getVisibility() == View.VISIBLE);
        checkout.findViewById(R.id.sj_remark).performClick();
        AddRemarkActivity remark = SignedIn.next(AddRemarkActivity.class, null);
        ((MultiLineEditTextView) remark.findViewById(R.id.et_remark)).setText("Leave at the back door");
        remark.onBackPressed();
        shadowOf(checkout).receiveResult(remark.getIntent(), shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        SignedIn.waitFor(() -> SalesFixture.shown(checkout, "Leave at the back door") != null);

        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals("Leave at the back door", order.get("remark").getAsString());
        assertEquals(85.0, order.get("amount").getAsDouble(), 0.001);
        JsonObject extend = order.getAsJsonObject("orderExtendEntity");
        assertEquals("12 Harbour Road", extend.get("distributeAddress").getAsString());
        assertEquals("Lena Ruiz", extend.get("contractName").getAsString());
        assertEquals("5550100", extend.get("contractPhone").getAsString());
    }
}
