package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in, sales returns: what a sales order can still take back (what it delivered, per
 * line and SKU in base units, less what other returns hold; of one delivery order when one is
 * named), the return made from it (amounts at the order's prices), its confirmation (the goods go
 * back into the order's warehouse, the order is worth that much less, so the customer's debt falls,
 * and the return's total is refundable up to what the order received, as the return's detail offers
 * its refund), its refund and its cancellation (the goods
 * leave again and the order is worth its old total). ReturnOrderInfo status: 0 to confirm,
 * 1 confirmed with money to refund, 2 finished, 3 cancelled.
 */
final class Returns {
    static final int PENDING = 0;
    static final int CONFIRMED = 1;
    static final int FINISHED = 2;
    static final int CANCELLED = 3;
    /** ReturnOrderTaskResp.DeliveryTask.orderStatus of a done delivery order: finished. */
    private static final int DELIVERY_FINISHED = 6;
    private static final String RETURN = "ReturnOrder";
    private static final String LINE = "ReturnLine";

    private final OperatorServer server;
    private final Stock stock;

    Returns(OperatorServer server, Stock stock) {
        this.server = server;
        this.stock = stock;
    }

    void register() {
        server.route("order/return_task/task/query", Access.CORP, this::deliveries);
        server.route("order/return_task/task_product/query", Access.CORP, c -> new Reply(J.array(returnable(c))));
        String r = "order/return_order/";
        server.route(r + "order/create", Access.CORP, this::create);
        server.route(r + "order/query", Access.CORP, c -> new Reply(ret(c)));
        server.route(r + "order_product/query_by_page", Access.CORP, this::products);
        server.route(r + "order/confirm", Access.CORP, this::confirm);
        server.route(r + "order/obsolete", Access.CORP, this::cancel);
        server.route(r + "order/refund", Access.CORP, this::refund);
    }

    private JsonObject ret(Call c) {
        JsonObject r = server.records.get(c.corp(), RETURN, J.num(c.body, "orderId"));
        if (r == null) {
            throw new Fault(130005, "no such return order");
        }
        return r;
    }

    private List<JsonObject> returns(long corp, long saleOrderId) {
        return server.records.find(corp, RETURN, r -> J.num(r, "saleOrderId") == saleOrderId);
    }

    private List<JsonObject> linesOf(long corp, JsonObject ret) {
        return server.sales.lines(corp, LINE, "returnOrderId", J.num(ret, "orderId"));
    }

    /** The sales order's delivery orders, for the return screen to pick one (a done one reads as finished). */
    private Reply deliveries(Call c) {
        JsonObject order = server.sales.order(c);
        JsonArray list = new JsonArray();
        for (JsonObject d : server.records.find(c.corp(), "DeliveryOrder", d -> J.num(d, "saleOrderId") == J.num(order, "orderId")
            && J.num(d, "orderStatus") != Deliveries.VOID)) {
            list.add(J.obj("dvyOrderId", J.num(d, "dvyOrderId"), "dvyTaskId", J.num(d, "dvyTaskId"), "orderNo", J.str(d, "orderNo"),
                "createTime", J.num(d, "createTime"), "modifyTime", J.num(d, "modifyTime"), "distributor", J.str(d, "followName"),
                "orderStatus", J.num(d, "orderStatus") == Deliveries.DONE ? DELIVERY_FINISHED : J.num(d, "orderStatus")));
        }
        JsonObject task = server.records.first(c.corp(), "Delivery", t -> J.num(t, "saleOrderId") == J.num(order, "orderId"));
        return new Reply(J.obj("corpId", c.corp(), "orderId", J.num(order, "orderId"), "dvyTaskId",
            task == null ? 0 : J.num(task, "dvyTaskId"), "deliveryList", list));
    }

