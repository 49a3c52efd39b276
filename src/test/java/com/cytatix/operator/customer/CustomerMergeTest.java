package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Merging a customer into another from the customer editor. */
@RunWith(RobolectricTestRunner.class)
public class CustomerMergeTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Editor → merge → the customer it goes into → confirm: refused until the terms are ticked;
     * then its order and debt belong to the other, it is gone, and the editor closes.
     */
    @Test
    public void mergesACustomerIntoAnother() {
        SignedIn s = SignedIn.company(server);
        Customer keep = CustomerEditTest.addCustomer("Ida Moor");
        Customer gone = CustomerEditTest.addCustomer("Ida M.");
        long tea = CustomerFixture.product(server, s, "Oolong", 10);
        CustomerFixture.creditSale(s, gone, tea, "3", "0");

        CustomerDetailActivity detail = CustomerFixture.detail(s, gone);
        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity editor = s.open(org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity());
        Activity choose = CustomerFixture.click(s, editor, R.id.tv_merge);
        RecyclerView list = choose.findViewById(R.id.rv_customer);
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(list), "Ida Moor") != null);
        View row = CustomerFixture.withText(list, "Ida Moor");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Ida Moor", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        confirm.findViewById(R.id.tv_right).performClick();
        assertEquals(choose.getString(R.string.read_and_check_agreement_hint), ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.iv_agree).performClick();
        confirm.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(choose::isFinishing);
        CustomerFixture.back(editor, choose);
        SignedIn.waitFor(editor::isFinishing);

        List<JsonObject> customers = server.server().records(s.corpId, "Customer");
        assertEquals(1, customers.size());
        assertEquals(keep.customerEntity.customerId, customers.get(0).getAsJsonObject("customerEntity").get("customerId").getAsLong());
        assertEquals(30, customers.get(0).getAsJsonObject("tradeCollectEntity").get("salesDebt").getAsDouble(), 0.001);
        JsonObject order = server.server().records(s.corpId, "Order").get(0);
        assertEquals(keep.customerEntity.customerId, order.get("customerId").getAsLong());
    }
}
