package com.cytatix.operator.customer;

import static com.cytatix.operator.customer.CustomerFixture.number;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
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

/** Clearing a customer's debts: pick the orders that owe, pay them, and the settlement it leaves. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDebtTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void clearsPickedDebtOrders() {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.financeAndClearing(s);
        Customer c = CustomerEditTest.addCustomer("Karl Moor");
        long tea = CustomerFixture.product(server, s, "Green tea", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");
        CustomerFixture.creditSale(s, c, tea, "2", "0");
        List<JsonObject> orders = server.server().records(s.corpId, "Order");
        assertEquals(2, orders.size());

        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        Activity clear = CustomerFixture.click(s, detail, R.id.tv_clear_debt);
        SignedIn.waitFor(() -> ((android.widget.TextView) clear.findViewById(R.id.tv_need_pay)).length() > 0);
        Activity choose = CustomerFixture.click(s, clear, R.id.ll_order);
        androidx.recyclerview.widget.RecyclerView owing = choose.findViewById(R.id.rv_debt_order);
        SignedIn.waitFor(() -> owing.getAdapter() != null && owing.getAdapter().getItemCount() >= 2);
        choose.findViewById(R.id.ll_all).performClick();
        choose.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(choose::isFinishing);
        CustomerFixture.back(clear, choose);
        SignedIn.waitFor(() -> number(clear, R.id.tv_need_pay) == 64);

        // more than the picked orders owe is refused
        ((EditText) clear.findViewById(R.id.et_money)).setText("70");
        clear.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("64"));
        ((EditText) clear.findViewById(R.id.et_money)).setText("64");
        clear.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(clear::isFinishing);
        assertEquals(clear.getString(R.string.clear_debt_success), ShadowToast.getTextOfLatestToast());

        for (JsonObject o : server.server().records(s.corpId, "Order")) {
            assertEquals(o.get("receivable").getAsDouble(), o.get("received").getAsDouble(), 0.001);
        }
        assertEquals(1, server.server().records(s.corpId, "SettleRecord").stream().filter(r -> r.get("settleType").getAsInt() == 2).count());
        JsonObject trade = server.server().records(s.corpId, "Customer").get(0).getAsJsonObject("tradeCollectEntity");
        assertEquals(0, trade.get("salesDebt").getAsDouble(), 0.001);
        assertTrue(server.server().records(s.corpId, "FinanceFlow").size() >= 3);

        // the settlement's detail lists both orders, and an order line opens that sales order
        JsonObject cleared = server.server().records(s.corpId, "SettleRecord").stream().filter(r -> r.get("settleType").getAsInt() == 2)
            .findFirst().get();
        Activity settlement = s.open(com.cytatix.operator.biz.customer.settle.SettleDetailActivity.getStartIntent(clear,
            cleared.get("id").getAsLong()));
        androidx.recyclerview.widget.RecyclerView lines = settlement.findViewById(R.id.rv_order);
        String second = orders.get(1).get("orderNum").getAsString();
        SignedIn.waitFor(() -> lines.getAdapter() != null && CustomerFixture.withText(SignedIn.laidOut(lines), second) != null);
        CustomerFixture.withText(lines, second).performClick();
        android.content.Intent open = org.robolectric.Shadows.shadowOf(settlement).getNextStartedActivity();
        assertEquals(com.cytatix.operator.biz.order.OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(orders.get(1).get("orderId").getAsLong(), open.getLongExtra("order_id", -1));
        Activity order = s.open(open);
        SignedIn.waitFor(() -> CustomerFixture.withText(order.getWindow().getDecorView(), second) != null);
    }

    /**
     * 30 on the balance, 45 owed on two orders: with "Pay from the balance" ticked, Clear debt fills the 15 the balance
     * leaves to be received; the 15 is paid in cash and the balance pays the 30 (3 on the first order, 27 on the
     * second). Voiding that settlement gives the balance its 30 back and the orders owe the 45 again.
     */
    @Test
    public void clearsPartlyFromTheBalance() {
        SignedIn s = SignedIn.company(server);
        Reports.offerPlanFlags(server.server(), s.corpId, 256); // the plan with customer balances
        CustomerFixture.financeAndClearing(s);
        CustomerFixture.balancesOn(s);
        Customer c = CustomerEditTest.addCustomer("Noor Haddad");
        long tea = CustomerFixture.product(server, s, "Mint tea", 9);
        Activity recharge = CustomerFixture.click(s, CustomerFixture.click(s, CustomerFixture.detail(s, c), R.id.rl_balance), R.id.tv_recharge);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("30");
        ((SimpleActionBar) recharge.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(recharge::isFinishing);
        CustomerFixture.creditSale(s, c, tea, "2", "0");
        CustomerFixture.creditSale(s, c, tea, "3", "0");

        Activity clear = CustomerFixture.click(s, CustomerFixture.detail(s, c), R.id.tv_clear_debt);
        SignedIn.waitFor(() -> ((TextView) clear.findViewById(R.id.tv_need_pay)).length() > 0 && clear.findViewById(R.id.ll_balance).isShown());
        ((CompoundButton) clear.findViewById(R.id.cb_balance)).setChecked(true);
        assertEquals(15, number(clear, R.id.et_money), 0.001);
        clear.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(clear::isFinishing);
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        SignedIn.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_order_debt)).length() > 0);
        assertEquals(0, number(detail, R.id.tv_order_debt), 0.001);
        assertEquals(0, number(detail, R.id.tv_balance), 0.001);

        Activity records = CustomerFixture.click(s, detail, R.id.rl_closing_cost);
        RecyclerView list = records.findViewById(R.id.rv_settle);
        SignedIn.waitFor(() -> list.getAdapter() != null && CustomerFixture.withText(SignedIn.laidOut(list), "15") != null);
        com.cytatix.operator.sales.SalesFixture.clickRow(CustomerFixture.withText(list, "15"));
        Activity settlement = s.open(org.robolectric.Shadows.shadowOf(records).getNextStartedActivity());
        RecyclerView shown = settlement.findViewById(R.id.rv_order);
        RecyclerView paid = settlement.findViewById(R.id.rv_settle);
        SignedIn.waitFor(() -> SignedIn.laidOut(shown).findViewById(R.id.tv_money) != null && paid.getChildCount() == 3);
        List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < paid.getChildCount(); i++) {
            rows.add(((TextView) paid.getChildAt(i).findViewById(R.id.tv_pay_type_name)).getText() + " "
                + ((TextView) paid.getChildAt(i).findViewById(R.id.tv_money)).getText().toString().replaceAll("[^0-9.]", ""));
        }
        assertEquals(List.of("Cash 15", "Customer balance 3", "Customer balance 27"), rows);

        SimpleActionBar bar = settlement.findViewById(R.id.top_bar);
        SignedIn.waitFor(() -> bar.getRightTextView() != null && bar.getRightRelativeLayout().isShown() && bar.getRightTextView().isEnabled());
        bar.getRightRelativeLayout().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> !bar.getRightTextView().isEnabled());
        CustomerDetailActivity after = CustomerFixture.detail(s, c);
        SignedIn.waitFor(() -> ((TextView) after.findViewById(R.id.tv_order_debt)).length() > 0);
        assertEquals(45, number(after, R.id.tv_order_debt), 0.001);
        assertEquals(30, number(after, R.id.tv_balance), 0.001);
    }

    /**
     * Lena Park owes 22.5 on one order (3 x 7.5) and was paid 9.5 on another of 7.5, which owes -2. Choose an order
     * lists both; picked, they come to 20.5, "Clear" rounds that to 20, paid in cash. The first order has received the
     * 20 and the 2 the other was paid beyond it, the 0.5 taken off (its detail's Discount row reads "0.5 (97.78%)"); both
     * owe nothing, her Order debt reads 0, and the Fund's Income counts only the 9.5 and the 20 paid in.
     */
    @Test
    public void clearsARoundOffWithAnOverpaidOrder() {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.financeAndClearing(s);
        Customer c = CustomerEditTest.addCustomer("Lena Park");
        long cake = CustomerFixture.product(server, s, "Rice cake", 7.5);
        CustomerFixture.creditSale(s, c, cake, "3", "0");
        CustomerFixture.creditSale(s, c, cake, "1", "9.5");

        Activity clear = CustomerFixture.click(s, CustomerFixture.detail(s, c), R.id.tv_clear_debt);
        SignedIn.waitFor(() -> ((TextView) clear.findViewById(R.id.tv_need_pay)).length() > 0);
        Activity choose = CustomerFixture.click(s, clear, R.id.ll_order);
        RecyclerView owing = choose.findViewById(R.id.rv_debt_order);
        SignedIn.waitFor(() -> owing.getAdapter() != null && CustomerFixture.withText(SignedIn.laidOut(owing), "22.5") != null);
        assertNotNull("the overpaid order is not listed", CustomerFixture.withText(owing, "-2"));
        choose.findViewById(R.id.ll_all).performClick();
        choose.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(choose::isFinishing);
        CustomerFixture.back(clear, choose);
        SignedIn.waitFor(() -> number(clear, R.id.tv_need_pay) == 20.5 && clear.findViewById(R.id.ll_clear).isShown());
        clear.findViewById(R.id.ll_clear).performClick();
        assertEquals(20, number(clear, R.id.et_money), 0.001);
        clear.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(clear::isFinishing);

        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        SignedIn.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_order_debt)).length() > 0);
        assertEquals(0, number(detail, R.id.tv_order_debt), 0.001);
        List<JsonObject> orders = server.server().records(s.corpId, "Order");
        assertEquals(22, orders.get(0).get("received").getAsDouble(), 0.001);
        assertEquals(7.5, orders.get(1).get("received").getAsDouble(), 0.001);
        for (JsonObject o : orders) {
            assertEquals(o.get("receivable").getAsDouble(), o.get("received").getAsDouble(), 0.001);
        }
        // the round-off is the first order's discount: its detail's Discount row reads it, then the share still to pay
        Activity order = s.open(new Intent(detail, OrderDetailActivity.class).putExtra("order_id", orders.get(0).get("orderId").getAsLong()));
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(order.getWindow().getDecorView()), "22.5") != null);
        assertNotNull("no Discount row reading 0.5 (97.78%)", CustomerFixture.withText(order.getWindow().getDecorView(), "0.5 (97.78%)"));
        TextView income = s.open(FundActivity.class).findViewById(R.id.tv_income_money);
        SignedIn.waitFor(() -> income.length() > 0);
        assertEquals("29.5", income.getText().toString());
    }

    /**
     * Pia Lund owes 12.5 on an older order (2 x 6.25) and 31.25 on a newer one (5 x 6.25). Both picked, 20 paid, and the
     * screen's "less than the debt" confirmed: the older order is paid in full first, the newer one the 7.5 left.
     */
    @Test
    public void paysTheOlderPickedOrderFirst() {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.financeAndClearing(s);
        Customer c = CustomerEditTest.addCustomer("Pia Lund");
        long bun = CustomerFixture.product(server, s, "Bean bun", 6.25);
        CustomerFixture.creditSale(s, c, bun, "2", "0");
        CustomerFixture.creditSale(s, c, bun, "5", "0");

        Activity clear = CustomerFixture.click(s, CustomerFixture.detail(s, c), R.id.tv_clear_debt);
        SignedIn.waitFor(() -> ((TextView) clear.findViewById(R.id.tv_need_pay)).length() > 0);
        Activity choose = CustomerFixture.click(s, clear, R.id.ll_order);
        RecyclerView owing = choose.findViewById(R.id.rv_debt_order);
        SignedIn.waitFor(() -> owing.getAdapter() != null && owing.getAdapter().getItemCount() >= 2);
        choose.findViewById(R.id.ll_all).performClick();
        choose.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(choose::isFinishing);
        CustomerFixture.back(clear, choose);
        SignedIn.waitFor(() -> number(clear, R.id.tv_need_pay) == 43.75);
        ((EditText) clear.findViewById(R.id.et_money)).setText("20");
        clear.findViewById(R.id.tv_confirm).performClick();
        String less = clear.getString(R.string.less_clear_debt_choose_order_hint);
        SignedIn.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView title = d == null ? null : d.findViewById(R.id.tv_title);
            return title != null && d.isShowing() && less.contentEquals(title.getText());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(clear::isFinishing);

        List<JsonObject> orders = server.server().records(s.corpId, "Order");
        assertEquals(12.5, orders.get(0).get("received").getAsDouble(), 0.001);
        assertEquals(7.5, orders.get(1).get("received").getAsDouble(), 0.001);
    }

    /**
     * With customer balances on, paying 50 on the one order owing 40 (a draft beside it owes nothing) asks first, then
     * settles the order and puts the 10 left on the customer's balance, with its top-up flow.
     */
    @Test
    public void moreThanTheDebtGoesOnTheBalance() {
        SignedIn s = SignedIn.company(server);
        Reports.offerPlanFlags(server.server(), s.corpId, 256); // the plan with customer balances
        CustomerFixture.financeAndClearing(s);
        CustomerFixture.balancesOn(s);
        Customer c = CustomerEditTest.addCustomer("Vera Holt");
        long tea = CustomerFixture.product(server, s, "Black tea", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");
        CustomerFixture.draftSale(s, c, tea, "1");

        Activity clear = CustomerFixture.click(s, CustomerFixture.detail(s, c), R.id.tv_clear_debt);
        SignedIn.waitFor(() -> ((TextView) clear.findViewById(R.id.tv_need_pay)).length() > 0);
        assertEquals(40, number(clear, R.id.tv_need_pay), 0.001);
        ((EditText) clear.findViewById(R.id.et_money)).setText("50");
        clear.findViewById(R.id.tv_confirm).performClick();
        String more = clear.getString(R.string.more_clear_debt_no_order_hint);
        SignedIn.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView title = d == null ? null : d.findViewById(R.id.tv_title);
            return title != null && d.isShowing() && more.contentEquals(title.getText());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(clear::isFinishing);
        assertEquals(clear.getString(R.string.clear_debt_success), ShadowToast.getTextOfLatestToast());

        assertEquals(60, server.server().records(s.corpId, "Order").get(0).get("received").getAsDouble(), 0.001);
        JsonObject trade = server.server().records(s.corpId, "Customer").get(0).getAsJsonObject("tradeCollectEntity");
        assertEquals(10, trade.get("customerBalance").getAsDouble(), 0.001);
        JsonObject topUp = server.server().records(s.corpId, "FinanceFlow").stream()
            .filter(f -> f.has("balanceType") && f.get("balanceType").getAsInt() == 1).findFirst().get();
        assertEquals(10, topUp.get("amount").getAsDouble(), 0.001);
    }

    /** A credit sale that leaves 15 owed: the customer's detail and its top-up screen show that debt. */
    @Test
    public void showsWhatACreditSaleLeftOwed() {
        SignedIn s = SignedIn.company(server);
        Customer c = CustomerEditTest.addCustomer("Ida Berg");
        long tea = CustomerFixture.product(server, s, "Oolong", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "45");
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        android.widget.TextView owed = detail.findViewById(R.id.tv_order_debt);
        SignedIn.waitFor(() -> owed.length() > 0 && number(detail, R.id.tv_order_debt) == 15);
        assertEquals(15, number(detail, R.id.tv_total_debt), 0.001);
        Activity balance = CustomerFixture.click(s, detail, R.id.rl_balance);
        Activity topUp = CustomerFixture.click(s, balance, R.id.tv_recharge);
        SignedIn.waitFor(() -> topUp.findViewById(R.id.ll_debt).isShown());
        assertEquals(15, number(topUp, R.id.tv_debt), 0.001);
    }

    /**
     * Settlement records (the detail's row shows the day of the latest) → the one the check-out payment made → void: the
     * order owes that payment again, its flow is void.
     */
    @Test
    public void voidsASettlement() {
        SignedIn s = SignedIn.company(server);
        Customer c = CustomerEditTest.addCustomer("Nora Lind");
        long tea = CustomerFixture.product(server, s, "White tea", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(
            server.server().records(s.corpId, "SettleRecord").get(0).get("createTime").getAsLong()));
        SignedIn.waitFor(() -> detail.findViewById(R.id.rl_closing_cost).isShown());
        assertEquals(detail.getString(R.string.closing_time_format, day),
            ((TextView) detail.findViewById(R.id.tv_closing_cost_time)).getText().toString());
        Activity records = CustomerFixture.click(s, detail, R.id.rl_closing_cost);
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.rv_settle);
        SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
            && SignedIn.laidOut(list).findViewById(R.id.tv_time) != null);
        com.cytatix.operator.sales.SalesFixture.clickRow(SignedIn.laidOut(list).findViewById(R.id.tv_time)); // tap the row's time
        android.content.Intent open = org.robolectric.Shadows.shadowOf(records).getNextStartedActivity();
        assertEquals(server.server().records(s.corpId, "SettleRecord").get(0).get("id").getAsLong(), open.getLongExtra("settle_id", -1));
        Activity settlement = s.open(open);
        com.cytatix.operator.widget.actionBar.SimpleActionBar bar = settlement.findViewById(R.id.top_bar);
        androidx.recyclerview.widget.RecyclerView shown = settlement.findViewById(R.id.rv_order);
        // "void" is on the bar before the record is loaded: wait until the screen shows the record's amount
        SignedIn.waitFor(() -> SignedIn.laidOut(shown).findViewById(R.id.tv_money) != null
            && ((android.widget.TextView) shown.findViewById(R.id.tv_money)).length() > 0);
        SignedIn.waitFor(() -> bar.getRightTextView() != null && bar.getRightRelativeLayout().isShown() && bar.getRightTextView().isEnabled());
        bar.getRightRelativeLayout().performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> !bar.getRightTextView().isEnabled());
        assertEquals(settlement.getString(R.string.order_invalid), bar.getRightTextView().getText().toString());
        JsonObject order = server.server().records(s.corpId, "Order").get(0);
        assertEquals(0, order.get("received").getAsDouble(), 0.001);
        assertEquals(1, server.server().records(s.corpId, "SettleRecord").get(0).get("obsoleteTag").getAsInt());
        // its payment stays, marked void
        assertEquals(2, server.server().records(s.corpId, "FinanceFlow").get(0).get("orderMark").getAsInt());
        JsonObject trade = server.server().records(s.corpId, "Customer").get(0).getAsJsonObject("tradeCollectEntity");
        assertEquals(60, trade.get("salesDebt").getAsDouble(), 0.001);
    }
}
