package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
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
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        ReceiptManager settings = chooseTemplate(app);

        try (PrintFixture.LoopbackPrinter printer = new PrintFixture.LoopbackPrinter()) {
            settings.saveDefaultPrinterSetting(new Printer(2, "Counter", 0, printer.address(), printer.port()));
            Activity from = s.open(SettingActivity.class); // as checkout does once the order is placed
            PrintEntryActivity.startPrintOrder(from, order, true);
            Activity entry = s.open(shadowOf(from).getNextStartedActivity());
            waitFor(entry::isFinishing);
            Intent job = shadowOf(app).getNextStartedService();
            while (job != null && job.getExtras() == null) { // the bind's start comes first
                job = shadowOf(app).getNextStartedService();
            }
            assertEquals(PrintService.class.getName(), job.getComponent().getClassName());

            PrintService service = Robolectric.buildService(PrintService.class, job).create().startCommand(0, 1).get();
            WebView page = webView(service);
            waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
            assertEquals("file:///android_asset/template_w80mm_v2.html", shadowOf(page).getLastLoadedUrl());
            PrintService.WebJsBridge bridge = (PrintService.WebJsBridge) shadowOf(page).getJavascriptInterface("wx");
            bridge.loadEnd();
            waitFor(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
            String call = shadowOf(page).getLastEvaluatedJavascript();
            JsonObject data = JsonParser.parseString(call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'))).getAsJsonObject();

            // the page's part: a title line with the order number, one line a product
            StringBuilder html = new StringBuilder("@title@" + data.getAsJsonObject("order").get("orderNum").getAsString() + "@/title@");
            for (JsonElement p : data.getAsJsonArray("products")) {
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("\"productName\":\"([^\"]+)\"").matcher(p.toString());
                html.append("<br>").append(name.find() ? name.group(1) : "");
            }
            bridge.renderEnd(html.toString());
            waitFor(() -> printer.jobs() > 0);

            byte[] bytes = printer.bytes();
            String text = new String(bytes, Charset.forName("GBK"));
            assertArrayEquals(new byte[] {0x1B, 0x40}, Arrays.copyOf(bytes, 2));
            assertTrue(text, text.contains("\u001B\u0061\u0001\u001D\u0021\u0011\u001B\u0045\u0001" + order.orderNum + "\n"));
            // the print data reaches the page as written: a '%' stays one
            assertTrue(text, text.contains("Green tea 100%\n") && text.contains("Black tea\n"));
            assertArrayEquals(new byte[] {0x1D, 0x56, 0x42, 0}, Arrays.copyOfRange(bytes, bytes.length - 4, bytes.length));
            // the device reports the finished job's events for the order
            waitFor(() -> !server.server().records(s.corpId, "OrderPrintEvent").isEmpty());
            assertEquals(order.orderId, server.server().records(s.corpId, "OrderPrintEvent").get(0).get("orderId").getAsLong());
        }
    }

    /** An 80 mm order template saved on the server and chosen, as the print settings do; storage and overlay allowed. */
    private static ReceiptManager chooseTemplate(Application app) {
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
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowSettings.setCanDrawOverlays(true);
        return settings;
    }

    private static WebView webView(PrintService service) throws ReflectiveOperationException {
        Field f = PrintService.class.getDeclaredField("webView");
        f.setAccessible(true);
        return (WebView) f.get(service);
    }
}
