package com.cytatix.operator.sales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared fixtures of the sales tests: products on sale with stock, the screen the app started, the stand-in's records. */
public final class SalesFixture {
    private SalesFixture() {
    }

    /** Adds a product on sale (one unit with a price and a barcode, stock in the first warehouse) through the app's ProductManager. */
    public static long product(ServerRule server, SignedIn s, String name, String barcode, double price, double stock) {
        return product(server, s, name, barcode, new double[] {price}, stock, null);
    }

    /**
     * As {@link #product(ServerRule, SignedIn, String, String, double, double)}, with a price of each price type in
     * turn (codes 1, 2, ...), filed under the category (null: none).
     */
    static long product(ServerRule server, SignedIn s, String name, String barcode, double[] prices, double stock,
                        com.cytatix.operator.pojo.Category category) {
        JsonObject warehouse = server.server().records(s.corpId, "Warehouse").get(0);
        long warehouseId = warehouse.get("warehouseId").getAsLong();
        Product p = new Product();
        p.productName = name;
        p.productNo = barcode;
        p.productStatus = 1;
        Product.Unit unit = p.unitList.get(0);
        unit.unitName = "pcs";
        unit.unitRatio = 1;
        for (int i = 0; i < prices.length; i++) {
            Product.Unit.Price sale = new Product.Unit.Price();
            sale.price = prices[i];
            sale.priceTypeCode = i + 1;
            sale.priceTypeStatus = 1;
            int typeCode = i + 1;
            sale.priceTypeId = AppManager.getInstance().getSyncManager().getProductSettingCopy().priceTypeAuthorityList().stream()
                .filter(t -> t.priceTypeCode == typeCode).findFirst().orElseThrow().priceTypeId;
            unit.priceList.add(sale);
        }
        // the company's other price types priced 0, as the product editor sends them (it reads a unit's prices by position)
        for (com.cytatix.operator.pojo.ProductSetting.PriceType type : AppManager.getInstance().getSyncManager().getProductSettingCopy().priceTypeList) {
            if (type.priceTypeCode > prices.length) {
                unit.priceList.add(com.cytatix.operator.manager.DataManager.getInstance()
                    .newPrice(0, type.priceTypeName, 0, type.priceTypeId, type.priceTypeCode));
            }
        }
        Barcode code = new Barcode();
        code.barcodeValue = barcode;
        unit.barcodeList.add(code);
        ProductStock ws = new ProductStock();
        ws.warehouseId = warehouseId;
        ws.warehouseStock = stock;
        p.stocks.add(ws);
        p.productStock = stock;
        if (category != null) {
            p.categoryList.add(category);
        }
        return SignedIn.call(cb -> AppManager.getInstance().getProductManager().addProduct(p, cb));
    }

    /** Makes the supplier the product's primary supplier, bought at the purchase price, through the app's ProductManager. */
    static void boughtFrom(long productId, long supplierId, double purchasePrice) {
        Product p = SignedIn.call(cb -> AppManager.getInstance().getProductManager().getProduct(productId, cb));
        p.primarySupplierId = supplierId;
        p.suppliers = new ArrayList<>(List.of(supplierId));
        p.unitList.get(0).purchasePrice = purchasePrice;
        SignedIn.<com.cytatix.operator.remote.model.response.VoidResp>call(cb -> AppManager.getInstance().getProductManager().updateProduct(p, cb));
    }

    /** The screen the app started last (asserting there is one), opened. */
    static <A extends Activity> A next(SignedIn s, Class<A> expected) {
        Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return s.open(intent);
    }

    /** Enters a cart line of a product made by {@link #product} (quantity as typed) the way the product list opens the line screen, and saves it. */
    static OrderPlacingActivity enter(SignedIn s, long productId, String qty) {
        return enter(s, productId, qty, null);
    }

