package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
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

/** The cart's multiple select: several lines chosen and deleted at once. */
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

    @Test
    public void deletesTheChosenLines() {
        // the multiple select stacks its bars over the list: a phone's height leaves the list room
        RuntimeEnvironment.setQualifiers("w360dp-h740dp");
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        long black = SalesFixture.product(server, s, "Black tea", "6900000000028", 20, 100);
        long white = SalesFixture.product(server, s, "White tea", "6900000000035", 30, 100);
        SignedIn.waitFor(SalesFixture.enter(s, green, "2")::isFinishing);
        SignedIn.waitFor(SalesFixture.enter(s, black, "3")::isFinishing);
        SignedIn.waitFor(SalesFixture.enter(s, white, "1")::isFinishing);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        TextView total = main.get().findViewById(R.id.tv_total_money);
        SignedIn.waitFor(() -> "115".contentEquals(total.getText()) && SalesFixture.shown(main.get(), "Green tea") != null);

        // a line's "multiple choice" opens the multiple select
        row(main.get(), "Green tea").findViewById(R.id.ll_multiple_choice).performClick();
        ShoppingCartMultipleSelectActivity select = SignedIn.next(ShoppingCartMultipleSelectActivity.class, main);
        RecyclerView list = list(select.getWindow().getDecorView());
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        // nothing chosen yet: nothing to delete
        select.findViewById(R.id.tv_batch_del).performClick();
        assertEquals(select.getString(R.string.choose_product), ShadowToast.getTextOfLatestToast());
        assertEquals(3, SalesFixture.records(server, s, "CartLine").size());

        // the green and the white tea chosen (a row a screen: each scrolled to)
        for (int i = 0; i < 3; i++) {
            int at = i;
            list.scrollToPosition(at);
            SignedIn.waitFor(() -> list.getLayoutManager().findViewByPosition(at) != null);
            View row = list.getLayoutManager().findViewByPosition(at);
            java.util.ArrayList<View> blackTea = new java.util.ArrayList<>();
            row.findViewsWithText(blackTea, "Black tea", View.FIND_VIEWS_WITH_TEXT);
            if (blackTea.isEmpty()) {
                row.performClick();
                SignedIn.waitFor(() -> list.getLayoutManager().findViewByPosition(at).findViewById(R.id.iv_multiple).isSelected());
            }
        }
        select.findViewById(R.id.tv_batch_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(select::isFinishing);
        assertEquals(select.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());
        List<JsonObject> lines = SalesFixture.records(server, s, "CartLine");
        assertEquals(1, lines.size());
        assertEquals(black, lines.get(0).get("productId").getAsLong());
        main.restart().resume();
        SignedIn.waitFor(() -> "60".contentEquals(total.getText()));
    }
}
