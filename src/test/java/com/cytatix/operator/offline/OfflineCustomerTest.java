package com.cytatix.operator.offline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.customer.customerlist.CustomerListAdapter;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineCustomerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void offlineCustomersAreListedShownAndChosenForTheCart() {
        SignedIn s = SignedIn.company(server);
        customer("Lin Hua", "13800000001", 0);
        customer("Zhao Min", "13800000002", 0);
        OfflineSaleActivity sale = OfflineFixture.offline(s);

        // the cart's customer name opens the customers tab
        OfflineFixture.fragment(sale, OfflineShoppingCartFragment.class).getView().findViewById(R.id.tv_customer_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = OfflineFixture.fragment(sale, OfflineCustomerListFragment.class);
        RecyclerView list = OfflineFixture.list(fragment, CustomerListAdapter.class);
        OfflineFixture.waitFor(() -> OfflineFixture.shows(sale, "Zhao Min"));
        assertTrue(OfflineFixture.shows(sale, "Lin Hua"));

        OfflineFixture.row(list, "Zhao Min").performClick();
        Activity detail = OfflineFixture.next(s, OfflineCustomerDetailActivity.class);
        assertTrue(OfflineFixture.shows(detail, "Zhao Min"));
        assertTrue(OfflineFixture.shows(detail, "13800000002"));

        OfflineFixture.row(list, "Zhao Min").findViewById(R.id.iv_order_placing).performClick();
        OfflineFixture.waitFor(() -> "Zhao Min".equals(com.cytatix.operator.manager.offline.OfflineManagerRegistry.getInstance()
            .getDataManager().getShoppingCart().offlineSaleEntity.customerName));
    }

    private static void customer(String name, String phone, long status) {
        Customer c = new Customer();
        c.customerEntity.customerName = name;
        c.customerEntity.customerPhone = phone;
        c.customerEntity.customerStatus = status;
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addCustomer2(c, new ArrayList<>(), false, cb));
    }
}
