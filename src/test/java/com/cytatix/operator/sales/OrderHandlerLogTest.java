package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.SelectHandlerActivity;
import com.cytatix.operator.biz.order.log.OrderDeliverysFragment;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.server.Stock;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.AddOrUpdateCustomerAddressDialog;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A placed order's handler, customer or address changed from its detail, and the order's log: its payments and what was done to it. */
@RunWith(RobolectricTestRunner.class)
public class OrderHandlerLogTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void changesTheHandlerAndTheLogShowsIt() {
        SignedIn s = SignedIn.company(server);
        s.addBob(server); // a second staff (the company has bought a second seat)
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);

        SalesFixture.option(detail, detail.getString(R.string.change_handler));
        SelectHandlerActivity select = SignedIn.next(SelectHandlerActivity.class, null);
        SignedIn.waitFor(() -> SalesFixture.shown(select, "Bob") != null);
        View row = SalesFixture.shown(select, "Bob");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_select).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(select::isFinishing);
        assertEquals(select.getString(R.string.update_order_follow_succeed), ShadowToast.getTextOfLatestToast());
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals("Bob", order.get("followName").getAsString());
        assertEquals(SalesFixture.records(server, s, "Staff").stream()
            .filter(st -> "Bob".equals(st.get("staffName").getAsString())).findFirst().get().get("staffId").getAsLong(),
            order.get("followId").getAsLong());
        shadowOf(detail).receiveResult(select.getIntent(), Activity.RESULT_OK, null);

        // the log (the detail's top right): its first tab lists the payment, the second what was done
        detail.getTopRightView().performClick();
        OrderLogActivity log = SignedIn.next(OrderLogActivity.class, null);
        RecyclerView income = log.findViewById(R.id.rv_income);
        SignedIn.waitFor(() -> income.getAdapter() != null && income.getAdapter().getItemCount() == 1 && income.getChildCount() == 1);
        assertEquals("85", ((android.widget.TextView) income.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        SalesFixture.clickRow(SalesFixture.shown(log, log.getString(R.string.operate_record)));
        SignedIn.waitFor(() -> SalesFixture.shown(log, "Handler: Bob") != null);
        RecyclerView operations = log.findViewById(R.id.rv_operate);
        SignedIn.waitFor(() -> operations.getChildCount() == 2);
        // newest first
        assertNotNull(operations.getChildAt(0).findViewById(R.id.tv_opera_name));
        assertEquals("Handler: Bob", ((android.widget.TextView) operations.getChildAt(0).findViewById(R.id.tv_opera_name)).getText().toString());
        assertEquals(log.getString(R.string.commit_order),
            ((android.widget.TextView) operations.getChildAt(1).findViewById(R.id.tv_opera_name)).getText().toString());
    }

    @Test
    public void theDeliveriesTabListsTheOrdersDelivery() {
        SignedIn s = SignedIn.company(server);
        org.robolectric.android.controller.ActivityController<com.cytatix.operator.biz.MainActivity> main =
            SalesFixture.placeOrder(s, SalesFixture.teas(server, s), new String[] {"2", "3"});
        JsonObject placed = SalesFixture.records(server, s, "Order").get(0);
        RecyclerView sent = deliveredTab(s, main, placed);
        String delivery = SalesFixture.records(server, s, "DeliveryOrder").get(0).get("orderNo").getAsString();
        String row = ((android.widget.TextView) sent.getChildAt(0).findViewById(R.id.tv_order_number)).getText().toString();
        assertTrue(row, row.startsWith(delivery));
        // both products, 5 in all
        assertEquals("2", ((android.widget.TextView) sent.getChildAt(0).findViewById(R.id.tv_species)).getText().toString());
        assertEquals("5", ((android.widget.TextView) sent.getChildAt(0).findViewById(R.id.tv_qty)).getText().toString());
    }

    @Test
    public void theDeliveriesTabShowsTheQuantityWithTheCompanysDecimals() {
        SignedIn s = SignedIn.company(server);
        // quantities with three decimals, as chosen in the settings
        BasicDataManager data = AppManager.getInstance().getSyncManager();
        CorporationSetting precise = data.getCorporationSetting();
        precise.qualityPrecision = 3;
        SignedIn.call(cb -> data.updateCorporationSetting4(precise, cb));
        org.robolectric.android.controller.ActivityController<com.cytatix.operator.biz.MainActivity> main =
            SalesFixture.placeOrder(s, SalesFixture.teas(server, s), new String[] {"2.125", "3"});
        JsonObject placed = SalesFixture.records(server, s, "Order").get(0);
        RecyclerView sent = deliveredTab(s, main, placed);
        // 2.125 and 3, not rounded to two decimals
        assertEquals("5.125", ((android.widget.TextView) sent.getChildAt(0).findViewById(R.id.tv_qty)).getText().toString());
    }

    @Test
    public void givesAWalkInOrderACustomer() {
        SignedIn s = SignedIn.company(server);
        Customer greta = DataManager.getInstance().newCustomer();
        greta.customerEntity.customerName = "Greta Sand";
        Customer added = SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager()
            .addCustomer2(greta, new java.util.ArrayList<>(), false, cb));
        long gretaId = added.customerEntity.customerId;
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);

        // a walk-in order offers the change of customer
        SignedIn.waitFor(() -> detail.findViewById(R.id.tv_change_customer).isShown());
        detail.findViewById(R.id.tv_change_customer).performClick();
        CustomerListActivity list = SignedIn.next(CustomerListActivity.class, null);
        SignedIn.waitFor(() -> SalesFixture.shown(list, "Greta Sand") != null);
        // the row's order button picks the customer
        View customer = SalesFixture.shown(list, "Greta Sand");
        while (!(customer.getParent() instanceof RecyclerView)) {
            customer = (View) customer.getParent();
        }
        // listed by date created: the row says when she was added
        assertTrue(((android.widget.TextView) customer.findViewById(R.id.tv_filter_type)).getText().toString()
            .endsWith(com.cytatix.operator.utils.DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")));
        customer.findViewById(R.id.iv_order_placing).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(list::isFinishing);
        assertEquals(list.getString(R.string.add_order_customer_succeed), ShadowToast.getTextOfLatestToast());
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(gretaId, order.get("customerId").getAsLong());
        assertEquals("Greta Sand", order.get("customerName").getAsString());
        // the order now counts among the customer's sales
        JsonObject trade = SalesFixture.records(server, s, "Customer").stream()
            .filter(c -> c.getAsJsonObject("customerEntity").get("customerId").getAsLong() == gretaId).findFirst().get()
            .getAsJsonObject("tradeCollectEntity");
        assertEquals(85.0, trade.get("salesAmount").getAsDouble(), 0.001);
        shadowOf(detail).receiveResult(list.getIntent(), Activity.RESULT_OK, null);
        // the detail, reloaded, names the customer and no longer offers the change
        SignedIn.waitFor(() -> "Greta Sand".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_user_name)).getText())
            && !detail.findViewById(R.id.tv_change_customer).isShown());
    }

    @Test
    public void givesAWalkInOrderADeliveryAddress() {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        SignedIn.waitFor(() -> detail.findViewById(R.id.ll_address).isShown());
        detail.findViewById(R.id.ll_address).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddOrUpdateCustomerAddressDialog);
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Ann Lee");
        // no phone: not saved
        dialog.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> (detail.getString(R.string.input_please) + detail.getString(R.string.address_phone))
            .equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13800000009");
        ((EditText) dialog.findViewById(R.id.et_address)).setText("12 Harbour Road");
        dialog.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> {
            JsonObject extend = SalesFixture.records(server, s, "Order").get(0).getAsJsonObject("orderExtendEntity");
            return extend.has("distributeAddress") && "12 Harbour Road".equals(extend.get("distributeAddress").getAsString());
        });
        JsonObject extend = SalesFixture.records(server, s, "Order").get(0).getAsJsonObject("orderExtendEntity");
        assertEquals("Ann Lee", extend.get("contractName").getAsString());
        assertEquals("13800000009", extend.get("contractPhone").getAsString());
        // the detail, reloaded, shows it
        SignedIn.waitFor(() -> SalesFixture.shown(detail, "12 Harbour Road") != null);
    }

    /** Delivers the whole placed order, then gives the deliveries tab of its log, its rows laid out. */
    private static RecyclerView deliveredTab(SignedIn s,
            org.robolectric.android.controller.ActivityController<com.cytatix.operator.biz.MainActivity> main, JsonObject placed) {
        JsonObject warehouse = SalesFixture.records(server, s, "Warehouse").get(0);
        // the whole order goes out from its warehouse, as the order list's "deliver all" sends it
        SignedIn.call(cb -> DIProvider.getStockManager().getDeliveryManager().orderDeliveryAll(placed.get("orderId").getAsLong(),
            warehouse.get("warehouseId").getAsLong(), warehouse.get("warehouseName").getAsString(), cb));
        BasicDataManager data = AppManager.getInstance().getSyncManager();
        // a company of the warehouse edition, with the stock module on and several warehouses (department bit 2), as
        // the real server and the owner's settings have it: its logs show deliveries
        Stock.setCorpVersion(server.server(), s.corpId, 1);
        SignedIn.call(cb -> data.loadCorporation(cb));
        CorporationSetting setting = data.getCorporationSetting();
        setting.departmentFlag |= 2;
        SignedIn.call(cb -> data.updateCorporationSetting4(setting, cb));
        ModuleSettingReq module = new ModuleSettingReq();
        module.moduleFlag = 1;
        SignedIn.call(cb -> data.updateForModule(module, cb));
        SignedIn.call(cb -> data.loadCorporationSetting(cb));
        OrderDetailActivity detail = SalesFixture.openFromList(main, placed.get("orderNum").getAsString());

        // the log of a delivered order has a third tab, its deliveries
        detail.getTopRightView().performClick();
        OrderLogActivity log = SignedIn.next(OrderLogActivity.class, null);
        SignedIn.waitFor(() -> SalesFixture.shown(log, log.getString(R.string.delivery_record)) != null);
        SalesFixture.clickRow(SalesFixture.shown(log, log.getString(R.string.delivery_record)));
        SignedIn.waitFor(() -> log.getSupportFragmentManager().getFragments().stream()
            .anyMatch(f -> f instanceof OrderDeliverysFragment && f.isVisible()));
        RecyclerView sent = log.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof OrderDeliverysFragment).findFirst().get().requireView().findViewById(R.id.rv_operate);
        SignedIn.waitFor(() -> sent.getAdapter() != null && sent.getAdapter().getItemCount() == 1);
        return SignedIn.laidOut(sent);
    }
}
