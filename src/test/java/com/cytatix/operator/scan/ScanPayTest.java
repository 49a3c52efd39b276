package com.cytatix.operator.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.common.scan.PayQRCodeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.Licence;
import com.cytatix.operator.server.ServerRule;
import com.google.zxing.BarcodeFormat;
import com.paifa.operator.R;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Scan pay at checkout: the payer's payment code scanned on PayQRCodeActivity and sent for the order. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedPayerCodeAtCheckoutIsNotPaid() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        SignedIn s = SignedIn.company(server);
        long tea = SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        // the company has a scan-pay merchant account; the app reloads its settings and the sale
        // settings turn scanning the customer's payment code on
        Licence.setPlan(server.server(), s.corpId, false, true);
        Activity settings = ScanFixture.scanPayOn(s);

        // a cart line, then check-out from the cart, paid by scanning the payer's code (pay type 992)
        ProductExtend pe = new ProductExtend();
        pe.product = new Product();
        pe.product.productId = tea;
        OrderPlacingActivity.launchSimple(settings, pe, 0, 0, -1L, null, null);
        OrderPlacingActivity placing = SignedIn.next(OrderPlacingActivity.class, null);
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown());
        ((EditText) placing.findViewById(R.id.et_qty)).setText("2");
        placing.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(placing::isFinishing);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> ScanFixture.shows(main.get(), main.get().getString(R.string.default_customer)));
        main.get().findViewById(R.id.tv_save).performClick();
        ActivityController<CheckOutActivity> checkout = Robolectric.buildActivity(CheckOutActivity.class, SignedIn.started()).setup();
        TextView save = checkout.get().findViewById(R.id.tv_save);
        String gather = checkout.get().getString(R.string.scan_qrcode_gathering);
        SignedIn.waitFor(() -> !checkout.get().getString(R.string.pay_type).contentEquals(((TextView) checkout.get().findViewById(R.id.tv_pay_type)).getText())
            && ((com.cytatix.operator.widget.SettingJumpItem) checkout.get().findViewById(R.id.sj_handler)).getValue().length() > 0);
        checkout.get().findViewById(R.id.ll_pay_type).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> rows = new ArrayList<>();
        SignedIn.waitFor(() -> {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, gather, View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        View row = rows.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        SignedIn.waitFor(() -> gather.contentEquals(save.getText()));
        save.performClick();

        // the order is placed owing its amount and the payment code scanner opens for it
        Intent pay = SignedIn.started();
        assertEquals(PayQRCodeActivity.class.getName(), pay.getComponent().getClassName());
        // the host can't sound the beep (see CameraScanTest)
        pay.putExtra("BEEP_ENABLED", false);
        PayQRCodeActivity scanner = Robolectric.buildActivity(PayQRCodeActivity.class, pay).setup().get();
        SignedIn.waitFor(() -> true);
        assertEquals(1, server.server().records(s.corpId, "Order").size());
        ScanFixture.decoded(scanner.findViewById(R.id.viewfinder_view), "134567890123456789", BarcodeFormat.CODE_128);
        PayStatusActivity status = SignedIn.next(PayStatusActivity.class, null);
        // the stand-in takes no payment: the screen shows the failure and offers a new scan
        String failed = status.getString(R.string.payment_failure);
        SignedIn.waitFor(() -> ScanFixture.shows(status, failed));
        // for what the order owes (2 x 12.5)
        assertEquals("25", ((TextView) status.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(status.getString(R.string.re_scan), ((TextView) status.findViewById(R.id.btn_next)).getText().toString());
        assertEquals(1, server.server().records(s.corpId, "Order").get(0).get("payStatus").getAsInt());
    }
}
