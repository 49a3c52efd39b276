package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart's multiple select: several lines chosen and deleted, or given one quantity or price, at once. */
@RunWith(RobolectricTestRunner.class)
public class CartBatchTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /** The list row that shows the text. */
    private static View row(android.app.Activity a, String text) {
        View v = SalesFixture.shown(a, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The first list under the view. */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = list(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in and fills the cart with 2 Green tea (12.5), 3 Black tea (20) and 1 White tea (30); returns the main screen once it shows 115. */
    private static ActivityController<MainActivity> cart(SignedIn s, long[] products) {
        // the multiple select stacks its bars over the list: a phone's height leaves the list room
        RuntimeEnvironment.setQualifiers("w360dp-h740dp");
        System.arraycopy(SalesFixture.teas(server, s), 0, products, 0, 2);
        products[2] = SalesFixture.product(server, s, "White tea", "6900000000035", 30, 100);
        SalesFixture.fill(s, products, "2", "3", "1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        TextView total = main.get().findViewById(R.id.tv_total_money);
        SignedIn.waitFor(() -> "115".contentEquals(total.getText()) && SalesFixture.shown(main.get(), "Green tea") != null);
        return main;
    }

    /** Opens the multiple select from a line's "multiple choice", once its list shows the three lines. */
    private static ShoppingCartMultipleSelectActivity select(ActivityController<MainActivity> main) {
        row(main.get(), "Green tea").findViewById(R.id.ll_multiple_choice).performClick();
        ShoppingCartMultipleSelectActivity select = SignedIn.next(ShoppingCartMultipleSelectActivity.class, main);
        RecyclerView list = list(select.getWindow().getDecorView());
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        return select;
    }

    /** Chooses every line but the one of the product named (a row a screen: each scrolled to). */
    private static void chooseAllBut(ShoppingCartMultipleSelectActivity select, String skipped) {
        RecyclerView list = list(select.getWindow().getDecorView());
        for (int i = 0; i < 3; i++) {
            int at = i;
            list.scrollToPosition(at);
            SignedIn.waitFor(() -> list.getLayoutManager().findViewByPosition(at) != null);
            View row = list.getLayoutManager().findViewByPosition(at);
            java.util.ArrayList<View> skip = new java.util.ArrayList<>();
            row.findViewsWithText(skip, skipped, View.FIND_VIEWS_WITH_TEXT);
            if (skip.isEmpty()) {
                row.performClick();
                SignedIn.waitFor(() -> list.getLayoutManager().findViewByPosition(at).findViewById(R.id.iv_multiple).isSelected());
            }
        }
    }

    /** The stand-in's cart line of the product. */
    private static JsonObject line(SignedIn s, long product) {
        return SalesFixture.records(server, s, "CartLine").stream()
            .filter(l -> l.get("productId").getAsLong() == product).findFirst().get();
    }

    @Test
    public void deletesTheChosenLines() {
        SignedIn s = SignedIn.company(server);
        long[] tea = new long[3];
        ActivityController<MainActivity> main = cart(s, tea);
        ShoppingCartMultipleSelectActivity select = select(main);
        // nothing chosen yet: nothing to delete
        select.findViewById(R.id.tv_batch_del).performClick();
        assertEquals(select.getString(R.string.choose_product), ShadowToast.getTextOfLatestToast());
        assertEquals(3, SalesFixture.records(server, s, "CartLine").size());

        // the green and the white tea chosen
        chooseAllBut(select, "Black tea");
        select.findViewById(R.id.tv_batch_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(select::isFinishing);
        assertEquals(select.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());
        List<JsonObject> lines = SalesFixture.records(server, s, "CartLine");
        assertEquals(1, lines.size());
        assertEquals(tea[1], lines.get(0).get("productId").getAsLong());
        main.restart().resume();
        TextView total = main.get().findViewById(R.id.tv_total_money);
        SignedIn.waitFor(() -> "60".contentEquals(total.getText()));
    }

    @Test
    public void setsTheQuantityThenThePriceOfTheChosenLines() {
        SignedIn s = SignedIn.company(server);
        long[] tea = new long[3];
        ActivityController<MainActivity> main = cart(s, tea);
        TextView total = main.get().findViewById(R.id.tv_total_money);

        // green and white tea: 4 of each
        ShoppingCartMultipleSelectActivity select = select(main);
        chooseAllBut(select, "Black tea");
        select.findViewById(R.id.tv_batch_update_qty).performClick();
        BulkOrderActivity qty = SignedIn.next(BulkOrderActivity.class, null);
        // no quantity typed: not saved
        qty.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> qty.getString(R.string.input_order_qty_hint).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) qty.findViewById(R.id.et_qty)).setText("4");
        qty.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(qty::isFinishing);
        assertEquals(4.0, line(s, tea[0]).get("totalQty").getAsDouble(), 0.001);
        assertEquals(3.0, line(s, tea[1]).get("totalQty").getAsDouble(), 0.001);
        assertEquals(4.0, line(s, tea[2]).get("totalQty").getAsDouble(), 0.001);
        shadowOf(select).receiveResult(qty.getIntent(), Activity.RESULT_OK, null);
        SignedIn.waitFor(select::isFinishing);
        main.restart().resume();
        // 4 x 12.5 + 3 x 20 + 4 x 30
        SignedIn.waitFor(() -> "230".contentEquals(total.getText()));

        // green and black tea: 80 % of their first price
        select = select(main);
        chooseAllBut(select, "White tea");
        select.findViewById(R.id.tv_batch_update_price).performClick();
        BulkOrderActivity price = SignedIn.next(BulkOrderActivity.class, null);
        ((EditText) price.findViewById(R.id.et_discount)).setText("80");
        price.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(price::isFinishing);
        assertEquals(10.0, line(s, tea[0]).getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        assertEquals(16.0, line(s, tea[1]).getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        assertEquals(30.0, line(s, tea[2]).getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        shadowOf(select).receiveResult(price.getIntent(), Activity.RESULT_OK, null);
        SignedIn.waitFor(select::isFinishing);
        main.restart().resume();
        // 4 x 10 + 3 x 16 + 4 x 30
        SignedIn.waitFor(() -> "208".contentEquals(total.getText()));
    }
}
