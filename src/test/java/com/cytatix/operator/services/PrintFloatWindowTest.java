package com.cytatix.operator.services;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The print float window: a local print hands its job to the print service only where the app may
 * show over other apps; otherwise the print screen asks for that first (FloatWindowManager), and
 * either answer ends the print screen without a job.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintFloatWindowTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void printWithoutOverlayPermissionAsksForItAndSendsNoJob() {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        Order order = saleOrder();
        chooseReceiptPrinter(app);
        ShadowSettings.setCanDrawOverlays(false);

        // refused: the screen ends, no print job
        Activity entry = print(s, order);
        AlertDialog ask = asked();
        assertEquals(app.getString(R.string.auth_for_float_window), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(entry::isFinishing);
        assertNull(printJob(app));

        // agreed: the system's overlay setting of this app opens, and the screen ends
        entry = print(s, order);
        ask = asked();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(entry::isFinishing);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertNull(printJob(app));
    }

    /** Opens the print screen of the order as checkout does, and waits for it to ask. */
    private static Activity print(SignedIn s, Order order) {
        Activity from = s.open(SettingActivity.class);
        PrintEntryActivity.startPrintOrder(from, order, true);
        return s.open(shadowOf(from).getNextStartedActivity());
    }

    private static AlertDialog asked() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The print service start that carries a job (the bind's start carries none), or null. */
    private static Intent printJob(Application app) {
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (PrintService.class.getName().equals(i.getComponent().getClassName()) && i.getExtras() != null) {
                return i;
            }
        }
        return null;
    }

    /** A sales order of one product, placed through the app's API as checkout does. */
    private static Order saleOrder() {
        KpOperatorApi api = KpOperatorApiManager.getInstance().getKpApi();
        Product product = new Product();
        product.productName = "Green tea";
        product.productNo = "P-1";
        product.productId = api.addProduct(product).blockingFirst().data;
        ProductExtend line = new ProductExtend();
        line.product = product;
        line.saleProduct = new SaleOrderData();
        line.saleProduct.productId = product.productId;
        SaleOrderData.Detail detail = new SaleOrderData.Detail();
        detail.quantity = 2;
        detail.price = 3.5;
        detail.unitRatio = 1;
        line.saleProduct.details.add(detail);
        api.updateShoppingCartProduct(line).blockingFirst();
        return api.addOrder(new AddSaleOrderReq()).blockingFirst().data.saleOrder;
    }

    /** An 80 mm order template and a network receipt printer chosen as the print settings do; storage allowed. */
    private static void chooseReceiptPrinter(Application app) {
        ReceiptManager settings = DIProvider.getStockManager().getPrintManager();
        PrintTemplate draft = DataManager.getInstance().newPrintTemplate();
        draft.name = "Counter receipt";
        draft.type = 0;
        draft.mediaSize = 1;
        draft.head = new PrintTemplate.Head();
        draft.body = new PrintTemplate.Body();
        draft.foot = new PrintTemplate.Foot();
        PrintTemplate template = SignedIn.call(cb -> settings.saveTemplate2(draft, cb));
        settings.saveDefaultTemplateSize(1);
        settings.saveTemplateByTypeSize(0, 1, template);
        settings.saveDefaultPrinterSetting(new Printer(2, "Counter", 0, java.net.InetAddress.getLoopbackAddress().getHostAddress(), 9));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }
}
