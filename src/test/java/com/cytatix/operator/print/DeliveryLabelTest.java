package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintService;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Delivery labels of a sale on the local network printer (as the sale's detail prints them): with
 * no delivery printer set the print asks for the settings, where a 100x100 label template is
 * chosen; then one label a package reaches the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryLabelTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void oneLabelAPackageIsPrinted() throws Exception {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        Order order = PrintFixture.saleOrder(2, 3.5, "Green tea", "Black tea");
        ReceiptManager settingsStore = DIProvider.getStockManager().getPrintManager();
        PrintFixture.template("Parcel 100x100", 15, 0);

        try (PrintFixture.LoopbackPrinter printer = new PrintFixture.LoopbackPrinter()) {
            ActivityController<DeliverPrintSettingActivity> from = Robolectric.buildActivity(DeliverPrintSettingActivity.class).setup();
            DeliveryPrintEntryActivity.start(from.get(), order.orderId, 2, true);
            Activity entry = s.open(SignedIn.started());
            Dialog ask = ShadowDialog.getLatestDialog(); // nothing set yet
            assertTrue(ask.isShowing());
            ask.findViewById(R.id.tv_right).performClick();
            assertTrue(entry.isFinishing());
            ActivityController<DeliverPrintSettingActivity> screen = Robolectric.buildActivity(DeliverPrintSettingActivity.class,
                SignedIn.started()).setup();
            DeliverPrintSettingActivity settings = screen.get();

            // the network printer picked on the printer screen (its LAN scan can't run here)
            settingsStore.saveDefaultPrinter(new Printer(2, "Dispatch", 0, printer.address(), printer.port()));
            settings.findViewById(R.id.rl_template).performClick();
            Activity templates = s.open(shadowOf(settings).getNextStartedActivity());
            RecyclerView shown = templates.findViewById(R.id.list_view);
            waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
            SignedIn.laidOut(shown);
            shown.getChildAt(0).performClick();
            screen.pause().resume(); // back from the pickers
            assertEquals("Dispatch", ((SettingJumpItem) settings.findViewById(R.id.rl_printer)).getValue());
            assertEquals("Parcel 100x100", ((SettingJumpItem) settings.findViewById(R.id.rl_template)).getValue());

            DeliveryPrintEntryActivity.start(settings, order.orderId, 2, true);
            Activity print = s.open(SignedIn.started());
            waitFor(print::isFinishing);
            Intent job = shadowOf(app).getNextStartedService();
            while (job != null && !DeliverPrintService.class.getName().equals(job.getComponent().getClassName())) {
                job = shadowOf(app).getNextStartedService();
            }
            Robolectric.buildService(DeliverPrintService.class, job).create().startCommand(0, 1);
            waitFor(() -> printer.jobs() > 0);

            String sent = new String(printer.bytes(), StandardCharsets.UTF_8);
            assertTrue(sent, sent.contains("SIZE 100 mm,100 mm"));
            assertTrue(sent, sent.contains(order.orderNum) && sent.contains("\"1/2\"") && sent.contains("\"2/2\""));
        }
    }

    /**
     * From the settings screen the delivery print type is switched to the cloud printer, whose
     * bound printer and 50x70 template are chosen; a sale's two labels are then queued for it.
     */
    @Test
    public void labelsGoToTheChosenCloudPrinter() {
        SignedIn s = SignedIn.company(server);
        Order order = PrintFixture.saleOrder(1, 2, "Oolong", "Pu-erh");
        PrintFixture.template("Parcel 50x70", 15, 3);
        ReceiptManager store = PrintFixture.bindCloudPrinter("912345670", "E5F6", "Parcels");

        Activity more = s.open(SettingActivity.class);
        more.findViewById(R.id.sji_deliver_printer_setting).performClick();
        ActivityController<DeliverPrintSettingActivity> screen = Robolectric.buildActivity(DeliverPrintSettingActivity.class,
            shadowOf(more).getNextStartedActivity()).setup();
        DeliverPrintSettingActivity settings = screen.get();
        assertEquals(settings.getString(R.string.local_printer), ((SettingJumpItem) settings.findViewById(R.id.rl_type)).getValue());
        settings.findViewById(R.id.rl_type).performClick();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        SignedIn.laidOut(types);
        types.getChildAt(0).performClick(); // the cloud printer
        assertEquals(settings.getString(R.string.cloud_printer), ((SettingJumpItem) settings.findViewById(R.id.rl_type)).getValue());

        settings.findViewById(R.id.rl_printer).performClick();
        Activity printers = s.open(shadowOf(settings).getNextStartedActivity());
        RecyclerView bound = printers.findViewById(R.id.list_view);
        waitFor(() -> bound.getAdapter() != null && bound.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(bound);
        bound.getChildAt(0).findViewById(R.id.cl_content).performClick();
        settings.findViewById(R.id.rl_template).performClick();
        Activity templates = s.open(shadowOf(settings).getNextStartedActivity());
        RecyclerView shown = templates.findViewById(R.id.list_view);
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(shown);
        shown.getChildAt(0).performClick();
        screen.pause().resume(); // back from the pickers
        assertEquals("912345670", ((SettingJumpItem) settings.findViewById(R.id.rl_printer)).getValue());
        assertEquals("Parcel 50x70", ((SettingJumpItem) settings.findViewById(R.id.rl_template)).getValue());

        DeliveryPrintEntryActivity.start(settings, order.orderId, 2, true);
        Activity print = s.open(SignedIn.started());
        waitFor(print::isFinishing);
        assertEquals(print.getString(R.string.cloud_printer_start_hint), ShadowToast.getTextOfLatestToast());
        List<JsonObject> jobs = server.server().records(s.corpId, "PrintTask");
        assertEquals(1, jobs.size());
        JsonObject job = jobs.get(0);
        assertEquals("deliveryLabel", job.get("docType").getAsString());
        assertEquals("912345670", job.get("deviceNo").getAsString());
        assertEquals(order.orderId, job.get("orderId").getAsLong());
        assertEquals(2, job.get("printNumber").getAsInt());
        assertEquals(store.getDeliverCloudTemplate().templateId, job.get("templateId").getAsLong());
    }
}
