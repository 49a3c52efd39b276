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
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.order.orderlist.OrderListBindingAdapter;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.OfflineRespExt;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Taking money on an offline order from its detail: a walk-in order takes at most what it owes. */
@RunWith(RobolectricTestRunner.class)
public class OfflineReceiptTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void walkInOrderTakesAtMostWhatItOwes() {
        SignedIn s = SignedIn.company(server);
        // the company's walk-in customer (visitor status), whom the offline cart sells to
        Customer walkIn = new Customer();
        walkIn.customerEntity.customerName = "Walk-in";
        walkIn.customerEntity.customerStatus = 4;
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addCustomer2(walkIn, new ArrayList<>(), false, cb));
        OfflineSaleActivity sale = OfflineFixture.sell(server, s);
        sale.findViewById(R.id.order_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = OfflineFixture.fragment(sale, OfflineOrderListFragment.class);
        RecyclerView list = OfflineFixture.list(fragment, OrderListBindingAdapter.class);
        OfflineFixture.waitFor(() -> list.getAdapter().getItemCount() == 1);
        OfflineFixture.list(fragment, OrderListBindingAdapter.class).getChildAt(0).findViewById(R.id.root).performClick();
        Activity detail = OfflineFixture.next(s, OfflineOrderDetailActivity.class);
        OfflineFixture.waitFor(() -> OfflineFixture.shows(detail, "48"));

        detail.findViewById(R.id.tv_receive).performClick();
        Activity receipt = OfflineFixture.next(s, OfflineOrderReceiptActivity.class);
        EditText money = receipt.findViewById(R.id.et_money);
        // no amount: told to enter one, the screen left free to do so
        money.setText("");
        receipt.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(receipt.getString(R.string.please_input_receipt_money), ShadowToast.getTextOfLatestToast());
        // more than the 48 owed: told the range, the amount set back to what is owed
        money.setText("60");
        receipt.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(receipt.getString(R.string.input_receipt_between, "48"), ShadowToast.getTextOfLatestToast());
        assertEquals("48", money.getText().toString().replaceAll("\\.0+$", ""));
        receipt.findViewById(R.id.tv_ok).performClick();
        OfflineFixture.waitFor(receipt::isFinishing);

        // the device's order is paid: none is left on the debt tab
        OfflineRespExt<List<Order>, OfflineOrderExtent> debts =
            SignedIn.call(cb -> OfflineManagerRegistry.getInstance().getDataManager().loadOrders(2, null, cb));
        assertTrue(debts.data.isEmpty());
        OfflineRespExt<List<Order>, OfflineOrderExtent> all =
            SignedIn.call(cb -> OfflineManagerRegistry.getInstance().getDataManager().loadOrders(0, null, cb));
        assertEquals(48, all.data.get(0).received, 0.001);
    }
}
