package com.cytatix.operator.offline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;

/** Shared fixtures of the offline and scanning tests: products on sale, the device's copy, started screens. */
public final class OfflineFixture {
    private OfflineFixture() {
    }

    /** Adds a product on sale (one unit, one price, one barcode, stock in the first warehouse) through the app's ProductManager. */
    public static long product(ServerRule server, SignedIn s, String name, String barcode, double price, double stock) {
        JsonObject warehouse = server.server().records(s.corpId, "Warehouse").get(0);
        long warehouseId = warehouse.get("warehouseId").getAsLong();
        Product p = new Product();
        p.productName = name;
        p.productNo = barcode;
        p.productStatus = 1;
        Product.Unit unit = new Product.Unit();
        unit.unitName = "pcs";
        unit.unitRatio = 1;
        Product.Unit.Price sale = new Product.Unit.Price();
        sale.price = price;
        sale.priceTypeCode = 1;
        sale.priceTypeStatus = 1;
        unit.priceList.add(sale);
        Barcode code = new Barcode();
        code.barcodeValue = barcode;
        unit.barcodeList.add(code);
        p.unitList.add(unit);
        ProductSkuModel sku = new ProductSkuModel();
        sku.skuId = Math.abs(barcode.hashCode());
        sku.stocks.add(new ProductSkuModel.Stocks(stock, 0, warehouseId));
        p.productSkuModels.add(sku);
        ProductStock ws = new ProductStock();
        ws.warehouseId = warehouseId;
        ws.warehouseStock = stock;
        p.stocks.add(ws);
        p.productStock = stock;
        return SignedIn.call(cb -> AppManager.getInstance().getProductManager().addProduct(p, cb));
    }

    /**
     * Starts the app's data loading again (as a new start does), which syncs the company's data to
     * the device, and waits until the sync has finished.
     */
    public static void synced(SignedIn s) {
        DataManager.getInstance().putObject("local.offline.sync.success2", false);
        s.open(DataLoadingActivity.class);
        SignedIn.waitFor(() -> Boolean.parseBoolean(
            DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")));
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
    }

    /**
     * Idles the main looper until the condition holds, letting the clock run on as it does on a
     * device (the app's background threads wait on timed posts); fails after 10 s.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            SignedIn.waitFor(() -> true);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the app started last (asserting it is of the class), opened. */
    public static <A extends Activity> A next(SignedIn s, Class<A> expected) {
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return s.open(intent);
    }

    /** Whether some shown text view of the screen contains the text. */
    public static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
