package com.cytatix.operator.print;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.server.Printing;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.paifa.operator.R;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;

/**
 * Shared by the printing tests: a saved sales order, a receipt template, the print screen of an
 * order and the print service's job, the print settings (remote printing), a cloud label printer,
 * and a network receipt printer on loopback that keeps the bytes a job sends it.
 */
public final class PrintFixture {
    private PrintFixture() {
    }

    /**
     * Binds a cloud label printer and saves a cloud label template (product name), and chooses
     * both, as the label settings screen does; returns the chosen printer.
     */
    static CloudPrinter cloudLabelPrinter(String deviceNo, String checkCode, String printerName, String templateName) {
        ReceiptManager print = bindCloudPrinter(deviceNo, checkCode, printerName);
        LabelPrintTemplate template = new LabelPrintTemplate();
        template.name = templateName;
        template.printWay = 1;
        template.width = 40;
        template.height = 30;
        template.items = new ArrayList<>();
        LabelPrintTemplate.ItemsBean name = new LabelPrintTemplate.ItemsBean();
        name.itemKey = "productName";
        name.select = true;
        template.items.add(name);
        SignedIn.call(cb -> print.addOrUpdateCloudTemplate2(template, cb));
        print.saveLabelPrintSettingType(0);
        List<CloudPrinter> printers = SignedIn.call(cb -> print.getCloudPrinterList2(2, 2, cb));
        print.saveLabelServicePrinter(printers.get(0));
        SignedIn.call(cb -> print.getCloudTemplateList2(true, cb)); // keeps the first as the chosen one
        return printers.get(0);
    }

    /** Binds a cloud printer of labels as the cloud printer screen does; returns the print settings. */
    static ReceiptManager bindCloudPrinter(String deviceNo, String checkCode, String printerName) {
        ReceiptManager print = DIProvider.getStockManager().getPrintManager();
        BindCloudPrinterReq bind = new BindCloudPrinterReq();
        bind.deviceNo = deviceNo;
        bind.checkCode = checkCode;
        bind.printerName = printerName;
        bind.devicePrintType = 2;
        SignedIn.call(cb -> print.bindCloudPrinter(bind, cb));
        return print;
    }

    /** A bill template of this type and paper size (as the template screens number them), saved on the server as they do. */
    public static PrintTemplate template(String name, int type, int mediaSize) {
        PrintTemplate draft = DataManager.getInstance().newPrintTemplate();
        draft.name = name;
        draft.type = type;
        draft.mediaSize = mediaSize;
        draft.head = new PrintTemplate.Head();
        draft.body = new PrintTemplate.Body();
        draft.foot = new PrintTemplate.Foot();
        return SignedIn.call(cb -> DIProvider.getStockManager().getPrintManager().saveTemplate2(draft, cb));
    }

    /** The label counts of a cloud label job, by the name of each label's product. */
    static Map<String, Integer> labelCounts(JsonObject job, Map<Long, String> names) {
        Map<String, Integer> times = new HashMap<>();
        for (JsonElement e : job.getAsJsonArray("labels")) {
            JsonObject label = e.getAsJsonObject();
            times.put(names.get(label.get("productId").getAsLong()), label.get("times").getAsInt());
        }
        return times;
    }

    /**
     * The label button of a product's row in the product list, once the list's page has come: the
     * adapter holds the summary header from the start, so a count of items tells nothing.
     */
    static View labelButton(RecyclerView rows) {
        View[] button = new View[1];
        SignedIn.waitFor(() -> {
            if (rows.getAdapter() == null) {
                return false;
            }
            SignedIn.laidOut(rows);
            for (int i = 0; i < rows.getChildCount(); i++) {
                button[0] = rows.getChildAt(i).findViewById(R.id.tv_label_print);
                if (button[0] != null) {
                    return true;
                }
            }
            return false;
        });
        return button[0];
    }

    /**
     * Places a sales order through the app's API, as checkout does: each product is added to the
     * catalogue, then to the cart (qty at price), then the cart is placed. Returns the order.
     */
    public static Order saleOrder(double qty, double price, String... productNames) {
        KpOperatorApi api = KpOperatorApiManager.getInstance().getKpApi();
        for (String name : productNames) {
            Product product = new Product();
            product.productName = name;
            product.productNo = "P-" + name.hashCode();
            product.productId = api.addProduct(product).blockingFirst().data;
            ProductExtend line = new ProductExtend();
            line.product = product;
            line.saleProduct = new SaleOrderData();
            line.saleProduct.productId = product.productId;
            SaleOrderData.Detail detail = new SaleOrderData.Detail();
            detail.quantity = qty;
            detail.price = price;
            detail.selectPrice = price;
            detail.unitRatio = 1;
            line.saleProduct.details.add(detail);
            api.updateShoppingCartProduct(line).blockingFirst();
        }
        return api.addOrder(new AddSaleOrderReq()).blockingFirst().data.saleOrder;
    }

    /** The print settings screen, opened from the settings screen's bill printer row. */
    static Activity printSettings(SignedIn s) {
        Activity settings = s.open(SettingActivity.class);
        settings.findViewById(R.id.sji_bills_printer_setting).performClick();
        return s.open(shadowOf(settings).getNextStartedActivity());
    }

    /**
     * Where the company's plan offers remote printing, this staff's device takes the company's
     * remote prints: switched on in the print settings, which wait for the company's setting to
     * come and then for the app to keep the answer. Returns the print settings screen.
     */
    static Activity takeRemotePrints(ServerRule server, SignedIn s) {
        Printing.offerRemotePrint(server.server(), s.corpId);
        Activity print = printSettings(s);
        SignedIn.waitFor(() -> print.findViewById(R.id.ll_remote_print).getVisibility() == View.VISIBLE);
        print.findViewById(R.id.tb_remote_print).performClick();
        SignedIn.waitFor(() -> String.valueOf(s.staffId).equals(DIProvider.getStockManager().getSyncManager().getCorporationSetting().remotePrints));
        return print;
    }

