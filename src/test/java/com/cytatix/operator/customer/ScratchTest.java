package com.cytatix.operator.customer;

import android.content.Intent;
import android.widget.TextView;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void detail() {
        SignedIn s = SignedIn.company(server);
        Customer c = CustomerEditTest.addCustomer("Carl Holm");
        System.out.println("SCRATCH id=" + c.customerEntity.customerId + " rec=" + server.server().records(s.corpId, "Customer"));
        CustomerDetailActivity detail = s.open(new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
                CustomerDetailActivity.class).putExtra("customer_id", c.customerEntity.customerId).putExtra("customer_enter_type", 31));
        try { SignedIn.waitFor(() -> false); } catch (AssertionError e) { }
        TextView name = detail.findViewById(R.id.tv_user_name);
        System.out.println("SCRATCH name=" + name.getText() + " finishing=" + detail.isFinishing() + " toast=" + ShadowToast.getTextOfLatestToast());
    }
}
