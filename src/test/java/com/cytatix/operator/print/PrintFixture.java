package com.cytatix.operator.print;

import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Shared by the printing tests: a saved sales order, and a network receipt printer on loopback
 * that keeps the bytes a job sends it.
 */
public final class PrintFixture {
    private PrintFixture() {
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
