package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.SerializeUtils;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckOutTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private static void enter(SignedIn s, long productId, String qty) {
        ProductExtend pe = new ProductExtend();
        pe.product = new Product();
        pe.product.productId = productId;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OrderPlacingActivity.launchSimple(from, pe, 0, 0, -1L, null, null);
        OrderPlacingActivity placing = SalesFixture.next(s, OrderPlacingActivity.class);
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown());
        ((EditText) placing.findViewById(R.id.et_qty)).setText(qty);
        placing.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void placesTheCartAsASalesOrder() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        long black = SalesFixture.product(server, s, "Black tea", "6900000000028", 20, 100);
        enter(s, green, "2");
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 1);
        enter(s, black, "3");
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 2);
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().fetchShoppingCart(cb));
        ValidateShoppingCartRes res = SignedIn.call(cb -> AppManager.getInstance().getOrderManager().validateWholeCart2(2, cb));
        Intent in = new Intent(Robolectric.buildActivity(Activity.class).setup().get(), CheckOutActivity.class);
        in.putExtra("validateShoppingCartRes", SerializeUtils.serialize(res));
        in.putExtra("EDIT_LIMIT_MODE", false);
        CheckOutActivity checkout = s.open(in);
        SignedIn.waitFor(() -> true);
        checkout.findViewById(R.id.tv_save).performClick();
        try {
            SignedIn.waitFor(() -> SalesFixture.records(server, s, "Order").size() == 1);
        } finally {
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
            System.out.println("RECV " + ((android.widget.TextView) checkout.findViewById(R.id.et_receivable)).getText());
        }
        List<JsonObject> orders = SalesFixture.records(server, s, "Order");
        System.out.println("ORDER " + orders);
        System.out.println("SALELINES " + SalesFixture.records(server, s, "SaleLine").size());
    }
}
