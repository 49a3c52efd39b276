package com.cytatix.operator.customer;

import static com.cytatix.operator.customer.CustomerFixture.number;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.Reports;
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

/**
 * A customer's balance: top up, refund (at most the paid-in part), the balance flow, and the fund's rows of them; a
 * debt cleared from the balance, in the balance flow.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerBalanceTest {
    @Rule public ServerRule server = new ServerRule();

    private static void submit(Activity a) {
        ((SimpleActionBar) a.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(a::isFinishing);
    }

    @Test
    public void topUpRefundAndFlow() {
        SignedIn s = SignedIn.company(server);
        Customer c = CustomerEditTest.addCustomer("Greta Sand");
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        Activity balance = CustomerFixture.click(s, detail, R.id.rl_balance);
        TextView given = balance.findViewById(R.id.tv_give);
        SignedIn.waitFor(() -> given.getText().length() > 0);
        balance.findViewById(R.id.tv_refund).performClick();
        assertEquals(balance.getString(R.string.no_balance_hint), ShadowToast.getTextOfLatestToast());

        Activity recharge = CustomerFixture.click(s, balance, R.id.tv_recharge);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("100");
        ((EditText) recharge.findViewById(R.id.et_give)).setText("20");
        submit(recharge);
        CustomerFixture.back(balance, recharge);
        SignedIn.waitFor(() -> number(balance, R.id.tv_money) == 120);
        assertEquals(20, number(balance, R.id.tv_give), 0.001);
        assertEquals(100, number(balance, R.id.tv_real_charge), 0.001);

        Activity refund = CustomerFixture.click(s, balance, R.id.tv_refund);
        TextView held = refund.findViewById(R.id.tv_balance);
        SignedIn.waitFor(() -> held.getText().length() > 0);
        ((EditText) refund.findViewById(R.id.et_money)).setText("150");
        // more than was paid in is cut down to it
        assertEquals(100, number(refund, R.id.et_money), 0.001);
        submit(refund);
        CustomerFixture.back(balance, refund);
        SignedIn.waitFor(() -> number(balance, R.id.tv_money) == 20);
        assertEquals(0, number(balance, R.id.tv_real_charge), 0.001);

        JsonObject trade = server.server().records(s.corpId, "Customer").get(0).getAsJsonObject("tradeCollectEntity");
        assertEquals(20, trade.get("customerBalance").getAsDouble(), 0.001);
        List<JsonObject> flows = server.server().records(s.corpId, "FinanceFlow");
        assertEquals(2, flows.size());
        assertEquals(120, flows.get(0).get("amount").getAsDouble(), 0.001);
        // no remark was typed, so none is saved: the remark row's "Add remark" is not one
        assertEquals("", flows.get(0).has("remark") ? flows.get(0).get("remark").getAsString() : "");
        assertEquals(100, flows.get(1).get("amount").getAsDouble(), 0.001);

        ((SimpleActionBar) balance.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity flow = s.open(org.robolectric.Shadows.shadowOf(balance).getNextStartedActivity());
        RecyclerView rows = flow.findViewById(R.id.rv_balance_flow);
        // a row for each part that moved: the 100 paid in and the 20 bonus of the top-up, the 100 refunded
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals(120, number(flow, R.id.tv_total_income), 0.001);
        assertEquals(100, number(flow, R.id.tv_total_expense), 0.001);

        // the Type filter's Bonus keeps the 20 given on top of the top-up
        flow.findViewById(R.id.rl_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(filter.getWindow().getDecorView()), flow.getString(R.string.give_sum)) != null);
        View bonus = CustomerFixture.withText(filter.getWindow().getDecorView(), flow.getString(R.string.give_sum));
        while (!bonus.hasOnClickListeners()) {
            bonus = (View) bonus.getParent();
        }
        bonus.performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> number(flow, R.id.tv_total_income) != 120);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = SignedIn.laidOut(rows).getChildAt(0);
        assertEquals(flow.getString(R.string.give_sum), ((TextView) row.findViewById(R.id.tv_balance_type)).getText().toString());
        assertEquals(20, Double.parseDouble(((TextView) row.findViewById(R.id.tv_expense)).getText().toString()), 0.001);

        // the fund lists the balance flows under the customer side's category, "Sales"
        RecyclerView fund = s.open(FundActivity.class).findViewById(R.id.rv_record);
        SignedIn.waitFor(() -> SignedIn.laidOut(fund).findViewById(R.id.tv_flow_type) != null);
        assertEquals("Sales", ((TextView) fund.findViewById(R.id.tv_flow_type)).getText().toString());
    }

    /** The Balance history the customer's balance screen opens, once it lists that many rows. */
    private static Activity history(SignedIn s, CustomerDetailActivity detail, int rows) {
        Activity balance = CustomerFixture.click(s, detail, R.id.rl_balance);
        SignedIn.waitFor(() -> ((TextView) balance.findViewById(R.id.tv_money)).length() > 0);
        ((SimpleActionBar) balance.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity flow = s.open(org.robolectric.Shadows.shadowOf(balance).getNextStartedActivity());
        RecyclerView list = flow.findViewById(R.id.rv_balance_flow);
        SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        SignedIn.laidOut(list);
        return flow;
    }

    /** The amount a Balance history row of that title shows. */
    private static double rowAmount(Activity flow, String title) {
        View row = CustomerFixture.withText(flow.findViewById(R.id.rv_balance_flow), title);
        assertNotNull("no row " + title, row);
        while (row.findViewById(R.id.tv_expense) == null) {
            row = (View) row.getParent();
        }
        return Double.parseDouble(((TextView) row.findViewById(R.id.tv_expense)).getText().toString());
    }

    /**
     * 40 on the balance, 22 owed: Clear debt of 10 with "Pay from the balance" ticked is listed in the Balance history
     * as paid from the balance, adds nothing to the fund's Income and reads "Customer balance" in its settlement;
     * voiding that settlement (Settlements) puts the 10 back, paid-in part too, and the row reads as a voided balance
     * payment.
     */
    @Test
    public void debtPaidFromTheBalanceInItsHistory() {
        SignedIn s = SignedIn.company(server);
        Reports.offerPlanFlags(server.server(), s.corpId, 256); // the plan with customer balances
        CustomerFixture.financeAndClearing(s);
        CustomerFixture.balancesOn(s);
        Customer c = CustomerEditTest.addCustomer("Tomas Berg");
        long tea = CustomerFixture.product(server, s, "Rooibos", 9);
        CustomerFixture.creditSale(s, c, tea, "3", "5");
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        Activity balance = CustomerFixture.click(s, detail, R.id.rl_balance);
        Activity recharge = CustomerFixture.click(s, balance, R.id.tv_recharge);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("40");
        submit(recharge);

        Activity clear = CustomerFixture.click(s, detail, R.id.tv_clear_debt);
        SignedIn.waitFor(() -> ((TextView) clear.findViewById(R.id.tv_need_pay)).length() > 0 && clear.findViewById(R.id.ll_balance).isShown());
        ((CompoundButton) clear.findViewById(R.id.cb_balance)).setChecked(true);
        // the screen fills what the balance leaves of the 22 owed: nothing, the balance pays it all
        assertEquals(0, number(clear, R.id.et_money), 0.001);
        clear.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(clear::isFinishing);

        Activity paid = history(s, detail, 2);
        assertEquals(-22, rowAmount(paid, paid.getString(R.string.balance_expense)), 0.001);
        assertEquals(40, rowAmount(paid, paid.getString(R.string.customer_recharge)), 0.001);
        assertEquals(22, number(paid, R.id.tv_total_expense), 0.001);
        // the fund's Income: the 40 topped up and the 5 paid in cash; the 22 from the balance came in with the 40
        TextView income = s.open(FundActivity.class).findViewById(R.id.tv_income_money);
        SignedIn.waitFor(() -> income.length() > 0);
        assertEquals("45", income.getText().toString());

        // Settlements → the clear-debt one (22) → void
        Activity records = CustomerFixture.click(s, detail, R.id.rl_closing_cost);
        RecyclerView list = records.findViewById(R.id.rv_settle);
        SignedIn.waitFor(() -> list.getAdapter() != null && CustomerFixture.withText(SignedIn.laidOut(list), "22") != null);
        com.cytatix.operator.sales.SalesFixture.clickRow(CustomerFixture.withText(list, "22"));
        Activity settlement = s.open(org.robolectric.Shadows.shadowOf(records).getNextStartedActivity());
        SimpleActionBar bar = settlement.findViewById(R.id.top_bar);
        RecyclerView shown = settlement.findViewById(R.id.rv_order);
        SignedIn.waitFor(() -> SignedIn.laidOut(shown).findViewById(R.id.tv_money) != null
            && ((TextView) shown.findViewById(R.id.tv_money)).length() > 0);
        assertEquals("Customer balance", ((TextView) shown.findViewById(R.id.tv_pay_type_name)).getText().toString());
        SignedIn.waitFor(() -> bar.getRightTextView() != null && bar.getRightRelativeLayout().isShown() && bar.getRightTextView().isEnabled());
        bar.getRightRelativeLayout().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> !bar.getRightTextView().isEnabled());

        Activity voided = history(s, detail, 2);
        assertEquals(-22, rowAmount(voided, voided.getString(R.string.invalid_balance_out)), 0.001);
        assertEquals(0, number(voided, R.id.tv_total_expense), 0.001);
        Activity back = CustomerFixture.click(s, detail, R.id.rl_balance);
        SignedIn.waitFor(() -> ((TextView) back.findViewById(R.id.tv_money)).length() > 0);
        assertEquals(40, number(back, R.id.tv_money), 0.001);
        assertEquals(40, number(back, R.id.tv_real_charge), 0.001);
    }
}
