package com.cytatix.operator.scan;

import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.customer.customerlist.CustomerListFragment;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pull to refresh (the SmartRefreshLayout stand-in) on a list screen: the main screen's customer list reloads. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static boolean lists(RecyclerView rv, String name) {
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        return rows.stream().anyMatch(r -> name.equals(((Customer) r).customerEntity.customerName));
    }

    /** A finger pulls the list down from its top and lets go. */
    private static void pull(View layout) {
        SignedIn.laidOut(layout);
        long t = SystemClock.uptimeMillis();
        float[] ys = {100, 140, 300, 600};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 360, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 360, ys[ys.length - 1], 0));
    }

    @Test
    public void pullingTheCustomerListDownReloadsIt() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        ((RadioButton) main.findViewById(R.id.customer_radio_button)).setChecked(true);
        AtomicReference<CustomerListFragment> list = new AtomicReference<>();
        SignedIn.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                    if (c instanceof CustomerListFragment && c.getView() != null) {
                        list.set((CustomerListFragment) c);
                    }
                }
            }
            return list.get() != null;
        });
        RecyclerView rv = list.get().getView().findViewById(R.id.rv_customer);
        SignedIn.waitFor(() -> rv.getAdapter() != null);
        // another device adds a customer: this list doesn't know of it until it reloads
        Customer anna = new Customer();
        anna.customerEntity.customerName = "Anna Berg";
        anna.customerEntity.customerPhone = "13800000001";
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addCustomer2(anna, null, true, cb));
        SignedIn.waitFor(() -> true);
        assertFalse(lists(rv, "Anna Berg"));
        pull(list.get().getView().findViewById(R.id.refreshLayout));
        SignedIn.waitFor(() -> lists(rv, "Anna Berg"));
    }
}
