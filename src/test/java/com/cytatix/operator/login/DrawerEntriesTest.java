package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.scan.ScanFixture;
import com.cytatix.operator.server.ServerRule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer's scan entry and its store code. */
@RunWith(RobolectricTestRunner.class)
public class DrawerEntriesTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static View drawer(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainDrawerFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no drawer");
    }

    @Test
    public void scanOpensTheCameraWhichHandsTheReadCodeBack() throws Exception {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = SignedIn.company(server).main();
        drawer(main).findViewById(R.id.iv_scan).performClick();
        Intent intent = SignedIn.started();
        assertEquals(QRCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("qrcode_type", 0));
        // the host can't sound the beep (see the camera scan tests)
        intent.putExtra("BEEP_ENABLED", false);
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        SignedIn.waitFor(() -> true);
        ScanFixture.decoded(scanner.findViewById(R.id.viewfinder_view), "6900000000011", BarcodeFormat.EAN_13);
        SignedIn.waitFor(scanner::isFinishing);
        IntentResult read = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE,
            shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("6900000000011", read.getContents());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
    }

    @Test
    public void storeCodeSaysWhenTheServerCannotMakeIt() {
        MainActivity main = SignedIn.company(server).main();
        ShadowDialog.reset();
        drawer(main).findViewById(R.id.ll_code).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog code = ShadowDialog.getLatestDialog();
        // the stand-in can't make mini-program codes: the load fails, and sharing asks for the code first
        SignedIn.waitFor(() -> ShadowToast.showedToast(main.getString(R.string.get_flowercode_failed)));
        code.findViewById(R.id.ll_to_wechat).performClick();
        assertEquals(main.getString(R.string.load_sore_flower_code_error), ShadowToast.getTextOfLatestToast());
        assertTrue(code.isShowing());
    }
}
