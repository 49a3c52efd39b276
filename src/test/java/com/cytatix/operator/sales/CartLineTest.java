package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sales, entering a cart line (OrderPlacingActivity): several products, and a line without a quantity. */
@RunWith(RobolectricTestRunner.class)
public class CartLineTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void addsLinesOfSeveralProductsToTheCart() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        long black = SalesFixture.product(server, s, "Black tea", "6900000000028", 20, 100);
        OrderPlacingActivity first = SalesFixture.enter(s, green, "2");
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 1 && first.isFinishing());
        OrderPlacingActivity second = SalesFixture.enter(s, black, "3");
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 2 && second.isFinishing());
        List<JsonObject> lines = SalesFixture.records(server, s, "CartLine");
        lines.sort(java.util.Comparator.comparingLong(l -> l.get("createTime").getAsLong()));
        assertEquals(green, lines.get(0).get("productId").getAsLong());
        assertEquals(2.0, lines.get(0).get("totalQty").getAsDouble(), 0.001);
        assertEquals(black, lines.get(1).get("productId").getAsLong());
        assertEquals(3.0, lines.get(1).get("totalQty").getAsDouble(), 0.001);
        // each line carries its priced detail (the quantity at the product's sale price)
        JsonObject detail = lines.get(1).getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals(3.0, detail.get("quantity").getAsDouble(), 0.001);
        assertEquals(20.0, detail.get("price").getAsDouble(), 0.001);
        assertEquals(lines.get(0).get("cartId").getAsLong(), lines.get(1).get("cartId").getAsLong());
        assertEquals("", lines.get(1).get("remark").getAsString());
    }

    @Test
    public void lineWithoutQuantityIsNotSaved() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        OrderPlacingActivity placing = SalesFixture.enter(s, green, "");
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(placing.getString(R.string.input_order_qty_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(SalesFixture.records(server, s, "CartLine").isEmpty());
    }
}
