package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartFragment;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.scan.ScanFixture;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.zxing.BarcodeFormat;
import com.paifa.operator.R;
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

    @Test
    public void aCodeTwoProductsCarryListsBothAndNoOther() {
        SignedIn s = SignedIn.company(server);
        SalesFixture.product(server, s, "Green tea", "6900000000011", 10, 5);
        SalesFixture.product(server, s, "Green tea refill", "6900000000011", 8, 5);
        SalesFixture.product(server, s, "Black tea", "6900000000028", 12, 5);
        QRCodeActivity scanner = scanner(s);
        ScanFixture.decoded(scanner.findViewById(R.id.viewfinder_view), "6900000000011", BarcodeFormat.EAN_13);

        ScanCodeProductActivity found = SignedIn.next(ScanCodeProductActivity.class, null);
        SignedIn.waitFor(() -> ProductBatchTest.adapter(found) != null && ProductBatchTest.adapter(found).getData().size() == 2);
        assertEquals("6900000000011", found.getBarcode());
        List<String> names = ProductBatchTest.adapter(found).getData().stream()
            .map(x -> ((ProductExtend) x).product.productName).sorted().collect(Collectors.toList());
        assertEquals(List.of("Green tea", "Green tea refill"), names);
    }
}
