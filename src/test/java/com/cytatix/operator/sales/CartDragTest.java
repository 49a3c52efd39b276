package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.Comparator;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Sales, sorting the cart by dragging its lines on the cart tab. */
@RunWith(RobolectricTestRunner.class)
public class CartDragTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void dragsTheThirdLineToTheTop() {
        SignedIn s = SignedIn.company(server);
        String[] names = {"Green tea", "Black tea", "White tea"};
        for (int i = 0; i < names.length; i++) {
            long product = SalesFixture.product(server, s, names[i], "690000000001" + i, 10 + i, 100);
            int count = i + 1;
            SignedIn.waitFor(SalesFixture.enter(s, product, "1")::isFinishing);
            SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == count);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        RecyclerView list = cartList(main.get(), names[0], names.length);
        assertEquals(names[2], name(list, 2));

        // The drag as the list's ItemTouchHelper makes it: the row picked up, moved over the second and the
        // first row, dropped. Robolectric's window lays the list out at a size that holds one row, so the
        // finger's long press lands on no row; the helper's callback is called as ItemTouchHelper calls it.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(ReflectionHelpers.getField(list, "mItemTouchHelper"),
            "mItemTouchHelperCallback");
        RecyclerView.ViewHolder dragged = SignedIn.laidOut(list).findViewHolderForAdapterPosition(2);
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        for (int target = 1; target >= 0; target--) {
            int to = target;
            callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(to));
            SignedIn.waitFor(() -> SignedIn.laidOut(list).findViewHolderForAdapterPosition(to) == dragged);
        }
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        callback.clearView(list, dragged);

        // the stand-in keeps the dragged order, and a cart opened again lists it so
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").stream().allMatch(l -> l.has("customSortNum")));
        List<JsonObject> lines = SalesFixture.records(server, s, "CartLine");
        lines.sort(Comparator.comparingLong(l -> l.get("customSortNum").getAsLong()));
        assertEquals(names[2], productName(lines.get(0)));
        assertEquals(names[0], productName(lines.get(1)));
        assertEquals(names[1], productName(lines.get(2)));
        main.pause().stop().destroy();
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        RecyclerView reloaded = cartList(again.get(), names[2], names.length);
        assertEquals(names[2], name(reloaded, 0));
        assertEquals(names[0], name(reloaded, 1));
        assertEquals(names[1], name(reloaded, 2));
    }

    /** The cart tab's list, shown from its first line on, laid out once it holds all the lines. */
    private static RecyclerView cartList(MainActivity main, String first, int lines) {
        SignedIn.waitFor(() -> SalesFixture.shown(main, first) != null);
        View v = SalesFixture.shown(main, first);
        while (!(v instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        RecyclerView list = (RecyclerView) v;
        SignedIn.waitFor(() -> SignedIn.laidOut(list).getChildCount() == lines && name(list, lines - 1) != null);
        return list;
    }

    private static String name(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        TextView name = child == null ? null : child.findViewById(R.id.tv_product_name);
        return name == null ? null : name.getText().toString();
    }

    private static String productName(JsonObject line) {
        return server.server().records(line.get("corpId").getAsLong(), "Product").stream()
            .filter(p -> p.get("productId").getAsLong() == line.get("productId").getAsLong())
            .findFirst().orElseThrow().get("productName").getAsString();
    }
}
