package com.cytatix.operator.supplier;

import static com.cytatix.operator.supplier.SupplierFixture.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.payflow.PayFlowFragment;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.manager.AppManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.host.SignedIn;
import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FundTabsTest {
    @Rule public ServerRule server = new ServerRule();

    /** Adds a flow on the add-flow screen's tab (0 expense, 1 income) under a new type of that name. */
    private static void addFlow(SignedIn s, Activity fund, int tab, String typeName, String amount) {
        fund.findViewById(R.id.iv_add_fund).performClick();
        Activity add = s.open(shadowOf(fund).getNextStartedActivity());
        ViewGroup types = add.findViewById(R.id.fl_type);
        SignedIn.waitFor(() -> types.getChildCount() == 1);
        if (tab == 1) {
            CommonTabActionBar bar = add.findViewById(R.id.top_bar);
            View expensePlus = types.getChildAt(0);
            ((ViewGroup) bar.tabLayout.getChildAt(0)).getChildAt(1).performClick();
            // the tab's own types (only "+") have replaced the other tab's
            SignedIn.waitFor(() -> bar.getCurrentPosition() == 1 && types.getChildCount() == 1 && types.getChildAt(0) != expensePlus);
        }
        types.getChildAt(0).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(typeName);
        dialog.findViewById(R.id.tv_affirm).performClick();
        SignedIn.waitFor(() -> types.getChildCount() == 2);
        ((EditText) add.findViewById(R.id.et_amount)).setText(amount);
        // saving without a pay type does nothing: wait until the pay types are loaded
        TextView payType = add.findViewById(R.id.tv_pay_type);
        SignedIn.waitFor(() -> !add.getString(R.string.pay_type).contentEquals(payType.getText()));
        add.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(add::isFinishing);
    }

    private static RecyclerView rows(Activity fund, Class<? extends Fragment> tab) {
        for (Fragment f : ((AppCompatActivity) fund).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_income_flow);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static String money(RecyclerView list) {
        View row = SignedIn.laidOut(list).getLayoutManager().findViewByPosition(0);
        return ((TextView) row.findViewById(R.id.tv_money)).getText().toString();
    }

    /** An income added on the income tab lists under "receive" and counts as income, an expense under "pay" as expense. */
    @Test
    public void incomeAndExpenseListUnderTheirTabs() {
        SignedIn s = SignedIn.company(server);
        // the "pay" tab comes with supplier management, turned on in the warehouse settings
        Activity settings = s.open(WarehouseSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.sc_supplier_management)).setChecked(true);
        SignedIn.waitFor(() -> (AppManager.getInstance().getSyncManager().getCorporationSetting().moduleFlag & 2) != 0);
        Activity fund = s.open(FundActivity.class);
        addFlow(s, fund, 1, "Interest", "30");
        addFlow(s, fund, 0, "Rent", "120.5");
        List<JsonObject> flows = server.server().records(s.corpId, "FinanceFlow");
        assertEquals(2, flows.size());
        assertEquals(6, flows.get(0).get("bizType").getAsInt());
        assertEquals(7, flows.get(1).get("bizType").getAsInt());
        List<JsonObject> types = server.server().records(s.corpId, "CustomFlowType");
        assertEquals("Interest", types.get(0).get("flowTypeName").getAsString());
        assertEquals(1, types.get(0).get("type").getAsInt());
        Activity again = s.open(FundActivity.class);
        // the "all" tab's head: income, expense and what is left
        TextView in = again.findViewById(R.id.tv_income_money);
        SignedIn.waitFor(() -> in.getText().length() > 0);
        assertEquals("30", in.getText().toString());
        assertEquals("120.5", ((TextView) again.findViewById(R.id.tv_expense_money)).getText().toString());
        assertEquals("-90.5", ((TextView) again.findViewById(R.id.tv_diff_money)).getText().toString());
        // the "receive" tab lists the income alone
        CommonTabLayout tabs = again.findViewById(R.id.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        RecyclerView income = rows(again, IncomeFlowFragment.class);
        SignedIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) income.getAdapter()).getData().size() == 1);
        assertEquals("30", money(income));
        // with its number and who recorded it
        View row = SignedIn.laidOut(income).getLayoutManager().findViewByPosition(0);
        assertEquals(flows.get(0).get("orderNum").getAsString() + " " + flows.get(0).get("followName").getAsString(),
            ((TextView) row.findViewById(R.id.tv_order_number)).getText().toString());
        // and the "pay" tab the expense alone
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        RecyclerView expense = rows(again, PayFlowFragment.class);
        SignedIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) expense.getAdapter()).getData().size() == 1);
        assertEquals("-120.5", money(expense));
    }

    /** An expense with no payee: the "all" tab lists it as paid out, with its amount. */
    @Test
    public void listsAnExpenseAsPaidOut() {
        SignedIn s = SignedIn.company(server);
        addFlow(s, s.open(FundActivity.class), 0, "Rent", "45");
        Activity fund = s.open(FundActivity.class);
        RecyclerView all = fund.findViewById(R.id.rv_record);
        SignedIn.waitFor(() -> flowRow(SignedIn.laidOut(all)) != null);
        View row = flowRow(all);
        assertEquals("45", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(fund.getString(R.string.spending), ((TextView) row.findViewById(R.id.tv_customer_name)).getText().toString());
    }

    /** The first flow row the list shows (not a day's title), or null. */
    private static View flowRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_customer_name) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Fund → a flow of the "all" tab → its detail → another pay type: the flow is changed and the change recorded after its creation. */
    @Test
    public void changesAFlowsPayType() {
        SignedIn s = SignedIn.company(server);
        addFlow(s, s.open(FundActivity.class), 0, "Rent", "45");
        Activity detail = SupplierFixture.firstFlow(s);
        TextView payType = detail.findViewById(R.id.tv_pay_type);
        // the pay types come after the flow; a tap before they are in only loads them again
        SignedIn.waitFor(() -> field(detail, "payTypeDialog") != null);
        String before = payType.getText().toString();
        detail.findViewById(R.id.ll_pay_type).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.rv_content) != null);
        RecyclerView types = SignedIn.laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content));
        View other = null;
        for (int i = 0; i < types.getChildCount() && other == null; i++) {
            if (withText(types.getChildAt(i), before) == null) {
                other = types.getChildAt(i);
            }
        }
        other.performClick();
        // records are copies: read them again until the change is in
        SignedIn.waitFor(() -> {
            JsonObject f = server.server().records(s.corpId, "FinanceFlow").get(0);
            return f.has("operationEntityList") && f.getAsJsonArray("operationEntityList").size() == 1;
        });
        JsonObject flow = server.server().records(s.corpId, "FinanceFlow").get(0);
        String chosen = flow.get("payTypeName").getAsString();
        assertNotEquals(before, chosen);
        SignedIn.waitFor(() -> chosen.equals(payType.getText().toString()));
        // the flow's history (the bar's right) reads its creation, by who recorded it, then the change
        RecyclerView records = history(s, SupplierFixture.firstFlow(s));
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals(records.getContext().getString(R.string.create_flow), text(records.getChildAt(0), R.id.tv_title));
        assertEquals(flow.get("followName").getAsString(), text(records.getChildAt(0), R.id.tv_sub_title));
        assertEquals(records.getContext().getString(R.string.chang_pay_way_format, before, chosen), text(records.getChildAt(1), R.id.tv_content));
    }

    /** The flow's history (the detail bar's right), laid out. */
    private static RecyclerView history(SignedIn s, Activity detail) {
        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity history = s.open(shadowOf(detail).getNextStartedActivity());
        return SignedIn.laidOut((RecyclerView) history.findViewById(R.id.rv_operate));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A custom flow's detail offers "invalid"; confirmed, the flow stays, marked invalid, counts no more, and its history ends with the void. */
    @Test
    public void invalidatesACustomFlow() {
        SignedIn s = SignedIn.company(server);
        addFlow(s, s.open(FundActivity.class), 1, "Tips", "12");
        Activity detail = SupplierFixture.firstFlow(s);
        TextView print = detail.findViewById(R.id.tv_print);
        SignedIn.waitFor(() -> detail.getString(R.string.invalid).contentEquals(print.getText()));
        print.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(detail::isFinishing);
        TextView income = s.open(FundActivity.class).findViewById(R.id.tv_income_money);
        SignedIn.waitFor(() -> income.length() > 0);
        assertEquals("0", income.getText().toString());
        Activity again = SupplierFixture.firstFlow(s);
        assertTrue(again.findViewById(R.id.ll_invalid).isShown());
        RecyclerView records = history(s, again);
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals(again.getString(R.string.invalid_flow), text(records.getChildAt(1), R.id.tv_title));
        assertEquals(server.server().records(s.corpId, "FinanceFlow").get(0).get("followName").getAsString(),
            text(records.getChildAt(1), R.id.tv_sub_title));
    }

    private static Object field(Activity screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
