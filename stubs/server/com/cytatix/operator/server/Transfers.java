package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * Server stand-in, transfers between warehouses: each staff's transfer cart (TransferOrderProduct
 * lines with its cartId), the transfer order saved from it (lines with its orderId), and its
 * confirmation, which moves the stock out of one warehouse into the other (refused when the
 * source has too little); voiding a confirmed transfer moves it back.
 */
final class Transfers {
    /** TransferOrder.OrderStatus values. */
    private static final int SAVED = 0;
    private static final int CONFIRMED = 1;
    private static final int VOID = 2;
    private static final int UNDER_STOCK = 410022;
    private static final String LINE = "TransferOrderProduct";

    private final OperatorServer server;
    private final Stock stock;

    Transfers(OperatorServer server, Stock stock) {
        this.server = server;
        this.stock = stock;
    }

    void register() {
        server.route("transfer/transfer_order_cart/query", Access.CORP, c -> new Reply(totals(c.corp(), cart(c))));
        server.route("transfer/transfer_order_cart/update", Access.CORP, c -> {
            JsonObject cart = cart(c);
            JsonObject patch = c.body.deepCopy();
            patch.remove("cartId");
            return new Reply(totals(c.corp(), J.merge(cart, patch)));
        });
        server.route("transfer/transfer_order_cart/reset", Access.CORP, c -> new Reply(clear(c.corp(), cart(c))));
        server.route("transfer/transfer_order_cart/page_product", Access.CORP,
            c -> page(c, lines(c.corp(), "cartId", J.num(cart(c), "cartId"))));
        server.route("transfer/transfer_order_cart/add_or_update_product", Access.CORP, this::putLine);
        server.route("transfer/transfer_order_cart/delete_product", Access.CORP, this::deleteLines);
        server.route("transfer/transfer_order_cart/refresh_product", Access.CORP, c -> new Reply(extend(c.corp(), line(c))));
        server.route("transfer/transfer_order_cart/clear_batch_product_quantity", Access.CORP, c -> new Reply(totals(c.corp(), cart(c))));
        server.route("transfer/transfer_order_cart/validate_whole_cart", Access.CORP, c -> {
            checkStock(c.corp(), cart(c), lines(c.corp(), "cartId", J.num(cart(c), "cartId")));
            return new Reply(J.obj("code", 0));
        });
        server.route("transfer/transfer_order_cart/validate_cart_product_stock", Access.CORP, c -> {
            checkStock(c.corp(), cart(c), lines(c.corp(), "cartId", J.num(cart(c), "cartId")));
            return new Reply(J.obj("msg", ""));
        });
        server.route("transfer/transfer_order_cart/confirm_order_pre_post_validate", Access.CORP, c -> new Reply(null));
        server.route("transfer/transfer_order/add", Access.CORP, this::save);
        server.route("transfer/transfer_order/update", Access.CORP, this::save);
        server.route("transfer/transfer_order/query", Access.CORP, c -> new Reply(order(c)));
        server.route("transfer/transfer_order/page_product", Access.CORP,
            c -> page(c, lines(c.corp(), "orderId", J.num(order(c), "orderId"))));
        server.route("transfer/transfer_order/confirm", Access.CORP, c -> {
            confirm(c, order(c));
            return new Reply(null);
        });
        server.route("transfer/transfer_order/obsolete", Access.CORP, this::voidOrder);
        server.route("transfer/transfer_order/update_remark", Access.CORP, c -> {
            order(c).add("remark", J.tree(c.body.get("remark")));
            return new Reply(null);
        });
        server.route("transfer/transfer_order/start_edit", Access.CORP, c -> new Reply(toCart(c, order(c), true)));
        server.route("transfer/transfer_order/copy_order", Access.CORP, c -> new Reply(toCart(c, order(c), false)));
        // a scan on the transfer cart: the product found (matchStatus 1) with its line in the cart, if any
        server.route("product/transfer_product/search_barcode", Access.CORP, c -> {
            String code = J.str(c.body, "barcode");
            JsonObject p = server.records.first(c.corp(), "Product", r -> code != null && (code.equals(J.str(r, "productNo"))
                || J.objects(J.arr(r, "unitList")).stream().flatMap(u -> J.objects(J.arr(u, "barcodeList")).stream())
                    .anyMatch(b -> code.equals(J.str(b, "barcodeValue")))));
            if (p == null) {
                throw new Fault(210131, "no product has this barcode");
            }
            long cartId = J.num(cart(c), "cartId");
            JsonObject line = server.records.first(c.corp(), LINE,
                l -> J.num(l, "cartId") == cartId && J.num(l, "productId") == J.num(p, "productId"));
            JsonObject out = J.obj("product", p, "matchStatus", 1);
            if (line != null) {
                out.add("transferOrderProductEntity", line);
            }
            return new Reply(out);
        });
        server.route("transfer/transfer_order/validate_can_edit", Access.CORP, c -> {
            if (J.num(order(c), "orderStatus") != SAVED) {
                throw new Fault(410007, "the transfer is confirmed or void");
            }
            // result true: the app loads the order into the cart; false asks the user with msg first
            return new Reply(J.obj("result", true, "msg", ""));
        });
    }

