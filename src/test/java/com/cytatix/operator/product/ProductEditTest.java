package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import android.widget.EditText;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding products through the product editor. */
@RunWith(RobolectricTestRunner.class)
public class ProductEditTest {
    @Rule public ServerRule server = new ServerRule();

    /** Fills name and remark, taps save and confirms saving at a zero price; waits for the n-th stored product. */
    static void addProduct(SignedIn s, ServerRule server, String name, String remark, int stored) {
        AddProductActivity a = s.open(AddProductActivity.class);
        ((EditText) a.findViewById(R.id.et_product_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_remark)).setText(remark);
        save(a);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == stored && a.isFinishing());
    }

    /** Taps save and, when asked about the zero price, saves anyway. */
    static void save(AddProductActivity a) {
        // the editor saves once its product is bound, which titles it "Add product" or "Edit product"
        SignedIn.waitFor(() -> {
            java.util.ArrayList<android.view.View> titled = new java.util.ArrayList<>();
            a.getWindow().getDecorView().findViewsWithText(titled, a.getString(R.string.add_product), android.view.View.FIND_VIEWS_WITH_TEXT);
            a.getWindow().getDecorView().findViewsWithText(titled, a.getString(R.string.edit_product), android.view.View.FIND_VIEWS_WITH_TEXT);
            return !titled.isEmpty();
        });
        a.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_right) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void addsProductsAndRefusesAnEmptyName() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity a = s.open(AddProductActivity.class);
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals(a.getString(R.string.product_name_hint), ShadowToast.getTextOfLatestToast());
        addProduct(s, server, "Green tea 250g", "from Fujian", 1);
        addProduct(s, server, "Black tea 100g", "", 2);
        List<JsonObject> rows = server.server().records(s.corpId, "Product");
        assertEquals("Green tea 250g", rows.get(0).get("productName").getAsString());
        assertEquals("from Fujian", rows.get(0).get("productRemark").getAsString());
        assertEquals("Black tea 100g", rows.get(1).get("productName").getAsString());
    }

    @Test
    public void addsAProductWithItsOpeningStockInTheFirstWarehouse() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity a = s.open(AddProductActivity.class);
        ((EditText) a.findViewById(R.id.et_product_name)).setText("Green tea");
        ((EditText) a.findViewById(R.id.et_stock_number).findViewById(R.id.et_stock)).setText("12");
        save(a);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1 && a.isFinishing());
        JsonObject stored = server.server().records(s.corpId, "Product").get(0);
        JsonObject warehouse = stored.getAsJsonArray("stocks").get(0).getAsJsonObject();
        assertEquals(server.server().records(s.corpId, "Warehouse").get(0).get("warehouseId").getAsLong(), warehouse.get("warehouseId").getAsLong());
        assertEquals(12, warehouse.get("warehouseStock").getAsDouble(), 0);
        assertEquals(12, stored.get("productStock").getAsDouble(), 0);
    }

    /** The price rows are drawn (rv_price has a LayoutManager), and what is typed into them is saved. */
    @Test
    public void savesThePricesTypedIntoItsPriceRows() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity a = s.open(AddProductActivity.class);
        ((EditText) a.findViewById(R.id.et_product_name)).setText("Pu-erh cake");
        RecyclerView rows = a.findViewById(R.id.rv_price);
        List<EditText> prices = new ArrayList<>();
        SignedIn.waitFor(() -> {
            prices.clear();
            for (int i = 0; i < SignedIn.laidOut(rows).getChildCount(); i++) {
                EditText price = rows.getChildAt(i).findViewById(R.id.et_price);
                if (price != null) prices.add(price);
            }
            return prices.size() >= 2;
        });
        prices.get(0).setText("12.5");
        prices.get(1).setText("11");
        save(a);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1 && a.isFinishing());
        // both prices reach the server stand-in's record of the product's first unit
        Set<Double> stored = new HashSet<>();
        for (JsonElement p : server.server().records(s.corpId, "Product").get(0)
                .getAsJsonArray("unitList").get(0).getAsJsonObject().getAsJsonArray("priceList")) {
            stored.add(p.getAsJsonObject().get("price").getAsDouble());
        }
        assertTrue(stored.toString(), stored.containsAll(Set.of(12.5, 11.0)));
    }

    @Test
    public void editsAProductFromItsRow() {
        SignedIn s = SignedIn.company(server);
        addProduct(s, server, "Oolong 50g", "", 1);
        long id = server.server().records(s.corpId, "Product").get(0).get("productId").getAsLong();
        // the product row's edit button
        AddProductActivity a = s.open(new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), AddProductActivity.class)
            .putExtra("product_id", id).putExtra("add_product", false));
        EditText name = a.findViewById(R.id.et_product_name);
        SignedIn.waitFor(() -> "Oolong 50g".equals(name.getText().toString()));
        name.setText("Oolong 100g");
        ((EditText) a.findViewById(R.id.et_remark)).setText("roasted");
        save(a);
        SignedIn.waitFor(() -> "Oolong 100g".equals(server.server().records(s.corpId, "Product").get(0).get("productName").getAsString()));
        List<JsonObject> rows = server.server().records(s.corpId, "Product");
        assertEquals(1, rows.size());
        assertEquals("roasted", rows.get(0).get("productRemark").getAsString());
    }

    @Test
    public void listsTheStoredProducts() {
        SignedIn s = SignedIn.company(server);
        addProduct(s, server, "Jasmine tea", "", 1);
        addProduct(s, server, "White tea", "", 2);
        ProductListActivity list = s.open(ProductListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> rows.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            shown.add(((com.cytatix.operator.pojo.ProductExtend) row).product.productName);
        }
        assertEquals(java.util.Set.of("Jasmine tea", "White tea"), shown);
    }
}
