package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailDialog;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockCountTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * A count sheet of the first warehouse counts two products by scan (5 on hand counted 8, 6 on
     * hand counted 4); an unknown code and a count with no quantity are refused; applying the
     * count books the difference.
     */
    @Test
    public void countTwoProducts() {
        SignedIn s = SignedIn.company(server);
        StockFixture.warehouseSetup(server, s);
        long first = StockFixture.firstWarehouse(server, s.corpId);
        Product[] products = {StockFixture.product("Rice"), StockFixture.product("Beans")};
        StockFixture.setStock(products[0], first, 5);
        StockFixture.setStock(products[1], first, 6);
        StockCountOrderDetailActivity sheet = newSheet(s);

        sheet.onScanned("no-such-code");
        SignedIn.waitFor(() -> sheet.getString(R.string.no_product).equals(ShadowToast.getTextOfLatestToast()));
        count(sheet, products[0], 1, 8, true);
        count(sheet, products[1], 2, 4, false);
        // 3 up and 2 down: the sheet shows a net gain of 1
        SignedIn.waitFor(() -> "1".contentEquals(((TextView) sheet.findViewById(R.id.tv_qty_profit_profit)).getText()));
        SignedIn.waitFor(() -> sheet.findViewById(R.id.tv_confirm).isEnabled());
        sheet.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(sheet::isFinishing);
        assertEquals(8, StockFixture.onHand(server, s.corpId, products[0].productId, first), 0.001);
        assertEquals(4, StockFixture.onHand(server, s.corpId, products[1].productId, first), 0.001);
        JsonObject stored = server.server().records(s.corpId, "InventorySheet").get(0);
        assertEquals(2, stored.get("sheetStatus").getAsInt());
        assertEquals(2, stored.get("hadCountProfit").getAsInt());
    }

    /** Before anything is counted the sheet may move to another warehouse, after a count it may not; an unbooked sheet is deleted. */
    @Test
    public void changeWarehouseThenDelete() {
        SignedIn s = SignedIn.company(server);
        long second = StockFixture.warehouseSetup(server, s);
        Product product = StockFixture.product("Rice");
        StockFixture.setStock(product, second, 3);
        StockCountOrderDetailActivity sheet = newSheet(s);
        sheet.findViewById(R.id.ll_warehouse).performClick();
        Dialog warehouses = ShadowDialog.getLatestDialog();
        clickText(warehouses.findViewById(R.id.rv_content), "Warehouse 2");
        SignedIn.waitFor(() -> "Warehouse 2".contentEquals(((TextView) sheet.findViewById(R.id.tv_warehouse)).getText()));
        assertEquals(second, server.server().records(s.corpId, "InventorySheet").get(0).get("warehouseId").getAsLong());

        count(sheet, product, 1, 5, false);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "InventorySheet").get(0).get("hadCount").getAsInt() == 1);
        Dialog latest = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_warehouse).performClick();
        assertEquals(latest, ShadowDialog.getLatestDialog());

        ((com.cytatix.operator.widget.actionBar.SimpleActionBar) sheet.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(shadowOf(sheet.getApplication()).getLatestPopupWindow().getContentView(), sheet.getString(R.string.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(sheet::isFinishing);
        assertEquals(sheet.getString(R.string.order_is_delete), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.server().records(s.corpId, "InventorySheet").size());
        assertEquals(3, StockFixture.onHand(server, s.corpId, product.productId, second), 0.001);
    }

    /**
     * Counting by search: the sheet's add button opens the product search, typing a name lists the
     * warehouse's match (Beans, not Rice), picking it opens its count screen, where 9 is entered;
     * the sheet then lists the counted product and the stand-in holds its count.
     */
    @Test
    public void countBySearch() {
        SignedIn s = SignedIn.company(server);
        long first = StockFixture.firstWarehouse(server, s.corpId);
        Product[] products = {StockFixture.product("Rice"), StockFixture.product("Beans")};
        StockFixture.setStock(products[0], first, 5);
        StockFixture.setStock(products[1], first, 6);
        StockCountOrderDetailActivity sheet = newSheet(s);
        sheet.findViewById(R.id.ly_add).performClick();
        SearchActivity search = SignedIn.next(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.search_edit)).setText("Beans");
        RecyclerView found = search.findViewById(R.id.fragment_container).findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        clickText(found, "Beans");
        SignedIn.waitFor(search::isFinishing);
        shadowOf(sheet).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        StockProductDetailActivity count = SignedIn.next(StockProductDetailActivity.class, null);
        RecyclerView lines = count.findViewById(R.id.rv_product_attr);
        SignedIn.waitFor(() -> lines.getAdapter().getItemCount() > 0 && SignedIn.laidOut(lines).findViewById(R.id.et_unit1) != null);
        ((EditText) lines.findViewById(R.id.et_unit1)).setText("9");
        count.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(count::isFinishing);
        shadowOf(sheet).receiveResult(count.getIntent(), shadowOf(count).getResultCode(), shadowOf(count).getResultIntent());
        RecyclerView rows = sheet.findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        JsonObject stored = server.server().records(s.corpId, "InventorySheet").get(0);
        assertEquals(1, stored.get("hadCount").getAsInt());
        assertEquals(products[1].productId, server.server().records(s.corpId, "InventoryProduct").get(0).get("productId").getAsLong());
    }

    /**
     * A product with one spec in three SKUs (red, blue, green) opens its count with a row to count
     * into for each SKU; 4 entered in the first is kept for red.
     */
    @Test
    public void countAProductWithSpecs() {
        SignedIn s = SignedIn.company(server);
        Product shirt = new Product();
        shirt.productName = "Shirt";
        shirt.productNo = "P-shirt";
        shirt.productStatus = 1 | 4;
        Spec colour = new Spec();
        colour.specId = 1;
        colour.specName = "Colour";
        for (String name : new String[] {"Red", "Blue", "Green"}) {
            SpecElement value = new SpecElement();
            value.specId = 1;
            value.elementId = colour.specElements.size() + 11;
            value.elementName = name;
            colour.specElements.add(value);
            ProductSkuModel sku = new ProductSkuModel();
            Element element = new Element();
            element.specId = 1;
            element.elementId = value.elementId;
            element.elementName = name;
            sku.elements.add(element);
            shirt.productSkuModels.add(sku);
        }
        shirt.specDetailList.add(colour);
        shirt.productId = StockFixture.api().addProduct(shirt).blockingFirst().data;
        StockCountOrderDetailActivity sheet = newSheet(s);
        sheet.onScanned(shirt.productNo);
        SignedIn.waitFor(() -> ((RecyclerView) sheet.findViewById(R.id.rv_product)).getAdapter().getItemCount() == 1);
        sheet.onScanned(shirt.productNo);
        SignedIn.waitFor(() -> countDialog() != null);
        Dialog dialog = countDialog();
        RecyclerView lines = SignedIn.laidOut((RecyclerView) dialog.findViewById(R.id.rv_content));
        List<EditText> fields = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            EditText field = lines.getChildAt(i).findViewById(R.id.et_unit1);
            if (field != null) {
                fields.add(field);
            }
        }
        assertEquals(3, fields.size());
        fields.get(0).setText("4");
        dialog.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> !dialog.isShowing());
        JsonObject red = server.server().records(s.corpId, "InventoryProduct").get(0).getAsJsonArray("inventoryProductSkuList").get(0).getAsJsonObject();
        assertEquals(4.0, red.getAsJsonArray("inventoryProductBatchDataList").get(0).getAsJsonObject().get("countQuantity").getAsDouble(), 0);
    }

    /** A scanned product not yet counted shows no profit, not the one of the counted row before it (Rice 8 of 5, then Beans). */
    @Test
    public void uncountedRowShowsNoProfit() {
        SignedIn s = SignedIn.company(server);
        long first = StockFixture.firstWarehouse(server, s.corpId);
        Product[] products = {StockFixture.product("Rice"), StockFixture.product("Beans")};
        StockFixture.setStock(products[0], first, 5);
        StockFixture.setStock(products[1], first, 6);
        StockCountOrderDetailActivity sheet = newSheet(s);
        count(sheet, products[0], 1, 8, false);
        RecyclerView list = sheet.findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> profitOf(list, "Rice") != null && profitOf(list, "Rice").length() > 0);
        sheet.onScanned(products[1].productNo);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 2 && profitOf(list, "Beans") != null);
        assertEquals("", profitOf(list, "Beans").toString());
    }

    /** Opens the stock count tab of the warehouse screen and adds a new count sheet (of the first warehouse). */
    private StockCountOrderDetailActivity newSheet(SignedIn s) {
        WarehouseActivity warehouse = s.open(new Intent(ApplicationProvider.getApplicationContext(), WarehouseActivity.class));
        warehouse.findViewById(R.id.stock_count_button).performClick();
        SignedIn.waitFor(() -> warehouse.findViewById(R.id.ll_add_stock_count_order) != null
            && warehouse.findViewById(R.id.ll_add_stock_count_order).getVisibility() == View.VISIBLE);
        warehouse.findViewById(R.id.ll_add_stock_count_order).performClick();
        StockCountOrderDetailActivity sheet = SignedIn.next(StockCountOrderDetailActivity.class, null);
        SignedIn.waitFor(() -> ((TextView) sheet.findViewById(R.id.tv_warehouse)).length() > 0);
        assertEquals("Warehouse 1", ((TextView) sheet.findViewById(R.id.tv_warehouse)).getText().toString());
        return sheet;
    }

    /**
     * Scans a product onto the sheet (it becomes row number rows), scans it again to open its
     * count and enters the quantity; with tryEmpty, confirming with no quantity first is refused.
     */
    private static void count(StockCountOrderDetailActivity sheet, Product product, int rows, double quantity, boolean tryEmpty) {
        sheet.onScanned(product.productNo);
        RecyclerView list = sheet.findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == rows);
        // the code of a product already on the sheet opens its count
        sheet.onScanned(product.productNo);
        SignedIn.waitFor(() -> countDialog() != null);
        Dialog dialog = countDialog();
        if (tryEmpty) {
            dialog.findViewById(R.id.tv_confirm).performClick();
            assertEquals(sheet.getString(R.string.inventory_prod_qty_null_err), ShadowToast.getTextOfLatestToast());
        }
        RecyclerView lines = dialog.findViewById(R.id.rv_content);
        SignedIn.laidOut(lines);
        ((EditText) lines.findViewById(R.id.et_unit1)).setText(String.valueOf(quantity));
        dialog.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> !dialog.isShowing());
    }

    /** Lays the list out and clicks the row that shows the text. */
    private static void clickText(View root, String text) {
        SignedIn.laidOut(root);
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // a row of a list takes the click, not its text
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The profit text of the row that shows the product's name, null while no such row is laid out. */
    private static CharSequence profitOf(RecyclerView list, String name) {
        View row = find(SignedIn.laidOut(list), name);
        while (row != null && row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_profit)).getText();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static Dialog countDialog() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof StockProductDetailDialog && d.isShowing())
            .findFirst().orElse(null);
    }
}
