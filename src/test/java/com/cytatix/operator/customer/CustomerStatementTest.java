package com.cytatix.operator.customer;

import static com.cytatix.operator.customer.CustomerFixture.number;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A customer's order history, statement and debt flow, from its detail screen, after two sales on credit. */
@RunWith(RobolectricTestRunner.class)
public class CustomerStatementTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void historyStatementAndDebtFlow() {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.financeAndClearing(s);
        Customer c = CustomerEditTest.addCustomer("Lena Voss");
        CustomerEditTest.addCustomer("Max Ruf");
        long tea = CustomerFixture.product(server, s, "Black tea", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");
        CustomerFixture.creditSale(s, c, tea, "2", "0");

        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        Activity history = CustomerFixture.click(s, detail, R.id.sji_history_order);
        RecyclerView orders = history.findViewById(R.id.rv_order);
        SignedIn.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 2);

        Activity statement = CustomerFixture.click(s, detail, R.id.tv_finance_flow);
        // bought 84 in the period, paid 20 of it: 64 owed at its end
        SignedIn.waitFor(() -> number(statement, R.id.tv_date_end_debt) == 64);
        assertEquals(84, number(statement, R.id.tv_receivable), 0.001);
        assertEquals(20, number(statement, R.id.tv_debt), 0.001);
        assertEquals(0, number(statement, R.id.tv_date_start_debt), 0.001);

        // the debt flow: the orders that still owe, what they come to and owe
        Activity debts = CustomerFixture.click(s, detail, R.id.rl_order_debt);
        RecyclerView owing = debts.findViewById(R.id.rv_debt_flow);
        SignedIn.waitFor(() -> ((android.widget.TextView) debts.findViewById(R.id.tv_total_debt)).getText().toString().matches("[0-9.,-]+")
            && number(debts, R.id.tv_total_debt) == 64);
        assertEquals(84, number(debts, R.id.tv_total_receivable), 0.001);
        assertEquals(2, owing.getAdapter().getItemCount());
    }
}
