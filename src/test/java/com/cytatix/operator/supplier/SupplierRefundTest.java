package com.cytatix.operator.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.supplier.balance.MyBalanceActivity;
import com.cytatix.operator.biz.supplier.balance.SupplierBalanceFlowActivity;
import com.cytatix.operator.biz.supplier.pay.SupplierRefundActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupplierRefundTest {
    @Rule public ServerRule server = new ServerRule();

    private static double number(Activity a, int id) {
        return Double.parseDouble(((TextView) a.findViewById(id)).getText().toString().replace(",", ""));
    }

    /**
     * Supplier balance → refund: with 80 paid in, more than 80 keeps the button off, 30 is taken
     * back; the balance flow lists both with their sums.
     */
    @Test
    public void refundAndBalanceFlow() {
        SignedIn s = SignedIn.company(server);
        Supplier supplier = new Supplier();
        supplier.companyName = "West Orchard";
        supplier.supplierName = "Zhao";
        KpOperatorApiManager.getInstance().getKpApi().addSupplier(supplier).blockingFirst();
        supplier.supplierId = server.server().records(s.corpId, "Supplier").get(0).get("supplierId").getAsLong();
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), MyBalanceActivity.class)
            .putExtra("supplier", SerializeUtils.serialize(supplier));
        AddSupplierFinanceRequest paid = new AddSupplierFinanceRequest();
        paid.supplierId = supplier.supplierId;
        paid.amount = 80;
        KpOperatorApiManager.getInstance().getKpApi().addSupplierFinance(paid).blockingFirst();
        Activity balance = s.open(open);
        SignedIn.waitFor(() -> number(balance, R.id.tv_money) == 80);
        balance.findViewById(R.id.tv_refund).performClick();
        Intent next = shadowOf(balance).getNextStartedActivity();
        assertEquals(SupplierRefundActivity.class.getName(), next.getComponent().getClassName());
        Activity refund = s.open(next);
        SignedIn.waitFor(() -> ((TextView) refund.findViewById(R.id.tv_balance)).length() > 0);
        EditText money = refund.findViewById(R.id.et_money);
        money.setText("95");
        assertFalse(refund.findViewById(R.id.tv_ok).isEnabled());
        money.setText("30");
        SignedIn.waitFor(() -> refund.findViewById(R.id.tv_ok).isEnabled());
        refund.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(refund::isFinishing);
        JsonObject stored = server.server().records(s.corpId, "Supplier").get(0);
        assertEquals(50, stored.getAsJsonObject("tradeCollect").get("supplierBalance").getAsDouble(), 0.001);

        ((SimpleActionBar) balance.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Intent flowIntent = shadowOf(balance).getNextStartedActivity();
        assertEquals(SupplierBalanceFlowActivity.class.getName(), flowIntent.getComponent().getClassName());
        Activity flow = s.open(flowIntent);
        SignedIn.waitFor(() -> ((TextView) flow.findViewById(R.id.tv_total_income)).length() > 0);
        assertEquals(80, number(flow, R.id.tv_total_income), 0.001);
        assertEquals(30, number(flow, R.id.tv_total_expense), 0.001);
        // each row is titled with what moved the balance: the payment to the supplier, its refund
        RecyclerView rows = SignedIn.laidOut((RecyclerView) flow.findViewById(R.id.rv_balance_flow));
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_flow_title)).getText().toString());
        }
        assertEquals(java.util.Set.of(flow.getString(R.string.my_pay), flow.getString(R.string.my_refund)), titles);

        // the Type filter's Refund to me keeps the refund alone, with its sums
        flow.findViewById(R.id.ll_type).performClick();
        android.widget.PopupWindow types = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        RecyclerView items = types.getContentView().findViewById(R.id.recyclerView);
        SignedIn.waitFor(() -> SupplierFixture.withText(SignedIn.laidOut(items), flow.getString(R.string.my_refund)) != null);
        android.view.View item = SupplierFixture.withText(items, flow.getString(R.string.my_refund));
        while (!item.hasOnClickListeners()) {
            item = (android.view.View) item.getParent();
        }
        item.performClick();
        SignedIn.waitFor(() -> number(flow, R.id.tv_total_income) == 0);
        assertEquals(30, number(flow, R.id.tv_total_expense), 0.001);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(flow.getString(R.string.my_refund),
            ((TextView) SignedIn.laidOut(rows).getChildAt(0).findViewById(R.id.tv_flow_title)).getText().toString());
    }
}
