package com.cytatix.operator.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Clearing what the company owes a supplier, from the supplier's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SupplierDebtTest {
    @Rule public ServerRule server = new ServerRule();

    /** A stock order from the supplier, placed on credit as the purchase page does: qty at price. */
    static void boughtOnCredit(long supplierId, String product, double qty, double price) {
        KpOperatorApi api = KpOperatorApiManager.getInstance().getKpApi();
        api.updateStockShoppingCart(KpOperatorApiManager.create(new HashMap<>(Map.of("supplierId", supplierId)))).blockingFirst();
        Product p = new Product();
        p.productName = product;
        p.productId = api.addProduct(p).blockingFirst().data;
        StockOrderProduct line = new StockOrderProduct();
        line.productId = p.productId;
        line.quantityUnitRatio = 1;
        line.priceUnitRatio = 1;
        StockOrderProduct.Detail sku = new StockOrderProduct.Detail();
        sku.quantity = qty;
        sku.purchasePrice = price;
        line.skuList.add(sku);
        line.quantity = qty;
        api.updateStockShoppingCartProduct(line).blockingFirst();
        api.addStockOrder(new AddOrUpdateStockOrderRequest()).blockingFirst();
    }

    static long supplier(ServerRule server, SignedIn s, String company) {
        Supplier supplier = new Supplier();
        supplier.companyName = company;
        KpOperatorApiManager.getInstance().getKpApi().addSupplier(supplier).blockingFirst();
        List<JsonObject> all = server.server().records(s.corpId, "Supplier");
        return all.get(all.size() - 1).get("supplierId").getAsLong();
    }

    /**
     * Supplier detail → clear debt with no orders picked: no amount keeps "confirm" off; paying 10
     * of the 16 owed asks first, then pays the older order off and leaves the newer one owing 6.
     */
    @Test
    public void paysTheOlderDebtFirst() {
        SignedIn s = SignedIn.company(server);
        long id = supplier(server, s, "East Farm");
        boughtOnCredit(id, "Rice", 4, 2.5);
        boughtOnCredit(id, "Beans", 2, 3);
        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", id));
        TextView name = detail.findViewById(R.id.tv_supplier_name);
        SignedIn.waitFor(() -> "East Farm".equals(name.getText().toString()));
        detail.findViewById(R.id.tv_clear_debt).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClearSupplierDebtActivity.class.getName(), next.getComponent().getClassName());
        Activity clear = s.open(next);
        TextView due = clear.findViewById(R.id.tv_need_pay);
        SignedIn.waitFor(() -> due.length() > 0); // pay types, then the supplier's totals
        assertEquals(16, Double.parseDouble(due.getText().toString().replace(",", "")), 0.001);
        EditText money = clear.findViewById(R.id.et_money);
        money.setText("");
        assertFalse(clear.findViewById(R.id.tv_confirm).isEnabled());
        money.setText("10");
        clear.findViewById(R.id.tv_confirm).performClick();
        android.app.Dialog less = ShadowDialog.getLatestDialog();
        assertEquals(clear.getString(R.string.less_clear_supplier_debt_no_order_hint),
            ((TextView) less.findViewById(R.id.tv_title)).getText().toString());
        less.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(clear::isFinishing);
        assertEquals(clear.getString(R.string.clear_debt_success), ShadowToast.getTextOfLatestToast());

        List<JsonObject> orders = server.server().records(s.corpId, "StockOrder");
        assertEquals(0, orders.get(0).get("supplierDebt").getAsDouble(), 0.001);
        assertEquals(6, orders.get(1).get("supplierDebt").getAsDouble(), 0.001);
        JsonObject trade = server.server().records(s.corpId, "Supplier").get(0).getAsJsonObject("tradeCollect");
        assertEquals(6, trade.get("purchaseDebt").getAsDouble(), 0.001);
    }

    private static double number(Activity a, int id) {
        return Double.parseDouble(((TextView) a.findViewById(id)).getText().toString().replace(",", ""));
    }

    /** Supplier detail → statement: 16 bought on credit and 10 paid leave 6 owed at the period's end. */
    @Test
    public void statementOfThePeriod() {
        SignedIn s = SignedIn.company(server);
        long id = supplier(server, s, "West Mill");
        boughtOnCredit(id, "Rice", 4, 2.5);
        boughtOnCredit(id, "Beans", 2, 3);
        ClearDebtOrderRequest paid = new ClearDebtOrderRequest();
        paid.supplierId = id;
        paid.payment = 10;
        KpOperatorApiManager.getInstance().getKpApi().clearDebtStockOrder(paid).blockingFirst();
        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", id));
        TextView name = detail.findViewById(R.id.tv_supplier_name);
        SignedIn.waitFor(() -> "West Mill".equals(name.getText().toString()));
        detail.findViewById(R.id.tv_finance_flow).performClick();
        Activity statement = s.open(shadowOf(detail).getNextStartedActivity());
        SignedIn.waitFor(() -> number(statement, R.id.tv_date_end_debt) == 6);
        assertEquals(0, number(statement, R.id.tv_date_start_debt), 0.001);
    }

    /** Supplier detail → clear debt, once the supplier's totals are shown. */
    private static Activity clearDebt(SignedIn s, long supplierId, String company) {
        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", supplierId));
        TextView name = detail.findViewById(R.id.tv_supplier_name);
        SignedIn.waitFor(() -> company.equals(name.getText().toString()));
        detail.findViewById(R.id.tv_clear_debt).performClick();
        Activity clear = s.open(shadowOf(detail).getNextStartedActivity());
        TextView due = clear.findViewById(R.id.tv_need_pay);
        SignedIn.waitFor(() -> due.length() > 0);
        return clear;
    }

    /**
     * Supplier detail → clear debt, 30 of the 54 owed → back on the detail (it reloads 2 s later), the
     * Settlements row shows and opens the supplier's settlements: that payment.
     */
    @Test
    public void listsTheSettlement() {
        SignedIn s = SignedIn.company(server);
        long id = supplier(server, s, "Lisbon Tiles Lda");
        boughtOnCredit(id, "Floor tile", 40, 1.35);
        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", id));
        TextView name = detail.findViewById(R.id.tv_supplier_name);
        SignedIn.waitFor(() -> "Lisbon Tiles Lda".equals(name.getText().toString()));
        detail.findViewById(R.id.tv_clear_debt).performClick();
        Activity clear = s.open(shadowOf(detail).getNextStartedActivity());
        TextView due = clear.findViewById(R.id.tv_need_pay);
        SignedIn.waitFor(() -> due.length() > 0);
        ((EditText) clear.findViewById(R.id.et_money)).setText("30");
        clear.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick(); // less than owed: asked first
        SignedIn.waitFor(clear::isFinishing);
        shadowOf(detail).receiveResult(clear.getIntent(), shadowOf(clear).getResultCode(), shadowOf(clear).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        SignedIn.waitFor(() -> detail.findViewById(R.id.ly_closing_cost).isShown());
        detail.findViewById(R.id.ly_closing_cost).performClick();
        Activity records = s.open(shadowOf(detail).getNextStartedActivity());
        RecyclerView list = records.findViewById(R.id.rv_settle);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 1 && SignedIn.laidOut(list).findViewById(R.id.tv_money) != null);
        assertEquals("30", ((TextView) list.findViewById(R.id.tv_money)).getText().toString());
    }

    /** Taps the row of the screen's filter popup (opened from {@code filter}) that reads {@code text}. */
    private static void pick(Activity a, int filter, String text) {
        a.findViewById(filter).performClick();
        RecyclerView rows = SignedIn.laidOut(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()
            .findViewById(R.id.recyclerView));
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        rows.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View row = found.get(0);
        while (row.getParent() != rows) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
    }

    /**
     * Gdansk Amber Sp paid twice with Clear debt (30, then 10), by the signed-in staff. Supplier
     * detail → Settlements, settlement method By order lists neither, Clear debt both; the handler
     * who made them keeps both, another staff (Bob) none.
     */
    @Test
    public void filtersTheSettlements() {
        SignedIn s = SignedIn.company(server);
        s.addBob(server);
        long id = supplier(server, s, "Gdansk Amber Sp");
        boughtOnCredit(id, "Amber bead", 40, 1.35);
        for (double amount : new double[] {30, 10}) {
            ClearDebtOrderRequest paid = new ClearDebtOrderRequest();
            paid.supplierId = id;
            paid.payment = amount;
            KpOperatorApiManager.getInstance().getKpApi().clearDebtStockOrder(paid).blockingFirst();
        }
        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", id));
        SignedIn.waitFor(() -> detail.findViewById(R.id.ly_closing_cost).isShown());
        detail.findViewById(R.id.ly_closing_cost).performClick();
        Activity records = s.open(shadowOf(detail).getNextStartedActivity());
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) records.findViewById(R.id.rv_settle)).getAdapter();
        SignedIn.waitFor(() -> list.getData().size() == 2);
        pick(records, R.id.ll_type, records.getString(R.string.for_order));
        SignedIn.waitFor(() -> list.getData().isEmpty());
        pick(records, R.id.ll_type, records.getString(R.string.clear_debt));
        SignedIn.waitFor(() -> list.getData().size() == 2);
        String me = server.server().records(s.corpId, "Staff").stream()
            .filter(st -> st.get("staffId").getAsLong() == s.staffId).findFirst().get().get("staffName").getAsString();
        pick(records, R.id.ll_handler_person, me);
        SignedIn.waitFor(() -> list.getData().size() == 2);
        pick(records, R.id.ll_handler_person, "Bob");
        SignedIn.waitFor(() -> list.getData().isEmpty());
    }

    /**
     * Clear debt → choose orders: a tap on an order's row chooses it and Select all chooses both
     * (no one holds either order), and the choice goes back to the clear screen.
     */
    @Test
    public void choosesTheOrdersToClear() {
        SignedIn s = SignedIn.company(server);
        long id = supplier(server, s, "North Farm");
        boughtOnCredit(id, "Rice", 4, 2.5);
        boughtOnCredit(id, "Beans", 2, 3);
        Activity clear = clearDebt(s, id, "North Farm");
        clear.findViewById(R.id.ll_order).performClick();
        Intent pick = SignedIn.started();
        assertEquals(ChooseSupplierDebtActivity.class.getName(), pick.getComponent().getClassName());
        Activity choose = s.open(pick);
        RecyclerView rows = choose.findViewById(R.id.rv_debt_order);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        SignedIn.waitFor(() -> adapter.getData().stream().filter(o -> ((DebtOrder) o).itemType == 1).count() == 2);
        int first = 0;
        while (((DebtOrder) adapter.getData().get(first)).itemType != 1) {
            first++;
        }
        SignedIn.laidOut(rows).findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.view_click).performClick();
        TextView chosen = choose.findViewById(R.id.ll_order_number).findViewById(R.id.tv_order_number);
        assertEquals(choose.getString(R.string.choose_order_number_format1, 1), chosen.getText().toString());
        choose.findViewById(R.id.ll_all).performClick();
        assertEquals(choose.getString(R.string.choose_order_number_format1, 2), chosen.getText().toString());
        choose.findViewById(R.id.tv_confirm).performClick();
        shadowOf(clear).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        String picked = ((TextView) clear.findViewById(R.id.tv_choose_order)).getText().toString();
        assertEquals(clear.getString(R.string.choose_order_number_format, 2, LocaleUtils.getCurrencySymbol(), "16"), picked);
    }

    /** Choose orders → an order's part-pay dialog: the confirm key with no amount (Save off) picks nothing. */
    @Test
    public void partPayOfNothingPicksNoOrder() {
        SignedIn s = SignedIn.company(server);
        long id = supplier(server, s, "Pine Mill");
        boughtOnCredit(id, "Plank", 4, 2.5);
        Activity clear = clearDebt(s, id, "Pine Mill");
        clear.findViewById(R.id.ll_order).performClick();
        Activity choose = s.open(SignedIn.started());
        RecyclerView rows = choose.findViewById(R.id.rv_debt_order);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        SignedIn.waitFor(() -> adapter.getData().stream().anyMatch(o -> ((DebtOrder) o).itemType == 1));
        int first = 0;
        while (((DebtOrder) adapter.getData().get(first)).itemType != 1) {
            first++;
        }
        SignedIn.laidOut(rows).findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.ll_part).performClick();
        Dialog part = ShadowDialog.getLatestDialog();
        assertFalse(part.findViewById(R.id.tv_save).isEnabled());
        part.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(((DebtOrder) adapter.getData().get(first)).choose);
    }

    /**
     * Clear debt → choose orders → Select all (20 older, 50 newer), 30 paid: the screen names 20 for
     * the older order and 10 for the newer; the older owes 0 and the newer 40.
     */
    @Test
    public void paysThePickedOrdersAsTheScreenNames() {
        SignedIn s = SignedIn.company(server);
        long id = supplier(server, s, "Braga Clay Works");
        boughtOnCredit(id, "Brick", 4, 5);
        boughtOnCredit(id, "Roof tile", 10, 5);
        Activity clear = clearDebt(s, id, "Braga Clay Works");
        clear.findViewById(R.id.ll_order).performClick();
        Intent pick = SignedIn.started();
        Activity choose = s.open(pick);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) choose.findViewById(R.id.rv_debt_order)).getAdapter();
        SignedIn.waitFor(() -> adapter.getData().stream().filter(o -> ((DebtOrder) o).itemType == 1).count() == 2);
        choose.findViewById(R.id.ll_all).performClick();
        choose.findViewById(R.id.tv_confirm).performClick();
        shadowOf(clear).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        ((EditText) clear.findViewById(R.id.et_money)).setText("30");
        clear.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick(); // less than owed: asked first
        SignedIn.waitFor(clear::isFinishing);

        List<JsonObject> orders = server.server().records(s.corpId, "StockOrder");
        assertEquals(0, orders.get(0).get("supplierDebt").getAsDouble(), 0.001);
        assertEquals(40, orders.get(1).get("supplierDebt").getAsDouble(), 0.001);
    }

    /**
     * Clear debt with no orders picked: paying 15 of the 10 owed asks first, then pays the order
     * off and puts the 5 left on the supplier's balance, as money paid in advance.
     */
    @Test
    public void paysMoreThanTheDebt() {
        SignedIn s = SignedIn.company(server);
        long id = supplier(server, s, "Lake Farm");
        boughtOnCredit(id, "Rice", 4, 2.5);
        Activity clear = clearDebt(s, id, "Lake Farm");
        ((EditText) clear.findViewById(R.id.et_money)).setText("15");
        clear.findViewById(R.id.tv_confirm).performClick();
        android.app.Dialog more = ShadowDialog.getLatestDialog();
        assertEquals(clear.getString(R.string.more_clear_supplier_debt_no_order_hint),
            ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
        more.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(clear::isFinishing);
        assertEquals(clear.getString(R.string.clear_debt_success), ShadowToast.getTextOfLatestToast());

        assertEquals(0, server.server().records(s.corpId, "StockOrder").get(0).get("supplierDebt").getAsDouble(), 0.001);
        JsonObject trade = server.server().records(s.corpId, "Supplier").get(0).getAsJsonObject("tradeCollect");
        assertEquals(5, trade.get("supplierBalance").getAsDouble(), 0.001);
        JsonObject advance = server.server().records(s.corpId, "FinanceFlow").stream()
            .filter(f -> f.has("balanceType") && f.get("balanceType").getAsInt() == 1).findFirst().get();
        assertEquals(5, advance.get("amount").getAsDouble(), 0.001);
    }

    /**
     * Clear debt with the balance ticked: of 102 owed, 50 typed and 40 paid to the supplier in
     * advance pay 90 off (the typed cash and the whole balance); 12 stays owed. The Fund's expense
     * is the 40 advance and the 50 cash, and its row of the 40 from the balance reads "My balance".
     */
    @Test
    public void paysWithTheBalanceToo() {
        SignedIn s = SignedIn.company(server);
        long id = supplier(server, s, "Hill Farm");
        AddSupplierFinanceRequest advance = new AddSupplierFinanceRequest();
        advance.supplierId = id;
        advance.amount = 40;
        KpOperatorApiManager.getInstance().getKpApi().addSupplierFinance(advance).blockingFirst();
        boughtOnCredit(id, "Rice", 34, 3);
        Activity clear = clearDebt(s, id, "Hill Farm");
        ((CompoundButton) clear.findViewById(R.id.cb_balance)).setChecked(true);
        ((EditText) clear.findViewById(R.id.et_money)).setText("50");
        clear.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick(); // less than owed: asked first
        SignedIn.waitFor(clear::isFinishing);
        assertEquals(clear.getString(R.string.clear_debt_success), ShadowToast.getTextOfLatestToast());

        assertEquals(12, server.server().records(s.corpId, "StockOrder").get(0).get("supplierDebt").getAsDouble(), 0.001);
        JsonObject trade = server.server().records(s.corpId, "Supplier").get(0).getAsJsonObject("tradeCollect");
        assertEquals(0, trade.get("supplierBalance").getAsDouble(), 0.001);
        Activity fund = s.open(FundActivity.class);
        RecyclerView rows = fund.findViewById(R.id.rv_record);
        SignedIn.waitFor(() -> SupplierFixture.withText(SignedIn.laidOut(rows), fund.getString(R.string.my_balance)) != null);
        assertEquals("90", ((TextView) fund.findViewById(R.id.tv_expense_money)).getText().toString());
    }

    /**
     * 22.5 owed on one order: Clear debt's "Clear" rounds the amount due down to 22, and 22 paid
     * clears it, the 0.5 taken off; the settlement lists the 22 paid. Voiding it from the
     * supplier's settlements has the order owe 22.5 again.
     */
    @Test
    public void roundsOffTheDebtAndVoidsIt() {
        SignedIn s = SignedIn.company(server);
        long id = supplier(server, s, "Delta Farm");
        boughtOnCredit(id, "Rice cake", 3, 7.5);
        Activity clear = clearDebt(s, id, "Delta Farm");
        clear.findViewById(R.id.ll_clear).performClick();
        assertEquals(22, number(clear, R.id.et_money), 0.001);
        clear.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(clear::isFinishing);
        assertEquals(0, server.server().records(s.corpId, "StockOrder").get(0).get("supplierDebt").getAsDouble(), 0.001);
        assertEquals(22, server.server().records(s.corpId, "SettleRecord").stream()
            .filter(r -> r.get("settleType").getAsInt() == 2).findFirst().get().get("amount").getAsDouble(), 0.001);

        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", id));
        SignedIn.waitFor(() -> detail.findViewById(R.id.ly_closing_cost).isShown());
        detail.findViewById(R.id.ly_closing_cost).performClick();
        Activity records = s.open(shadowOf(detail).getNextStartedActivity());
        RecyclerView list = records.findViewById(R.id.rv_settle);
        SignedIn.waitFor(() -> list.getAdapter() != null && SupplierFixture.withText(SignedIn.laidOut(list), "22") != null);
        com.cytatix.operator.sales.SalesFixture.clickRow(SupplierFixture.withText(list, "22"));
        Activity settlement = s.open(shadowOf(records).getNextStartedActivity());
        SimpleActionBar bar = settlement.findViewById(R.id.top_bar);
        RecyclerView shown = settlement.findViewById(R.id.rv_order);
        SignedIn.waitFor(() -> SignedIn.laidOut(shown).findViewById(R.id.tv_money) != null
            && bar.getRightTextView() != null && bar.getRightRelativeLayout().isShown() && bar.getRightTextView().isEnabled());
        bar.getRightRelativeLayout().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> !bar.getRightTextView().isEnabled());
        assertEquals(22.5, server.server().records(s.corpId, "StockOrder").get(0).get("supplierDebt").getAsDouble(), 0.001);
    }
}
