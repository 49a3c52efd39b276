package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.customer.CustomerFixture;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.server.Sales;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's order list: its totals and its filter screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFilterTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void totalsFollowTheFilterOfUnpaidOrders() {
        SignedIn s = SignedIn.company(server);
        long[] teas = SalesFixture.teas(server, s);
        // one order paid in full, one (the later) with nothing paid: 85 each
        SalesFixture.placeOrder(s, teas, new String[] {"2", "3"});
        ActivityController<MainActivity> main = SalesFixture.placeOrder(s, teas, new String[] {"2", "3"}, "0");
        String owing = number(s, 0);
        String paid = number(s, 85);
        MainActivity a = main.get();
        a.findViewById(R.id.order_radio_button).performClick();
        SignedIn.waitFor(() -> SalesFixture.shown(a, owing) != null);
        View row = SalesFixture.shown(a, owing);
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView orders = (RecyclerView) row;
        SignedIn.waitFor(() -> SignedIn.laidOut(orders) != null && SalesFixture.shown(a, paid) != null);
        // the order list's own part of the main screen (other tabs have a statistics link too)
        View list = orders;
        while (list.findViewById(R.id.summary_view) == null) {
            list = (View) list.getParent();
        }
        Map<String, String> all = totals(list);
        assertEquals("2", all.get(a.getString(R.string.order_count)));
        assertEquals("170", all.get(a.getString(R.string.sale_amount)));
        assertEquals("85", all.get(a.getString(R.string.received)));
        assertEquals("85", all.get(a.getString(R.string.arrears)));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        list.findViewById(R.id.ll_more).performClick();
        String unpaid = a.getString(R.string.no_paid);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && text(ShadowDialog.getLatestDialog(), unpaid) != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        SalesFixture.clickRow(text(filter, unpaid));
        filter.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> SignedIn.laidOut(orders) != null && SalesFixture.shown(a, paid) == null);
        assertNotNull(SalesFixture.shown(a, owing));
        Map<String, String> unpaidOnes = totals(list);
        assertEquals("1", unpaidOnes.get(a.getString(R.string.order_count)));
        assertEquals("85", unpaidOnes.get(a.getString(R.string.sale_amount)));
        assertEquals("0", unpaidOnes.get(a.getString(R.string.received)));
    }

    /**
     * Five orders: one shipped with a return made from it, one voided, one placed (waiting to ship), a draft and a
     * cloud order (waiting for the shop).
     * Each status tab lists only its own, and the totals are of those (a void order counts on the Void tab alone).
     */
    @Test
    public void statusTabsListOnlyTheirOrdersAndTheTotalsFollow() {
        SignedIn s = SignedIn.company(server);
        // shipped from its detail (offered in the edition with warehouses), then a return made from it
        RuntimeEnvironment.setQualifiers("w360dp-h740dp");
        Stock.setCorpVersion(server.server(), s.corpId, 1);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporation(cb));
        OrderDetailActivity shipped = SalesFixture.placedOrder(server, s);
        SalesFixture.option(shipped, shipped.getString(R.string.shipped));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "Order").get(0).get("deliveryStatus").getAsInt() == 2
            && SalesFixture.shown(shipped, shipped.getString(R.string.shipped)) == null);
        OrderReturnTest.saved(OrderReturnTest.opened(shipped));
        long[] teas = SalesFixture.records(server, s, "Product").stream().mapToLong(p -> p.get("productId").getAsLong()).toArray();
        ActivityController<MainActivity> main = SalesFixture.placeOrder(s, teas, new String[] {"1", "1"}, "0");
        OrderDetailActivity detail = SalesFixture.openFromList(main, num(s, 1));
        SalesFixture.option(detail, detail.getString(R.string.invalid));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "Order").get(1).get("orderStatus").getAsInt() == 8);
        SalesFixture.placeOrder(s, teas, new String[] {"2", "3"});
        SalesFixture.fill(s, teas, "4", "1");
        main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);
        checkout.findViewById(R.id.tv_save_draft).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        // the stock module on, and packing (product flag 0x80): the list offers its delivery tabs too
        BasicDataManager sync = AppManager.getInstance().getSyncManager();
        ModuleSettingReq module = new ModuleSettingReq();
        module.moduleFlag = sync.getCorporationSetting().moduleFlag | 1;
        SignedIn.call(cb -> sync.updateForModule(module, cb));
        SignedIn.call(cb -> sync.loadCorporationSetting(cb));
        ProductSetting product = sync.getProductSettingCopy();
        product.productFlag |= 0x80L;
        SignedIn.call(cb -> sync.updateProductFlag(product, cb));
        // and the cloud store, with an order from it (waiting for the shop): the list offers its cloud tab
        CustomerFixture.cloudStore(server, s);
        Sales.addCloudOrder(server.server(), s.corpId, SalesFixture.customer("Greta Sand"), new long[] {teas[0]}, new double[] {4});
        main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        String returned = num(s, 0);
        String voided = num(s, 1);
        String placed = num(s, 2);
        String draft = num(s, 3);
        String cloud = num(s, 4);

        MainActivity a = main.get();
        a.findViewById(R.id.order_radio_button).performClick();
        SignedIn.waitFor(() -> SalesFixture.shown(a, placed) != null);
        View list = SalesFixture.shown(a, placed);
        while (list.findViewById(R.id.summary_view) == null) {
            list = (View) list.getParent();
        }
        RecyclerView orders = list.findViewById(R.id.rv_order);
        String[] all = {returned, voided, placed, draft, cloud};
        tab(a, list, orders, a.getString(R.string.all), all, all);
        tab(a, list, orders, a.getString(R.string.order_confirmed), all, returned, placed);
        assertEquals("2", totals(list).get(a.getString(R.string.order_count)));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        tab(a, list, orders, a.getString(R.string.order_draft), all, draft, cloud);
        Map<String, String> drafts = totals(list);
        assertEquals("2", drafts.get(a.getString(R.string.order_count)));
        assertEquals("120", drafts.get(a.getString(R.string.sale_amount)));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        tab(a, list, orders, a.getString(R.string.delivery_wait), all, placed);
        tab(a, list, orders, a.getString(R.string.delivery_sending), all);
        tab(a, list, orders, a.getString(R.string.delivery_sent), all, returned);
        tab(a, list, orders, a.getString(R.string.order_stocked), all, cloud);
        tab(a, list, orders, a.getString(R.string.return_order), all, returned);
        assertEquals("1", totals(list).get(a.getString(R.string.order_count)));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        tab(a, list, orders, a.getString(R.string.order_invalid), all, voided);
        Map<String, String> voids = totals(list);
        assertEquals("1", voids.get(a.getString(R.string.order_count)));
        assertEquals("32.5", voids.get(a.getString(R.string.sale_amount)));
    }

    /** The number of the order placed at that place in turn. */
    private static String num(SignedIn s, int index) {
        return SalesFixture.records(server, s, "Order").get(index).get("orderNum").getAsString();
    }

    /** Taps the list's tab of that title, and waits until the list holds just the orders {@code shown} of {@code all}. */
    private static void tab(MainActivity a, View list, RecyclerView orders, String title, String[] all, String... shown) {
        SalesFixture.orderTab(a, title);
        List<String> want = Arrays.asList(shown);
        // an empty list says so once it has loaded
        SignedIn.waitFor(() -> orders.getAdapter().getItemCount() == shown.length
            && (shown.length > 0 || list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE)
            && Arrays.stream(all).allMatch(n -> (SalesFixture.row(orders, n) != null) == want.contains(n)));
    }

    /** The number of the order that has received the amount. */
    private static String number(SignedIn s, double received) {
        return SalesFixture.records(server, s, "Order").stream().filter(o -> o.get("received").getAsDouble() == received)
            .findFirst().get().get("orderNum").getAsString();
    }

    /** Taps the list's statistics link and reads the totals it shows (title to value). */
    private static Map<String, String> totals(View list) {
        View link = list.findViewById(R.id.tv_viewing_statistics);
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        link.performClick();
        SignedIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
            && (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before
                || before.isShowing()));
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
            .findViewById(R.id.recyclerView);
        Map<String, String> out = new HashMap<>();
        SignedIn.waitFor(() -> {
            SignedIn.laidOut(rows);
            out.clear();
            for (int i = 0; i < rows.getChildCount(); i++) {
                out.put(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString(),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.tv_value)).getText().toString());
            }
            return out.size() == rows.getAdapter().getItemCount() && !out.isEmpty();
        });
        return out;
    }

    private static View text(Dialog d, String text) {
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }
}
