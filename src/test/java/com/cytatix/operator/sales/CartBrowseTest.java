package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Adding to the cart by browsing the product categories (the cart's add button opens the product picker). */
@RunWith(RobolectricTestRunner.class)
public class CartBrowseTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    private static Category category(String name) {
        RecursiveAddCategoryRequest req = new RecursiveAddCategoryRequest();
        req.subs.add(new RecursiveAddCategoryRequest.SubsBean(1, name));
        return SignedIn.call(cb -> AppManager.getInstance().getSyncManager().recursiveAddCategory(req, cb));
    }

    /** The names of the products the picker lists. */
    private static List<String> listed(SelectProductActivity picker) {
        List<String> names = new ArrayList<>();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof ProductExtend) {
                names.add(((ProductExtend) item).product.productName);
            }
        }
        return names;
    }

    @Test
    public void addsAProductFoundUnderItsCategory() {
        SignedIn s = SignedIn.company(server);
        Category tea = category("Tea");
        Category coffee = category("Coffee");
        RecursiveAddCategoryRequest sub = new RecursiveAddCategoryRequest(); // Tea has a sub-category
        sub.parentId = tea.categoryId;
        sub.subs.add(new RecursiveAddCategoryRequest.SubsBean(2, "Loose leaf"));
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().recursiveAddCategory(sub, cb));
        long green = SalesFixture.product(server, s, "Green tea", "6900000000011", new double[] {12.5}, 100, tea);
        SalesFixture.product(server, s, "Black tea", "6900000000028", new double[] {20}, 100, tea);
        SalesFixture.product(server, s, "Espresso beans", "6900000000035", new double[] {30}, 100, coffee);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), main.get().getString(R.string.default_customer)) != null);

        main.get().findViewById(R.id.btn_add_product).performClick();
        SelectProductActivity picker = SignedIn.next(SelectProductActivity.class, main);
        SignedIn.waitFor(() -> listed(picker).size() == 3);
        // the category list: Tea shows only its two teas
        picker.findViewById(R.id.iv_drop).performClick();
        RecyclerView categories = picker.findViewById(R.id.rv_category_filter);
        SignedIn.waitFor(() -> SalesFixture.row(categories, "Tea") != null);
        SalesFixture.row(categories, "Tea").performClick();
        SignedIn.waitFor(() -> SalesFixture.row(categories, "Loose leaf") != null); // its sub-category shows under it
        SignedIn.waitFor(() -> listed(picker).size() == 2 && listed(picker).contains("Green tea") && listed(picker).contains("Black tea"));

        // a tea's row opens its line: 4 of them go into the cart
        SalesFixture.clickRow(SalesFixture.row(picker.findViewById(R.id.recycler_view), "Green tea").findViewById(R.id.root));
        OrderPlacingActivity placing = SignedIn.next(OrderPlacingActivity.class, null);
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown() && SalesFixture.shown(placing, "pcs") != null);
        ((EditText) placing.findViewById(R.id.et_qty)).setText("4");
        placing.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "CartLine").size() == 1 && placing.isFinishing());
        JsonObject line = SalesFixture.records(server, s, "CartLine").get(0);
        assertEquals(green, line.get("productId").getAsLong());
        assertEquals(4.0, line.get("totalQty").getAsDouble(), 0.001);
        assertEquals(12.5, line.getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
    }
}