    /** Base units that returns not cancelled hold, by sales line and SKU (of one delivery order when dvyOrderId > 0). */
    private Map<String, Double> held(long corp, long saleOrderId, long dvyOrderId) {
        Map<String, Double> out = new HashMap<>();
        for (JsonObject r : returns(corp, saleOrderId)) {
            long status = J.num(r, "status");
            if (status == CANCELLED || dvyOrderId > 0 && J.num(r, "dvyOrderId") != dvyOrderId) {
                continue;
            }
            for (JsonObject l : linesOf(corp, r)) {
                for (JsonObject s : J.objects(J.arr(l, "skuList"))) {
                    out.merge(J.num(l, "dvyProductId") + "/" + J.num(s, "skuId"), J.dbl(s, "unit1Quantity"), Double::sum);
                }
            }
        }
        return out;
    }

    /** The price one base unit on a sales line's SKU was sold at; nothing for a gift. */
    static double basePrice(JsonObject line, JsonObject d) {
        if (J.num(line, "freeProductFlag") == 1) {
            return 0;
        }
        return J.dbl(d, "selectPrice") / (J.dbl(d, "priceUnitRatio") > 0 ? J.dbl(d, "priceUnitRatio") : Sales.ratio(d, "unitRatio"));
    }

    /** What the order can still take back, as ReturnTaskProductExtend rows (quantities in base units). */
    private List<JsonObject> returnable(Call c) {
        JsonObject order = server.sales.order(c);
        long dvyOrderId = J.num(c.body, "dvyOrderId");
        Map<String, Double> sent = new HashMap<>();
        if (dvyOrderId > 0) {
            for (JsonObject l : server.records.find(c.corp(), "DeliveryLine", l -> J.num(l, "dvyOrderId") == dvyOrderId)) {
                sent.merge(J.num(l, "saleProductId") + "/" + J.num(l, "skuId"), J.dbl(l, "quantity"), Double::sum);
            }
        }
        Map<String, Double> taken = held(c.corp(), J.num(order, "orderId"), dvyOrderId);
        Map<String, Double> returned = held(c.corp(), J.num(order, "orderId"), 0);
        List<JsonObject> out = new ArrayList<>();
        int index = 0;
        for (JsonObject l : server.sales.lines(c.corp(), "SaleLine", "orderId", J.num(order, "orderId"))) {
            JsonArray skus = new JsonArray();
            JsonArray stats = new JsonArray();
            double total = 0;
            double back = 0;
            double min = Double.MAX_VALUE;
            double max = 0;
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                String key = J.num(l, "saleProductId") + "/" + J.num(d, "skuId");
                double out1 = dvyOrderId > 0 ? sent.getOrDefault(key, 0.0) : J.dbl(d, "realDeliverQuantity");
                double can = Math.max(0, out1 - taken.getOrDefault(key, 0.0));
                double price = basePrice(l, d);
                JsonObject sku = J.obj("skuId", J.num(d, "skuId"), "price", price, "priceUnitIndex", 0, "unit1Quantity", can,
                    "unitIndex", 0, "image", J.str(d, "image"), "skuRemark", J.str(d, "skuRemark"));
                List<JsonObject> elements = J.objects(J.arr(d, "elements"));
                for (int i = 0; i < Math.min(3, elements.size()); i++) {
                    sku.addProperty("productSpecElementId" + (i + 1), J.num(elements.get(i), "elementId"));
                    sku.addProperty("productSpecElementName" + (i + 1), J.str(elements.get(i), "elementName"));
                }
                if (can > 0) {
                    skus.add(sku);
                    total += can;
                    min = Math.min(min, price);
                    max = Math.max(max, price);
                }
                double r = returned.getOrDefault(key, 0.0);
                back += r;
                stats.add(J.obj("skuId", J.num(d, "skuId"), "unit1PickingQuantity", 0, "unit1DeliveringQuantity", 0,
                    "unit1ReturnQuantity", r));
            }
            if (skus.size() == 0) {
                continue;
            }
            JsonObject product = stock.product(c.corp(), J.num(l, "productId"));
            out.add(J.obj("product", product,
                "taskProduct", J.obj("dvyProductId", J.num(l, "saleProductId"), "productId", J.num(l, "productId"), "skuList", skus,
                    "unit1Quantity", total, "unitIndex", 0, "priceUnitIndex", 0, "minPrice", min, "maxPrice", max,
                    "sameProductIndex", index),
                "statsProduct", J.obj("dvyProductId", J.num(l, "saleProductId"), "productId", J.num(l, "productId"),
                    "skuList", stats, "unit1PickingQuantity", 0, "unit1DeliveringQuantity", 0, "unit1ReturnQuantity", back,
                    "sameProductIndex", index)));
            index++;
        }
        return out;
    }

    /** Makes a return of the order's goods that the request names, at the order's prices; a repeated submit (same sequence) makes none. */
    private Reply create(Call c) {
        JsonObject order = server.sales.order(c);
        if (J.num(order, "orderStatus") == Sales.VOID || J.num(order, "orderStatus") == Sales.DRAFT) {
            throw new Fault(OperatorServer.BAD_REQUEST, "goods can only be returned from a placed order");
        }
        String sequence = J.str(c.body, "sequence");
        JsonObject same = sequence == null ? null : server.records.first(c.corp(), RETURN, r -> sequence.equals(J.str(r, "sequence")));
        if (same != null) {
            return new Reply(J.obj("orderId", J.num(same, "orderId")));
        }
        Map<String, JsonObject> can = new HashMap<>();
        for (JsonObject p : returnable(c)) {
            JsonObject tp = p.getAsJsonObject("taskProduct");
            for (JsonObject s : J.objects(J.arr(tp, "skuList"))) {
                can.put(J.num(tp, "dvyProductId") + "/" + J.num(s, "skuId"), s);
            }
        }
        List<JsonObject> lines = new ArrayList<>();
        double amount = 0;
        double qty = 0;
        for (JsonObject p : J.objects(J.arr(c.body, "products"))) {
            JsonArray skus = new JsonArray();
            double lineQty = 0;
            for (JsonObject s : J.objects(J.arr(p, "skuList"))) {
                double q = J.dbl(s, "unit1Quantity");
                if (q <= 0) {
                    continue;
                }
                JsonObject limit = can.get(J.num(p, "dvyProductId") + "/" + J.num(s, "skuId"));
                if (limit == null || q > J.dbl(limit, "unit1Quantity") + 0.0001) {
                    throw new Fault(OperatorServer.BAD_REQUEST, "more is returned than the order can take back");
                }
                JsonObject sku = limit.deepCopy();
                sku.addProperty("unit1Quantity", q);
                sku.addProperty("unitIndex", J.num(s, "unitIndex"));
                skus.add(sku);
                lineQty += q;
                amount += q * J.dbl(limit, "price");
            }
            if (skus.size() > 0) {
                qty += lineQty;
                lines.add(J.obj("dvyProductId", J.num(p, "dvyProductId"), "productId", J.num(p, "productId"), "skuList", skus,
                    "unit1Quantity", lineQty, "unitIndex", J.num(p, "unitIndex"), "remark", J.str(p, "remark")));
            }
        }
        if (lines.isEmpty()) {
            throw new Fault(OperatorServer.BAD_REQUEST, "nothing to return");
        }
        amount = Math.round(amount * 100) / 100.0;
        JsonObject staff = server.auth.staff(c);
        JsonObject ret = server.records.add(c.corp(), RETURN, J.obj("orderNo", server.sales.number(c.corp(), "TH"),
            "saleOrderId", J.num(order, "orderId"), "saleOrderNo", J.str(order, "orderNum"), "status", PENDING,
            "dvyOrderId", J.num(c.body, "dvyOrderId"), "dvyTaskId", J.num(c.body, "dvyTaskId"), "sequence", sequence,
            "reason", J.str(c.body, "reason"), "reasonImage", J.str(c.body, "reasonImage"),
            "creatorId", c.staff(), "creatorName", J.str(staff, "staffName"),
            "followerId", J.num(order, "followId"), "followerName", J.str(order, "followName"),
            "storeId", J.num(order, "storeId"), "storeName", J.str(order, "storeName"),
            "customerId", J.num(order, "customerId"), "customerName", J.str(order, "customerName"),
            "productAmount", amount, "discountAmount", 0, "totalAmount", amount, "productCount", lines.size(),
            "quantity", qty, "refundableAmount", 0, "refundedAmount", 0, "inboundOrderId", 0, "inboundStatus", 0, "sysVersion", 0));
        for (JsonObject l : lines) {
            l.addProperty("returnOrderId", J.num(ret, "orderId"));
            server.records.add(c.corp(), LINE, l);
        }
        listOn(c.corp(), order);
        return new Reply(J.obj("orderId", J.num(ret, "orderId")));
    }

    /** The order's returns as its detail lists them (OrderVO: orderId, orderNo, status). */
    private void listOn(long corp, JsonObject order) {
        JsonArray list = new JsonArray();
        for (JsonObject r : returns(corp, J.num(order, "orderId"))) {
            list.add(J.obj("orderId", J.num(r, "orderId"), "orderNo", J.str(r, "orderNo"), "status", J.num(r, "status")));
        }
        order.add("returnOrders", list);
    }

    private Reply products(Call c) {
        JsonObject ret = ret(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : linesOf(c.corp(), ret)) {
            rows.add(J.obj("product", stock.product(c.corp(), J.num(l, "productId")), "returnProduct", l));
        }
        Reply page = OperatorServer.page(rows, c.body);
        return page.extend(J.obj("productCount", J.num(ret, "productCount"), "quantity", J.dbl(ret, "quantity")));
    }

    /**
     * Moves a return's goods back into (sign 1) or out of (-1) the order's warehouses and keeps
     * what came back on the order's lines (returnQuantity, base units), so that voiding the order
     * later puts back only what is still out.
     */
    private void goods(Call c, JsonObject ret, JsonObject order, int sign) {
        for (JsonObject l : linesOf(c.corp(), ret)) {
            JsonObject sale = server.records.get(c.corp(), "SaleLine", J.num(l, "dvyProductId"));
            long warehouse = stock.saleWarehouse(c.corp(), order, sale);
            for (JsonObject s : J.objects(J.arr(l, "skuList"))) {
                double q = J.dbl(s, "unit1Quantity") * sign;
                stock.move(c.corp(), J.num(l, "productId"), J.num(s, "skuId"), warehouse, q, 0, sign > 0 ? Stock.IN : Stock.OUT,
                    J.obj("orderId", J.num(order, "orderId"), "orderNum", J.str(ret, "orderNo"), "customerName", J.str(order, "customerName")));
                if (sale != null) {
                    for (JsonObject d : J.objects(J.arr(sale, "details"))) {
                        if (J.num(d, "skuId") == J.num(s, "skuId")) {
                            stock.saleBatches(c.corp(), sale, d, warehouse, J.dbl(d, "realDeliverQuantity"), J.dbl(d, "returnQuantity"), -1);
                            d.addProperty("returnQuantity", J.dbl(d, "returnQuantity") + q);
                            stock.saleBatches(c.corp(), sale, d, warehouse, J.dbl(d, "realDeliverQuantity"), J.dbl(d, "returnQuantity"), 1);
                        }
                    }
                }
            }
        }
    }

    /** Confirms a return: goods back in, the order's total (and the customer's debt) falls by it. */
    private Reply confirm(Call c) {
        JsonObject ret = ret(c);
        if (J.num(ret, "status") != PENDING) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the return is not waiting for confirmation");
        }
        JsonObject order = server.records.get(c.corp(), "Order", J.num(ret, "saleOrderId"));
        double total = J.dbl(ret, "totalAmount");
        goods(c, ret, order, 1);
        order.addProperty("returnAmount", J.dbl(order, "returnAmount") + total);
        order.addProperty("receivable", J.dbl(order, "receivable") - total);
        server.sales.debt(c.corp(), order, -total, -total, 0);
        server.sales.orderDebt(order);
        double refundable = Math.min(total, Math.max(0, J.dbl(order, "received")));
        ret.addProperty("refundableAmount", refundable);
        ret.addProperty("status", refundable > 0.0001 ? CONFIRMED : FINISHED);
        ret.addProperty("sysVersion", J.num(ret, "sysVersion") + 1);
        ret.addProperty("confirmTime", System.currentTimeMillis());
        listOn(c.corp(), order);
        return new Reply(true);
    }

    /** Cancels a return; a confirmed one takes its goods out again and gives the order back its total. */
    private Reply cancel(Call c) {
        JsonObject ret = ret(c);
        long status = J.num(ret, "status");
        if (status == CANCELLED) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the return is already cancelled");
        }
        JsonObject order = server.records.get(c.corp(), "Order", J.num(ret, "saleOrderId"));
        if (status != PENDING) {
            double total = J.dbl(ret, "totalAmount");
            goods(c, ret, order, -1);
            order.addProperty("returnAmount", J.dbl(order, "returnAmount") - total);
            order.addProperty("receivable", J.dbl(order, "receivable") + total);
            server.sales.debt(c.corp(), order, total, total, 0);
            server.sales.orderDebt(order);
        }
        JsonObject staff = server.auth.staff(c);
        ret.addProperty("status", CANCELLED);
        ret.addProperty("obsoleteTime", System.currentTimeMillis());
        ret.addProperty("obsoleteStaffId", c.staff());
        ret.addProperty("obsoleteStaffName", J.str(staff, "staffName"));
        ret.addProperty("sysVersion", J.num(ret, "sysVersion") + 1);
        listOn(c.corp(), order);
        return new Reply(true);
    }

    /** Pays a confirmed return's money back to the customer: the order's received amount falls by it. */
    private Reply refund(Call c) {
        JsonObject ret = ret(c);
        double amount = J.dbl(c.body, "amount");
        double open = J.dbl(ret, "refundableAmount") - J.dbl(ret, "refundedAmount");
        if (J.num(ret, "status") != CONFIRMED || amount <= 0 || amount > open + 0.0001) {
            throw new Fault(OperatorServer.BAD_REQUEST, "a refund must be more than 0 and at most what the return left to refund");
        }
        JsonObject order = server.records.get(c.corp(), "Order", J.num(ret, "saleOrderId"));
        order.addProperty("received", J.dbl(order, "received") - amount);
        server.sales.debt(c.corp(), order, amount, 0, 0);
        server.sales.orderDebt(order);
        server.sales.flow(c, order, Sales.CUSTOMER_REFUND, Sales.SALE, amount, J.obj("payTypeId", J.num(c.body, "payTypeId"),
            "payTypeName", J.str(c.body, "payTypeName"), "remark", J.str(c.body, "remark")));
        refunded(c.corp(), ret, amount);
        listOn(c.corp(), order);
        return new Reply(true);
    }

    private static void refunded(long corp, JsonObject ret, double amount) {
        ret.addProperty("refundedAmount", J.dbl(ret, "refundedAmount") + amount);
        if (J.dbl(ret, "refundedAmount") >= J.dbl(ret, "refundableAmount") - 0.0001) {
            ret.addProperty("status", FINISHED);
        }
        ret.addProperty("sysVersion", J.num(ret, "sysVersion") + 1);
    }

    /** What the order's confirmed returns leave to refund. */
    double open(long corp, JsonObject order) {
        return returns(corp, J.num(order, "orderId")).stream().filter(r -> J.num(r, "status") == CONFIRMED)
            .mapToDouble(r -> J.dbl(r, "refundableAmount") - J.dbl(r, "refundedAmount")).sum();
    }

    /** Money refunded on the order itself that its confirmed returns left to refund counts as their refund. */
    void orderRefunded(long corp, JsonObject order, double amount) {
        double left = amount;
        for (JsonObject r : returns(corp, J.num(order, "orderId"))) {
            double open = J.dbl(r, "refundableAmount") - J.dbl(r, "refundedAmount");
            if (J.num(r, "status") == CONFIRMED && open > 0 && left > 0.0001) {
                refunded(corp, r, Math.min(open, left));
                left -= Math.min(open, left);
            }
        }
        listOn(corp, order);
    }

    /** Returns waiting for confirmation. */
    long pending(long corp) {
        return server.records.find(corp, RETURN, r -> J.num(r, "status") == PENDING).size();
    }
}
