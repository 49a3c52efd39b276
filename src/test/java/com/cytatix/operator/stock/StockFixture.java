package com.cytatix.operator.stock;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;

/** Shared by the stock tests: products and stock orders made through the app's API, and stock read back from the stand-in. */
final class StockFixture {
    private StockFixture() {
    }

    static KpOperatorApi api() {
        return KpOperatorApiManager.getInstance().getKpApi();
    }

    /** Adds a product to the catalogue, as the product form does. */
    static Product product(String name) {
        Product product = new Product();
        product.productName = name;
        product.productNo = "P-" + name.hashCode();
        product.productId = api().addProduct(product).blockingFirst().data;
        return product;
    }

    /**
     * Places a stock order that waits for its goods, as the purchase page does: each product goes
     * into the stock cart with its quantity at the price, then the cart is placed.
     */
    static StockOrder stockOrder(double price, Product[] products, double... quantities) {
        for (int i = 0; i < products.length; i++) {
            StockOrderProduct line = new StockOrderProduct();
            line.productId = products[i].productId;
            line.quantityUnitRatio = 1;
            line.priceUnitRatio = 1;
            StockOrderProduct.Detail sku = new StockOrderProduct.Detail();
            sku.quantity = quantities[i];
            sku.purchasePrice = price;
            line.skuList.add(sku);
            line.quantity = quantities[i];
            api().updateStockShoppingCartProduct(line).blockingFirst();
        }
        return api().addStockOrder(new AddOrUpdateStockOrderRequest()).blockingFirst().data.stockOrder;
    }

    /** What the stand-in holds of a product in one warehouse. */
    static double onHand(ServerRule server, long corpId, long productId, long warehouseId) {
        for (JsonObject p : server.server().records(corpId, "Product")) {
            if (p.get("productId").getAsLong() == productId && p.has("stocks")) {
                for (com.google.gson.JsonElement w : p.getAsJsonArray("stocks")) {
                    if (w.getAsJsonObject().get("warehouseId").getAsLong() == warehouseId) {
                        return w.getAsJsonObject().has("warehouseStock") ? w.getAsJsonObject().get("warehouseStock").getAsDouble() : 0;
                    }
                }
            }
        }
        return 0;
    }
}
