package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;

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
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.Reports;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Received more than due at check-out: the over-receive dialog's "Cash balance" and "Record as debt". */
@RunWith(RobolectricTestRunner.class)
public class CheckoutOverpayTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Tomas Berg, with customer balances on, 40 on his balance and 22 owed: 15 received on a sale of 9, once
     * with "Cash balance" (the order is paid, the 6 goes on his balance), once with "Record as debt" (the order
     * keeps the 15, the 6 lowers what he owes).
     */
    @Test
    public void receivedMoreThanDueByEachButton() {
        SignedIn s = SignedIn.company(server);
        Reports.offerPlanFlags(server.server(), s.corpId, 256); // the plan with customer balances
        Activity settings = s.open(CustomerSettingActivity.class);
        SignedIn.waitFor(() -> settings.findViewById(R.id.rl_customer_balance).isShown());
        ((CompoundButton) settings.findViewById(R.id.sc_customer_balance)).setChecked(true);
        SignedIn.waitFor(() -> (AppManager.getInstance().getSyncManager().getCorporationSetting().customerFlag & 1) != 0);
        Customer tomas = DataManager.getInstance().newCustomer();
        tomas.customerEntity.customerName = "Tomas Berg";
        Customer c = SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().addCustomer2(tomas, new ArrayList<>(), false, cb));
        long bread = SalesFixture.product(server, s, "Rye bread", "6900000000097", 9, 100);
        CustomerDetailActivity customer = customer(s, c);
        Activity balance = click(s, customer, R.id.rl_balance);
        SignedIn.waitFor(() -> ((TextView) balance.findViewById(R.id.tv_give)).length() > 0);
        Activity topUp = click(s, balance, R.id.tv_recharge);
        ((EditText) topUp.findViewById(R.id.et_money)).setText("40");
        ((SimpleActionBar) topUp.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(topUp::isFinishing);
        sale(s, c, bread, "3", "5", 0);

        // the steps of part 2: what his detail shows before, then a sale of 9 with 15 received by each button
        customer = customer(s, c);
        double held = number(customer, R.id.tv_balance);
        double owed = number(customer, R.id.tv_order_debt);
        assertEquals(customer.getString(R.string.order_debt), ((TextView) customer.findViewById(R.id.tv_order_debt_title)).getText().toString());

        // "Cash balance": the order is paid in full, the 6 goes on his balance
        Map<String, String> order = sale(s, c, bread, "1", "15", R.id.tv_left);
        assertEquals("9", order.get(customer.getString(R.string.received)));
        assertEquals("0", order.get(customer.getString(R.string.debt)));
        customer = customer(s, c);
        assertEquals(held + 6, number(customer, R.id.tv_balance), 0.001);
        assertEquals(owed, number(customer, R.id.tv_order_debt), 0.001);

        // "Record as debt": the order keeps the 15, the 6 lowers what he owes
        order = sale(s, c, bread, "1", "15", R.id.tv_right);
        assertEquals("15", order.get(customer.getString(R.string.received)));
        assertEquals("-6", order.get(customer.getString(R.string.debt)));
        customer = customer(s, c);
        assertEquals(held + 6, number(customer, R.id.tv_balance), 0.001);
        assertEquals(owed - 6, number(customer, R.id.tv_order_debt), 0.001);
    }

    /**
     * A sale to the customer: he is put on the cart (as the customer list's "place order" does), the product entered
     * in the quantity, the cart checked out with {@code paid} typed and, where the over-receive dialog asks, its
     * button tapped (R.id.tv_left "Cash balance", R.id.tv_right "Record as debt"; 0: none asked). Answers what the
     * order's detail, opened from the order list, shows of its payment (title to value).
     */
    private Map<String, String> sale(SignedIn s, Customer c, long product, String qty, String paid, int button) {
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateCartCustomer(c.customerEntity, cb));
        SignedIn.waitFor(SalesFixture.enter(s, product, qty)::isFinishing);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), c.customerEntity.customerName) != null);
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        SalesFixture.ready(checkout);
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText(paid);
        checkout.findViewById(R.id.tv_save).performClick();
        if (button != 0) {
            SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
            Dialog asked = ShadowDialog.getLatestDialog();
            assertEquals(checkout.getString(R.string.received_hint, NumberFormatUtils.formatWithCurrency(6, 2)),
                ((TextView) asked.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(checkout.getString(button == R.id.tv_left ? R.string.cash_balance : R.string.remember_to_debt),
                ((TextView) asked.findViewById(button)).getText().toString());
            asked.findViewById(button).performClick();
        }
        try {
            SignedIn.waitFor(checkout::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("not placed: " + ShadowToast.getTextOfLatestToast(), e);
        }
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

    /** Clicks the view and opens the screen that click starts. */
    private static Activity click(SignedIn s, Activity from, int id) {
        from.findViewById(id).performClick();
        return s.open(Shadows.shadowOf(from).getNextStartedActivity());
    }

    /** The number a text view shows. */
    private static double number(Activity a, int id) {
        return Double.parseDouble(((TextView) a.findViewById(id)).getText().toString().replace(",", ""));
    }
}
