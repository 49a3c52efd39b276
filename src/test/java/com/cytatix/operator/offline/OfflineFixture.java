package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.robolectric.shadows.ShadowToast;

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
        p.unitList.clear(); // a new Product holds one empty unit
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
        // a sync still running (the sign-in starts one) may have passed what was added since: it ends first
        waitFor(() -> Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")));
        DataManager.getInstance().putObject("local.offline.sync.success2", false);
        s.open(DataLoadingActivity.class);
        SignedIn.waitFor(() -> Boolean.parseBoolean(
            DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")));
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
    }

    /**
     * Idles the main looper until the condition holds, letting the clock run on as it does on a
     * device (the app's background threads wait on timed posts); fails after 30 s.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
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

    /**
     * Syncs the company's data to the device, then enters offline mode through the Settings switch
     * and its confirm dialog, and returns the offline sale screen that the loading screen starts.
     */
    public static com.cytatix.operator.biz.offline.OfflineSaleActivity offline(SignedIn s) {
        synced(s);
        android.app.Activity settings = s.open(com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity.class);
        settings.findViewById(com.paifa.operator.R.id.sc_off_line).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.paifa.operator.R.id.tv_right).performClick();
        return loaded(s);
    }

    /** Adds Green tea (12, 40 in stock) and Black tea (8, 30 in stock) and syncs them to the device. */
    public static void syncedTeas(ServerRule server, SignedIn s) {
        product(server, s, "Green tea", "690001", 12, 40);
        product(server, s, "Black tea", "690002", 8, 30);
        synced(s);
    }

    /** The offline loading screen the app started, and the offline sale screen it opens with the device's copy. */
    public static OfflineSaleActivity loaded(SignedIn s) {
        next(s, com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity.class);
        waitFor(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity() != null);
        return next(s, OfflineSaleActivity.class);
    }

    /** Adds Green tea and Black tea (see {@link #syncedTeas}) and enters offline mode with them. */
    public static OfflineSaleActivity teasOffline(ServerRule server, SignedIn s) {
        product(server, s, "Green tea", "690001", 12, 40);
        product(server, s, "Black tea", "690002", 8, 30);
        return offline(s);
    }

    /** Enters offline mode with the teas, puts 2 Green tea and 3 Black tea in the cart from the product list and shows the cart. */
    public static OfflineSaleActivity cart(ServerRule server, SignedIn s) {
        OfflineSaleActivity sale = teasOffline(server, s);
        sale.findViewById(R.id.product_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView products = list(fragment(sale, OfflineProductListFragment.class), OfflineProductListAdapter.class);
        for (String name : new String[] {"Green tea", "Black tea"}) {
            row(products, name).performClick();
            OfflineOrderPlacingActivity placing = next(s, OfflineOrderPlacingActivity.class);
            ((EditText) placing.findViewById(R.id.et_qty)).setText(name.startsWith("Green") ? "2" : "3");
            placing.findViewById(R.id.tv_save).performClick();
            waitFor(placing::isFinishing);
        }
        waitFor(() -> com.cytatix.operator.manager.offline.OfflineManagerRegistry.getInstance().getDataManager()
            .getShoppingCart().productExtends.size() == 2);
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sale;
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** The screen the app started last (asserting it is of the class), opened. */
    public static <A extends Activity> A next(SignedIn s, Class<A> expected) {
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        org.robolectric.android.controller.ActivityController<A> c = org.robolectric.Robolectric.buildActivity(expected, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        OPENED.add(c);
        return c.get();
    }

    /** Destroys the screens opened by next that have finished, as the system does after finish(). */
    public static void closeFinished() {
        for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Enters offline mode and sells 2 Green tea at 12 and 3 Black tea at 8 through the offline cart and checkout. */
    public static OfflineSaleActivity sell(ServerRule server, SignedIn s) {
        return sell(server, s, R.id.tv_save);
    }

    /** As {@link #sell(ServerRule, SignedIn)}, saved at the checkout by the given button (tv_save, or tv_save_draft a draft). */
    public static OfflineSaleActivity sell(ServerRule server, SignedIn s, int saveButton) {
        OfflineSaleActivity sale = teasOffline(server, s);

        sale.findViewById(R.id.product_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView products = list(fragment(sale, OfflineProductListFragment.class), OfflineProductListAdapter.class);
        assertEquals(2, products.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            row(products, i == 0 ? "Green tea" : "Black tea").performClick();
            OfflineOrderPlacingActivity placing = next(s, OfflineOrderPlacingActivity.class);
            EditText qty = placing.findViewById(R.id.et_qty);
            if (i == 0) {
                qty.setText("");
                placing.findViewById(R.id.tv_save).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(placing.getString(R.string.input_order_qty_hint), ShadowToast.getTextOfLatestToast());
            }
            qty.setText(i == 0 ? "2" : "3");
            placing.findViewById(R.id.tv_save).performClick();
            waitFor(placing::isFinishing);
        }
        sale.findViewById(R.id.shoppingcart_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) sale.findViewById(R.id.tv_shop_count)).getText().toString());

        fragment(sale, OfflineShoppingCartFragment.class).getView().findViewById(R.id.tv_save).performClick();
        waitFor(() -> shadowOf(SignedIn.host()).peekNextStartedActivity() != null);
        OfflineCheckOutActivity checkout = next(s, OfflineCheckOutActivity.class);
        checkout.findViewById(saveButton).performClick();
        waitFor(checkout::isFinishing);
        closeFinished();
        return sale;
    }

    public static Fragment fragment(OfflineSaleActivity sale, Class<? extends Fragment> type) {
        for (Fragment f : sale.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    public static RecyclerView list(Fragment f, Class<?> adapterType) {
        return list(f.getView(), adapterType);
    }

    /** The list under the view whose adapter is of the type, laid out. */
    public static RecyclerView list(View v, Class<?> adapterType) {
        return SignedIn.laidOut(find(v, adapterType));
    }

    private static RecyclerView find(View v, Class<?> adapterType) {
        if (v instanceof RecyclerView && adapterType.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) v).getChildAt(i), adapterType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown row of the list that holds the text, after laying the list out. */
    public static View row(RecyclerView list, String text) {
        SignedIn.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " (rows " + list.getChildCount() + ", items "
            + list.getAdapter().getItemCount() + ", attached " + list.isAttachedToWindow() + ", shown " + list.isShown() + ")");
    }

    /**
     * Waits for the offline hint of the sale screen to say the server is back (asking at once by a
     * tap when it still says offline), runs the step given, taps the hint, agrees on the dialog and
     * returns the upload screen when it has finished.
     */
    public static com.cytatix.operator.biz.offline.upload.UploadOrderActivity goOnline(SignedIn s, OfflineSaleActivity sale, Runnable then) {
        TextView hint = sale.findViewById(R.id.tv_hint);
        if (sale.getString(R.string.current_is_off_line).contentEquals(hint.getText())) {
            // the hint asks the server for its messages at once (the app also asks every few seconds)
            sale.findViewById(R.id.ll_offline).performClick();
        }
        // the server's answer says it is online again
        waitFor(() -> sale.getString(R.string.service_on_line_hint).contentEquals(hint.getText()));
        then.run();
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sale.findViewById(R.id.ll_offline).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        com.cytatix.operator.biz.offline.upload.UploadOrderActivity upload = next(s, com.cytatix.operator.biz.offline.upload.UploadOrderActivity.class);
        waitFor(upload::isFinishing);
        return upload;
    }

    /** How many orders the device keeps. */
    public static int localOrders() {
        try (io.realm.Realm realm = DataManager.getInstance().getRealm()) {
            return realm.where(app.model2.NoteRecord.class).findAll().size();
        }
    }
}