    private JsonObject cart(Call c) {
        long cartId = J.num(c.body, "cartId");
        JsonObject cart = cartId > 0 ? server.records.get(c.corp(), "TransferCart", cartId)
            : server.records.first(c.corp(), "TransferCart", r -> J.num(r, "creatorId") == c.staff());
        if (cart == null) {
            JsonObject staff = server.auth.staff(c);
            cart = server.records.add(c.corp(), "TransferCart", J.obj("creatorId", c.staff(), "staffId", c.staff(),
                "creatorName", J.str(staff, "staffName"), "followerId", c.staff(), "followerName", J.str(staff, "staffName")));
        }
        return cart;
    }

    private List<JsonObject> lines(long corp, String key, long id) {
        return server.sales.lines(corp, LINE, key, id);
    }

    private JsonObject extend(long corp, JsonObject line) {
        JsonObject p = server.records.get(corp, "Product", J.num(line, "productId"));
        return J.obj("product", p == null ? J.obj("productId", J.num(line, "productId")) : p, "transferOrderProductEntity", line);
    }

    private Reply page(Call c, List<JsonObject> lines) {
        Reply r = OperatorServer.page(lines, c.body);
        JsonArray shaped = new JsonArray();
        J.objects(r.data.getAsJsonArray()).forEach(l -> shaped.add(extend(c.corp(), l)));
        Reply out = new Reply(shaped);
        out.page = r.page;
        return out;
    }

    /** A line's quantities in base units, per SKU (skuId 0 for a product without specs). */
    private static java.util.Map<Long, Double> baseQty(JsonObject line) {
        java.util.Map<Long, Double> out = new java.util.LinkedHashMap<>();
        JsonArray skus = J.arr(line, "skuList");
        if (skus.size() == 0) {
            double base = J.dbl(line, "baseUnitQuantity") > 0 ? J.dbl(line, "baseUnitQuantity")
                : J.dbl(line, "quantity") * Sales.ratio(line, "quantityUnitRatio");
            out.put(0L, base);
        }
        for (JsonObject s : J.objects(skus)) {
            out.merge(J.num(s, "skuId"), Sales.baseQty(s), Double::sum);
        }
        return out;
    }

    private JsonObject totals(long corp, JsonObject doc) {
        List<JsonObject> lines = J.num(doc, "cartId") > 0 && server.records.get(corp, "TransferCart", J.num(doc, "cartId")) == doc
            ? lines(corp, "cartId", J.num(doc, "cartId")) : lines(corp, "orderId", J.num(doc, "orderId"));
        double qty = 0;
        for (JsonObject l : lines) {
            qty += baseQty(l).values().stream().mapToDouble(Double::doubleValue).sum();
        }
        doc.addProperty("quantity", qty);
        doc.addProperty("productCount", lines.size());
        return doc;
    }

    private JsonObject clear(long corp, JsonObject cart) {
        for (JsonObject l : lines(corp, "cartId", J.num(cart, "cartId"))) {
            server.records.remove(corp, LINE, J.num(l, "transferOrderProductId"));
        }
        cart.addProperty("orderId", 0);
        return totals(corp, cart);
    }

    private JsonObject line(Call c) {
        long id = J.num(c.body, "transferOrderProductId");
        JsonObject cart = cart(c);
        JsonObject line = id > 0 ? server.records.get(c.corp(), LINE, id) : server.records.first(c.corp(), LINE,
            l -> J.num(l, "cartId") == J.num(cart, "cartId") && J.num(l, "productId") == J.num(c.body, "productId"));
        if (line == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such line in the transfer cart");
        }
        return line;
    }

