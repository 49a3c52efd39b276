package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.Purchases;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.ChooseDialog;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A placed sales order bought in from its products' supplier as a purchase order (the platform plan's "purchase from sales"). */
@RunWith(RobolectricTestRunner.class)
public class OrderPurchaseTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private static long supplier(ServerRule server, SignedIn s, String company) {
        Supplier supplier = new Supplier();
        supplier.companyName = company;
        KpOperatorApiManager.getInstance().getKpApi().addSupplier(supplier).blockingFirst();
        List<JsonObject> all = SalesFixture.records(server, s, "Supplier");
        return all.get(all.size() - 1).get("supplierId").getAsLong();
    }

    /** Lines whose products come from two suppliers make a purchase order for each, of its own lines. */
    @Test
    public void buysFromEachSupplierApart() {
        SignedIn s = SignedIn.company(server);
        Purchases.givePurchaseBySales(server.server(), s.corpId);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporationSetting(cb));
        long farm = supplier(server, s, "East Farm");
        long mill = supplier(server, s, "West Mill");
        long[] teas = SalesFixture.teas(server, s);
        SalesFixture.boughtFrom(teas[0], farm, 8);
        SalesFixture.boughtFrom(teas[1], mill, 15);
        ActivityController<MainActivity> main = SalesFixture.placeOrder(s, teas, new String[] {"2", "3"});
        OrderDetailActivity detail = SalesFixture.openFromList(main,
            SalesFixture.records(server, s, "Order").get(0).get("orderNum").getAsString());

        SalesFixture.option(detail, detail.getString(R.string.purchase_by_sales));
        String made = String.format(detail.getString(R.string.purchase_order_created_format), 2);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChooseDialog && ShadowDialog.getLatestDialog().isShowing()
            && made.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText()));
        List<JsonObject> bought = SalesFixture.records(server, s, "StockOrder");
        assertEquals(2, bought.size());
        for (JsonObject order : bought) {
            long id = order.get("orderId").getAsLong();
            List<JsonObject> lines = SalesFixture.records(server, s, "StockOrderLine").stream()
                .filter(l -> l.get("orderId").getAsLong() == id).collect(java.util.stream.Collectors.toList());
            assertEquals(1, lines.size());
            boolean fromFarm = order.get("supplierId").getAsLong() == farm;
            assertEquals(fromFarm ? teas[0] : teas[1], lines.get(0).get("productId").getAsLong());
            assertEquals(fromFarm ? 16 : 45, order.get("payableAmount").getAsDouble(), 0.001);
        }
        SignedIn.waitFor(() -> "2".contentEquals(((TextView) detail.findViewById(R.id.tv_purchase_by_sales)).getText()));
    }

    @Test
    public void turnsAnOrderOfTwoLinesIntoOnePurchaseOrderOfItsSupplier() {
        SignedIn s = SignedIn.company(server);
        // the maker's side gives the company the platform plan; the app reloads its settings
        Purchases.givePurchaseBySales(server.server(), s.corpId);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporationSetting(cb));
        long farmId = supplier(server, s, "East Farm");
        long[] teas = SalesFixture.teas(server, s);
        SalesFixture.boughtFrom(teas[0], farmId, 8);
        SalesFixture.boughtFrom(teas[1], farmId, 15);
        ActivityController<MainActivity> main = SalesFixture.placeOrder(s, teas, new String[] {"2", "3"});
        String orderNum = SalesFixture.records(server, s, "Order").get(0).get("orderNum").getAsString();
        OrderDetailActivity detail = SalesFixture.openFromList(main, orderNum);

        SalesFixture.option(detail, detail.getString(R.string.purchase_by_sales));
        String made = String.format(detail.getString(R.string.purchase_order_created_format), 1);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChooseDialog && ShadowDialog.getLatestDialog().isShowing()
            && made.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText()));
        List<JsonObject> bought = SalesFixture.records(server, s, "StockOrder");
        assertEquals(1, bought.size());
        JsonObject order = bought.get(0);
        assertEquals(farmId, order.get("supplierId").getAsLong());
        // 2 at 8 and 3 at 15, nothing paid yet
        assertEquals(61.0, order.get("payableAmount").getAsDouble(), 0.001);
        assertEquals(61.0, order.get("supplierDebt").getAsDouble(), 0.001);
        assertEquals(2, SalesFixture.records(server, s, "StockOrderLine").size());
        // the detail, reloaded, counts the purchase order made from it
        SignedIn.waitFor(() -> detail.findViewById(R.id.ll_purchase_by_sales).isShown()
            && "1".contentEquals(((TextView) detail.findViewById(R.id.tv_purchase_by_sales)).getText()));
        ShadowDialog.getLatestDialog().dismiss();

        // asked again, the app says it is made already, and nothing more is bought
        SalesFixture.option(detail, detail.getString(R.string.purchase_by_sales));
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.purchase_order_created_2),
            ((TextView) again.findViewById(R.id.tv_content)).getText().toString());
        again.dismiss();
        assertEquals(1, SalesFixture.records(server, s, "StockOrder").size());

        // the supplier's orders that owe list it: supplier detail → clear debt → its orders
        Activity supplier = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", farmId));
        SignedIn.waitFor(() -> "East Farm".contentEquals(((TextView) supplier.findViewById(R.id.tv_supplier_name)).getText()));
        supplier.findViewById(R.id.tv_clear_debt).performClick();
        ClearSupplierDebtActivity clear = SignedIn.next(ClearSupplierDebtActivity.class, null);
        SignedIn.waitFor(() -> ((TextView) clear.findViewById(R.id.tv_need_pay)).length() > 0);
        clear.findViewById(R.id.ll_order).performClick();
        ChooseSupplierDebtActivity orders = SignedIn.next(ChooseSupplierDebtActivity.class, null);
        String orderNo = order.get("orderNo").getAsString();
        SignedIn.waitFor(() -> {
            SignedIn.laidOut(orders.findViewById(R.id.rv_debt_order));
            return SalesFixture.shown(orders, orderNo) != null;
        });
    }
}
