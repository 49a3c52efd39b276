package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.server.ServerRule;
import java.nio.charset.Charset;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/**
 * Printing a saved sales order on a network receipt printer in text mode: the print screen loads
 * the order and hands its print data to the print service, whose bill page (a WebView: the test
 * plays the page's script, which Robolectric can't run) renders the lines that go to the printer
 * as ESC/POS, names as written (a '%' in one too).
 */
@RunWith(RobolectricTestRunner.class)
public class SaleReceiptPrintTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void savedOrderPrintsAsEscPosOnTheNetworkPrinter() throws Exception {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        Order order = PrintFixture.saleOrder(2, 3.5, "Green tea 100%", "Black tea");
        ReceiptManager settings = PrintFixture.receiptTemplate(app);
        ShadowSettings.setCanDrawOverlays(true);

        try (PrintFixture.LoopbackPrinter printer = new PrintFixture.LoopbackPrinter()) {
            settings.saveDefaultPrinterSetting(new Printer(2, "Counter", 0, printer.address(), printer.port()));
            Activity entry = PrintFixture.printOrder(s, order);
            waitFor(entry::isFinishing);
            Intent job = PrintFixture.printJob(app);
            assertEquals("file:///android_asset/template_w80mm_v2.html", PrintFixture.playBillPage(job)[0]);
            waitFor(() -> printer.jobs() > 0);

            byte[] bytes = printer.bytes();
            String text = new String(bytes, Charset.forName("GBK"));
            assertArrayEquals(new byte[] {0x1B, 0x40}, Arrays.copyOf(bytes, 2));
            assertTrue(text, text.contains("\u001B\u0061\u0001\u001D\u0021\u0011\u001B\u0045\u0001" + order.orderNum + "\n"));
            // the print data reaches the page as written: a '%' stays one
            assertTrue(text, text.contains("Green tea 100%\n") && text.contains("Black tea\n"));
            assertArrayEquals(new byte[] {0x1D, 0x56, 0x42, 0}, Arrays.copyOfRange(bytes, bytes.length - 4, bytes.length));
            // the device reports the finished job's events for the order
            // (a job of an earlier test may still report its own order's events to this server)
            waitFor(() -> server.server().records(s.corpId, "OrderPrintEvent").stream()
                .anyMatch(e -> e.get("orderId").getAsLong() == order.orderId));
        }
    }

    /** A template set to two copies prints the bill twice: the bill page (its script run on Rhino) gives one copy, the driver the copies. */
    @Test
    public void twoCopyTemplatePrintsTwoBills() throws Exception {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        Order order = PrintFixture.saleOrder(1, 2, "Oolong");
        ReceiptManager settings = PrintFixture.receiptTemplate(app);
        PrintTemplate template = settings.getTemplateByTypeSize(0, 1);
        template.replica = 2;
        settings.saveTemplateByTypeSize(0, 1, SignedIn.call(cb -> settings.saveTemplate2(template, cb)));
        ShadowSettings.setCanDrawOverlays(true);

        try (PrintFixture.LoopbackPrinter printer = new PrintFixture.LoopbackPrinter()) {
            settings.saveDefaultPrinterSetting(new Printer(2, "Counter", 0, printer.address(), printer.port()));
            Activity entry = PrintFixture.printOrder(s, order);
            waitFor(entry::isFinishing);
            PrintFixture.runBillPage(PrintFixture.printJob(app));
            waitFor(() -> printer.jobs() > 0);
            String text = new String(printer.bytes(), Charset.forName("GBK"));
            // each bill has its title (the template's name) once and ends with a cut
            assertEquals(text, 2, text.split("Counter receipt", -1).length - 1);
            assertEquals(text, 2, text.split("\u001D\u0056\u0042\u0000", -1).length - 1);
        }
    }
}