    private Reply putLine(Call c) {
        JsonObject line = c.body.deepCopy();
        line.remove("translate");
        JsonObject p = stock.product(c.corp(), J.num(line, "productId"));
        line.addProperty("productName", J.str(p, "productName"));
        line.addProperty("productNo", J.str(p, "productNo"));
        JsonObject cart = cart(c);
        line.addProperty("cartId", J.num(cart, "cartId"));
        JsonObject old = J.num(line, "transferOrderProductId") > 0
            ? server.records.get(c.corp(), LINE, J.num(line, "transferOrderProductId"))
            : server.records.first(c.corp(), LINE, l -> J.num(l, "cartId") == J.num(cart, "cartId")
                && J.num(l, "productId") == J.num(line, "productId"));
        JsonObject saved;
        if (old != null) {
            saved = J.merge(old, line);
            saved.add("skuList", line.has("skuList") ? line.get("skuList") : new JsonArray());
        } else {
            saved = server.records.add(c.corp(), LINE, line);
        }
        if (J.num(cart, "fromWarehouseId") == 0 && J.num(line, "fromWarehouseId") > 0) {
            cart.addProperty("fromWarehouseId", J.num(line, "fromWarehouseId"));
        }
        return new Reply(J.obj("transferOrderCartEntity", totals(c.corp(), cart), "transferOrderProductEntity", saved));
    }

    private Reply deleteLines(Call c) {
        List<Long> ids = J.ids(c.body, "transferOrderProductIds");
        if (ids.isEmpty()) {
            ids = List.of(J.num(line(c), "transferOrderProductId"));
        }
        for (long id : ids) {
            server.records.remove(c.corp(), LINE, id);
        }
        return new Reply(totals(c.corp(), cart(c)));
    }

    private JsonObject order(Call c) {
        JsonObject o = server.records.get(c.corp(), "TransferOrder", J.num(c.body, "orderId"));
        if (o == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such transfer");
        }
        return o;
    }

    private void checkStock(long corp, JsonObject doc, List<JsonObject> lines) {
        long from = J.num(doc, "fromWarehouseId");
        for (JsonObject l : lines) {
            long wh = from > 0 ? from : J.num(l, "fromWarehouseId");
            for (java.util.Map.Entry<Long, Double> q : baseQty(l).entrySet()) {
                if (stock.onHand(corp, J.num(l, "productId"), q.getKey(), wh) < q.getValue() - 0.0001) {
                    throw new Fault(UNDER_STOCK, "not enough stock of " + J.str(l, "productName") + " to transfer");
                }
            }
        }
    }

    /** Saves the cart as a transfer order (or the order being edited); orderStatus 1 also confirms it. */
    private Reply save(Call c) {
        JsonObject cart = cart(c);
        List<JsonObject> cartLines = lines(c.corp(), "cartId", J.num(cart, "cartId"));
        if (cartLines.isEmpty()) {
            throw new Fault(210131, "the transfer has no products");
        }
        long from = J.num(c.body, "fromWarehouseId") > 0 ? J.num(c.body, "fromWarehouseId") : J.num(cart, "fromWarehouseId");
        long to = J.num(c.body, "toWarehouseId") > 0 ? J.num(c.body, "toWarehouseId") : J.num(cart, "toWarehouseId");
        if (from == 0 || to == 0 || from == to) {
            throw new Fault(OperatorServer.BAD_REQUEST, "a transfer needs two different warehouses");
        }
        if (J.num(c.body, "orderStatus") == CONFIRMED) {
            checkStock(c.corp(), J.obj("fromWarehouseId", from), cartLines);
        }
        long editId = J.num(c.body, "orderId") > 0 ? J.num(c.body, "orderId") : J.num(cart, "orderId");
        JsonObject order;
        if (editId > 0) {
            order = server.records.get(c.corp(), "TransferOrder", editId);
            if (order == null || J.num(order, "orderStatus") != SAVED) {
                throw new Fault(410007, "the transfer is confirmed or void");
            }
            for (JsonObject l : lines(c.corp(), "orderId", editId)) {
                server.records.remove(c.corp(), LINE, J.num(l, "transferOrderProductId"));
            }
        } else {
            order = server.records.add(c.corp(), "TransferOrder", J.obj("orderNo", server.sales.number(c.corp(), "DB"),
                "orderStatus", SAVED, "creatorId", c.staff(), "creatorName", J.str(cart, "creatorName")));
        }
        order.addProperty("fromWarehouseId", from);
        order.addProperty("toWarehouseId", to);
        order.addProperty("fromWarehouseName", name(c.corp(), from));
        order.addProperty("toWarehouseName", name(c.corp(), to));
        for (String k : new String[] {"remark", "followerId", "followerName"}) {
            if (J.has(c.body, k)) {
                order.add(k, c.body.get(k));
            }
        }
        for (JsonObject l : cartLines) {
            JsonObject copy = l.deepCopy();
            copy.remove("transferOrderProductId");
            copy.remove("cartId");
            copy.addProperty("orderId", J.num(order, "orderId"));
            copy.addProperty("fromWarehouseId", from);
            server.records.add(c.corp(), LINE, copy);
        }
        totals(c.corp(), order);
        if (J.num(c.body, "orderStatus") == CONFIRMED) {
            confirm(c, order);
        }
        clear(c.corp(), cart);
        return new Reply(J.obj("transferOrderCartEntity", cart, "transferOrderEntity", order));
    }

