package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaleOrderTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /** Opens the line screen for a product the way the product list does (ProductListFragment). */
    private static OrderPlacingActivity placing(SignedIn s, long productId) {
        ProductExtend pe = new ProductExtend();
        pe.product = new Product();
        pe.product.productId = productId;
        OrderPlacingActivity.launchSimple(ApplicationProvider.getApplicationContext(), pe, 0, 0, -1L, null, null);
        OrderPlacingActivity placing = SalesFixture.next(s, OrderPlacingActivity.class);
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty) != null && placing.findViewById(R.id.et_qty).isShown());
        return placing;
    }

    private static void addLine(SignedIn s, long productId, String qty) {
        OrderPlacingActivity placing = placing(s, productId);
        ((EditText) placing.findViewById(R.id.et_qty)).setText(qty);
        placing.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void lineNeedsAQuantity() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        OrderPlacingActivity placing = placing(s, green);
        ((EditText) placing.findViewById(R.id.et_qty)).setText("");
        placing.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> true);
        LaunchDump.dump(placing);
        System.out.println("TOAST1 " + ShadowToast.getTextOfLatestToast());
        System.out.println("CART1 " + SalesFixture.records(server, s, "CartLine"));
    }

    @Test
    public void placesOrderOfSeveralProductsFromTheCart() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        long black = SalesFixture.product(server, s, "Black tea", "6900000000028", 20, 100);
        addLine(s, green, "2");
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 1);
        addLine(s, black, "3");
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 2);
        System.out.println("CART " + SalesFixture.records(server, s, "CartLine"));
        Intent in = new Intent(ApplicationProvider.getApplicationContext(), CheckOutActivity.class);
        in.putExtra("EDIT_LIMIT_MODE", false);
        CheckOutActivity checkout = s.open(in);
        SignedIn.waitFor(() -> SalesFixture.shows(checkout, "85"));
        LaunchDump.dump(checkout);
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "Order").size() == 1);
        System.out.println("ORDER " + SalesFixture.records(server, s, "Order"));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