    /** As {@link #enter(SignedIn, long, String)}, with the price typed on the line (null: the one it shows). */
    static OrderPlacingActivity enter(SignedIn s, long productId, String qty, String price) {
        ProductExtend pe = new ProductExtend();
        pe.product = new Product();
        pe.product.productId = productId;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OrderPlacingActivity.launchSimple(from, pe, 0, 0, -1L, null, null);
        OrderPlacingActivity placing = next(s, OrderPlacingActivity.class);
        // the product has reached the line (its unit shown), so the line can be saved
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown() && shown(placing, "pcs") != null);
        ((EditText) placing.findViewById(R.id.et_qty)).setText(qty);
        if (price != null) {
            ((EditText) placing.findViewById(R.id.et_price)).setText(price);
        }
        placing.findViewById(R.id.tv_save).performClick();
        return placing;
    }

    /** Adds Green tea (12.5) and Black tea (20), 100 of each in stock; answers their ids in that order. */
    static long[] teas(ServerRule server, SignedIn s) {
        return new long[] {product(server, s, "Green tea", "6900000000011", 12.5, 100),
            product(server, s, "Black tea", "6900000000028", 20, 100)};
    }

    /** Enters a cart line of each product (the quantities as given, in turn), each saved before the next. */
    static void fill(SignedIn s, long[] products, String... qtys) {
        for (int i = 0; i < products.length; i++) {
            Activity placing = enter(s, products[i], qtys[i]);
            SignedIn.waitFor(placing::isFinishing);
        }
    }

    /** The {@link #teas} with 2 Green tea and 3 Black tea in the cart (85); answers their ids. */
    static long[] teasInCart(ServerRule server, SignedIn s) {
        long[] teas = teas(server, s);
        fill(s, teas, "2", "3");
        return teas;
    }

    /**
     * Places a walk-in order of the products (one line each, the quantities as given) through the
     * cart tab's check-out, paid in full; returns the main screen, left on its cart tab.
     */
    static ActivityController<MainActivity> placeOrder(SignedIn s, long[] products, String[] qtys) {
        return placeOrder(s, products, qtys, null);
    }

    /** As {@link #placeOrder(SignedIn, long[], String[])}, paying {@code paid} at check-out (null: in full). */
    static ActivityController<MainActivity> placeOrder(SignedIn s, long[] products, String[] qtys, String paid) {
        return placeOrder(s, products, qtys, paid, false);
    }

    /** As {@link #placeOrder(SignedIn, long[], String[], String)}, the goods collected at the counter (they leave at once) or not. */
    static ActivityController<MainActivity> placeOrder(SignedIn s, long[] products, String[] qtys, String paid, boolean collected) {
        fill(s, products, qtys);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> shown(main.get(), main.get().getString(R.string.default_customer)) != null);
        checkOut(main, paid, collected);
        return main;
    }

    /** Checks the main screen's cart out, paying {@code paid} (null: the receivable), the goods collected or not; the main screen comes back. */
    static void checkOut(ActivityController<MainActivity> main, String paid, boolean collected) {
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        EditText receivable = checkout.findViewById(R.id.et_receivable);
        ready(checkout);
        if (collected) {
            checkout.findViewById(R.id.cb_collected).performClick();
        }
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText(paid == null ? receivable.getText() : paid);
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        main.restart().resume();
    }

    /** Waits until the check-out screen can save: receivable filled, pay types and the store's handlers loaded. */
    public static void ready(CheckOutActivity checkout) {
        EditText receivable = checkout.findViewById(R.id.et_receivable);
        SignedIn.waitFor(() -> receivable.length() > 0
            && !checkout.getString(R.string.pay_type).contentEquals(((TextView) checkout.findViewById(R.id.tv_pay_type)).getText())
            && ((com.cytatix.operator.widget.SettingJumpItem) checkout.findViewById(R.id.sj_handler)).getValue().length() > 0);
    }

    /** Checks out the cart from the main screen with a Freight (none when null) and an amount due typed, and what is paid. */
    static void checkOutAt(ActivityController<MainActivity> main, String freight, String due, String paid) {
        main.get().findViewById(R.id.tv_save).performClick();
        CheckOutActivity checkout = SignedIn.next(CheckOutActivity.class, main);
        ready(checkout);
        if (freight != null) {
            EditText field = checkout.findViewById(R.id.et_freight);
            field.requestFocus();
            field.setText(freight);
        }
        EditText receivable = checkout.findViewById(R.id.et_receivable);
        receivable.requestFocus();
        receivable.setText(due);
        ((EditText) checkout.findViewById(R.id.et_receipts)).setText(paid);
        checkout.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(checkout::isFinishing);
        main.restart().resume();
    }

    /** Opens the order list from the main screen's order tab, its All tab (it opens on confirmed orders), and the order's detail from its row. */
    static OrderDetailActivity openFromList(ActivityController<MainActivity> main, String orderNum) {
        main.get().findViewById(R.id.order_radio_button).performClick();
        SignedIn.waitFor(() -> main.get().findViewById(R.id.slidingTabLayout) != null && main.get().findViewById(R.id.slidingTabLayout).isShown());
        orderTab(main.get(), main.get().getString(R.string.all));
        SignedIn.waitFor(() -> shown(main.get(), orderNum) != null);
        // the row's content area takes the tap (the holder listens on R.id.root)
        View row = shown(main.get(), orderNum);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.root).performClick();
        OrderDetailActivity detail = SignedIn.next(OrderDetailActivity.class, main);
        SignedIn.waitFor(() -> shown(detail, orderNum) != null);
        return detail;
    }

    /** Taps the order list's status tab of that title. */
    public static void orderTab(Activity a, String title) {
        ArrayList<View> tabs = new ArrayList<>();
        a.findViewById(R.id.slidingTabLayout).findViewsWithText(tabs, title, View.FIND_VIEWS_WITH_TEXT);
        clickRow(tabs.stream().filter(v -> title.contentEquals(((TextView) v).getText())).findFirst().get());
    }

    /** A placed walk-in order of two products (2 at 12.5, 3 at 20: 85 paid), its detail opened from the order list. */
    static OrderDetailActivity placedOrder(ServerRule server, SignedIn s) {
        return placedOrder(server, s, null);
    }

    /** As {@link #placedOrder(ServerRule, SignedIn)}, {@code paid} paid of the 85 (null: all). */
    static OrderDetailActivity placedOrder(ServerRule server, SignedIn s, String paid) {
        ActivityController<MainActivity> main = placeOrder(s, teas(server, s), new String[] {"2", "3"}, paid);
        return openFromList(main, records(server, s, "Order").get(0).get("orderNum").getAsString());
    }

    /** Taps an action of the order detail's bottom bar, through its "More" popup where it is not in the bar. */
    static void option(OrderDetailActivity detail, String text) {
        TextView v = shown(detail, text);
        if (v == null) {
            ArrayList<View> more = new ArrayList<>();
            detail.findViewById(R.id.ll_bottom).findViewsWithText(more, detail.getString(R.string.more), View.FIND_VIEWS_WITH_TEXT);
            more.get(0).performClick();
            SignedIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ArrayList<View> found = new ArrayList<>();
            SignedIn.waitFor(() -> {
                content.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (found.isEmpty() && content.findViewById(R.id.list) instanceof RecyclerView) {
                    // the popup's list binds the rows further down once it is scrolled there
                    ((RecyclerView) content.findViewById(R.id.list)).scrollBy(0, 100);
                }
                return !found.isEmpty();
            });
            v = (TextView) found.get(0);
        }
        clickRow(v);
        SignedIn.waitFor(() -> true);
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

    /** The row of the list (laid out first) that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        SignedIn.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the row (the nearest parent that takes clicks) that shows the view. */
    public static void clickRow(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Adds a customer of that name through the app's SyncManager; answers its id. */
    static long customer(String name) {
        return customer(name, 0);
    }

    /** As {@link #customer(String)}, handled by that staff (0: none), as the customer editor sends its handler. */
    public static long customer(String name, long handlerStaffId) {
        com.cytatix.operator.pojo.Customer c = com.cytatix.operator.manager.DataManager.getInstance().newCustomer();
        c.customerEntity.customerName = name;
        c.customerEntity.handlerStaffId = handlerStaffId;
        com.cytatix.operator.pojo.Customer added = SignedIn.call(cb -> com.cytatix.operator.inject.DIProvider.getStockManager()
            .getSyncManager().addCustomer2(c, new ArrayList<>(), false, cb));
        return added.customerEntity.customerId;
    }

    static List<JsonObject> records(ServerRule server, SignedIn s, String kind) {
        return server.server().records(s.corpId, kind);
    }
}
