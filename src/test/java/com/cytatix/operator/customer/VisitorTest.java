package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.customer.MainCustomersFragment;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.Customers;
import com.cytatix.operator.server.ServerRule;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cloud store's visitors on the main screen's customer tab, and making one a customer. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
    @Rule public ServerRule server = new ServerRule();

    private static MainCustomersFragment customers(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MainCustomersFragment) {
                return (MainCustomersFragment) f;
            }
            MainCustomersFragment inner = f.isAdded() ? customers(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The visitor row that shows the name, or null. */
    private static View row(RecyclerView list, String name) {
        View v = CustomerFixture.withText(SignedIn.laidOut(list), name);
        while (v != null && v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * With the cloud store bought, the customer tab shows the visitors; "add" on a visitor makes it
     * a customer (of its cloud account), which the list then shows as one to place an order for.
     */
    @Test
    public void makesAVisitorACustomer() {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.cloudStore(server, s);
        Customers.addVisit(server.server(), s.corpId, 9001, "Mia Sun", "13900000001");
        Customers.addVisit(server.server(), s.corpId, 9002, "Tom Ray", "13900000002");

        Activity main = s.main();
        ((RadioButton) main.findViewById(R.id.customer_radio_button)).performClick();
        FragmentManager fm = ((AppCompatActivity) main).getSupportFragmentManager();
        SignedIn.waitFor(() -> customers(fm) != null && customers(fm).getView() != null);
        CommonTabLayout tabs = customers(fm).getView().findViewById(R.id.commonTabLayout);
        SignedIn.waitFor(() -> tabs.getTabCount() == 2);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        SignedIn.waitFor(() -> main.findViewById(R.id.rv_visitor) != null
            && row(main.findViewById(R.id.rv_visitor), "Mia Sun") != null && row(main.findViewById(R.id.rv_visitor), "Tom Ray") != null);
        RecyclerView list = main.findViewById(R.id.rv_visitor);
        View mia = row(list, "Mia Sun");
        assertEquals(main.getString(R.string.add), ((TextView) mia.findViewById(R.id.tv_order_placing)).getText().toString());
        mia.findViewById(R.id.iv_order_placing).performClick();

        SignedIn.waitFor(() -> server.server().records(s.corpId, "Customer").size() == 1);
        JsonObject made = server.server().records(s.corpId, "Customer").get(0).getAsJsonObject("customerEntity");
        assertEquals("Mia Sun", made.get("customerName").getAsString());
        assertEquals(9001, made.get("accountId").getAsLong());
        assertEquals(9, made.get("customerStatus").getAsLong() & 9);
        String placing = main.getString(R.string.order_placing);
        SignedIn.waitFor(() -> row(list, "Mia Sun") != null
            && placing.equals(((TextView) row(list, "Mia Sun").findViewById(R.id.tv_order_placing)).getText().toString()));
        assertEquals(main.getString(R.string.add), ((TextView) row(list, "Tom Ray").findViewById(R.id.tv_order_placing)).getText().toString());
        List<JsonObject> customers = server.server().records(s.corpId, "Customer");
        assertEquals(1, customers.size());
        assertEquals(main.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
    }
}
