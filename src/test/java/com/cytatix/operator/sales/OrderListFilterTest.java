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
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
