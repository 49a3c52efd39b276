package com.cytatix.operator.customer;

import static com.cytatix.operator.customer.CustomerFixture.number;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    /** Settlement records → the one the check-out payment made → void: the order owes that payment again, its flow is void. */
    @Test
    public void voidsASettlement() {
        SignedIn s = SignedIn.company(server);
        Customer c = CustomerEditTest.addCustomer("Nora Lind");
        long tea = CustomerFixture.product(server, s, "White tea", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        Activity records = CustomerFixture.click(s, detail, R.id.rl_closing_cost);
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.rv_settle);
        SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
            && SignedIn.laidOut(list).findViewById(R.id.ll) != null);
        SignedIn.laidOut(list).findViewById(R.id.ll).performClick();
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
