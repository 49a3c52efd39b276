package com.cytatix.operator.sales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import java.util.List;

/** Shared fixtures of the sales tests: products on sale with stock, the screen the app started, the stand-in's records. */
final class SalesFixture {
    private SalesFixture() {
    }

    /** Adds a product on sale (one unit with a price and a barcode, stock in the first warehouse) through the app's ProductManager. */
    static long product(ServerRule server, SignedIn s, String name, String barcode, double price, double stock) {
        JsonObject warehouse = server.server().records(s.corpId, "Warehouse").get(0);
        long warehouseId = warehouse.get("warehouseId").getAsLong();
        Product p = new Product();
        p.productName = name;
        p.productNo = barcode;
        p.productStatus = 1;
        Product.Unit unit = p.unitList.get(0);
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
        ProductStock ws = new ProductStock();
        ws.warehouseId = warehouseId;
        ws.warehouseStock = stock;
        p.stocks.add(ws);
        p.productStock = stock;
        return SignedIn.call(cb -> AppManager.getInstance().getProductManager().addProduct(p, cb));
    }

    /** The screen the app started last (asserting there is one), opened. */
    static <A extends Activity> A next(SignedIn s, Class<A> expected) {
        Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return s.open(intent);
    }

    static List<JsonObject> records(ServerRule server, SignedIn s, String kind) {
        return server.server().records(s.corpId, kind);
    }
}
