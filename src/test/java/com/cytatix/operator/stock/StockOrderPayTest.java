package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.SerializeUtils;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockOrderPayTest {
    @Rule public ServerRule server = new ServerRule();

    /** A stock order of 20.00 is paid in part: no amount is refused, 12 is booked and 8 stays owed. */
    @Test
    public void payStockOrder() {
        SignedIn s = SignedIn.company(server);
        Product[] products = {StockFixture.product("Rice"), StockFixture.product("Beans")};
        com.cytatix.operator.pojo.Supplier supplier = new com.cytatix.operator.pojo.Supplier();
        supplier.companyName = "West Mill";
        StockFixture.api().addSupplier(supplier).blockingFirst();
        long supplierId = server.server().records(s.corpId, "Supplier").get(0).get("supplierId").getAsLong();
        StockFixture.api().updateStockShoppingCart(com.cytatix.operator.remote.KpOperatorApiManager.create(
            new java.util.HashMap<>(java.util.Map.of("supplierId", supplierId)))).blockingFirst();
        StockOrder order = StockFixture.stockOrder(2.5, products, 5, 3);
        Activity pay = s.open(new Intent(ApplicationProvider.getApplicationContext(), StockOrderPayActivity.class)
            .putExtra("order", SerializeUtils.serialize(order)));
        SignedIn.waitFor(() -> ((android.widget.TextView) pay.findViewById(R.id.tv_pay_type_name)).length() > 0);
        ((EditText) pay.findViewById(R.id.et_money)).setText("");
        pay.findViewById(R.id.tv_ok).performClick();
        assertEquals(pay.getString(R.string.please_input_receipt_money), ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.et_money)).setText("12");
        pay.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(pay::isFinishing);
        JsonObject stored = server.server().records(s.corpId, "StockOrder").get(0);
        assertEquals(12, stored.get("realPayAmount").getAsDouble(), 0.001);
        assertEquals(8, stored.get("supplierDebt").getAsDouble(), 0.001);
    }
}
