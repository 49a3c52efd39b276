package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import java.nio.charset.Charset;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/**
 * Remote printing: a sale's print is sent to the company's remote printing (as the order detail's
 * print does), the server queues it for the staff whose device prints for the company and pushes
 * the task to that device (push kind 22), which prints the sale on its own printer and reports the
 * task done; a task its device can't print (its Bluetooth printer while Bluetooth is off) is
 * reported failed with the cause.
 */
@RunWith(RobolectricTestRunner.class)
public class RemotePrintTaskTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void pushedTaskIsPrintedOnThisDevicesPrinterAndReportedDone() throws Exception {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        PrintFixture.takeRemotePrints(server, s);
        Order order = PrintFixture.saleOrder(1, 4, "Oolong", "Sencha");
        JsonObject task = remoteTask(s, order);
        ReceiptManager settings = PrintFixture.receiptTemplate(app);
        ShadowSettings.setCanDrawOverlays(true);

        try (PrintFixture.LoopbackPrinter printer = new PrintFixture.LoopbackPrinter()) {
            settings.saveDefaultPrinterSetting(new Printer(2, "Counter", 0, printer.address(), printer.port()));
            Activity entry = pushed(s, task);
            waitFor(entry::isFinishing);
            Intent job = PrintFixture.printJob(app);
            assertTrue(job.getBooleanExtra("isRemote", false));
            PrintFixture.playBillPage(job);
            waitFor(() -> printer.jobs() > 0);
            String text = new String(printer.bytes(), Charset.forName("GBK"));
            assertTrue(text, text.contains(order.orderNum + "\n") && text.contains("Oolong\n") && text.contains("Sencha\n"));
            waitFor(() -> status(s, task) == 2);
        }
    }

    @Test
    public void pushedTaskForABluetoothPrinterWithBluetoothOffIsReportedFailed() {
        SignedIn s = SignedIn.company(server);
        PrintFixture.takeRemotePrints(server, s);
        JsonObject task = remoteTask(s, PrintFixture.saleOrder(1, 4, "Oolong"));
        PrintFixture.receiptTemplate(ApplicationProvider.getApplicationContext())
            .saveDefaultPrinterSetting(new Printer(1, "Counter", 0, "00:11:22:33:44:55", 0));

        pushed(s, task);
        waitFor(() -> status(s, task) == 3);
        // 3: Bluetooth is off (the print asks to turn it on)
        assertEquals(3, record(s, task).get("failType").getAsInt());
    }

    /** The order's print sent to the company's remote printing, as the order detail does; the task the server queued. */
    private JsonObject remoteTask(SignedIn s, Order order) {
        SignedIn.call(cb -> DIProvider.getStockManager().getPrintManager().cloudPrint(order.orderId, 0, cb));
        JsonObject task = server.server().records(s.corpId, "PrintTask").get(0);
        assertEquals(s.staffId, task.get("printStaffId").getAsLong());
        return task;
    }

    /** The server's push of the task reaches this device (on its main screen), which opens the print of the sale. */
    private static Activity pushed(SignedIn s, JsonObject task) {
        s.main();
        SignedIn.pushed(s.corpId, System.currentTimeMillis(), 22, "{\"orderId\":" + task.get("orderId").getAsLong()
            + ",\"taskId\":" + task.get("taskId").getAsLong() + ",\"orderType\":0}");
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] print = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            print[0] = i != null && i.getComponent() != null && PrintEntryActivity.class.getName().equals(i.getComponent().getClassName()) ? i : print[0];
            return print[0] != null;
        });
        return s.open(print[0]);
    }

    private JsonObject record(SignedIn s, JsonObject task) {
        return server.server().records(s.corpId, "PrintTask").stream()
            .filter(t -> t.get("taskId").getAsLong() == task.get("taskId").getAsLong()).findFirst().orElseThrow();
    }

    private int status(SignedIn s, JsonObject task) {
        return record(s, task).get("taskStatus").getAsInt();
    }
}
