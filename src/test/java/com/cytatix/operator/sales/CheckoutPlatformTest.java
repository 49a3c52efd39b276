package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.server.Catalog;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Trade;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Check-out rows that the maker's platform turns on for a company: the shipping option (platform flag 16). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPlatformTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void shippingOptionOfThePlatformIsChosenAtCheckOutAndKeptOnTheOrder() {
        SignedIn s = SignedIn.company(server);
        long[] teas = SalesFixture.teas(server, s);
        // the platform makes the company one of its cloud companies (flag 16); the app hears it at its next token exchange
        Catalog.givePlatformFlag(server.server(), s.corpId, 16);
        SignedIn.call(cb -> UserSession.getInstance().exchangeToken(cb));
        SalesFixture.fill(s, teas, "2", "3");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), main.get().getString(R.string.default_customer)) != null);
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);

        // the shipping row shows; with no option set up on the platform yet, check-out won't save
        assertTrue(checkout.findViewById(R.id.ll_shipping_option).isShown());
        checkout.findViewById(R.id.tv_save).performClick();
        assertEquals(checkout.getString(R.string.shipping_method), ShadowToast.getTextOfLatestToast());
        assertTrue(SalesFixture.records(server, s, "Order").isEmpty());

        // the platform sets up two options; the second is chosen on the shipping option screen
        Trade.offerShippingOption(server.server(), s.corpId, "Harbour Express", 1, 8, 0);
        long courier = Trade.offerShippingOption(server.server(), s.corpId, "City Courier", 1, 5, 2);
        checkout.findViewById(R.id.ll_shipping_option).performClick();
        ShippingOptionActivity options = SignedIn.next(ShippingOptionActivity.class, null);
        RecyclerView list = options.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        SignedIn.waitFor(() -> SignedIn.laidOut(list).findViewHolderForAdapterPosition(1) != null);
        // with none chosen before, the screen opens on the first option
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_shipping_option).isSelected());
        SignedIn.laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        options.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(options::isFinishing);
        shadowOf(checkout).receiveResult(options.getIntent(), shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        TextView name = checkout.findViewById(R.id.tv_shipping_name);
        SignedIn.waitFor(() -> "City Courier".contentEquals(name.getText()));

        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(85.0, order.get("amount").getAsDouble(), 0.001);
        JsonObject extend = order.getAsJsonObject("orderExtendEntity");
        assertEquals(courier, extend.get("logisticsId").getAsLong());
        assertEquals("City Courier", extend.get("logisticsName").getAsString());
        assertEquals(5.0, extend.get("shippingFee").getAsDouble(), 0.001);
        assertEquals(2.0, extend.get("factCodFee").getAsDouble(), 0.001);
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.ll_shipping_option).getVisibility());
    }
}
