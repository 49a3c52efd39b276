package com.cytatix.operator.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartFragment;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The camera scanner (QRCodeActivity, started through ScanHelper) from the sale cart's scan button. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Signs in, opens the main screen and taps the sale cart's scan button; returns the scanner it starts. */
    private static ActivityController<QRCodeActivity> scanner(SignedIn s) {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = s.main();
        Fragment cart = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainShoppingCartFragment) {
                cart = f;
            }
        }
        ((SimpleActionBar) cart.getView().findViewById(R.id.simple_actionbar)).getRightRelativeLayout().performClick();
        Intent intent = SignedIn.started();
        assertEquals(QRCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(35, intent.getIntExtra("qrcode_type", 0));
        // the host can't sound the beep: Robolectric closes the sound's file descriptor only with
        // --add-opens java.base/java.io, which the test JVM lacks, and its media player knows no sound
        intent.putExtra("BEEP_ENABLED", false);
        ActivityController<QRCodeActivity> c = Robolectric.buildActivity(QRCodeActivity.class, intent).setup();
        SignedIn.waitFor(() -> true);
        return c;
    }

    private static DecoratedBarcodeView camera(QRCodeActivity a) {
        return a.findViewById(R.id.viewfinder_view);
    }

    @Test
    public void scansProductsIntoTheSaleCart() {
        SignedIn s = SignedIn.company(server);
        long green = ScanFixture.product(server, s, "Green tea", "6900000000011", 12.5);
        long black = ScanFixture.product(server, s, "Black tea", "6900000000028", 20);
        QRCodeActivity scanner = scanner(s).get();
        ScanFixture.decoded(camera(scanner), "6900000000011", BarcodeFormat.EAN_13);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "CartLine").size() == 1);
        SignedIn.waitFor(() -> ShadowToast.showedToast(scanner.getString(R.string.save_succeed)));
        // the scanner stays open and reads the next code
        ScanFixture.decoded(camera(scanner), "6900000000028", BarcodeFormat.EAN_13);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "CartLine").size() == 2);
        List<JsonObject> lines = server.server().records(s.corpId, "CartLine");
        lines.sort(Comparator.comparingLong(l -> l.get("createTime").getAsLong()));
        assertEquals(green, lines.get(0).get("productId").getAsLong());
        assertEquals(black, lines.get(1).get("productId").getAsLong());
        assertFalse(scanner.isFinishing());
        // a product scanned again is added to its line
        ScanFixture.decoded(camera(scanner), "6900000000011", BarcodeFormat.EAN_13);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "CartLine").size() > 2
            || server.server().records(s.corpId, "CartLine").get(0).get("totalQty").getAsDouble() == 2);
        assertEquals(2, server.server().records(s.corpId, "CartLine").size());
    }

    @Test
    public void emptyReadIsRefusedAndAProductLinkOpensItsLine() {
        SignedIn s = SignedIn.company(server);
        long green = ScanFixture.product(server, s, "Green tea", "6900000000011", 12.5);
        ActivityController<QRCodeActivity> c = scanner(s);
        ScanFixture.decoded(camera(c.get()), "", BarcodeFormat.QR_CODE);
        SignedIn.waitFor(() -> c.get().getString(R.string.parse_failure).equals(ShadowToast.getTextOfLatestToast()));
        // back to the scanner after looking away: a product's link opens its cart line
        c.pause().resume();
        ScanFixture.decoded(camera(c.get()), "https://vendor.example/item?productId=" + green, BarcodeFormat.QR_CODE);
        OrderPlacingActivity placing = SignedIn.next(OrderPlacingActivity.class, null);
        SignedIn.waitFor(() -> ScanFixture.shows(placing, "Green tea"));
        assertTrue(server.server().records(s.corpId, "CartLine").isEmpty());
    }

    @Test
    public void firstTapOnTheTorchLabelTurnsTheTorchOn() {
        QRCodeActivity scanner = scanner(SignedIn.company(server)).get();
        List<String> torch = new ArrayList<>();
        camera(scanner).setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override public void onTorchOn() { torch.add("on"); }
            @Override public void onTorchOff() { torch.add("off"); }
        });
        TextView label = scanner.findViewById(R.id.tv_torch);
        assertEquals(scanner.getString(R.string.btn_torch_on), label.getText().toString());
        label.performClick();
        assertEquals(List.of("on"), torch);
        assertEquals(scanner.getString(R.string.btn_torch_off), label.getText().toString());
    }
}
