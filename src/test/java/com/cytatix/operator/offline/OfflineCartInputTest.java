package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectActivity;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.scan.ScanFixture;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.paifa.operator.R;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The offline cart's other ways in: search, the camera scanner and multiple select with a batch order. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCartInputTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void searchFindsTheProductByNameAndItsLineGoesToTheCart() {
        SignedIn s = SignedIn.company(server);
        OfflineSaleActivity sale = OfflineFixture.teasOffline(server, s);
        OfflineFixture.fragment(sale, OfflineShoppingCartFragment.class).getView().findViewById(R.id.iv_search).performClick();
        SearchActivity search = OfflineFixture.next(s, SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("Black");
        RecyclerView found = OfflineFixture.list(search.getWindow().getDecorView(), OfflineProductListAdapter.class);
        OfflineFixture.waitFor(() -> found.getAdapter().getItemCount() == 1 && OfflineFixture.shows(search, "Black tea"));
        OfflineFixture.row(found, "Black tea").performClick();
        OfflineOrderPlacingActivity placing = OfflineFixture.next(s, OfflineOrderPlacingActivity.class);
        ((EditText) placing.findViewById(R.id.et_qty)).setText("3");
        placing.findViewById(R.id.tv_save).performClick();
        OfflineFixture.waitFor(placing::isFinishing);
        OfflineFixture.waitFor(() -> lines() == 1);
        SaleOrderData.Detail line = OfflineManagerRegistry.getInstance().getDataManager().getShoppingCart().productExtends.get(0).saleProduct.details.get(0);
        assertEquals(3, line.quantity, 0);
        assertEquals(8, line.selectPrice, 0);
        // no remark was written: the line keeps none
        assertEquals("", OfflineManagerRegistry.getInstance().getDataManager().getShoppingCart().productExtends.get(0).saleProduct.remark);
    }

    @Test
    public void scannerAddsEachReadProductAndRefusesAnEmptyRead() throws Exception {
        SignedIn s = SignedIn.company(server);
        OfflineSaleActivity sale = OfflineFixture.teasOffline(server, s);
        shadowOf(SignedIn.host()).grantPermissions(Manifest.permission.CAMERA);
        View cart = OfflineFixture.fragment(sale, OfflineShoppingCartFragment.class).getView();
        find(cart, SimpleActionBar.class).getRightRelativeLayout().performClick();
        android.content.Intent intent = shadowOf(SignedIn.host()).peekNextStartedActivity();
        assertEquals(OfflineQRCodeActivity.class.getName(), intent.getComponent().getClassName());
        // the host can't sound the beep (see the camera scan tests)
        intent.putExtra("BEEP_ENABLED", false);
        OfflineQRCodeActivity scanner = OfflineFixture.next(s, OfflineQRCodeActivity.class);
        DecoratedBarcodeView camera = scanner.findViewById(R.id.viewfinder_view);

        ScanFixture.decoded(camera, "690001", BarcodeFormat.EAN_13);
        OfflineFixture.waitFor(() -> lines() == 1);
        OfflineFixture.waitFor(() -> ShadowToast.showedToast(scanner.getString(R.string.save_succeed)));
        // saved: the scanner reads on
        ShadowToast.reset();
        ScanFixture.decoded(camera, "690002", BarcodeFormat.EAN_13);
        OfflineFixture.waitFor(() -> lines() == 2);
        assertEquals("Black tea", OfflineManagerRegistry.getInstance().getDataManager().getShoppingCart().productExtends.get(0).product.productName);
        OfflineFixture.waitFor(() -> ShadowToast.showedToast(scanner.getString(R.string.save_succeed)));
        // an empty read is refused
        ScanFixture.decoded(camera, "", BarcodeFormat.EAN_13);
        OfflineFixture.waitFor(() -> scanner.getString(R.string.parse_failure).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewBarcodeOnTheScanListStaysWhenTheScreenIsRecreated() {
        SignedIn s = SignedIn.company(server);
        OfflineFixture.teasOffline(server, s);
        org.robolectric.android.controller.ActivityController<OfflineScanCodeProductActivity> screen = org.robolectric.Robolectric.buildActivity(
                OfflineScanCodeProductActivity.class, new android.content.Intent(SignedIn.host(), OfflineScanCodeProductActivity.class).putExtra("barcode", "690001")).setup();
        OfflineFixture.waitFor(() -> OfflineFixture.shows(screen.get(), "Green tea"));
        screen.newIntent(new android.content.Intent(SignedIn.host(), OfflineScanCodeProductActivity.class).putExtra("barcode", "690002"));
        // a rotation relaunches the screen with the last intent it holds (the host's recreate keeps the first one)
        OfflineScanCodeProductActivity again = org.robolectric.Robolectric.buildActivity(OfflineScanCodeProductActivity.class, screen.get().getIntent()).setup().get();
        OfflineFixture.waitFor(() -> OfflineFixture.shows(again, "Black tea"));
        assertEquals(false, OfflineFixture.shows(again, "Green tea"));
    }

    @Test
    public void multipleSelectPlacesABatchOrderOfTheChosenProducts() {
        SignedIn s = SignedIn.company(server);
        OfflineSaleActivity sale = OfflineFixture.teasOffline(server, s);
        sale.findViewById(R.id.product_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OfflineFixture.fragment(sale, OfflineProductListFragment.class).getView().findViewById(R.id.bt_batch).performClick();
        OfflineProductMultipleSelectActivity select = OfflineFixture.next(s, OfflineProductMultipleSelectActivity.class);
        RecyclerView products = OfflineFixture.list(select.getWindow().getDecorView(), OfflineProductListAdapter.class);
        OfflineFixture.waitFor(() -> products.getAdapter().getItemCount() == 2);
        // the screen takes the list's rows over once they are shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        select.findViewById(R.id.tv_order_placing).performClick();
        assertEquals(select.getString(R.string.choose_product), ShadowToast.getTextOfLatestToast());
        OfflineFixture.row(products, "Green tea").performClick();
        OfflineFixture.row(products, "Black tea").performClick();
        assertEquals("2", ((TextView) select.findViewById(R.id.tv_select_count)).getText().toString());
        select.findViewById(R.id.tv_order_placing).performClick();

        BulkOrderActivity bulk = OfflineFixture.next(s, BulkOrderActivity.class);
        ((EditText) bulk.findViewById(R.id.et_qty)).setText("4");
        ((EditText) bulk.findViewById(R.id.et_discount)).setText("50");
        bulk.findViewById(R.id.tv_save).performClick();
        OfflineFixture.waitFor(bulk::isFinishing);
        OfflineFixture.waitFor(() -> lines() == 2);
        for (com.cytatix.operator.pojo.OfflineProductExtend line
                : OfflineManagerRegistry.getInstance().getDataManager().getShoppingCart().productExtends) {
            SaleOrderData.Detail d = line.saleProduct.details.get(0);
            assertEquals(4, d.quantity, 0);
            assertEquals(d.price / 2, d.selectPrice, 0.001);
        }
    }

    @Test
    public void cartTotalsShowTheQuantitiesByUnit() {
        SignedIn s = SignedIn.company(server);
        View cart = OfflineFixture.fragment(OfflineFixture.cart(server, s), OfflineShoppingCartFragment.class).getView();
        OfflineFixture.waitFor(() -> "5".contentEquals(((TextView) cart.findViewById(R.id.tv_product_category)).getText()));
        // 2 Green tea and 3 Black tea, both sold in pcs
        assertEquals("(5pcs)", ((TextView) cart.findViewById(R.id.tv_product_unit_category)).getText().toString());
    }

    private static int lines() {
        return OfflineManagerRegistry.getInstance().getDataManager().getShoppingCart().productExtends.size();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return (V) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
