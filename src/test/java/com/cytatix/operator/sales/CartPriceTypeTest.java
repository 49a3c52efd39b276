package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The cart's price type: once switched, each new line is priced at that type's price. */
@RunWith(RobolectricTestRunner.class)
public class CartPriceTypeTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void linesEnteredAfterTheSwitchTakeTheChosenPriceType() {
        SignedIn s = SignedIn.company(server);
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", new double[] {12.5, 10}, 100, null);
        long black = SalesFixture.product(server, s, "Black tea", "6900000000028", new double[] {20, 16}, 100, null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        TextView type = main.get().findViewById(R.id.tv_price_type);
        SignedIn.waitFor(() -> "Price 1".contentEquals(type.getText()));

        // the cart's price type list: Price 2 taken
        main.get().findViewById(R.id.ll_change_price_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = SignedIn.laidOut((RecyclerView) popup.getContentView().findViewById(R.id.recyclerView));
        View second = null;
        for (int i = 0; i < types.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            types.getChildAt(i).findViewsWithText(found, "Price 2", View.FIND_VIEWS_WITH_TEXT);
            second = found.isEmpty() ? second : types.getChildAt(i);
        }
        second.performClick();
        assertEquals(main.get().getString(R.string.update_shopping_cart_price_index_succeed), ShadowToast.getTextOfLatestToast());
        SignedIn.waitFor(() -> "Price 2".contentEquals(type.getText()));

        SalesFixture.fill(s, new long[] {green, black}, "2", "3");
        List<JsonObject> lines = SalesFixture.records(server, s, "CartLine");
        lines.sort(Comparator.comparingLong(l -> l.get("createTime").getAsLong()));
        assertEquals(2, lines.size());
        assertEquals(10, lines.get(0).getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        assertEquals(16, lines.get(1).getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
    }
}