    /** An 80 mm order template saved on the server and chosen, as the print settings do; storage allowed. */
    public static ReceiptManager receiptTemplate(Application app) {
        ReceiptManager settings = DIProvider.getStockManager().getPrintManager();
        PrintTemplate template = template("Counter receipt", 0, 1);
        settings.saveDefaultTemplateSize(1);
        settings.saveTemplateByTypeSize(0, 1, template);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        return settings;
    }

    /** Opens the print screen of the order as checkout does once the order is placed. */
    public static Activity printOrder(SignedIn s, Order order) {
        Activity from = s.open(SettingActivity.class);
        PrintEntryActivity.startPrintOrder(from, order, true);
        return s.open(shadowOf(from).getNextStartedActivity());
    }

    /** The print service start that carries a job (the bind's start carries none), or null. */
    public static Intent printJob(Application app) {
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (PrintService.class.getName().equals(i.getComponent().getClassName()) && i.getExtras() != null) {
                return i;
            }
        }
        return null;
    }

    /**
     * Runs a job on the print service up to the printer: the service loads its bill page (a WebView:
     * the page's script, which Robolectric can't run, is played here: a title line with the order
     * number, a line a product name), and the page's result goes to the printer. Returns the bill
     * page's address and the data the service handed to it.
     */
    public static String[] playBillPage(Intent job) throws ReflectiveOperationException {
        WebView page = billPage(job);
        PrintService.WebJsBridge bridge = (PrintService.WebJsBridge) shadowOf(page).getJavascriptInterface("wx");
        String call = renderCall(page, bridge);
        JsonObject data = JsonParser.parseString(call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'))).getAsJsonObject();
        StringBuilder html = new StringBuilder("@title@" + data.getAsJsonObject("order").get("orderNum").getAsString() + "@/title@");
        for (JsonElement p : data.getAsJsonArray("products")) {
            Matcher name = Pattern.compile("\"productName\":\"([^\"]+)\"").matcher(p.toString());
            html.append("<br>").append(name.find() ? name.group(1) : "");
        }
        bridge.renderEnd(html.toString());
        return new String[] {shadowOf(page).getLastLoadedUrl(), data.toString()};
    }

    /** The print service started on the job, once it has loaded its bill page into its WebView. */
    private static WebView billPage(Intent job) throws ReflectiveOperationException {
        PrintService service = Robolectric.buildService(PrintService.class, job).create().startCommand(0, 1).get();
        java.lang.reflect.Field f = PrintService.class.getDeclaredField("webView");
        f.setAccessible(true);
        WebView page = (WebView) f.get(service);
        SignedIn.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        return page;
    }

    /** The page tells the service it has loaded; the render call the service then makes on the page. */
    private static String renderCall(WebView page, PrintService.WebJsBridge bridge) {
        bridge.loadEnd();
        SignedIn.waitFor(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /**
     * Runs a job on the print service up to the printer with its bill page's own script: the
     * page's scripts (the asset page the service loads and the scripts it names), which
     * Robolectric's WebView can't run, run on Rhino with the service's "wx" bridge as the page's
     * window.wx; then, as the page's load would, the bridge's loadEnd, and the render call the
     * service makes. Returns what the page rendered.
     */
    public static String runBillPage(Intent job) throws Exception {
        WebView page = billPage(job);
        PrintService.WebJsBridge bridge = (PrintService.WebJsBridge) shadowOf(page).getJavascriptInterface("wx");
        String url = shadowOf(page).getLastLoadedUrl();
        String assets = "file:///android_asset/";
        Context js = Context.enter();
        try {
            js.setOptimizationLevel(-1);
            js.setLanguageVersion(Context.VERSION_ES6);
            Scriptable window = js.initStandardObjects();
            ScriptableObject.putProperty(window, "window", window);
            ScriptableObject.putProperty(window, "wx", Context.javaToJS(bridge, window));
            Matcher script = Pattern.compile("<script(?: src=\"([^\"]+)\")?>(.*?)</script>", Pattern.DOTALL)
                .matcher(asset(page, url.substring(assets.length())));
            while (script.find()) {
                String src = script.group(1);
                js.evaluateString(window, src == null ? script.group(2) : asset(page, src), src == null ? url : src, 1, null);
            }
            String call = renderCall(page, bridge);
            return Context.toString(js.evaluateString(window, call.substring("javascript:".length()), "render", 1, null));
        } finally {
            Context.exit();
        }
    }

    private static String asset(WebView page, String name) throws IOException {
        try (InputStream in = page.getContext().getAssets().open(name)) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** A raw TCP printer on 127.0.0.1: each connection's bytes are kept once the sender closes it. */
    public static final class LoopbackPrinter implements AutoCloseable {
        private final ServerSocket socket;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private volatile int jobs;

        public LoopbackPrinter() throws IOException {
            socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            Thread t = new Thread(this::serve, "loopback-printer");
            t.setDaemon(true);
            t.start();
        }

        public int port() {
            return socket.getLocalPort();
        }

        public String address() {
            return socket.getInetAddress().getHostAddress();
        }

        public int jobs() {
            return jobs;
        }

        public synchronized byte[] bytes() {
            return received.toByteArray();
        }

        private void serve() {
            while (!socket.isClosed()) {
                try (Socket s = socket.accept(); InputStream in = s.getInputStream()) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        synchronized (this) {
                            received.write(buf, 0, n);
                        }
                    }
                    jobs++;
                } catch (IOException e) {
                    // closed
                }
            }
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
