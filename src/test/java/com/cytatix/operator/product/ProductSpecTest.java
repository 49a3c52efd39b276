package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.create.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.create.specification.SpecSetActivity;
import com.cytatix.operator.biz.product.create.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.product.create.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.create.stock.AddStockActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.server.Reports;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.utils.SerializeUtils;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A product's specs, made and chosen from the product editor, with a price and an opening stock per SKU. */
@RunWith(RobolectricTestRunner.class)
public class ProductSpecTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * The company's plan with specs and per-spec prices (plan flags the real server sets; 2: several
     * warehouses), specs switched on in the product settings; the app loads its settings again.
     */
    private void specsOn(SignedIn s, long planFlags) {
        Reports.offerPlanFlags(server.server(), s.corpId, 4 | 0x10000 | planFlags);
        BasicDataManager data = AppManager.getInstance().getSyncManager();
        SignedIn.call(cb -> data.loadCorporationSetting(cb));
        ProductSetting setting = data.getProductSettingCopy();
        setting.productFlag |= 8;
        SignedIn.call(cb -> data.updateProductFlag(setting, cb));
        SignedIn.call(cb -> data.fetchProductSetting(cb));
    }

    /** The editor of a new product, switched to specs; returns the spec screen its spec row opens. */
    private static SpecificationCategoryActivity openSpecs(AddProductActivity add) {
        View row = add.findViewById(R.id.sji_specification);
        SignedIn.waitFor(() -> add.findViewById(R.id.ll_spec).getVisibility() == View.VISIBLE && row.getVisibility() == View.VISIBLE);
        row.performClick();
        ProductAttributesTest.dialogWith(R.id.tv_right).findViewById(R.id.tv_right).performClick();
        SpecificationCategoryActivity specs = SignedIn.next(SpecificationCategoryActivity.class, null);
        SignedIn.waitFor(() -> specs.findViewById(R.id.iv_edit).getVisibility() == View.VISIBLE && settled());
        return specs;
    }

    private static long lastTick;

    /** Whether the dialog belongs to this screen (a screen left before may still hold its own). */
    private static boolean ownedBy(Dialog d, android.app.Activity screen) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c == screen;
    }

    /**
     * No dialog shows; the app's delayed steps (the editor closes its wait dialog a second after it
     * rebuilds) come due as the time passes, the main looper's clock kept in step with the real one.
     */
    private static boolean settled() {
        long now = System.nanoTime();
        long step = lastTick == 0 ? 0 : Math.min(200, (now - lastTick) / 1_000_000);
        lastTick = now;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(step));
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing();
    }

    /** Adds a spec on the spec screen and waits for its row. */
    private static void addSpec(SpecificationCategoryActivity specs, String name) {
        specs.findViewById(R.id.iv_edit).performClick();
        Dialog d = ProductAttributesTest.dialogWith(R.id.et_content);
        ((EditText) d.findViewById(R.id.et_content)).setText(name);
        d.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(() -> settled() && Screens.row(specs.findViewById(R.id.rv_specification_category), R.id.tv_category_title, name) != null);
    }

    /** Opens a spec's values, adds each value to its default group, chooses them all and saves. */
    private static void chooseNewValues(SpecificationCategoryActivity specs, String spec, String... values) {
        Screens.row(specs.findViewById(R.id.rv_specification_category), R.id.tv_category_title, spec).findViewById(R.id.root).performClick();
        SpecSetActivity set = SignedIn.next(SpecSetActivity.class, null);
        RecyclerView groups = set.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> settled() && SignedIn.laidOut(groups).getChildCount() == 2);
        for (String value : values) {
            typeValue(set, value).findViewById(R.id.tv_ok).performClick();
            SignedIn.waitFor(() -> settled() && Screens.row(grid(groups), R.id.tv_title, value) != null);
            Screens.row(grid(groups), R.id.tv_title, value).findViewById(R.id.tv_title).performClick();
        }
        set.findViewById(R.id.tv_save).performClick();
        ProductAttributesTest.returnTo(specs, set);
        SignedIn.waitFor(() -> settled() && Screens.row(specs.findViewById(R.id.rv_specification_category), R.id.tv_category_title, spec)
            .findViewById(R.id.tv_sort).isSelected());
        TextView chosen = Screens.row(specs.findViewById(R.id.rv_specification_category), R.id.tv_category_title, spec).findViewById(R.id.tv_specification);
        assertEquals(new java.util.TreeSet<>(List.of(values)), new java.util.TreeSet<>(List.of(chosen.getText().toString().split(","))));
    }

    /** Taps the group's "new" cell and types the value's name into the dialog it opens. */
    private static Dialog typeValue(SpecSetActivity set, String value) {
        RecyclerView groups = set.findViewById(R.id.recycler_view);
        Screens.row(grid(groups), R.id.tv_title, set.getString(R.string.custom_new_express)).findViewById(R.id.tv_title).performClick();
        Dialog d = ProductAttributesTest.dialogWith(R.id.et_content);
        ((EditText) d.findViewById(R.id.et_content)).setText(value);
        return d;
    }

    /** The grid of values of the spec's (default) group. */
    private static RecyclerView grid(RecyclerView groups) {
        SignedIn.laidOut(groups);
        return SignedIn.laidOut((RecyclerView) groups.getChildAt(1).findViewById(R.id.recycler_view));
    }

    /** Colour (Red, Blue) and Size (S, M) made and chosen for the new product; back in the editor. */
    private static void colourAndSize(AddProductActivity add) {
        SpecificationCategoryActivity specs = openSpecs(add);
        specs.findViewById(R.id.iv_edit).performClick();
        Dialog empty = ProductAttributesTest.dialogWith(R.id.et_content);
        empty.findViewById(R.id.tv_ok).performClick();
        assertEquals(specs.getString(R.string.input_specification_name), ShadowToast.getTextOfLatestToast());
        empty.dismiss();
        addSpec(specs, "Colour");
        addSpec(specs, "Size");
        chooseNewValues(specs, "Colour", "Red", "Blue");
        chooseNewValues(specs, "Size", "S", "M");
        specs.findViewById(R.id.tv_save).performClick();
        specs.onBackPressed();
        ProductAttributesTest.returnTo(add, specs);
    }

    /** Sets the SKUs' prices apart (price type "differs by spec") and opens the SKU price screen. */
    private static SkuPriceEditActivity skuPrices(AddProductActivity add) {
        View priceType = add.findViewById(R.id.sji_price_type);
        SignedIn.waitFor(() -> priceType.getVisibility() == View.VISIBLE && settled());
        priceType.performClick();
        PopupWindow menu = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        SignedIn.laidOut((RecyclerView) menu.getContentView().findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        SignedIn.waitFor(() -> add.findViewById(R.id.ll_table).getVisibility() == View.VISIBLE && settled());
        return openSkuPrices(add);
    }

    private static SkuPriceEditActivity openSkuPrices(AddProductActivity add) {
        add.findViewById(R.id.tv_look_change).performClick();
        SkuPriceEditActivity prices = SignedIn.next(SkuPriceEditActivity.class, null);
        RecyclerView rows = prices.findViewById(R.id.rv_sku_price);
        SignedIn.waitFor(() -> settled() && rows.getAdapter().getItemCount() > 0);
        return prices;
    }

    /** Types the first price (price type 1) of the SKU whose values read this title. */
    private static void price(SkuPriceEditActivity prices, String sku, String price) {
        RecyclerView rows = prices.findViewById(R.id.rv_sku_price);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (sku.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_sku_title)).getText())) {
                RecyclerView cells = rows.getChildAt(i).findViewById(R.id.rv_price);
                List<?> entries = ((BaseQuickAdapter<?, ?>) cells.getAdapter()).getData();
                for (int k = 0; k < entries.size(); k++) {
                    ProductSkuModel.PriceList entry = (ProductSkuModel.PriceList) entries.get(k);
                    if (entry.priceTypeId == 1 && entry.unitIndex == 0) {
                        ((EditText) cells.getLayoutManager().findViewByPosition(k).findViewById(R.id.et_price)).setText(price);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no price of " + sku);
    }

    /** Saves the SKU prices (at a zero price of other price types where asked) back to the editor. */
    private static void savePrices(AddProductActivity add, SkuPriceEditActivity prices) {
        prices.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> prices.isFinishing() || zeroPriceAsked());
        if (!prices.isFinishing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        }
        ProductAttributesTest.returnTo(add, prices);
        SignedIn.waitFor(ProductSpecTest::settled);
    }

    private static boolean zeroPriceAsked() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tv_right) != null;
    }

    /** Taps save (saving at a zero price where asked) and waits until the stand-in holds this. */
    private void save(AddProductActivity add, java.util.function.BooleanSupplier stored) {
        add.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> stored.getAsBoolean() || zeroPriceAsked());
        if (!stored.getAsBoolean()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            SignedIn.waitFor(stored);
        }
    }

    /** The stand-in's price (type 1, first unit) of each SKU of the product, by its values. */
    private static Map<String, Double> skuPrices(JsonObject product) {
        Map<String, Double> out = new TreeMap<>();
        for (var sku : product.getAsJsonArray("productSkuModels")) {
            List<String> values = new ArrayList<>();
            sku.getAsJsonObject().getAsJsonArray("elements").forEach(e -> values.add(e.getAsJsonObject().get("elementName").getAsString()));
            for (var p : sku.getAsJsonObject().getAsJsonArray("priceList")) {
                JsonObject price = p.getAsJsonObject();
                if (price.get("priceTypeId").getAsLong() == 1 && price.get("unitIndex").getAsInt() == 0) {
                    out.put(String.join(" ", values), price.get("price").getAsDouble());
                }
            }
        }
        return out;
    }

    @Test
    public void definesSpecsAndPricesEachSku() {
        SignedIn s = SignedIn.company(server);
        specsOn(s, 0);
        AddProductActivity add = ProductAttributesTest.newProduct(s);
        colourAndSize(add);
        assertEquals("Colour,Size", ((com.cytatix.operator.widget.SettingJumpItem) add.findViewById(R.id.sji_specification)).getValue());
        ((EditText) add.findViewById(R.id.et_product_name)).setText("T-shirt");
        SkuPriceEditActivity prices = skuPrices(add);
        // the grid of SKUs: each colour in each size
        assertEquals(4, ((RecyclerView) prices.findViewById(R.id.rv_sku_price)).getAdapter().getItemCount());
        price(prices, "Red S", "10");
        price(prices, "Red M", "11");
        price(prices, "Blue S", "12");
        price(prices, "Blue M", "13");
        savePrices(add, prices);
        save(add, () -> server.server().records(s.corpId, "Product").size() == 1);
        JsonObject stored = server.server().records(s.corpId, "Product").get(0);
        assertEquals(Map.of("Red S", 10.0, "Red M", 11.0, "Blue S", 12.0, "Blue M", 13.0), skuPrices(stored));
        assertEquals(2, stored.getAsJsonArray("specDetailList").size());

        // one SKU's price changed from the product's edit screen
        long id = stored.get("productId").getAsLong();
        AddProductActivity edit = s.open(new Intent(ApplicationProvider.getApplicationContext(), AddProductActivity.class)
            .putExtra("product_id", id).putExtra("add_product", false));
        SignedIn.waitFor(() -> "T-shirt".contentEquals(((EditText) edit.findViewById(R.id.et_product_name)).getText())
            && edit.findViewById(R.id.ll_table).getVisibility() == View.VISIBLE);
        SignedIn.waitFor(() -> settled() || ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && ownedBy(d, edit)));
        SkuPriceEditActivity again = openSkuPrices(edit);
        price(again, "Blue M", "15");
        savePrices(edit, again);
        save(edit, () -> skuPrices(server.server().records(s.corpId, "Product").get(0)).get("Blue M") == 15.0);
        assertEquals(Map.of("Red S", 10.0, "Red M", 11.0, "Blue S", 12.0, "Blue M", 15.0), skuPrices(server.server().records(s.corpId, "Product").get(0)));
        assertEquals(1, server.server().records(s.corpId, "Product").size());
    }

    /** Types the stock of each SKU (title: its values) in this warehouse and goes back to the warehouses. */
    private static void stockIn(AddMultiWarehouseStockActivity warehouses, String warehouse, Map<String, String> stocks) {
        Screens.row(warehouses.findViewById(R.id.recycler), R.id.tv_simple_title, warehouse).performClick();
        AddStockActivity perSku = SignedIn.next(AddStockActivity.class, null);
        RecyclerView rows = perSku.findViewById(R.id.recycler);
        SignedIn.waitFor(() -> settled() && rows.getAdapter().getItemCount() == 4);
        for (Map.Entry<String, String> stock : stocks.entrySet()) {
            ((EditText) Screens.row(rows, R.id.tv_simple_title, " " + stock.getKey()).findViewById(R.id.et_simple_stock)).setText(stock.getValue());
        }
        perSku.onBackPressed();
        ProductAttributesTest.returnTo(warehouses, perSku);
    }

    @Test
    public void entersOpeningStockPerWarehouseAndSku() {
        SignedIn s = SignedIn.company(server);
        specsOn(s, 2);
        BasicDataManager data = AppManager.getInstance().getSyncManager();
        SignedIn.call(cb -> data.addWarehouse("Backroom", 2, new ArrayList<>(List.of(s.staffId)), cb));
        SignedIn.call(cb -> data.loadStaffWarehouseOnlyStart(cb));
        SignedIn.call(cb -> data.fetchWarehouseList(cb));
        AddProductActivity add = ProductAttributesTest.newProduct(s);
        colourAndSize(add);
        ((EditText) add.findViewById(R.id.et_product_name)).setText("Socks");

        add.findViewById(R.id.et_stock_number).performClick();
        AddMultiWarehouseStockActivity warehouses = SignedIn.next(AddMultiWarehouseStockActivity.class, null);
        SignedIn.waitFor(() -> settled() && SignedIn.laidOut((RecyclerView) warehouses.findViewById(R.id.recycler)).getChildCount() == 2);
        String first = server.server().records(s.corpId, "Warehouse").get(0).get("warehouseName").getAsString();
        stockIn(warehouses, first, Map.of("Red S", "5", "Blue M", "7"));
        stockIn(warehouses, "Backroom", Map.of("Red S", "2", "Red M", "3"));
        warehouses.onBackPressed();
        ProductAttributesTest.returnTo(add, warehouses);
        SignedIn.waitFor(ProductSpecTest::settled);
        save(add, () -> server.server().records(s.corpId, "Product").size() == 1);

        // each SKU holds its stock in each warehouse (a zero stock is not sent)
        List<JsonObject> stores = server.server().records(s.corpId, "Warehouse");
        Map<Long, String> names = new TreeMap<>();
        stores.forEach(w -> names.put(w.get("warehouseId").getAsLong(), w.get("warehouseName").getAsString()));
        Map<String, Double> held = new TreeMap<>();
        for (var sku : server.server().records(s.corpId, "Product").get(0).getAsJsonArray("productSkuModels")) {
            List<String> values = new ArrayList<>();
            sku.getAsJsonObject().getAsJsonArray("elements").forEach(e -> values.add(e.getAsJsonObject().get("elementName").getAsString()));
            for (var st : sku.getAsJsonObject().getAsJsonArray("stocks")) {
                held.put(String.join(" ", values) + "@" + names.get(st.getAsJsonObject().get("warehouseId").getAsLong()),
                    st.getAsJsonObject().get("stock").getAsDouble());
            }
        }
        assertEquals(Map.of("Red S@" + first, 5.0, "Blue M@" + first, 7.0, "Red S@Backroom", 2.0, "Red M@Backroom", 3.0), held);
    }

    @Test
    public void refusesAValueWithNoNameOrOneTheGroupHolds() {
        SignedIn s = SignedIn.company(server);
        specsOn(s, 0);
        SpecificationCategoryActivity specs = openSpecs(ProductAttributesTest.newProduct(s));
        addSpec(specs, "Colour");
        chooseNewValues(specs, "Colour", "Red");
        Screens.row(specs.findViewById(R.id.rv_specification_category), R.id.tv_category_title, "Colour").findViewById(R.id.root).performClick();
        SpecSetActivity set = SignedIn.next(SpecSetActivity.class, null);
        SignedIn.waitFor(() -> settled() && SignedIn.laidOut((RecyclerView) set.findViewById(R.id.recycler_view)).getChildCount() == 2);
        Dialog d = typeValue(set, " ");
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals(set.getString(R.string.spec_attr_name_tips), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_content)).setText("Red");
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals(set.getString(R.string.input_spec_ele_name_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(true, d.isShowing());
        com.google.gson.JsonArray values = server.server().records(s.corpId, "Spec").get(0)
            .getAsJsonArray("proSpecGroups").get(0).getAsJsonObject().getAsJsonArray("specGroupElements");
        assertEquals(1, values.size());
    }

    /** Taps the screen in the middle of the view, as a finger would: the touch goes to what the window shows there. */
    private static void tapWhereShown(android.app.Activity screen, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aSpecRowTappedOpensTheSpecsValues() {
        SignedIn s = SignedIn.company(server);
        specsOn(s, 0);
        for (String name : List.of("Colour", "Size")) {
            SignedIn.<SpecDetail>call(cb -> AppManager.getInstance().getProductManager().specInfoEdit(DataManager.getInstance().newSpecDetail(name), cb));
        }
        android.app.Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        android.app.Activity product = s.open(Screens.tapToOpen(settings, R.id.sji_product_setting));
        SpecificationListActivity specs = s.open(Screens.tapToOpen(product, R.id.sji_product_spec));
        RecyclerView rows = specs.findViewById(R.id.recycler);
        SignedIn.waitFor(() -> settled() && rows.getChildCount() == 2);
        View size = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Size".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText())) {
                size = rows.getChildAt(i);
            }
        }
        tapWhereShown(specs, size.findViewById(R.id.tv_title));
        SpecAttrManagerActivity values = SignedIn.next(SpecAttrManagerActivity.class, null);
        TextView name = values.findViewById(R.id.tv_spec_name);
        SignedIn.waitFor(() -> settled() && name.getText().toString().endsWith("Size"));
    }

    @Test
    public void showsTheChosenSpecsWhenOneIsNoLongerTheCompanys() {
        SignedIn s = SignedIn.company(server);
        specsOn(s, 0);
        SignedIn.<SpecDetail>call(cb -> AppManager.getInstance().getProductManager().specInfoEdit(DataManager.getInstance().newSpecDetail("Size"), cb));
        Spec size = new Spec();
        size.specId = server.server().records(s.corpId, "Spec").get(0).get("specId").getAsLong();
        size.specName = "Size";
        Spec gone = new Spec();
        gone.specId = size.specId + 1;
        gone.specName = "Gone";
        SpecificationCategoryActivity specs = s.open(new Intent(ApplicationProvider.getApplicationContext(), SpecificationCategoryActivity.class)
            .putExtra("spec", SerializeUtils.serialize(new ArrayList<>(List.of(gone, size)))));
        SignedIn.waitFor(() -> settled() && Screens.row(specs.findViewById(R.id.rv_specification_category), R.id.tv_category_title, "Size") != null);
    }
}
