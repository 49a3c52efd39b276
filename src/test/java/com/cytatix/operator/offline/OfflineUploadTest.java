package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OfflineUploadTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void offlineSaleIsUploadedWhenTheServerIsBack() {
        SignedIn s = SignedIn.company(server);
        OfflineSaleActivity sale = OfflineFixture.cart(server, s);
        OfflineFixture.fragment(sale, OfflineShoppingCartFragment.class).getView().findViewById(R.id.tv_save).performClick();
        OfflineFixture.waitFor(() -> shadowOf(SignedIn.host()).peekNextStartedActivity() != null);
        OfflineCheckOutActivity checkout = OfflineFixture.next(s, OfflineCheckOutActivity.class);
        // the goods come to 48; the amount due typed below them is the order's discount
        ((EditText) checkout.findViewById(R.id.et_receivable)).setText("45");
        checkout.findViewById(R.id.tv_save).performClick();
        OfflineFixture.waitFor(checkout::isFinishing);
        OfflineFixture.closeFinished();
        OfflineFixture.goOnline(s, sale, () -> { });

        List<JsonObject> orders = server.server().records(s.corpId, "Order");
        assertEquals(1, orders.size());
        assertEquals(45, orders.get(0).get("receivable").getAsDouble(), 0.001);
        assertEquals(3, orders.get(0).get("discountAmount").getAsDouble(), 0.001);
        assertEquals(2, server.server().records(s.corpId, "SaleLine").size());
        assertEquals(0, OfflineFixture.localOrders());
        assertEquals("false", DataManager.getInstance().getStringOrDefault("local.offline.model", "true"));
        Intent restart = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(DataLoadingActivity.class.getName(), restart.getComponent().getClassName());
    }

    /** A draft saved offline comes online as a draft, as one saved online: no stock locked, nothing owed. */
    @Test
    public void offlineDraftIsUploadedAsADraft() {
        SignedIn s = SignedIn.company(server);
        OfflineFixture.goOnline(s, OfflineFixture.sell(server, s, R.id.tv_save_draft), () -> { });

        JsonObject order = server.server().records(s.corpId, "Order").get(0);
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(48, order.get("receivable").getAsDouble(), 0.001);
        assertFalse(order.has("customerOrderDebt"));
        for (JsonObject p : server.server().records(s.corpId, "Product")) {
            assertEquals(0, p.has("productLockStock") ? p.get("productLockStock").getAsDouble() : 0, 0.001);
        }
        assertTrue(server.server().records(s.corpId, "StockFlow").isEmpty());
    }

    /** An uploaded draft opens from the order list with its number and status, and is confirmed there. */
    @Test
    public void uploadedDraftIsConfirmedFromItsDetail() {
        SignedIn s = SignedIn.company(server);
        OfflineFixture.goOnline(s, OfflineFixture.sell(server, s, R.id.tv_save_draft), () -> { });
        // the app starts its data loading again, which opens the main screen
        Robolectric.buildActivity(DataLoadingActivity.class, SignedIn.started()).setup();
        JsonObject order = server.server().records(s.corpId, "Order").get(0);
        String num = order.get("orderNum").getAsString();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, SignedIn.started()).setup();
        main.get().findViewById(R.id.order_radio_button).performClick();
        SignedIn.waitFor(() -> main.get().findViewById(R.id.slidingTabLayout) != null && main.get().findViewById(R.id.slidingTabLayout).isShown());
        SalesFixture.orderTab(main.get(), main.get().getString(R.string.all));
        OfflineFixture.waitFor(() -> OfflineFixture.shows(main.get(), num));
        ArrayList<View> found = new ArrayList<>();
        main.get().getWindow().getDecorView().findViewsWithText(found, num, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.findViewById(R.id.root) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.root).performClick();
        OrderDetailActivity detail = SignedIn.next(OrderDetailActivity.class, main);
        SignedIn.waitFor(() -> OfflineFixture.shows(detail, num) && OfflineFixture.shows(detail, detail.getString(R.string.confirmation)));

        found.clear();
        detail.findViewById(R.id.ll_bottom).findViewsWithText(found, detail.getString(R.string.affirm), View.FIND_VIEWS_WITH_TEXT);
        SalesFixture.clickRow(found.get(0));
        SignedIn.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Order").get(0).get("orderStatus").getAsInt() == 2
            && !OfflineFixture.shows(detail, detail.getString(R.string.confirmation)));
        for (JsonObject p : server.server().records(s.corpId, "Product")) {
            assertEquals(p.get("productName").getAsString().startsWith("Green") ? 2 : 3, p.get("productLockStock").getAsDouble(), 0.001);
        }
    }
}
