package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.Licence;
import com.cytatix.operator.server.Sales;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.StoreDataUtils;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Cloud (mini-program) orders: listed on the order tab's cloud page, confirmed from their detail. */
@RunWith(RobolectricTestRunner.class)
public class CloudOrderTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /** The prices the cloud page's rows show, once it shows that many. */
    private static List<Double> prices(RecyclerView list, int rows) {
        List<Double> prices = new ArrayList<>();
        SignedIn.waitFor(() -> {
            prices.clear();
            SignedIn.laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView price = list.getChildAt(i).findViewById(R.id.tv_price);
                prices.add(Double.parseDouble(price.getText().toString().replace(",", "")));
            }
            return prices.size() == rows;
        });
        return prices;
    }

    private static JsonObject order(SignedIn s, long orderId) {
        return SalesFixture.records(server, s, "Order").stream().filter(o -> o.get("orderId").getAsLong() == orderId).findFirst().get();
    }

    @Test
    public void listsCloudOrdersAndConfirmsOne() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        long black = SalesFixture.product(server, s, "Black tea", "6900000000028", 20, 100);
        long greta = SalesFixture.customer("Greta Sand");
        // the company has the cloud shop: the server pushes "company changed", which the app reloads
        Licence.setPlan(server.server(), s.corpId, true, false);
        String message = "{\"type\":13,\"t\":" + System.nanoTime() + ",\"corpId\":" + s.corpId + ",\"data\":{\"type\":2}}";
        ApplicationProvider.getApplicationContext().sendBroadcast(new Intent(com.tencent.android.tpush.XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
            .setPackage(ApplicationProvider.getApplicationContext().getPackageName()).putExtra("custom_content", message));
        SignedIn.waitFor(() -> StoreDataUtils.getCorpRead().isHasCloud());
        long first = Sales.addCloudOrder(server.server(), s.corpId, greta, new long[] {green, black}, new double[] {2, 3});
        Sales.addCloudOrder(server.server(), s.corpId, greta, new long[] {green}, new double[] {4});

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        main.get().findViewById(R.id.order_radio_button).performClick();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), main.get().getString(R.string.pending_cloud_order)) != null);
        SalesFixture.clickRow(SalesFixture.shown(main.get(), main.get().getString(R.string.pending_cloud_order)));
        RecyclerView list = main.get().findViewById(R.id.rv_shop_order);
        List<Double> shown = prices(list, 2);
        shown.sort(null);
        assertEquals(List.of(50.0, 85.0), shown);

        String orderNum = order(s, first).get("orderNum").getAsString();
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.tv_price);
            if (Double.parseDouble(price.getText().toString()) == 85) {
                row = price;
            }
        }
        SalesFixture.clickRow(row);
        OrderDetailActivity detail = SignedIn.next(OrderDetailActivity.class, main);
        // the detail names it a cloud order
        String title = String.format(detail.getString(R.string.space_format), orderNum, detail.getString(R.string.cloud_order));
        SignedIn.waitFor(() -> SalesFixture.shown(detail, title) != null);
        SalesFixture.option(detail, detail.getString(R.string.affirm));
        SignedIn.waitFor(detail::isFinishing);
        // confirmed: placed as the app places an order (the customer owes it), off the cloud page
        assertEquals(2, order(s, first).get("orderStatus").getAsInt());
        assertEquals(85.0, order(s, first).get("receivable").getAsDouble(), 0.001);
        main.restart().resume();
        shadowOf(main.get()).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(List.of(50.0), prices(list, 1));
    }
}
