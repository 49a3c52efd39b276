package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen's customer tab: the list, its search, and picking a customer for the cart. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {
    @Rule public ServerRule server = new ServerRule();

    /** The customer rows the list shows, by name. */
    private static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        SignedIn.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_name) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void browseSearchAndPickForTheCart() {
        SignedIn s = SignedIn.company(server);
        Customer anna = CustomerEditTest.addCustomer("Anna Berg");
        CustomerEditTest.addCustomer("Bo Lind");
        Activity main = s.main();
        ((RadioButton) main.findViewById(R.id.customer_radio_button)).performClick();
        SignedIn.waitFor(() -> main.findViewById(R.id.rv_customer) != null
            && rows(main.findViewById(R.id.rv_customer)).size() == 2);
        RecyclerView list = main.findViewById(R.id.rv_customer);
        // the walk-in row opens the company's walk-in customer, which the listed page brought
        main.findViewById(R.id.ll_tourist).performClick();
        Intent walkIn = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), walkIn == null ? null : walkIn.getComponent().getClassName());
        // it loads the walk-in by its id and stays, in the default customer's layout
        Activity detail = s.open(walkIn);
        SignedIn.waitFor(() -> detail.isFinishing() || detail.findViewById(R.id.ll_default_customer).isShown());
        assertFalse(detail.isFinishing());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_customer_detail).getVisibility());
        ((EditText) main.findViewById(R.id.cet_search)).setText("berg");
        SignedIn.waitFor(() -> rows(list).size() == 1);
        View row = rows(list).get(0);
        assertEquals("Anna Berg", name(row));
        row.findViewById(R.id.iv_order_placing).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "ShoppingCart").stream()
            .anyMatch(c -> c.has("customerId") && c.get("customerId").getAsLong() == anna.customerEntity.customerId));
        JsonObject cart = server.server().records(s.corpId, "ShoppingCart").get(0);
        assertEquals("Anna Berg", cart.get("customerName").getAsString());
        // the list compares the cart the app now holds with the walk-in customer: no error shows
        SignedIn.waitFor(() -> AppManager.getInstance().getOrderManager().getCart().customerId == anna.customerEntity.customerId);
        assertNull(ShadowToast.getTextOfLatestToast());
        // cancelled, the cart is the walk-in's again, without Anna's name, and the current customer bar goes
        main.findViewById(R.id.tv_cancel_choose).performClick();
        SignedIn.waitFor(() -> AppManager.getInstance().getOrderManager().getCart().isVisitor()
            && main.findViewById(R.id.ll_current_customer).getVisibility() == View.GONE);
        assertFalse(server.server().records(s.corpId, "ShoppingCart").get(0).has("customerName"));
    }
}
