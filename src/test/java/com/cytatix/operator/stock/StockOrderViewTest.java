package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockOrderViewTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * A stock order of two products from a supplier, 20.00 payable and 12 paid, is opened from the
     * supplier's finance flow as the app does: the detail shows it read-only (no actions), with its
     * number, supplier, what is owed and its two lines.
     */
    @Test
    public void stockOrderOpenedFromSupplierFlow() {
        SignedIn s = SignedIn.company(server);
        Product[] products = {StockFixture.product("Rice"), StockFixture.product("Beans")};
        Supplier supplier = new Supplier();
        supplier.supplierName = "Tom Lee";
        supplier.companyName = "West Mill";
        supplier.supplierId = StockFixture.supplier(server, s, supplier.supplierName, supplier.companyName);
        StockFixture.api().updateStockShoppingCart(KpOperatorApiManager.create(
            new HashMap<>(Map.of("supplierId", supplier.supplierId)))).blockingFirst();
        StockOrder order = StockFixture.stockOrder(2.5, products, 5, 3);
        StockFixture.pay(s, order, 12);

        // supplier detail → finance flow; its rows open the stock order they belong to
        Activity flow = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierFinanceFlowActivity.class)
            .putExtra("supplier", SerializeUtils.serialize(supplier)));
        RecyclerView rows = flow.findViewById(R.id.rv_list);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(rows);
        rows.getChildAt(0).performClick();
        StockOrderDetailNewActivity detail = SignedIn.next(StockOrderDetailNewActivity.class, null);

        RecyclerView lines = detail.findViewById(R.id.rv_product);
        TextView number = detail.findViewById(R.id.tv_order_number);
        SignedIn.waitFor(() -> number.length() > 0 && lines.getAdapter().getItemCount() == 2);
        String stored = server.server().records(s.corpId, "StockOrder").get(0).get("orderNo").getAsString();
        assertEquals(stored, number.getText().toString());
        assertEquals("Tom Lee", text(detail, R.id.tv_supplier_name));
        assertEquals(List.of(true, true), List.of(text(detail, R.id.tv_payable).matches(".* 20(\\.0+)?"),
            text(detail, R.id.tv_debt).matches(".* 8(\\.0+)?")));
        SignedIn.laidOut(lines);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            names.add(((TextView) lines.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(List.of("Rice", "Beans"), names);
        // opened from a flow, the order can only be looked at
        assertEquals(List.of(View.GONE, View.GONE, View.GONE), List.of(detail.findViewById(R.id.ll_option).getVisibility(),
            ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().getVisibility(),
            detail.findViewById(R.id.tv_change_supplier).getVisibility()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
