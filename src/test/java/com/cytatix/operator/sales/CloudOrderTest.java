package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.customer.CustomerFixture;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.Customers;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.MinProgramIncomeActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import android.webkit.WebView;
import android.app.Activity;
import com.cytatix.operator.server.Sales;
import com.cytatix.operator.server.ServerRule;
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

    /** The main screen on the order tab's cloud page. */
    private static ActivityController<MainActivity> cloudPage(SignedIn s) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        main.get().findViewById(R.id.order_radio_button).performClick();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), main.get().getString(R.string.pending_cloud_order)) != null);
        SalesFixture.clickRow(SalesFixture.shown(main.get(), main.get().getString(R.string.pending_cloud_order)));
        return main;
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
        CustomerFixture.cloudStore(server, s);
        long first = Sales.addCloudOrder(server.server(), s.corpId, greta, new long[] {green, black}, new double[] {2, 3});
        Sales.addCloudOrder(server.server(), s.corpId, greta, new long[] {green}, new double[] {4});

        ActivityController<MainActivity> main = cloudPage(s);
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

    /**
     * The cloud page's mini-program entry shows once the mini program's figures load: without WeChat
     * bound it opens the WeChat binding, which reads the figures again once bound and closes; bound,
     * it opens the income page for this staff.
     */
    @Test
    public void miniProgramEntryBindsWeChatThenOpensTheIncome() {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.cloudStore(server, s);
        ActivityController<MainActivity> main = cloudPage(s);
        View entry = main.get().findViewById(R.id.ll_min_program);
        SignedIn.waitFor(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        WeChatBindActivity bind = SignedIn.next(WeChatBindActivity.class, main);
        assertEquals(48, bind.getIntent().getIntExtra("from_type", 0));
        // bound as WeChat's sign-in (not rebuilt) would bind it
        Customers.bindWeChat(server.server(), s.corpId, s.staffId, "open-1");
        bind.onBackClick();
        SignedIn.waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        ActivityController<MainActivity> again = cloudPage(s);
        View incomeEntry = again.get().findViewById(R.id.ll_min_program);
        SignedIn.waitFor(() -> incomeEntry.getVisibility() == View.VISIBLE);
        incomeEntry.performClick();
        MinProgramIncomeActivity income = SignedIn.next(MinProgramIncomeActivity.class, again);
        String url = KpOperatorApiManager.getInstance().getWebviewUrl() + "#/redpack/income?corpId=" + s.corpId + "&staffId=" + s.staffId;
        WebView web = ((KpWebViewFragment) income.getSupportFragmentManager().findFragmentById(R.id.fragment_webview)).getWebView();
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(url + "&token="));
        assertEquals(income.getString(R.string.income_detail), ((SimpleActionBar) income.findViewById(R.id.top_bar)).getTitleView().getText().toString());
    }
}
