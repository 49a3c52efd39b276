package com.cytatix.operator.scan;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.sales.SalesFixture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import java.lang.reflect.Field;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.DeviceProperties;
import com.google.gson.JsonObject;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import com.paifa.operator.R;

/** Shared fixtures of the scanning tests: products with a barcode, the device the app runs on, its white-listing. */
public final class ScanFixture {
    private ScanFixture() {
    }

    /** Adds a product on sale (one unit with a price and a barcode, stock in the first warehouse) through the app's ProductManager. */
    static long product(ServerRule server, SignedIn s, String name, String barcode, double price) {
        return SalesFixture.product(server, s, name, barcode, price, 100);
    }

    /**
     * The device is a handheld of this brand (the system property ro.product.brand, which the app
     * reads once at its start into DeviceProperties).
     */
    @SuppressWarnings("unchecked")
    static void brand(String brand) {
        try {
            Method m = DeviceProperties.class.getDeclaredMethod("getProperties");
            m.setAccessible(true);
            ((Map<String, String>) m.invoke(null)).put("ro.product.brand", brand);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts this device (the one bound to the company's seat) on the stand-in's white list and exchanges the token, as the app does every 90 minutes. */
    static void whiteListed(ServerRule server, SignedIn s) {
        JsonObject seat = server.server().records(s.corpId, "Port").get(0);
        server.server().devices.whiteList(seat.get("lastBindDeviceUuid").getAsString());
        SignedIn.call(cb -> UserSession.getInstance().exchangeToken(cb));
    }

    /**
     * The camera's decoder read this text: its result goes to the scanner view's result handler as
     * the decoder thread hands it on (zxing_decode_succeeded with the BarcodeResult).
     */
    public static void decoded(DecoratedBarcodeView view, String text, BarcodeFormat format) {
        try {
            Field f = BarcodeView.class.getDeclaredField("resultHandler");
            f.setAccessible(true);
            Handler results = (Handler) f.get(view.getBarcodeView());
            results.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, format), null)).sendToTarget();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the screen shows this text in a view on screen. */
    static boolean shows(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown);
    }

    /** The sale settings turn scanning the payer's code on, for a company with a scan-pay account; returns that screen. */
    public static Activity scanPayOn(SignedIn s) {
        BasicDataManager sync = AppManager.getInstance().getSyncManager();
        SignedIn.call(cb -> sync.loadCorporationSetting(cb));
        Activity settings = s.open(SaleSettingActivity.class);
        SignedIn.waitFor(() -> settings.findViewById(R.id.tb_open_scan_code_payment).isShown());
        settings.findViewById(R.id.tb_open_scan_code_payment).performClick();
        SignedIn.waitFor(() -> sync.getCorporationSetting().appScanPay == 1);
        return settings;
    }
}
