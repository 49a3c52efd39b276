package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailProductAdapter;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.order.orderlist.OrderListBindingAdapter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void offlineOrderIsListedSearchedShownAndRemarked() {
        SignedIn s = SignedIn.company(server);
        OfflineSaleActivity sale = OfflineFixture.sell(server, s);

        sale.findViewById(R.id.order_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = OfflineFixture.fragment(sale, OfflineOrderListFragment.class);
        RecyclerView list = OfflineFixture.list(fragment, OrderListBindingAdapter.class);
        OfflineFixture.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // the summary line: 2 x 12 + 3 x 8, nothing received yet, 5 pieces, one order
        assertEquals(sale.getString(R.string.stat_format1, "48", "48", "5", "1"),
            ((android.widget.TextView) fragment.getView().findViewById(R.id.tv_desc)).getText().toString());
        // the order's row: a walk-in sale that owes the 48 (nothing was entered as received)
        android.view.View row = OfflineFixture.row(list, sale.getString(R.string.default_customer));
        assertEquals(sale.getString(R.string.order_debt_format, "48"),
            ((android.widget.TextView) row.findViewById(R.id.tv_debt)).getText().toString());

        // a search that no order matches empties the list, clearing it brings the order back
        EditText search = fragment.getView().findViewById(R.id.cet_search);
        search.setText("no such order");
        OfflineFixture.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(fragment.getView().findViewById(R.id.ll_empty).isShown());
        search.setText("");
        OfflineFixture.waitFor(() -> list.getAdapter().getItemCount() == 1);

        OfflineFixture.list(fragment, OrderListBindingAdapter.class).getChildAt(0).findViewById(R.id.root).performClick();
        Activity detail = OfflineFixture.next(s, OfflineOrderDetailActivity.class);
        RecyclerView lines = OfflineFixture.list(detail.findViewById(android.R.id.content), OfflineOrderDetailProductAdapter.class);
        OfflineFixture.waitFor(() -> lines.getAdapter().getItemCount() == 2);
        OfflineFixture.row(lines, "Green tea");
        OfflineFixture.row(lines, "Black tea");
        assertEquals("48", ((android.widget.TextView) detail.findViewById(R.id.tv_receivable)).getText().toString().replaceAll("\\.0+$", ""));

        // a remark on the order is kept on the device and shown on the detail
        detail.findViewById(R.id.rl_remark).performClick();
        Activity remark = OfflineFixture.next(s, com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity.class);
        ((com.cytatix.operator.widget.MultiLineEditTextView) remark.findViewById(R.id.et_remark)).setText("Paid at the door");
        ((com.cytatix.operator.widget.actionBar.SimpleActionBar) remark.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        OfflineFixture.waitFor(remark::isFinishing);
        long orderId = detail.getIntent().getLongExtra("order_id", 0L);
        OfflineOrder kept = SignedIn.call(cb -> DIProvider.getOfflineManager().getDataManager().loadOrder(orderId, cb));
        assertEquals("Paid at the door", kept.saleEntity.remark);
        shadowOf(detail).receiveResult(remark.getIntent(), shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        OfflineFixture.closeFinished();
        OfflineFixture.waitFor(() -> OfflineFixture.shows(detail, "Paid at the door"));
    }

    @Test
    public void anOrderEditedFromItsDetailCanBeVoidedAtTheCheckout() {
        SignedIn s = SignedIn.company(server);
        OfflineSaleActivity sale = OfflineFixture.sell(server, s);
        sale.findViewById(R.id.order_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = OfflineFixture.fragment(sale, OfflineOrderListFragment.class);
        RecyclerView list = OfflineFixture.list(fragment, OrderListBindingAdapter.class);
        OfflineFixture.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.getChildAt(0).findViewById(R.id.root).performClick();
        Activity detail = OfflineFixture.next(s, OfflineOrderDetailActivity.class);
        OfflineFixture.waitFor(() -> OfflineFixture.shows(detail, "48"));

        // the order goes into the empty cart, and from it to the checkout
        detail.findViewById(R.id.tv_edit).performClick();
        OfflineFixture.waitFor(detail::isFinishing);
        assertEquals(2, OfflineManagerRegistry.getInstance().getDataManager().getShoppingCart().productExtends.size());
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OfflineFixture.fragment(sale, OfflineShoppingCartFragment.class).getView().findViewById(R.id.tv_save).performClick();
        OfflineFixture.waitFor(() -> shadowOf(SignedIn.host()).peekNextStartedActivity() != null);
        OfflineCheckOutActivity checkout = OfflineFixture.next(s, OfflineCheckOutActivity.class);
        // the owner may delete or void the existing order here
        android.view.View action = ((SimpleActionBar) checkout.findViewById(R.id.selectCustomerActionBar)).getRightRelativeLayout();
        OfflineFixture.waitFor(() -> OfflineFixture.shows(checkout, "48"));
        assertTrue(action.isShown());
    }
}
