package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartFragment;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.paifa.operator.R;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Finding products by a scanned code: a code several products carry opens the list of those products. */
@RunWith(RobolectricTestRunner.class)
public class ProductScanFindTest {
    @Rule public ServerRule server = new ServerRule();

    /** The sale cart's scan button on the main screen, and the camera scanner it starts (its beep off: the host can't sound it). */
    private static QRCodeActivity scanner(SignedIn s) {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = s.main();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainShoppingCartFragment) {
                ((SimpleActionBar) f.getView().findViewById(R.id.simple_actionbar)).getRightRelativeLayout().performClick();
            }
        }
        Intent intent = SignedIn.started();
        intent.putExtra("BEEP_ENABLED", false);
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        SignedIn.waitFor(() -> true);
        return scanner;
    }

    /** The camera's decoder read this code: its result goes to the scanner view as the decoder thread hands it on. */
    private static void decoded(QRCodeActivity scanner, String text) {
        DecoratedBarcodeView view = scanner.findViewById(R.id.viewfinder_view);
        try {
            Field f = BarcodeView.class.getDeclaredField("resultHandler");
            f.setAccessible(true);
            ((Handler) f.get(view.getBarcodeView())).obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.EAN_13), null)).sendToTarget();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCodeTwoProductsCarryListsBothAndNoOther() {
        SignedIn s = SignedIn.company(server);
        SalesFixture.product(server, s, "Green tea", "6900000000011", 10, 5);
        SalesFixture.product(server, s, "Green tea refill", "6900000000011", 8, 5);
        SalesFixture.product(server, s, "Black tea", "6900000000028", 12, 5);
        QRCodeActivity scanner = scanner(s);
        decoded(scanner, "6900000000011");

        ScanCodeProductActivity found = SignedIn.next(ScanCodeProductActivity.class, null);
        SignedIn.waitFor(() -> ProductBatchTest.adapter(found) != null && ProductBatchTest.adapter(found).getData().size() == 2);
        assertEquals("6900000000011", found.getBarcode());
        List<String> names = ProductBatchTest.adapter(found).getData().stream()
            .map(x -> ((ProductExtend) x).product.productName).sorted().collect(Collectors.toList());
        assertEquals(List.of("Green tea", "Green tea refill"), names);
    }
}
