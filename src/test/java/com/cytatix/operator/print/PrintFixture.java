package com.cytatix.operator.print;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.paifa.operator.R;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the printing tests: a saved sales order, and a network receipt printer on loopback
 * that keeps the bytes a job sends it.
 */
public final class PrintFixture {
    private PrintFixture() {
    }

    /**
     * Binds a cloud label printer and saves a cloud label template (product name), and chooses
     * both, as the label settings screen does; returns the chosen printer.
     */
    static CloudPrinter cloudLabelPrinter(String deviceNo, String checkCode, String printerName, String templateName) {
        ReceiptManager print = DIProvider.getStockManager().getPrintManager();
        BindCloudPrinterReq bind = new BindCloudPrinterReq();
        bind.deviceNo = deviceNo;
        bind.checkCode = checkCode;
        bind.printerName = printerName;
        bind.devicePrintType = 2;
        SignedIn.call(cb -> print.bindCloudPrinter(bind, cb));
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
            laidOut(rows);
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

    /** Lays the list out at a phone's size, so its rows are bound. */
    static void laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Places a sales order through the app's API, as checkout does: each product is added to the
     * catalogue, then to the cart (qty at price), then the cart is placed. Returns the order.
     */
    static Order saleOrder(double qty, double price, String... productNames) {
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
            detail.unitRatio = 1;
            line.saleProduct.details.add(detail);
            api.updateShoppingCartProduct(line).blockingFirst();
        }
        return api.addOrder(new AddSaleOrderReq()).blockingFirst().data.saleOrder;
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
