package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.supplier.SupplierFixture;
import com.cytatix.operator.utils.SerializeUtils;
import com.google.gson.JsonObject;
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

    /** Fund → a sale's payment: its row and its detail show the order's number, which opens the order. */
    @Test
    public void aSalePaymentOpensItsOrder() {
        SignedIn s = SignedIn.company(server);
        Customer c = CustomerEditTest.addCustomer("Lena Voss");
        long tea = CustomerFixture.product(server, s, "Black tea", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");
        JsonObject order = server.server().records(s.corpId, "Order").get(0);
        String number = order.get("orderNum").getAsString();
        String handler = server.server().records(s.corpId, "FinanceFlow").get(0).get("followName").getAsString();

        RecyclerView all = s.open(FundActivity.class).findViewById(R.id.rv_record);
        SignedIn.waitFor(() -> SupplierFixture.withText(SignedIn.laidOut(all), number + " " + handler) != null);
        Activity detail = SupplierFixture.firstFlow(s);
        TextView shown = detail.findViewById(R.id.tv_order_number);
        SignedIn.waitFor(() -> number.contentEquals(shown.getText()));
        shown.performClick();
        Intent next = SignedIn.started();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("orderId").getAsLong(), next.getLongExtra("order_id", -1));
        Activity opened = s.open(next);
        SignedIn.waitFor(() -> SupplierFixture.withText(opened.getWindow().getDecorView(), number) != null);
    }
}
