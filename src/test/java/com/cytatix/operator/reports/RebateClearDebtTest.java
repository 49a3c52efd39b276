package com.cytatix.operator.reports;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.shareBenefit.clearDebt.RebateClearDebtActivity;
import com.cytatix.operator.biz.shareBenefit.clearDebt.debtList.RebateDebtListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.Reports;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.supplier.SupplierFixture;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Clearing a customer's rebate debt from the drawer's rebate customers: the customer's open
 * rebate orders are chosen by month and paid out. Rebate orders arise from rules set on the
 * marketing web pages, which can't be had, so the stand-in is handed two (a test-only call). The
 * payout shows in the fund as a rebate.
 */
@RunWith(RobolectricTestRunner.class)
public class RebateClearDebtTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void twoRebateOrdersArePaidOut() {
        SignedIn s = SignedIn.company(server);
        Customer c = DataManager.getInstance().newCustomer();
        c.customerEntity.customerName = "Mia Holt";
        Customer saved = SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().addCustomer2(c, new ArrayList<>(), false, cb));
        long customerId = saved.customerEntity.customerId;
        Reports.addRebateOrder(server.server(), s.corpId, customerId, "XS-101", 30);
        Reports.addRebateOrder(server.server(), s.corpId, customerId, "XS-102", 20);

        ShareBenefitManagerActivity rebate = s.open(Screens.tapToOpen(s.main(), R.id.tv_rebate));
        TextView total = rebate.findViewById(R.id.tv_wait_share_benefit);
        waitFor(() -> total.getText().toString().equals(rebate.getString(R.string.wait_to_share_benefit, "50.0")));
        RecyclerView customers = rebate.findViewById(R.id.recycler_view);
        View[] row = new View[1];
        waitFor(() -> (row[0] = Screens.row(customers, R.id.tv_name, "Mia Holt")) != null);
        row[0].findViewById(R.id.tv_clear_debt).performClick(); // locks the customer's rebates, then lists them
        RebateDebtListActivity debts = s.open(SignedIn.started());

        RecyclerView orders = debts.findViewById(R.id.rv_list);
        waitFor(() -> orders.getAdapter().getItemCount() == 3); // the month and its two orders
        debts.findViewById(R.id.tv_next).performClick(); // none chosen yet
        assertEquals(debts.getString(R.string.select_rebate_order), ShadowToast.getTextOfLatestToast());
        SignedIn.laidOut(orders).getChildAt(0).findViewById(R.id.tv_choose_this_month).performClick();
        assertTrue(((TextView) debts.findViewById(R.id.tv_wait_rebate)).getText().toString().contains("50"));
        debts.findViewById(R.id.tv_next).performClick();
        RebateClearDebtActivity pay;
        synchronized (server.server()) { // the server answers nothing meanwhile: no pay types yet
            pay = s.open(SignedIn.started());
            pay.findViewById(R.id.tv_save).performClick(); // a tap before them saves nothing
        }

        TextView payType = pay.findViewById(R.id.tv_type);
        waitFor(() -> !pay.getString(R.string.pay_type).contentEquals(payType.getText())); // the pay types are loaded, the first chosen
        EditText money = pay.findViewById(R.id.et_money);
        assertEquals(50, Double.parseDouble(money.getText().toString()), 0.001);
        money.setText(""); // no amount, no save
        assertFalse(pay.findViewById(R.id.tv_save).isEnabled());
        money.setText("50");
        pay.findViewById(R.id.tv_save).performClick();
        waitFor(pay::isFinishing);
        assertEquals(pay.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());
        for (JsonObject order : server.server().records(s.corpId, "RebateOrder")) {
            assertTrue(order.toString(), order.get("paid").getAsBoolean());
        }

        // the payout reads as a rebate in the fund, and its detail lists the orders paid
        FundActivity fund = s.open(FundActivity.class);
        RecyclerView flows = fund.findViewById(R.id.rv_record);
        waitFor(() -> (row[0] = Screens.row(flows, R.id.tv_flow_type, fund.getString(R.string.share_benefit))) != null);
        row[0].performClick();
        FlowDetailActivity detail = s.open(SignedIn.started());
        TextView type = detail.findViewById(R.id.tv_type);
        waitFor(() -> fund.getString(R.string.share_benefit).contentEquals(type.getText()));
        RecyclerView numbers = SignedIn.laidOut((RecyclerView) detail.findViewById(R.id.rv_order_number));
        assertEquals(2, numbers.getChildCount());
        assertTrue(SupplierFixture.withText(numbers, "XS-101") != null && SupplierFixture.withText(numbers, "XS-102") != null);
    }
}
