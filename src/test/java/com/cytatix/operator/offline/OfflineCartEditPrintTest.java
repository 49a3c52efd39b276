package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.print.PrintService;
import com.google.gson.JsonParser;
import java.nio.charset.Charset;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import android.widget.EditText;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.print.PrintFixture;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing a line of the offline cart through its order-placing screen, and offline checkout that prints the receipt. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCartEditPrintTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void editingACartLineSetsItsQuantityAndPrice() {
        SignedIn s = SignedIn.company(server);
        OfflineSaleActivity sale = OfflineFixture.cart(server, s);
        // the cart's list (its adapter wrapped by the swipe list)
        SwipeRecyclerView list = OfflineFixture.fragment(sale, OfflineShoppingCartFragment.class).getChildFragmentManager()
            .findFragmentById(R.id.common_shopping_cart_fragment).getView().findViewById(R.id.recycler_view);
        OfflineFixture.waitFor(() -> list.getOriginAdapter().getItemCount() == 2);
        OfflineFixture.row(list, "Green tea").findViewById(R.id.root).performClick();
        OfflineOrderPlacingActivity placing = OfflineFixture.next(s, OfflineOrderPlacingActivity.class);
        EditText qty = placing.findViewById(R.id.et_qty);
        EditText price = placing.findViewById(R.id.et_price);
        // the screen shows the line as it is
        OfflineFixture.waitFor(() -> "2".equals(qty.getText().toString().replaceAll("\\.0+$", "")));
        assertEquals("12", price.getText().toString().replaceAll("\\.0+$", ""));
        // an emptied quantity asks whether to delete the line; kept, the line can be changed
        qty.setText("");
        placing.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(placing.getString(R.string.sure_del), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.tv_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(placing.isFinishing());
        qty.setText("5");
        price.setText("10");
        placing.findViewById(R.id.tv_save).performClick();
        OfflineFixture.waitFor(placing::isFinishing);

        // the line is changed in place: still two lines, Black tea as it was
        OfflineFixture.waitFor(() -> line("Green tea").quantity == 5);
        assertEquals(2, lines().size());
        assertEquals(10, line("Green tea").selectPrice, 0.001);
        assertEquals(3, line("Black tea").quantity, 0);
        assertEquals(8, line("Black tea").selectPrice, 0.001);
        OfflineFixture.waitFor(() -> OfflineFixture.shows(sale, "74"));
    }

    @Test
    public void checkoutWithPrintPrintsTheOfflineOrderOnTheReceiptPrinter() throws Exception {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        try (PrintFixture.LoopbackPrinter printer = new PrintFixture.LoopbackPrinter()) {
            ReceiptManager settings = DIProvider.getStockManager().getPrintManager();
            PrintTemplate template = PrintFixture.template("Counter receipt", 0, 1);
            OfflineSaleActivity sale = OfflineFixture.cart(server, s);
            // chosen on the device after its data is loaded (the loading resets the device's choices)
            settings.saveDefaultTemplateSize(1);
            settings.saveTemplateByTypeSize(0, 1, template);
            settings.saveDefaultPrinterSetting(new Printer(2, "Counter", 0, printer.address(), printer.port()));
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            ShadowSettings.setCanDrawOverlays(true);
            OfflineFixture.fragment(sale, OfflineShoppingCartFragment.class).getView().findViewById(R.id.tv_save).performClick();
            OfflineFixture.waitFor(() -> shadowOf(SignedIn.host()).peekNextStartedActivity() != null);
            OfflineCheckOutActivity checkout = OfflineFixture.next(s, OfflineCheckOutActivity.class);
            CheckBox print = checkout.findViewById(R.id.cb_local_print);
            if (print.isChecked()) {
                checkout.findViewById(R.id.ll_local_print).performClick();
            }
            // save and print with printing unticked: told to tick it, nothing saved
            checkout.findViewById(R.id.tv_save_print).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(checkout.getString(R.string.print_options_not_checked), ShadowToast.getTextOfLatestToast());
            assertEquals(0, OfflineFixture.localOrders());
            checkout.findViewById(R.id.ll_local_print).performClick();
            assertTrue(print.isChecked());
            checkout.findViewById(R.id.tv_save_print).performClick();
            OfflineFixture.waitFor(checkout::isFinishing);
            assertEquals(1, OfflineFixture.localOrders());

            // the print screen loads the device's order and hands it to the print service
            Intent entryIntent = shadowOf(checkout).getNextStartedActivity();
            while (entryIntent != null && !OfflinePrintEntryActivity.class.getName().equals(entryIntent.getComponent().getClassName())) {
                entryIntent = shadowOf(checkout).getNextStartedActivity();
            }
            assertTrue(entryIntent != null);
            Activity entry = s.open(entryIntent);
            OfflineFixture.waitFor(entry::isFinishing);
            Intent job = shadowOf(app).getNextStartedService();
            while (job != null && job.getExtras() == null) { // the bind's start comes first
                job = shadowOf(app).getNextStartedService();
            }
            assertEquals(PrintService.class.getName(), job.getComponent().getClassName());
            assertTrue(job.getBooleanExtra("offline", false));
            // the page's part (Robolectric runs no script): one line a product of the print data;
            // the printer takes the job on the service's own thread while the main looper runs
            String data = PrintFixture.playBillPage(job)[1];
            assertEquals(data, 2, JsonParser.parseString(data).getAsJsonObject().getAsJsonArray("products").size());
            OfflineFixture.waitFor(() -> printer.jobs() == 1);
            String text = new String(printer.bytes(), Charset.forName("GBK"));
            assertTrue(text, text.contains("Green tea\n") && text.contains("Black tea\n"));
        }
    }

    private static List<OfflineProductExtend> lines() {
        return OfflineManagerRegistry.getInstance().getDataManager().getShoppingCart().productExtends;
    }

    private static SaleOrderData.Detail line(String name) {
        for (OfflineProductExtend p : lines()) {
            if (name.equals(p.product.productName)) {
                return p.saleProduct.details.get(0);
            }
        }
        throw new AssertionError("no line of " + name);
    }
}
