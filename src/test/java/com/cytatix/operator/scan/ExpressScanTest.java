package com.cytatix.operator.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.common.scan.ExpressQRCodeActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowToast;

/** The waybill scanner (ExpressQRCodeActivity, through ScanHelper) of a delivery's tracking number form. */
@RunWith(RobolectricTestRunner.class)
public class ExpressScanTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scannedWaybillFillsTheTrackingNumber() {
        SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<InputExpressActivity> form = Robolectric.buildActivity(InputExpressActivity.class,
            InputExpressActivity.newIntent(app, 2, 0, 0, true, true)).setup();
        form.get().findViewById(R.id.iv_scan).performClick();
        Intent intent = SignedIn.started();
        assertEquals(ExpressQRCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("from_type", false));
        // the host can't sound the beep (see CameraScanTest)
        intent.putExtra("BEEP_ENABLED", false);
        ActivityController<ExpressQRCodeActivity> c = Robolectric.buildActivity(ExpressQRCodeActivity.class, intent).setup();
        ExpressQRCodeActivity scanner = c.get();
        assertEquals(app.getString(R.string.plz_scan_express_bar_code), scanner.binding.tvHint.getText().toString());
        // an empty read is refused and the scanner stays
        ScanFixture.decoded(scanner.findViewById(R.id.viewfinder_view), "", BarcodeFormat.CODE_128);
        SignedIn.waitFor(() -> ShadowToast.showedToast(app.getString(R.string.parse_failure)));
        assertFalse(scanner.isFinishing());
        c.pause().resume(); // scanning again, as after looking away
        ScanFixture.decoded(scanner.findViewById(R.id.viewfinder_view), "HX20261215001", BarcodeFormat.CODE_128);
        SignedIn.waitFor(scanner::isFinishing);
        assertEquals(102030, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("HX20261215001", result.getStringExtra(ScanHelper.EXTRA_SCAN_RESULT));
        shadowOf(form.get()).receiveResult(intent, shadowOf(scanner).getResultCode(), result);
        EditText number = form.get().findViewById(R.id.et_tracking_number);
        assertEquals("HX20261215001", number.getText().toString());
        TextView courier = form.get().findViewById(R.id.tv_courier_name);
        SignedIn.waitFor(() -> app.getString(R.string.cant_find_express).contentEquals(courier.getText()));
    }

    @Test
    public void torchLabelTurnsTheTorchOnAndOff() {
        SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<InputExpressActivity> form = Robolectric.buildActivity(InputExpressActivity.class,
            InputExpressActivity.newIntent(app, 2, 0, 0, true, true)).setup();
        form.get().findViewById(R.id.iv_scan).performClick();
        Intent intent = SignedIn.started();
        intent.putExtra("BEEP_ENABLED", false);
        ExpressQRCodeActivity scanner = Robolectric.buildActivity(ExpressQRCodeActivity.class, intent).setup().get();
        List<String> torch = new ArrayList<>();
        ((DecoratedBarcodeView) scanner.findViewById(R.id.viewfinder_view)).setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override public void onTorchOn() { torch.add("on"); }
            @Override public void onTorchOff() { torch.add("off"); }
        });
        TextView label = scanner.findViewById(R.id.tv_torch);
        label.performClick();
        assertEquals(app.getString(R.string.btn_torch_off), label.getText().toString());
        label.performClick();
        assertEquals(app.getString(R.string.btn_torch_on), label.getText().toString());
        assertEquals(List.of("on", "off"), torch);
    }
}
