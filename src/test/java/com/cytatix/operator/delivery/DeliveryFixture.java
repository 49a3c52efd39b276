package com.cytatix.operator.delivery;

import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Shared by the delivery tests: stocked products and a sales order made through the app's API, stock read back. */
final class DeliveryFixture {
    private DeliveryFixture() {
    }

    static KpOperatorApi api() {
        return KpOperatorApiManager.getInstance().getKpApi();
    }

    static long warehouse(ServerRule server, long corpId) {
        return server.server().records(corpId, "Warehouse").get(0).get("warehouseId").getAsLong();
    }

    /** Adds each product with this stock in the first warehouse (as the product form and stock editor do). */
    static List<Product> products(ServerRule server, long corpId, double stock, String... names) {
        List<Product> out = new ArrayList<>();
        for (String name : names) {
            Product product = new Product();
            product.productName = name;
            product.productNo = "P-" + name.hashCode();
            product.productSkuModels.add(new ProductSkuModel()); // one SKU, as the product form sends a product without specs
            product.productId = api().addProduct(product).blockingFirst().data;
            long id = product.productId;
            product.productSkuModels = SignedIn.<Product>call(cb -> AppManager.getInstance().getProductManager().getProduct(id, cb)).productSkuModels; // as numbered
            EditStockRequest req = new EditStockRequest();
            req.productId = product.productId;
            req.warehouseId = warehouse(server, corpId);
            req.stock = stock;
            SignedIn.<VoidResp>call(cb -> AppManager.getInstance().getProductManager().updateStock(req, cb));
            out.add(product);
        }
        return out;
    }

    /** Places a sales order of qty of each product at the price, as checkout does (cart, then place). */
    static Order saleOrder(double qty, double price, List<Product> products) {
        for (Product product : products) {
            ProductExtend line = new ProductExtend();
            line.product = product;
            line.saleProduct = new SaleOrderData();
            line.saleProduct.productId = product.productId;
            SaleOrderData.Detail detail = new SaleOrderData.Detail();
            detail.quantity = qty;
            detail.price = price;
            detail.selectPrice = price;
            detail.unitRatio = 1;
            detail.skuId = product.productSkuModels.get(0).skuId; // as the cart files a product without specs
            line.saleProduct.details.add(detail);
            api().updateShoppingCartProduct(line).blockingFirst();
        }
        return api().addOrder(new AddSaleOrderReq()).blockingFirst().data.saleOrder;
    }

    /** As {@link #saleOrder}, the cart sent back first as the check-out sends it, with no warehouse chosen (warehouseId 0). */
    static Order checkedOut(double qty, double price, List<Product> products) {
        ShoppingCart cart = api().getShoppingCart(KpOperatorApiManager.create(new HashMap<>())).blockingFirst().data;
        cart.warehouseId = 0;
        cart.warehouseName = "";
        api().updateShoppingCart(cart).blockingFirst();
        return saleOrder(qty, price, products);
    }

    /** What the stand-in holds of a product in one warehouse. */
    static double onHand(ServerRule server, long corpId, long productId, long warehouseId) {
        for (JsonObject p : server.server().records(corpId, "Product")) {
            if (p.get("productId").getAsLong() == productId && p.has("stocks")) {
                for (JsonElement w : p.getAsJsonArray("stocks")) {
                    if (w.getAsJsonObject().get("warehouseId").getAsLong() == warehouseId) {
                        return w.getAsJsonObject().has("warehouseStock") ? w.getAsJsonObject().get("warehouseStock").getAsDouble() : 0;
                    }
                }
            }
        }
        return 0;
    }

    static JsonObject only(ServerRule server, long corpId, String kind) {
        List<JsonObject> r = server.server().records(corpId, kind);
        if (r.size() != 1) {
            throw new AssertionError(kind + ": " + r);
        }
        return r.get(0);
    }

    /** Opens the delivery task list, waits for its one task and opens that task's picking screen. */
    static com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity pickOnlyTask() {
        org.robolectric.android.controller.ActivityController<com.cytatix.operator.biz.delivery.DeliveryListActivity> tasks =
            org.robolectric.Robolectric.buildActivity(com.cytatix.operator.biz.delivery.DeliveryListActivity.class).setup();
        androidx.recyclerview.widget.RecyclerView list = tasks.get().findViewById(com.paifa.operator.R.id.recycler_view);
        SignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(list);
        list.getChildAt(0).findViewById(com.paifa.operator.R.id.ll_shipper).performClick();
        return SignedIn.next(com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity.class, tasks);
    }
}
