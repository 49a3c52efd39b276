package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.customer.CustomerFixture;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.server.Reports;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A customer's balance at check-out and on an order's Receive, with the customer settings' "Customer balance" on,
 * and money received beyond what is due.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutBalanceTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Tomas Berg has 40 on his balance and owes 22 (3 x 9, 5 received). A sale of 2 x 9 checked out with
     * "Customer balance" ticked and nothing received is paid by 18 of it; Receive of 2 on the first order,
     * its balance switch on, pays the other 20 from it. The orders owe nothing, 2 is left on the balance,
     * its Balance history lists each payment as leaving it, the Fund's Income counts only the 40, 5 and 2 paid in,
     * and his Transactions read the 18 as paid from the customer balance. Then 15 received on a sale of 9:
     * "Cash balance" puts the 6 on his balance, "Record as debt" keeps it on the order, lowering what he owes.
     */
    @Test
    public void payingFromTheBalanceAndBeyondTheDue() {
        SignedIn s = SignedIn.company(server);
        Reports.offerPlanFlags(server.server(), s.corpId, 256); // the plan with customer balances
        CustomerFixture.balancesOn(s);
        Customer tomas = DataManager.getInstance().newCustomer();
        tomas.customerEntity.customerName = "Tomas Berg";
        Customer customer = SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager()
            .addCustomer2(tomas, new java.util.ArrayList<>(), false, cb));
        AddCustomerFinanceRequest topUp = new AddCustomerFinanceRequest();
        topUp.customerId = customer.customerEntity.customerId;
        topUp.customerName = "Tomas Berg";
        topUp.amount = 40;
        topUp.realAmount = 40;
        SignedIn.call(cb -> AppManager.getInstance().getFinanceManager().addCustomerFinance2(topUp, cb));
        long tea = SalesFixture.product(server, s, "Tea", "6900000000035", 9, 100);
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateCartCustomer(customer.customerEntity, cb));
        SalesFixture.fill(s, new long[] {tea}, "3");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), "Tomas Berg") != null);
        SalesFixture.checkOut(main, "5", false);
        String owing = SalesFixture.records(server, s, "Order").get(0).get("orderNum").getAsString();

        // check-out of 2 x 9, nothing received, the balance ticked: 18 of the 40 pays it
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateCartCustomer(customer.customerEntity, cb));
        SalesFixture.fill(s, new long[] {tea}, "2");
        main.restart().resume();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), "Tomas Berg") != null);
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);
        SignedIn.waitFor(() -> checkout.findViewById(R.id.cb_customer_balance).isShown());
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText("0");
        checkout.findViewById(R.id.cb_customer_balance).performClick();
        assertEquals("18", ((TextView) checkout.findViewById(R.id.tv_use_customer_balance_value)).getText().toString());
        assertEquals("(" + checkout.getString(R.string.residue) + ":22)",
            ((TextView) checkout.findViewById(R.id.tv_residue_customer_balance)).getText().toString());
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        main.restart().resume();
        String paid = SalesFixture.records(server, s, "Order").get(1).get("orderNum").getAsString();
        OrderDetailActivity detail = SalesFixture.openFromList(main, paid);
        SignedIn.waitFor(() -> "0".contentEquals(((TextView) detail.findViewById(R.id.tv_arrears)).getText()));

        // Receive of 2 on the first order (22 owed), the balance switch on: the balance pays the other 20
        OrderDetailActivity first = SalesFixture.openFromList(main, owing);
        SignedIn.waitFor(() -> "22".contentEquals(((TextView) first.findViewById(R.id.tv_arrears)).getText()));
        SalesFixture.option(first, first.getString(R.string.receive));
        OrderReceiptActivity receipt = SignedIn.next(OrderReceiptActivity.class, null);
        EditText money = receipt.findViewById(R.id.et_money);
        SignedIn.waitFor(() -> money.length() > 0 && ((TextView) receipt.findViewById(R.id.tv_pay_type_name)).length() > 0
            && receipt.findViewById(R.id.ll_balance).isShown());
        money.setText("2");
        ((CompoundButton) receipt.findViewById(R.id.sc_balance)).setChecked(true);
        receipt.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(receipt::isFinishing);
        shadowOf(first).receiveResult(receipt.getIntent(), Activity.RESULT_OK, null);
        SignedIn.waitFor(() -> "0".contentEquals(((TextView) first.findViewById(R.id.tv_arrears)).getText()));

        // the Fund counts what came in (40 topped up, 5 and 2 in cash), not the 18 and 20 the balance paid
        FundActivity fund = s.open(FundActivity.class);
        SignedIn.waitFor(() -> SalesFixture.row(fund.findViewById(R.id.rv_record), paid) != null);
        assertEquals("47", ((TextView) fund.findViewById(R.id.tv_income_money)).getText().toString());

        // the customer owes nothing and has 2 left; the Balance history lists the 18 and the 20 as leaving it
        CustomerDetailActivity shown = customer(s, customer);
        assertEquals("2", ((TextView) shown.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("0", ((TextView) shown.findViewById(R.id.tv_order_debt)).getText().toString());
        shown.findViewById(R.id.rl_balance).performClick();
        Activity balance = s.open(shadowOf(shown).getNextStartedActivity());
        ((SimpleActionBar) balance.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity history = s.open(shadowOf(balance).getNextStartedActivity());
        RecyclerView rows = history.findViewById(R.id.rv_balance_flow);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals("38", ((TextView) history.findViewById(R.id.tv_total_expense)).getText().toString());
        android.view.View row = SalesFixture.row(rows, paid);
        assertEquals(history.getString(R.string.balance_expense), ((TextView) row.findViewById(R.id.tv_flow_title)).getText().toString());
        assertEquals("-18", ((TextView) row.findViewById(R.id.tv_expense)).getText().toString());

        // his Transactions read the 18 as paid from the customer balance
        shown.findViewById(R.id.tv_finance_flow).performClick();
        Activity flows = s.open(shadowOf(shown).getNextStartedActivity());
        RecyclerView list = flows.findViewById(R.id.rv_reconciliation);
        SignedIn.waitFor(() -> SalesFixture.row(list, paid) != null);
        assertEquals(flows.getString(R.string.customer_balance),
            ((TextView) SalesFixture.row(list, paid).findViewById(R.id.tv_flow_title)).getText().toString());

        // 15 received on a sale of 1 x 9: "Cash balance" pays the order in full and puts the 6 on his balance
        Map<String, String> order = overpaid(s, customer, tea, R.id.tv_left);
        assertEquals("9", order.get(shown.getString(R.string.received)));
        assertEquals("0", order.get(shown.getString(R.string.debt)));
        shown = customer(s, customer);
        assertEquals("8", ((TextView) shown.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("0", ((TextView) shown.findViewById(R.id.tv_order_debt)).getText().toString());

        // "Record as debt": the order keeps the 15, and the 6 lowers what he owes (he is owed 6 back)
        order = overpaid(s, customer, tea, R.id.tv_right);
        assertEquals("15", order.get(shown.getString(R.string.received)));
        assertEquals("-6", order.get(shown.getString(R.string.debt)));
        shown = customer(s, customer);
        assertEquals("8", ((TextView) shown.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals(shown.getString(R.string.order_wait_refund),
            ((TextView) shown.findViewById(R.id.tv_order_debt_title)).getText().toString());
        assertEquals("6", ((TextView) shown.findViewById(R.id.tv_order_debt)).getText().toString());
    }

    /**
     * A sale of 1 x the product to the customer, checked out with 15 received, and the over-receive dialog's
     * button tapped (R.id.tv_left "Cash balance", R.id.tv_right "Record as debt"). Answers what the order's
     * detail, opened from the order list, shows of its payment (title to value).
     */
    private Map<String, String> overpaid(SignedIn s, Customer c, long product, int button) {
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateCartCustomer(c.customerEntity, cb));
        SalesFixture.fill(s, new long[] {product}, "1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), c.customerEntity.customerName) != null);
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText("15");
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals(checkout.getString(R.string.received_hint, NumberFormatUtils.formatWithCurrency(6, 2)),
            ((TextView) asked.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(checkout.getString(button == R.id.tv_left ? R.string.cash_balance : R.string.remember_to_debt),
            ((TextView) asked.findViewById(button)).getText().toString());
        asked.findViewById(button).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        main.restart().resume();
        List<JsonObject> orders = SalesFixture.records(server, s, "Order");
        OrderDetailActivity detail = SalesFixture.openFromList(main, orders.get(orders.size() - 1).get("orderNum").getAsString());
        RecyclerView rows = detail.findViewById(R.id.rv_sales_data);
        SignedIn.waitFor(() -> SignedIn.laidOut(rows).getChildCount() > 0);
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.put(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString(),
                ((TextView) rows.getChildAt(i).findViewById(R.id.tv_value)).getText().toString());
        }
        main.pause().stop().destroy();
        return shown;
    }

    /** Opens the customer's detail screen (as the app's order screens do), once it shows his trade totals. */
    private static CustomerDetailActivity customer(SignedIn s, Customer c) {
        CustomerDetailActivity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), CustomerDetailActivity.class)
            .putExtra("customer_id", c.customerEntity.customerId).putExtra("customer_enter_type", 0));
        SignedIn.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_balance)).length() > 0
            && ((TextView) detail.findViewById(R.id.tv_order_debt)).length() > 0);
        return detail;
    }
}
