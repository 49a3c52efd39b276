package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sales, entering a cart line (OrderPlacingActivity): several products, and a line without a quantity. */
@RunWith(RobolectricTestRunner.class)
public class CartLineTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /** Opens the line screen for a product the way the product list does (ProductListFragment, a new line). */
    private static OrderPlacingActivity placing(SignedIn s, long productId) {
        ProductExtend pe = new ProductExtend();
        pe.product = new Product();
        pe.product.productId = productId;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OrderPlacingActivity.launchSimple(from, pe, 0, 0, -1L, null, null);
        OrderPlacingActivity placing = SalesFixture.next(s, OrderPlacingActivity.class);
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown());
        return placing;
    }

    private static OrderPlacingActivity enter(SignedIn s, long productId, String qty) {
        OrderPlacingActivity placing = placing(s, productId);
        ((EditText) placing.findViewById(R.id.et_qty)).setText(qty);
        placing.findViewById(R.id.tv_save).performClick();
        return placing;
    }

    @Test
    public void addsLinesOfSeveralProductsToTheCart() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        long black = SalesFixture.product(server, s, "Black tea", "6900000000028", 20, 100);
        OrderPlacingActivity first = enter(s, green, "2");
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 1 && first.isFinishing());
        OrderPlacingActivity second = enter(s, black, "3");
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 2 && second.isFinishing());
        List<JsonObject> lines = SalesFixture.records(server, s, "CartLine");
        lines.sort(java.util.Comparator.comparingLong(l -> l.get("createTime").getAsLong()));
        assertEquals(green, lines.get(0).get("productId").getAsLong());
        assertEquals(2.0, lines.get(0).get("totalQty").getAsDouble(), 0.001);
        assertEquals(black, lines.get(1).get("productId").getAsLong());
        assertEquals(3.0, lines.get(1).get("totalQty").getAsDouble(), 0.001);
        assertEquals(lines.get(0).get("cartId").getAsLong(), lines.get(1).get("cartId").getAsLong());
        assertEquals("", lines.get(1).get("remark").getAsString());
    }

    @Test
    public void lineWithoutQuantityIsNotSaved() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        OrderPlacingActivity placing = enter(s, green, "");
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(placing.getString(R.string.input_order_qty_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(SalesFixture.records(server, s, "CartLine").isEmpty());
    }
}
