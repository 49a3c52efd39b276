package com.cytatix.operator.customer;

import static com.cytatix.operator.customer.CustomerFixture.number;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.payflow.PayFlowFragment;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.server.Reports;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import java.util.stream.Collectors;
import org.robolectric.shadows.ShadowDialog;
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

    /**
     * The money flows' filters narrow their lists: Fund → Payments by money type (Purchase: what was paid to a
     * supplier; Rebates), a customer's and a supplier's flows by All / Payments in and out / Balance history, and the
     * customer's order statement by the handler picked on its filter panel.
     */
    @Test
    public void moneyFlowFiltersNarrowTheirLists() {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.financeAndClearing(s);
        // Lena: two sales on credit (20 paid on the first), the second's handler Bob; 100 put on her balance
        Customer c = CustomerEditTest.addCustomer("Lena Voss");
        long tea = CustomerFixture.product(server, s, "Black tea", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");
        CustomerFixture.creditSale(s, c, tea, "2", "0");
        Staff bob = s.addBob(server);
        bob.staffId = server.server().records(s.corpId, "Staff").stream().filter(r -> "Bob".equals(r.get("staffName").getAsString()))
            .findFirst().get().get("staffId").getAsLong();
        Order second = new Order();
        JsonObject stored = server.server().records(s.corpId, "Order").get(1);
        second.orderId = stored.get("orderId").getAsLong();
        second.sysVersion = stored.has("sysVersion") ? stored.get("sysVersion").getAsInt() : 0;
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateOrderFollow2(second, bob, false, cb));
        FinanceManager finance = DIProvider.getStockManager().getFinanceManager();
        AddCustomerFinanceRequest topUp = new AddCustomerFinanceRequest();
        topUp.customerId = c.customerEntity.customerId;
        topUp.customerName = "Lena Voss";
        topUp.amount = 100;
        topUp.realAmount = 100;
        topUp.payTypeName = "Cash";
        SignedIn.call(cb -> finance.addCustomerFinance2(topUp, cb));
        // a supplier paid 50 in advance (a purchase payment, to its balance); a customer's rebate of 30 paid out
        Supplier supplier = new Supplier();
        supplier.supplierName = "Gdansk Amber";
        KpOperatorApiManager.getInstance().getKpApi().addSupplier(supplier).blockingFirst();
        supplier.supplierId = server.server().records(s.corpId, "Supplier").get(0).get("supplierId").getAsLong();
        AddSupplierFinanceRequest advance = new AddSupplierFinanceRequest();
        advance.supplierId = supplier.supplierId;
        advance.supplierName = "Gdansk Amber";
        advance.amount = 50;
        advance.payTypeName = "Cash";
        SignedIn.<VoidResp>call(cb -> finance.addSupplierFinance2(advance, cb));
        Reports.addRebateOrder(server.server(), s.corpId, c.customerEntity.customerId, "XS-101", 30);
        PayUpRebateReq rebate = new PayUpRebateReq();
        rebate.customerId = c.customerEntity.customerId;
        rebate.customerName = "Lena Voss";
        rebate.realPayAmount = 30;
        rebate.payTypeName = "Cash";
        rebate.qrcodeRebateId.add(server.server().records(s.corpId, "RebateOrder").get(0).get("qrcodeRebateId").getAsLong());
        SignedIn.<VoidResp>call(cb -> finance.clearRebateDebt(rebate, cb));

        // Fund → Payments (it comes with supplier management): both; Purchase the supplier's 50, Rebates the 30
        Activity settings = s.open(WarehouseSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.sc_supplier_management)).setChecked(true);
        SignedIn.waitFor(() -> (AppManager.getInstance().getSyncManager().getCorporationSetting().moduleFlag & 2) != 0);
        FundActivity fund = s.open(FundActivity.class);
        CommonTabLayout fundTabs = fund.findViewById(R.id.commonTabLayout);
        ((ViewGroup) fundTabs.getChildAt(0)).getChildAt(2).performClick();
        View payments = page(fund, PayFlowFragment.class);
        RecyclerView paid = payments.findViewById(R.id.rv_income_flow);
        SignedIn.waitFor(() -> amounts(paid).size() == 2);
        payments.findViewById(R.id.ll_money_type).performClick();
        pick(fund.getString(R.string.purchase));
        SignedIn.waitFor(() -> amounts(paid).equals(List.of(50.0)));
        payments.findViewById(R.id.ll_money_type).performClick();
        pick(fund.getString(R.string.share_benefit));
        SignedIn.waitFor(() -> amounts(paid).equals(List.of(30.0)));

        // Lena's statement, flow tab: the 20 paid and the 100 put on her balance; then each alone
        FinanceFlowActivity statement = CustomerFixture.click(s, CustomerFixture.detail(s, c), R.id.tv_finance_flow);
        RecyclerView flows = statement.findViewById(R.id.rv_reconciliation);
        SignedIn.waitFor(() -> amounts(flows).equals(List.of(100.0, 20.0)));
        statement.findViewById(R.id.ll_filter).performClick();
        pick(statement.getString(R.string.receive_and_pay_flow));
        SignedIn.waitFor(() -> amounts(flows).equals(List.of(20.0)));
        statement.findViewById(R.id.ll_filter).performClick();
        pick(statement.getString(R.string.balance_money_flow));
        SignedIn.waitFor(() -> amounts(flows).equals(List.of(100.0)));

        // its order statement, filter panel, handler Bob: his order alone
        tab(statement, 1);
        SignedIn.waitFor(() -> page(statement, TransactionFlowFragment.class) != null);
        View orders = page(statement, TransactionFlowFragment.class);
        RecyclerView orderRows = orders.findViewById(R.id.rv_reconciliation);
        SignedIn.waitFor(() -> orderRows.getAdapter().getItemCount() == 2);
        orders.findViewById(R.id.ll_more).performClick(); // the staff list may come after the first tap
        SignedIn.waitFor(() -> {
            if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
                orders.findViewById(R.id.ll_more).performClick();
            }
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(panel.getWindow().getDecorView()), "Bob") != null);
        CustomerFixture.withText(panel.getWindow().getDecorView(), "Bob").performClick();
        panel.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> orderRows.getAdapter().getItemCount() == 1);
        assertEquals("Bob", ((FinanceFlow) ((BaseQuickAdapter<?, ?>) orderRows.getAdapter()).getData().get(0)).followName);

        // the supplier's flows (its first tab): its 50 is a balance change, no payment on an order
        Activity supplierFlows = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierFinanceFlowActivity.class)
            .putExtra("supplier", SerializeUtils.serialize(supplier)));
        tab(supplierFlows, 0);
        RecyclerView supplierRows = supplierFlows.findViewById(R.id.rv_list);
        SignedIn.waitFor(() -> amounts(supplierRows).equals(List.of(50.0)));
        supplierFlows.findViewById(R.id.ll_filter).performClick();
        pick(supplierFlows.getString(R.string.receive_and_pay_flow));
        SignedIn.waitFor(() -> amounts(supplierRows).isEmpty() && supplierFlows.findViewById(R.id.tv_no_data).isShown());
        supplierFlows.findViewById(R.id.ll_filter).performClick();
        pick(supplierFlows.getString(R.string.balance_money_flow));
        SignedIn.waitFor(() -> amounts(supplierRows).equals(List.of(50.0)));
    }

    /** Taps the screen's tab at that place in its top bar. */
    private static void tab(Activity screen, int at) {
        View tab = ((CommonTabActionBar) screen.findViewById(R.id.top_bar)).tabLayout.getTitleView(at);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
    }

    /** The amounts of the flows a list holds. */
    private static List<Double> amounts(RecyclerView list) {
        return list.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
            .map(f -> ((FinanceFlow) f).amount).collect(Collectors.toList());
    }

    /** The view of the screen's page of that kind, once it is there. */
    private static View page(Activity screen, Class<? extends Fragment> kind) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** Taps the item of the popup list that shows. */
    private static void pick(String item) {
        PopupWindow popup = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.recyclerView);
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(items), item) != null);
        View v = CustomerFixture.withText(items, item);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
