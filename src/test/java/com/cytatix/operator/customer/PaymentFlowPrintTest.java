package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.supplier.SupplierFixture;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Printing a customer's payment from the fund's flows. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowPrintTest {
    @Rule public ServerRule server = new ServerRule();

    /** Fund → the payment taken at a sale's checkout → its detail → local print: the print screen gets that receipt. */
    @Test
    public void printsAPaymentFromTheFund() {
        SignedIn s = SignedIn.company(server);
        Customer c = CustomerEditTest.addCustomer("Lena Voss");
        long tea = CustomerFixture.product(server, s, "Black tea", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");

        Activity detail = SupplierFixture.firstFlow(s);
        TextView print = detail.findViewById(R.id.tv_print);
        SignedIn.waitFor(() -> detail.getString(R.string.local_print).contentEquals(print.getText()));
        print.performClick();
        Intent printing = SignedIn.started();
        assertEquals(PrintEntryActivity.class.getName(), printing.getComponent().getClassName());
        assertEquals(2, printing.getIntExtra("print_type", -1));
        PrintReceipt receipt = (PrintReceipt) SerializeUtils.deserialize(printing.getByteArrayExtra("receipt"));
        assertEquals("Lena Voss", receipt.customerName);
        assertEquals(20, receipt.amount, 0.001);
    }
}