    private String name(long corp, long warehouseId) {
        JsonObject w = server.records.get(corp, "Warehouse", warehouseId);
        return w == null ? null : J.str(w, "warehouseName");
    }

    private void move(Call c, JsonObject order, int sign) {
        long from = J.num(order, "fromWarehouseId");
        long to = J.num(order, "toWarehouseId");
        JsonObject doc = J.obj("orderId", J.num(order, "orderId"), "orderNum", J.str(order, "orderNo"),
            "fromWarehouseId", from, "toWarehouseId", to, "fromWarehouseName", J.str(order, "fromWarehouseName"),
            "toWarehouseName", J.str(order, "toWarehouseName"), "followId", J.num(order, "followerId"),
            "followName", J.str(order, "followerName"));
        for (JsonObject l : lines(c.corp(), "orderId", J.num(order, "orderId"))) {
            for (java.util.Map.Entry<Long, Double> q : baseQty(l).entrySet()) {
                double amount = q.getValue() * sign;
                stock.move(c.corp(), J.num(l, "productId"), q.getKey(), from, -amount, 0,
                    sign > 0 ? Stock.TRANSFER_OUT : Stock.TRANSFER_IN, doc);
                stock.move(c.corp(), J.num(l, "productId"), q.getKey(), to, amount, 0,
                    sign > 0 ? Stock.TRANSFER_IN : Stock.TRANSFER_OUT, doc);
            }
            // a batch line's batches go with it (batchDetails: batchId, baseUnitQuantity or quantity in the line's unit)
            for (JsonObject sku : J.objects(J.arr(l, "skuList"))) {
                for (JsonObject b : J.objects(J.arr(sku, "batchDetails"))) {
                    double base = (J.dbl(b, "baseUnitQuantity") > 0 ? J.dbl(b, "baseUnitQuantity")
                        : J.dbl(b, "quantity") * Sales.ratio(sku, "unitRatio")) * sign;
                    stock.moveBatch(c.corp(), J.num(l, "productId"), J.num(sku, "skuId"), from, b, -base, 0);
                    stock.moveBatch(c.corp(), J.num(l, "productId"), J.num(sku, "skuId"), to, b, base, 0);
                }
            }
        }
    }

    private void confirm(Call c, JsonObject order) {
        if (J.num(order, "orderStatus") != SAVED) {
            throw new Fault(410007, "the transfer is confirmed or void");
        }
        checkStock(c.corp(), order, lines(c.corp(), "orderId", J.num(order, "orderId")));
        move(c, order, 1);
        JsonObject staff = server.auth.staff(c);
        order.addProperty("orderStatus", CONFIRMED);
        order.addProperty("confirmTime", System.currentTimeMillis());
        order.addProperty("confirmorId", c.staff());
        order.addProperty("confirmorName", J.str(staff, "staffName"));
    }

    private Reply voidOrder(Call c) {
        JsonObject order = order(c);
        if (J.num(order, "orderStatus") == VOID) {
            throw new Fault(410006, "the transfer is already void");
        }
        if (J.num(order, "orderStatus") == CONFIRMED) {
            JsonObject reversed = order.deepCopy();
            long from = J.num(order, "fromWarehouseId");
            reversed.addProperty("fromWarehouseId", J.num(order, "toWarehouseId"));
            reversed.addProperty("toWarehouseId", from);
            checkStock(c.corp(), reversed, lines(c.corp(), "orderId", J.num(order, "orderId")));
            move(c, order, -1);
        }
        order.addProperty("orderStatus", VOID);
        return new Reply(null);
    }

    private JsonObject toCart(Call c, JsonObject order, boolean edit) {
        JsonObject cart = clear(c.corp(), cart(c));
        for (String k : new String[] {"fromWarehouseId", "toWarehouseId", "fromWarehouseName", "toWarehouseName", "remark", "followerId", "followerName"}) {
            if (J.has(order, k) && (edit || !k.startsWith("follower"))) {
                cart.add(k, order.get(k).deepCopy());
            }
        }
        cart.addProperty("orderId", edit ? J.num(order, "orderId") : 0);
        for (JsonObject l : lines(c.corp(), "orderId", J.num(order, "orderId"))) {
            JsonObject copy = l.deepCopy();
            copy.remove("transferOrderProductId");
            copy.remove("orderId");
            copy.addProperty("cartId", J.num(cart, "cartId"));
            server.records.add(c.corp(), LINE, copy);
        }
        return totals(c.corp(), cart);
    }
}
