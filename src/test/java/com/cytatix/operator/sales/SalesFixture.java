package com.cytatix.operator.sales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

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

    /** Enters a cart line of a product (quantity as typed) the way the product list opens the line screen, and saves it. */
    static OrderPlacingActivity enter(SignedIn s, long productId, String qty) {
        ProductExtend pe = new ProductExtend();
        pe.product = new Product();
        pe.product.productId = productId;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OrderPlacingActivity.launchSimple(from, pe, 0, 0, -1L, null, null);
        OrderPlacingActivity placing = next(s, OrderPlacingActivity.class);
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown());
        ((EditText) placing.findViewById(R.id.et_qty)).setText(qty);
        placing.findViewById(R.id.tv_save).performClick();
        return placing;
    }

    /** The shown text view of the screen whose text is {@code text}, or null. */
    static TextView shown(Activity a, String text) {
        List<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }

    /** Clicks the row (the nearest parent that takes clicks) that shows the view. */
    static void clickRow(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static List<JsonObject> records(ServerRule server, SignedIn s, String kind) {
        return server.server().records(s.corpId, kind);
    }
}
