package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in, the warehouse side of sales orders: each confirmed order that still has goods
 * to deliver is a delivery task (Delivery, kept per order with its lock, picker and draft), whose
 * lines show what was ordered, delivered and picked; a delivery order takes picked quantities out
 * of a warehouse (releasing what the order locked) and counts them as delivered, voiding it puts
 * them back; several tasks can be picked together (merge picking). Beside that: express numbers
 * and carriers, the order's distribution details, warehouse staff, and outbound orders, which take
 * goods out of a warehouse when they are sent out (in the edition with the stock-out stage, each
 * delivery order's goods wait for the outbound order made with it).
 */
public final class Deliveries {
    /** DeliveryOrder.orderStatus values. */
    static final int DONE = 1;
    static final int VOID = 2;
    static final int TO_DISTRIBUTE = 3;
    /** OutBoundDeliveryOrder.orderStatus values. */
    private static final int OUT_WAITING = 0;
    private static final int OUT_DONE = 1;
    private static final int OUT_VOID = 2;
    private static final String TASK = "Delivery";
    private static final String ORDER = "DeliveryOrder";
    private static final String LINE = "DeliveryLine";
    private static final String EXPRESS = "OrderExpressInfo";
    private static final String OUTBOUND = "OutBoundDeliveryOrder";
    private static final String OUT_LINE = "OutboundLine";

    private final OperatorServer server;
    private final Stock stock;

    Deliveries(OperatorServer server, Stock stock) {
        this.server = server;
        this.stock = stock;
    }

    void register() {
        String d = "dvy/delivery/";
        server.route(d + "page_delivery_task", Access.CORP, this::tasks);
        server.route("dvy/wms/count_delivery_task", Access.CORP, c -> new Reply(openTasks(c).stream()
            .filter(t -> J.num(c.body, "warehouseId") <= 0 || J.num(t, "warehouseId") == J.num(c.body, "warehouseId")).count()));
        server.route(d + "one_delivery_task", Access.CORP, c -> new Reply(task(c)));
        server.route(d + "check_task_lock", Access.CORP, this::lock);
        server.route(d + "del_delivery_lock", Access.CORP, c -> {
            task(c).remove("lockStaffId");
            return new Reply(null);
        });
        server.route(d + "delivery_task_detail", Access.CORP, c -> new Reply(taskLines(c, task(c))).extend(J.obj()));
        server.route(d + "delivery_task_detail_page", Access.CORP, c -> new Reply(taskLines(c, task(c))));
        // the picking screen's "complete" makes the delivery order of what was picked (its answer is that order's id)
        server.route(d + "create_delivery_draft", Access.CORP, this::deliver);
        server.route(d + "create_delivery_order", Access.CORP, this::deliver);
        server.route(d + "batch_create_delivery_order", Access.CORP, c -> {
            long id = 0;
            for (long taskId : J.ids(c.body, "taskIds")) {
                JsonObject t = server.records.get(c.corp(), TASK, taskId);
                if (t == null) {
                    throw new Fault(210104, "no such delivery task");
                }
                id = deliverAll(c, t);
            }
            return new Reply(J.obj("id", id, "result", true));
        });
        server.route(d + "sale_order/create_delivery_order", Access.CORP, c -> new Reply(J.obj("id",
            deliverAll(c, taskOf(c, server.sales.order(c))), "result", true)));
        server.route(d + "sale_order/check_product_warehouse", Access.CORP, this::shortages);
        // the order log's deliveries: the app asks by the sales order (saleOrderId)
        server.route(d + "delivery_operation", Access.CORP, c -> {
            JsonObject sale = server.records.get(c.corp(), "Order", J.num(c.body, "saleOrderId"));
            return new Reply(J.array(sendRecords(c, sale != null ? taskOf(c, sale) : task(c))));
        });
        server.route(d + "check_merge_delivery", Access.CORP, this::checkMerge);
        server.route(d + "merge_delivery_task", Access.CORP, this::merged);
        server.route(d + "complete_merge_delivery", Access.CORP, c -> {
            JsonObject staff = server.auth.staff(c);
            for (long taskId : J.ids(c.body, "taskIds")) {
                JsonObject t = server.records.get(c.corp(), TASK, taskId);
                if (t != null && (J.num(c.body, "updatePicker") == 1 || J.num(t, "lastPickerId") == 0)) {
                    t.addProperty("lastPickerId", c.staff());
                    t.addProperty("lastPickerName", J.str(staff, "staffName"));
                }
            }
            return new Reply(null);
        });
        server.route(d + "page_delivery_order", Access.CORP, this::orders);
        server.route(d + "one_delivery_order", Access.CORP, c -> new Reply(view(c, order(c, "dvyOrderId"))));
        server.route(d + "delivery_order_detail", Access.CORP, c -> new Reply(J.array(orderLines(c, order(c, "orderId")))));
        server.route(d + "delivery_order_detail_page", Access.CORP, c -> OperatorServer.page(orderLines(c, order(c, "orderId")), c.body));
        server.route(d + "obsolete_delivery_order", Access.CORP, this::obsolete);
        server.route(d + "remark_delivery_order", Access.CORP, c -> {
            JsonObject o = order(c, "orderId");
            o.add("remark", J.tree(c.body.get("remark")));
            o.add("remarkImage", J.tree(c.body.get("remarkImage")));
            return new Reply(null);
        });
        server.route(d + "express/distribute_complete", Access.CORP, c -> {
            JsonObject o = order(c, "dvyOrderId");
            if (J.num(o, "orderStatus") == TO_DISTRIBUTE) {
                o.addProperty("orderStatus", DONE);
            }
            return new Reply(null);
        });

        // express numbers, carriers and distribution
        server.route("order/express/add_order_express", Access.CORP, this::addExpress);
        server.route(d + "express/add_order_express", Access.CORP, this::addExpress);
        server.route("order/express/query_order_express", Access.CORP, c -> new Reply(J.array(express(c.corp(),
            J.num(c.body, "saleOrderId"), J.ids(c.body, "deliveryOrderIds")))));
        server.route("order/express/delete_order_express", Access.CORP, c -> {
            if (server.records.remove(c.corp(), EXPRESS, J.num(c.body, "expressId")) == null) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no such express record");
            }
            return new Reply(null);
        });
        // tracking comes from the carriers, which this server can't reach: no events are known
        server.route("order/express/query_express", Access.CORP, c -> new Reply(J.obj("status", 0, "data", new JsonArray())));
        // nor which carrier a tracking number belongs to: none is recognised, the user picks one
        server.route("order/express/query_express_corp", Access.CORP, c -> new Reply(new JsonArray()));
        server.route("order/express/query_common_express", Access.CORP, this::usedCarriers);
        server.route("order/express/query_custom_express", Access.CORP, c -> new Reply(J.array(
            server.records.list(c.corp(), "CustomExpress"))).extend(J.obj()));
        server.route("order/express/add_custom_express", Access.CORP, c -> {
            server.records.add(c.corp(), "CustomExpress", J.obj("expressName", J.str(c.body, "customExpressName")));
            return new Reply(null);
        });
        server.route("order/express/delete_custom_express", Access.CORP, c -> {
            server.records.remove(c.corp(), "CustomExpress", J.num(c.body, "expressId"));
            return new Reply(null);
        });
        server.route("order/order_extend/add_distribute", Access.CORP, this::distribute);
        server.route("order/order_extend/update_distribute", Access.CORP, this::distribute);
        server.route("order/order_extend/delete_distribute", Access.CORP, c -> {
            JsonObject extend = extend(server.sales.order(c));
            new ArrayList<>(extend.keySet()).stream().filter(k -> k.startsWith("distribute") || k.startsWith("expectTime"))
                .forEach(extend::remove);
            return new Reply(null);
        });
        server.route("corp/warehouse/query_warehouse_staff", Access.CORP, c -> new Reply(J.array(server.records.find(c.corp(),
            "Staff", s -> java.util.Arrays.asList(String.valueOf(J.str(s, "warehourseIds")).split(","))
                .contains(String.valueOf(J.num(c.body, "warehouseId")))))));

        // outbound orders
        String w = "wms/outbound_delivery_order/";
        server.route(w + "create", Access.CORP, this::createOutbound);
        server.route(w + "out", Access.CORP, c -> {
            sendOut(c, outbound(c));
            return new Reply(true);
        });
        server.route(w + "obsolete", Access.CORP, this::voidOutbound);
        server.route(w + "exist", Access.CORP, this::source);
        server.route("wms/purchase_order/purchase_order_detail_page", Access.CORP, c -> OperatorServer.page(purchaseLines(c), c.body));
        server.route(w + "list", Access.CORP, this::outbounds);
        server.route(w + "info", Access.CORP, c -> new Reply(outboundView(c, outbound(c))));
        server.route(w + "details", Access.CORP, c -> {
            List<JsonObject> lines = outLines(c.corp(), J.num(outbound(c), "outboundOrderId"));
            double qty = 0;
            for (JsonObject l : lines) {
                for (JsonObject s : J.objects(J.arr(l, "skus"))) {
                    qty += J.dbl(s, "quantity");
                }
            }
            return OperatorServer.page(lines, c.body).extend(J.obj("productCount", String.valueOf(lines.size()),
                "quantity", String.valueOf(qty)));
        });
        server.route(w + "update_remark", Access.CORP, c -> {
            outbound(c).add("remark", J.tree(c.body.get("remark")));
            return new Reply(true);
        });
        server.route("crm/light_crm/customer/list_by_page", Access.CORP, c -> OperatorServer.page(lenders(c, "Customer"), c.body));
        server.route("crm/light_crm/clue/list_by_page", Access.CORP, c -> OperatorServer.page(lenders(c, "Clue"), c.body));
    }

    // ---- tasks ----

    private List<JsonObject> saleLines(long corp, JsonObject order) {
        return server.sales.lines(corp, "SaleLine", "orderId", J.num(order, "orderId"));
    }

    private static JsonObject extend(JsonObject order) {
        if (J.child(order, "orderExtendEntity") == null) {
            order.add("orderExtendEntity", J.obj("orderId", J.num(order, "orderId")));
        }
        return order.getAsJsonObject("orderExtendEntity");
    }

    /** The task of a sales order (made on first use), with what the order says now. */
    private JsonObject taskOf(Call c, JsonObject order) {
        long orderId = J.num(order, "orderId");
        JsonObject t = server.records.first(c.corp(), TASK, r -> J.num(r, "saleOrderId") == orderId);
        if (t == null) {
            t = server.records.add(c.corp(), TASK, J.obj("saleOrderId", orderId, "sysVersion", 0));
        }
        for (String[] k : new String[][] {{"customerId", "customerId"}, {"customerName", "customerName"},
            {"customerPhone", "customerPhone"}, {"customerEmail", "customerEmail"}, {"customerAddress", "customerAddress"},
            {"customerCompany", "customerCompany"},
            {"followId", "followId"}, {"followName", "followName"}, {"saleOrderNo", "orderNum"}, {"remark", "remark"},
            {"remarkImage", "remarkImage"}, {"orderExtendEntity", "orderExtendEntity"}, {"source", "source"},
            {"createTime", "createTime"}, {"printCount", "printCount"}, {"storeId", "storeId"}}) {
            t.add(k[0], J.tree(order.get(k[1])));
        }
        double should = 0;
        double real = 0;
        double onHand = 0;
        List<JsonObject> lines = saleLines(c.corp(), order);
        // the warehouse the goods go out from: where the order's lines hold them
        long from = stock.saleWarehouse(c.corp(), order, lines.isEmpty() ? null : lines.get(0));
        t.addProperty("warehouseId", from);
        t.addProperty("warehouseName", name(c.corp(), from));
        for (JsonObject l : lines) {
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                should += Sales.baseQty(d);
                real += J.dbl(d, "realDeliverQuantity");
                onHand += Math.max(0, stock.onHand(c.corp(), J.num(l, "productId"), J.num(d, "skuId"), stock.saleWarehouse(c.corp(), order, l)));
            }
        }
        t.addProperty("productCount", lines.size());
        t.addProperty("shouldDeliverQuantity", should);
        t.addProperty("realDeliverQuantity", real);
        t.addProperty("taskStatus", real > 0.0001 ? 1 : 0);
        t.addProperty("taskProductStock", onHand);
        t.addProperty("modifyTime", Math.max(J.num(order, "modifyTime"), J.num(t, "modifyTime")));
        t.addProperty("outboundOrderCount", server.records.find(c.corp(), OUTBOUND, o -> J.num(o, "saleOrderId") == orderId
            && J.num(o, "orderStatus") != OUT_VOID).size());
        return t;
    }

    private JsonObject task(Call c) {
        long id = J.num(c.body, "taskId") > 0 ? J.num(c.body, "taskId") : J.num(c.body, "dvyTaskId");
        JsonObject t = server.records.get(c.corp(), TASK, id);
        JsonObject order = t == null ? null : server.records.get(c.corp(), "Order", J.num(t, "saleOrderId"));
        if (order == null) {
            throw new Fault(210104, "no such delivery task");
        }
        return taskOf(c, order);
    }

    /** Confirmed sales orders with goods still to deliver, as tasks. */
    private List<JsonObject> openTasks(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : server.records.list(c.corp(), "Order")) {
            if (J.num(o, "orderStatus") == Sales.CONFIRMED && J.num(o, "deliveryStatus") != Sales.DELIVERY_SENT) {
                out.add(taskOf(c, o));
            }
        }
        return out;
    }

    private Reply tasks(Call c) {
        JsonObject filter = J.obj("searchText", c.body.get("searchText"), "storeId", c.body.get("storeId"),
            "startTime", c.body.get("startTime"), "endTime", c.body.get("endTime"));
        List<Long> follows = J.ids(c.body, "followIds");
        long warehouse = J.num(c.body, "warehouseId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : openTasks(c)) {
            if (Generic.matches(t, filter, "dvyTaskId") && (warehouse <= 0 || J.num(t, "warehouseId") == warehouse)
                && (follows.isEmpty() || follows.contains(J.num(t, "followId")))) {
                rows.add(t);
            }
        }
        String key = "modifyTime".equals(J.str(c.body, "sortKey")) ? "modifyTime" : "createTime";
        Comparator<JsonObject> order = Comparator.comparingLong(t -> J.num(t, key));
        rows.sort("ASC".equalsIgnoreCase(J.str(c.body, "sortDirection")) ? order : order.reversed());
        double rest = rows.stream().mapToDouble(t -> J.dbl(t, "shouldDeliverQuantity") - J.dbl(t, "realDeliverQuantity")).sum();
        return OperatorServer.page(rows, c.body).extend(J.obj("remainTaskQuantity", String.valueOf(rows.size()),
            "remainDeliveryQuantity", String.valueOf(rest)));
    }

    /** Takes the task for the caller; a task another staff holds is reported (type 1) and may still be opened. */
    private Reply lock(Call c) {
        JsonObject t = task(c);
        long holder = J.num(t, "lockStaffId");
        if (holder != 0 && holder != c.staff()) {
            JsonObject other = server.records.get(c.corp(), "Staff", holder);
            return new Reply(J.obj("result", false, "type", 1, "msg",
                (other == null ? "Another staff" : J.str(other, "staffName")) + " is delivering this task"));
        }
        t.addProperty("lockStaffId", c.staff());
        return new Reply(J.obj("result", true, "type", 0));
    }

    private JsonObject unitsOf(JsonObject product, JsonObject target) {
        List<JsonObject> units = J.objects(J.arr(product, "unitList"));
        for (int i = 0; i < units.size() && i < 5; i++) {
            target.addProperty("unit" + (i + 1) + "Name", J.str(units.get(i), "unitName"));
            if (i > 0) {
                target.addProperty("unit" + (i + 1) + "Ratio", J.dbl(units.get(i), "unitRatio"));
            }
        }
        return target;
    }

    /** A sales line as a DvyProductExtend row: ordered (should), delivered (real) and picked (select), in base units. */
    private JsonObject dvyRow(Call c, JsonObject line, JsonObject picked, long taskId, int index) {
        JsonObject product = stock.product(c.corp(), J.num(line, "productId"));
        JsonArray details = new JsonArray();
        double should = 0;
        double real = 0;
        double select = 0;
        List<JsonObject> sold = J.objects(J.arr(line, "details"));
        for (JsonObject d : sold) {
            double pick = 0;
            for (JsonObject p : J.objects(J.arr(picked, "details"))) {
                pick += J.num(p, "skuId") == J.num(d, "skuId") ? J.dbl(p, "selectDeliverQuantity") : 0;
            }
            details.add(J.obj("saleDetailId", J.num(d, "saleDetailId"), "saleProductId", J.num(line, "saleProductId"),
                "dvyTaskId", taskId, "productId", J.num(line, "productId"), "skuId", J.num(d, "skuId"),
                "shouldDeliverQuantity", Sales.baseQty(d), "realDeliverQuantity", J.dbl(d, "realDeliverQuantity"),
                "selectDeliverQuantity", pick, "selectPrice", J.dbl(d, "price"), "elements", J.arr(d, "elements"),
                "image", J.str(d, "image"), "skuRemark", J.str(d, "skuRemark")));
            should += Sales.baseQty(d);
            real += J.dbl(d, "realDeliverQuantity");
            select += pick;
        }
        JsonObject dvy = unitsOf(product, J.obj("dvyTaskId", taskId, "productId", J.num(line, "productId"),
            "saleProductId", J.num(line, "saleProductId"), "shouldDeliverQuantity", should, "realDeliverQuantity", real,
            "selectDeliverQuantity", select, "unitIndex", sold.isEmpty() ? 0 : J.num(sold.get(0), "unitIndex"),
            "priceUnitIndex", sold.isEmpty() ? 0 : J.num(sold.get(0), "priceUnitIndex"),
            "freeProductFlag", J.num(line, "freeProductFlag"), "productRemark", J.str(line, "remark"),
            "batchStatus", J.num(product, "batchStatus"), "details", details));
        return J.obj("dvyProduct", dvy, "productDetail", product, "orderIndex", index);
    }

    private JsonArray taskLines(Call c, JsonObject task) {
        JsonObject order = server.records.get(c.corp(), "Order", J.num(task, "saleOrderId"));
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonObject l : saleLines(c.corp(), order)) {
            JsonObject picked = null;
            for (JsonObject p : J.objects(J.arr(J.child(task, "draft"), "products"))) {
                picked = J.num(p, "saleProductId") == J.num(l, "saleProductId") ? p : picked;
            }
            out.add(dvyRow(c, l, picked, J.num(task, "dvyTaskId"), i++));
        }
        return out;
    }

    private Reply deliver(Call c) {
        JsonObject t = task(c);
        Map<Long, Map<Long, Double>> picks = new LinkedHashMap<>();
        for (JsonObject p : J.objects(J.arr(c.body, "products"))) {
            for (JsonObject d : J.objects(J.arr(p, "details"))) {
                picks.computeIfAbsent(J.num(p, "saleProductId"), k -> new LinkedHashMap<>())
                    .merge(J.num(d, "skuId"), J.dbl(d, "selectDeliverQuantity"), Double::sum);
            }
        }
        long id = deliver(c, t, picks, J.num(c.body, "warehouseId"), J.str(c.body, "warehouseName"), c.body);
        return new Reply(J.obj("id", id, "result", true));
    }

    /** Delivers all that a task still has to deliver from the warehouse the request names (else the order's). */
    private long deliverAll(Call c, JsonObject t) {
        JsonObject order = server.records.get(c.corp(), "Order", J.num(t, "saleOrderId"));
        Map<Long, Map<Long, Double>> picks = new LinkedHashMap<>();
        for (JsonObject l : saleLines(c.corp(), order)) {
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                double rest = Sales.baseQty(d) - J.dbl(d, "realDeliverQuantity");
                if (rest > 0.0001) {
                    picks.computeIfAbsent(J.num(l, "saleProductId"), k -> new LinkedHashMap<>())
                        .merge(J.num(d, "skuId"), rest, Double::sum);
                }
            }
        }
        if (picks.isEmpty()) {
            throw new Fault(400024, "the order " + J.str(order, "orderNum") + " has nothing left to deliver");
        }
        return deliver(c, t, picks, J.num(c.body, "warehouseId"), J.str(c.body, "warehouseName"), c.body);
    }

    /**
     * Makes a delivery order of the picked quantities (base units per sales line and SKU): they
     * leave the warehouse, what the order locked for them is released, and the lines count them as
     * delivered.
     */
    private long deliver(Call c, JsonObject t, Map<Long, Map<Long, Double>> picks, long warehouseId, String warehouseName,
        JsonObject req) {
        JsonObject order = server.records.get(c.corp(), "Order", J.num(t, "saleOrderId"));
        if (J.num(order, "orderStatus") != Sales.CONFIRMED) {
            throw new Fault(400024, "the order " + J.str(order, "orderNum") + " can't be delivered now");
        }
        long from = warehouseId > 0 ? warehouseId : stock.saleWarehouse(c.corp(), order, null);
        JsonObject staff = server.auth.staff(c);
        JsonObject dvy = server.records.add(c.corp(), ORDER, J.obj("orderNo", server.sales.number(c.corp(), "FH"),
            "saleOrderId", J.num(order, "orderId"), "saleOrderNo", J.str(order, "orderNum"), "dvyTaskId", J.num(t, "dvyTaskId"),
            "warehouseId", from, "warehouseName", warehouseName != null ? warehouseName : name(c.corp(), from),
            "creatorId", c.staff(), "creatorName", J.str(staff, "staffName"),
            "followId", J.num(req, "followId") > 0 ? J.num(req, "followId") : c.staff(),
            "followName", J.num(req, "followId") > 0 ? J.str(req, "followName") : J.str(staff, "staffName"),
            "remark", J.str(req, "remark"), "remarkImage", J.str(req, "remarkImage"), "printCount", 0, "sysVersion", 0));
        double total = 0;
        int products = 0;
        JsonArray shipment = new JsonArray();
        for (JsonObject l : saleLines(c.corp(), order)) {
            Map<Long, Double> pick = picks.get(J.num(l, "saleProductId"));
            if (pick == null) {
                continue;
            }
            products++;
            JsonObject shipped = J.obj("productId", J.num(l, "productId"), "quantity", 0, "skus", new JsonArray());
            shipment.add(shipped);
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                double q = pick.getOrDefault(J.num(d, "skuId"), 0.0);
                if (Math.abs(q) < 0.0001) {
                    continue;
                }
                double rest = Sales.baseQty(d) - J.dbl(d, "realDeliverQuantity");
                double unlock = Math.max(0, rest - q) - Math.max(0, rest);
                long locked = stock.saleWarehouse(c.corp(), order, l);
                stock.move(c.corp(), J.num(l, "productId"), J.num(d, "skuId"), locked, locked == from ? -q : 0, unlock, Stock.OUT, order);
                if (locked != from) {
                    stock.move(c.corp(), J.num(l, "productId"), J.num(d, "skuId"), from, -q, 0, Stock.OUT, order);
                } else {
                    stock.saleBatches(c.corp(), l, d, from, J.dbl(d, "realDeliverQuantity"), J.dbl(d, "returnQuantity"), -1);
                    stock.saleBatches(c.corp(), l, d, from, J.dbl(d, "realDeliverQuantity") + q, J.dbl(d, "returnQuantity"), 1);
                }
                d.addProperty("realDeliverQuantity", J.dbl(d, "realDeliverQuantity") + q);
                server.records.add(c.corp(), LINE, J.obj("dvyOrderId", J.num(dvy, "dvyOrderId"), "saleProductId",
                    J.num(l, "saleProductId"), "productId", J.num(l, "productId"), "skuId", J.num(d, "skuId"), "quantity", q,
                    "warehouseId", from, "lockWarehouseId", locked));
                shipped.addProperty("quantity", J.dbl(shipped, "quantity") + q);
                shipped.getAsJsonArray("skus").add(J.obj("productId", J.num(l, "productId"), "skuId", J.num(d, "skuId"),
                    "quantity", q, "elements", J.arr(d, "elements")));
                total += q;
            }
        }
        if (products == 0) {
            server.records.purge(c.corp(), ORDER, r -> r == dvy);
            throw new Fault(400022, "nothing was picked to deliver");
        }
        Sales.deliveryStatus(order, saleLines(c.corp(), order));
        JsonObject extend = J.child(order, "orderExtendEntity");
        dvy.addProperty("orderStatus", extend != null && J.num(extend, "distributeType") > 0 ? TO_DISTRIBUTE : DONE);
        dvy.addProperty("deliverQuantity", total);
        dvy.addProperty("productCount", products);
        t.remove("draft");
        t.remove("lockStaffId");
        t.addProperty("sysVersion", J.num(t, "sysVersion") + 1);
        t.addProperty("modifyTime", System.currentTimeMillis());
        // the edition with the stock-out stage (corpVersion1 1): the goods wait for their shipment (type 0, linked by
        // the delivery order's number), made as the create screen makes one
        if (J.num(server.records.first(c.corp(), "Corporation", r -> true), "corpVersion1") == 1) {
            createOutbound(Flows.with(c, J.obj("orderNo", J.str(dvy, "orderNo"), "outboundType", 0, "warehouseId", from,
                "warehouseName", J.str(dvy, "warehouseName"), "followId", J.num(dvy, "followId"), "followName",
                J.str(dvy, "followName"), "remark", "", "products", shipment)));
        }
        return J.num(dvy, "dvyOrderId");
    }

    /** The order's lines that need more than the chosen warehouse has. */
    private Reply shortages(Call c) {
        JsonObject order = server.sales.order(c);
        JsonArray out = new JsonArray();
        String warehouse = J.str(c.body, "warehouseName");
        for (JsonObject l : saleLines(c.corp(), order)) {
            for (JsonObject d : J.objects(J.arr(l, "details"))) {
                double rest = Sales.baseQty(d) - J.dbl(d, "realDeliverQuantity");
                double onHand = stock.onHand(c.corp(), J.num(l, "productId"), J.num(d, "skuId"), J.num(c.body, "warehouseId"));
                if (rest > 0.0001 && onHand < rest) {
                    JsonObject p = stock.product(c.corp(), J.num(l, "productId"));
                    out.add(J.obj("productName", J.str(p, "productName"), "warehouseName", warehouse, "elements", J.arr(d, "elements")));
                }
            }
        }
        return new Reply(out);
    }

    private List<JsonObject> sendRecords(Call c, JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : server.records.find(c.corp(), ORDER, o -> J.num(o, "dvyTaskId") == J.num(t, "dvyTaskId"))) {
            out.add(J.obj("orderId", J.num(o, "dvyOrderId"), "orderNum", J.str(o, "orderNo"), "orderStatus", J.num(o, "orderStatus"),
                "createTime", J.num(o, "createTime"), "customerName", J.str(t, "customerName"), "customerCompany",
                J.str(t, "customerCompany"), "deliveryQuantity", J.dbl(o, "deliverQuantity"), "productCount",
                J.dbl(o, "productCount"), "operatorName", J.str(o, "creatorName")));
        }
        return out;
    }

    // ---- merge picking ----

    /** Tasks another staff is delivering can't be merged: the others are offered. */
    private Reply checkMerge(Call c) {
        List<Long> free = new ArrayList<>();
        List<String> busy = new ArrayList<>();
        for (long id : J.ids(c.body, "taskIds")) {
            JsonObject t = server.records.get(c.corp(), TASK, id);
            if (t != null && J.num(t, "lockStaffId") != 0 && J.num(t, "lockStaffId") != c.staff()) {
                busy.add(J.str(t, "saleOrderNo"));
            } else {
                free.add(id);
            }
        }
        return new Reply(J.obj("conflict", busy.isEmpty() ? 0 : 1, "taskIds", free, "msg", // the app reads the flag as 0/1
            busy.isEmpty() ? null : "being delivered by another staff: " + String.join(", ", busy)));
    }

    /** The products of several tasks added up per product and SKU, to pick them in one go. */
    private Reply merged(Call c) {
        Map<Long, JsonObject> byProduct = new LinkedHashMap<>();
        int tasks = 0;
        for (long id : J.ids(c.body, "taskIds")) {
            JsonObject t = server.records.get(c.corp(), TASK, id);
            if (t == null) {
                continue;
            }
            tasks++;
            for (JsonObject row : J.objects(taskLines(c, t))) {
                JsonObject dvy = row.getAsJsonObject("dvyProduct");
                JsonObject sum = byProduct.get(J.num(dvy, "productId"));
                if (sum == null) {
                    dvy.addProperty("dvyTaskId", 0);
                    byProduct.put(J.num(dvy, "productId"), row);
                    continue;
                }
                JsonObject into = sum.getAsJsonObject("dvyProduct");
                for (String k : new String[] {"shouldDeliverQuantity", "realDeliverQuantity", "selectDeliverQuantity"}) {
                    into.addProperty(k, J.dbl(into, k) + J.dbl(dvy, k));
                }
                for (JsonObject d : J.objects(J.arr(dvy, "details"))) {
                    JsonObject same = J.objects(J.arr(into, "details")).stream()
                        .filter(x -> J.num(x, "skuId") == J.num(d, "skuId")).findFirst().orElse(null);
                    if (same == null) {
                        into.getAsJsonArray("details").add(d);
                    } else {
                        for (String k : new String[] {"shouldDeliverQuantity", "realDeliverQuantity", "selectDeliverQuantity"}) {
                            same.addProperty(k, J.dbl(same, k) + J.dbl(d, k));
                        }
                    }
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>(byProduct.values());
        rows.removeIf(r -> rest(r) <= 0.0001);
        String key = J.str(c.body, "sortKey") == null ? "productName" : J.str(c.body, "sortKey");
        Comparator<JsonObject> order = key.equals("remainDeliverQuantity") ? Comparator.comparingDouble(Deliveries::rest)
            : Comparator.comparing(r -> String.valueOf(J.str(r.getAsJsonObject("productDetail"), key)));
        rows.sort("DESC".equalsIgnoreCase(J.str(c.body, "sortDirection")) ? order.reversed() : order);
        double remain = rows.stream().mapToDouble(Deliveries::rest).sum();
        return OperatorServer.page(rows, c.body).extend(J.obj("taskCount", String.valueOf(tasks),
            "productCount", String.valueOf(rows.size()), "sumRemainDeliverQuantity", String.valueOf(remain)));
    }

    private static double rest(JsonObject row) {
        JsonObject dvy = row.getAsJsonObject("dvyProduct");
        return J.dbl(dvy, "shouldDeliverQuantity") - J.dbl(dvy, "realDeliverQuantity");
    }

    // ---- delivery orders ----

    private JsonObject order(Call c, String key) {
        long id = J.num(c.body, key) > 0 ? J.num(c.body, key) : J.num(c.body, "dvyOrderId");
        JsonObject o = server.records.get(c.corp(), ORDER, id);
        if (o == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such delivery order");
        }
        return o;
    }

    private String name(long corp, long warehouseId) {
        JsonObject w = server.records.get(corp, "Warehouse", warehouseId);
        return w == null ? null : J.str(w, "warehouseName");
    }

    /** A delivery order with what its sales order says now: customer, money, distribution and express numbers. */
    private JsonObject view(Call c, JsonObject dvy) {
        JsonObject order = server.records.get(c.corp(), "Order", J.num(dvy, "saleOrderId"));
        JsonObject out = dvy.deepCopy();
        if (order != null) {
            for (String[] k : new String[][] {{"customerId", "customerId"}, {"customerName", "customerName"},
                {"customerPhone", "customerPhone"}, {"customerEmail", "customerEmail"}, {"customerCompany", "customerCompany"},
                {"customerAddress", "customerAddress"}, {"saleOrderRemark", "remark"}, {"saleOrderImageRemark", "remarkImage"},
                {"saleOrderFollowId", "followId"}, {"saleOrderFollowName", "followName"}}) {
                out.add(k[0], J.tree(order.get(k[1])));
            }
            JsonObject extend = J.obj("receivable", J.dbl(order, "receivable"), "received", J.dbl(order, "received"),
                "debt", J.dbl(order, "receivable") - J.dbl(order, "received"), "totalAmount", J.dbl(order, "amount"),
                "storeId", J.num(order, "storeId"), "storeName", J.str(order, "storeName"), "version", J.num(order, "sysVersion"));
            JsonObject oe = J.child(order, "orderExtendEntity");
            if (oe != null) {
                for (String k : oe.keySet()) {
                    if (k.startsWith("distribute") || k.startsWith("contract") || k.equals("addressPhoneCountry")
                        || k.equals("shippingFee") || k.equals("codFee")) {
                        extend.add(k, oe.get(k));
                    }
                }
            }
            out.add("orderExtend", extend);
            JsonObject t = server.records.get(c.corp(), TASK, J.num(dvy, "dvyTaskId"));
            if (t != null) {
                taskOf(c, order);
                out.addProperty("taskProductCount", J.num(t, "productCount"));
                out.addProperty("taskShouldDeliverQuantity", J.dbl(t, "shouldDeliverQuantity"));
            }
        }
        out.add("orderExpressEntities", J.array(express(c.corp(), 0, List.of(J.num(dvy, "dvyOrderId")))));
        return out;
    }

    private Reply orders(Call c) {
        JsonObject filter = J.obj("searchText", c.body.get("searchText"), "startTime", c.body.get("startTime"),
            "endTime", c.body.get("endTime"));
        long status = J.num(c.body, "orderStatus");
        long warehouse = J.num(c.body, "warehouseId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : server.records.list(c.corp(), ORDER)) {
            JsonObject v = view(c, o);
            if (Generic.matches(v, filter, "dvyOrderId") && (status == 0 || J.num(o, "orderStatus") == status)
                && (warehouse <= 0 || J.num(o, "warehouseId") == warehouse)) {
                rows.add(v);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> J.num(o, "createTime")).reversed());
        return OperatorServer.page(rows, c.body);
    }

    /** What a delivery order took out, per sales line, as DvyProductExtend rows. */
    private List<JsonObject> orderLines(Call c, JsonObject dvy) {
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject l : server.records.find(c.corp(), LINE, l -> J.num(l, "dvyOrderId") == J.num(dvy, "dvyOrderId"))) {
            JsonObject sale = server.records.get(c.corp(), "SaleLine", J.num(l, "saleProductId"));
            JsonObject row = rows.computeIfAbsent(J.num(l, "saleProductId"), k -> {
                JsonObject product = stock.product(c.corp(), J.num(l, "productId"));
                return J.obj("dvyProduct", unitsOf(product, J.obj("dvyOrderId", J.num(dvy, "dvyOrderId"), "productId",
                    J.num(l, "productId"), "saleProductId", J.num(l, "saleProductId"), "realDeliverQuantity", 0,
                    "unitIndex", sale == null || J.arr(sale, "details").size() == 0 ? 0
                        : J.num(J.arr(sale, "details").get(0).getAsJsonObject(), "unitIndex"),
                    "details", new JsonArray())), "productDetail", product, "orderIndex", rows.size());
            });
            JsonObject p = row.getAsJsonObject("dvyProduct");
            JsonObject d = sale == null ? J.obj() : J.objects(J.arr(sale, "details")).stream()
                .filter(x -> J.num(x, "skuId") == J.num(l, "skuId")).findFirst().orElse(J.obj());
            p.addProperty("realDeliverQuantity", J.dbl(p, "realDeliverQuantity") + J.dbl(l, "quantity"));
            p.addProperty("shouldDeliverQuantity", J.dbl(p, "shouldDeliverQuantity") + Sales.baseQty(d));
            p.getAsJsonArray("details").add(J.obj("dvyOrderId", J.num(dvy, "dvyOrderId"), "productId", J.num(l, "productId"),
                "skuId", J.num(l, "skuId"), "realDeliverQuantity", J.dbl(l, "quantity"), "shouldDeliverQuantity", Sales.baseQty(d),
                "selectPrice", J.dbl(d, "price"), "elements", J.arr(d, "elements"), "image", J.str(d, "image")));
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * Voids a delivery order: its goods go back to the warehouse and the sales order owes them again,
     * and its shipment still waiting is void with it; one whose shipment has gone out is refused (400013).
     */
    private Reply obsolete(Call c) {
        JsonObject dvy = order(c, "orderId");
        if (J.num(dvy, "orderStatus") == VOID) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the delivery order is already void");
        }
        List<JsonObject> shipments = server.records.find(c.corp(), OUTBOUND, o -> J.num(o, "associatedOrderId")
            == J.num(dvy, "dvyOrderId") && J.num(o, "orderStatus") != OUT_VOID);
        if (shipments.stream().anyMatch(o -> J.num(o, "orderStatus") == OUT_DONE)) {
            throw new Fault(400013, "the goods of this order were already shipped from " + J.str(dvy, "warehouseName"));
        }
        shipments.forEach(o -> voidOutbound(Flows.with(c, J.obj("outboundOrderId", J.num(o, "outboundOrderId")))));
        JsonObject order = server.records.get(c.corp(), "Order", J.num(dvy, "saleOrderId"));
        for (JsonObject l : server.records.find(c.corp(), LINE, l -> J.num(l, "dvyOrderId") == J.num(dvy, "dvyOrderId"))) {
            JsonObject sale = server.records.get(c.corp(), "SaleLine", J.num(l, "saleProductId"));
            JsonObject d = sale == null ? null : J.objects(J.arr(sale, "details")).stream()
                .filter(x -> J.num(x, "skuId") == J.num(l, "skuId")).findFirst().orElse(null);
            double q = J.dbl(l, "quantity");
            double lock = 0;
            if (d != null) {
                double rest = Sales.baseQty(d) - J.dbl(d, "realDeliverQuantity");
                lock = Math.max(0, rest + q) - Math.max(0, rest);
                d.addProperty("realDeliverQuantity", J.dbl(d, "realDeliverQuantity") - q);
            }
            long from = J.num(l, "warehouseId");
            long locked = J.num(l, "lockWarehouseId");
            stock.move(c.corp(), J.num(l, "productId"), J.num(l, "skuId"), locked, locked == from ? q : 0,
                order != null && J.num(order, "orderStatus") != Sales.VOID ? lock : 0, Stock.IN, order);
            if (locked != from) {
                stock.move(c.corp(), J.num(l, "productId"), J.num(l, "skuId"), from, q, 0, Stock.IN, order);
            } else if (d != null) {
                stock.saleBatches(c.corp(), sale, d, from, J.dbl(d, "realDeliverQuantity") + q, J.dbl(d, "returnQuantity"), -1);
                stock.saleBatches(c.corp(), sale, d, from, J.dbl(d, "realDeliverQuantity"), J.dbl(d, "returnQuantity"), 1);
            }
        }
        if (order != null) {
            Sales.deliveryStatus(order, saleLines(c.corp(), order));
        }
        JsonObject staff = server.auth.staff(c);
        dvy.addProperty("orderStatus", VOID);
        dvy.addProperty("obsoleterId", c.staff());
        dvy.addProperty("obsoleterName", J.str(staff, "staffName"));
        return new Reply(null);
    }

    // ---- express ----

    private List<JsonObject> express(long corp, long saleOrderId, List<Long> deliveryOrderIds) {
        return server.records.find(corp, EXPRESS, e -> saleOrderId > 0 && J.num(e, "saleOrderId") == saleOrderId
            || deliveryOrderIds.contains(J.num(e, "deliveryOrderId")));
    }

    /** Records the express numbers of a sales or delivery order; answers the last record without the envelope. */
    private Reply addExpress(Call c) {
        JsonObject last = null;
        for (JsonObject e : J.objects(J.arr(c.body, "addOrderExpressEntities"))) {
            JsonObject rec = e.deepCopy();
            rec.addProperty("expressCorpId", J.num(e, "expressId"));
            rec.addProperty("expressId", 0);
            rec.addProperty("saleOrderId", J.num(c.body, "saleOrderId"));
            rec.addProperty("deliveryOrderId", J.num(c.body, "deliveryOrderId"));
            rec.addProperty("orderType", J.num(c.body, "orderType"));
            if (J.num(c.body, "distributorId") > 0) {
                rec.addProperty("distributorId", J.num(c.body, "distributorId"));
                rec.addProperty("distributor", J.str(c.body, "distributor"));
            }
            if (J.num(rec, "saleOrderId") == 0 && J.num(rec, "deliveryOrderId") > 0) {
                JsonObject dvy = server.records.get(c.corp(), ORDER, J.num(rec, "deliveryOrderId"));
                rec.addProperty("saleOrderId", dvy == null ? 0 : J.num(dvy, "saleOrderId"));
            }
            last = server.records.add(c.corp(), EXPRESS, rec);
        }
        if (last == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no express number given");
        }
        Reply r = new Reply(last);
        r.bare = true;
        return r;
    }

    /** The carriers the company has used, most recent first, once each. */
    private Reply usedCarriers(Call c) {
        List<JsonObject> all = server.records.list(c.corp(), EXPRESS);
        all.sort(Comparator.comparingLong((JsonObject e) -> J.num(e, "createTime")).reversed());
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (JsonObject e : all) {
            String key = J.num(e, "expressCorpId") + "/" + J.str(e, "expressName");
            seen.putIfAbsent(key, J.obj("expressId", J.num(e, "expressCorpId"), "expressName", J.str(e, "expressName"),
                "expressLogo", J.str(e, "expressLogo"), "expressPhone", J.str(e, "expressPhone"),
                "expressSimpleName", J.str(e, "expressSimpleName"), "expressType", J.num(e, "expressType")));
        }
        return new Reply(J.array(new ArrayList<>(seen.values())));
    }

    /** Puts the distribution details (address, contact, expected time ...) on the sales order. */
    private Reply distribute(Call c) {
        JsonObject order = server.sales.order(c);
        JsonObject patch = c.body.deepCopy();
        patch.remove("orderId");
        patch.remove("corpId");
        J.merge(extend(order), patch);
        if (J.num(extend(order), "extendId") == 0) {
            extend(order).addProperty("extendId", server.records.nextId());
        }
        order.addProperty("modifyTime", System.currentTimeMillis());
        return new Reply(null);
    }

    // ---- outbound orders ----

    /** The shipment named by outboundOrderId, else the one made for the order named by associatedOrderId. */
    private JsonObject outbound(Call c) {
        long linked = J.num(c.body, "associatedOrderId");
        JsonObject o = J.num(c.body, "outboundOrderId") == 0 && linked > 0
            ? server.records.first(c.corp(), OUTBOUND, r -> J.num(r, "associatedOrderId") == linked)
            : server.records.get(c.corp(), OUTBOUND, J.num(c.body, "outboundOrderId"));
        if (o == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such outbound order");
        }
        return o;
    }

    private List<JsonObject> outLines(long corp, long outboundOrderId) {
        List<JsonObject> lines = server.records.find(corp, OUT_LINE, l -> J.num(l, "outboundOrderId") == outboundOrderId);
        lines.sort(Comparator.comparingLong(l -> J.num(l, "createTime")));
        return lines;
    }

    private JsonObject outboundView(Call c, JsonObject o) {
        JsonObject out = o.deepCopy();
        out.add("products", J.array(outLines(c.corp(), J.num(o, "outboundOrderId"))));
        return out;
    }

    /** Saves an outbound order with its products; outboundWay 1 sends it out at once. */
    private Reply createOutbound(Call c) {
        JsonObject o = c.body.deepCopy();
        JsonArray products = J.arr(o, "products");
        o.remove("products");
        o.remove("outboundOrderId");
        if (products.size() == 0) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the outbound order has no products");
        }
        JsonObject staff = server.auth.staff(c);
        // the number sent is the linked order's: a delivery order (type 0) or a stock order (type 1)
        String linked = J.str(o, "orderNo");
        JsonObject dvy = linked == null || J.num(o, "outboundType") != 0 ? null
            : server.records.first(c.corp(), ORDER, r -> linked.equals(J.str(r, "orderNo")));
        JsonObject po = linked == null || J.num(o, "outboundType") != 1 ? null
            : server.records.first(c.corp(), "StockOrder", r -> linked.equals(J.str(r, "orderNo")));
        if (dvy != null || po != null) {
            J.merge(o, J.obj("associatedOrderNo", linked, "associatedOrderId", dvy != null ? J.num(dvy, "dvyOrderId")
                : J.num(po, "orderId")));
        }
        if (dvy != null) {
            J.merge(o, J.obj("saleOrderId", J.num(dvy, "saleOrderId"), "saleOrderNo", J.str(dvy, "saleOrderNo")));
        }
        String no = server.sales.number(c.corp(), "CK");
        J.merge(o, J.obj("orderNo", no, "outboundOrderNo", no, "orderStatus", OUT_WAITING, "creatorId", c.staff(),
            "creatorName", J.str(staff, "staffName"), "productCount", products.size()));
        if (J.num(o, "followId") == 0) {
            o.addProperty("followId", c.staff());
            o.addProperty("followName", J.str(staff, "staffName"));
        }
        if (J.str(o, "warehouseName") == null) {
            o.addProperty("warehouseName", name(c.corp(), J.num(o, "warehouseId")));
        }
        server.records.add(c.corp(), OUTBOUND, o);
        for (JsonObject p : J.objects(products)) {
            JsonObject line = p.deepCopy();
            line.remove("outboundOrderProductId");
            line.remove("selectedUnit");
            line.addProperty("outboundOrderId", J.num(o, "outboundOrderId"));
            JsonObject product = stock.product(c.corp(), J.num(p, "productId"));
            line.addProperty("productName", J.str(product, "productName"));
            line.addProperty("productNo", J.str(product, "productNo"));
            unitsOf(product, line);
            for (JsonObject s : J.objects(J.arr(line, "skus"))) {
                s.remove("selectedUnit");
                s.addProperty("outboundOrderSkuId", server.records.nextId());
            }
            server.records.add(c.corp(), OUT_LINE, line);
        }
        if (J.num(o, "outboundWay") == 1) {
            sendOut(c, o);
        }
        return new Reply(J.num(o, "outboundOrderId"));
    }

    /** Base units of an outbound SKU line: its quantity in the line's unit (unitIndex of the product's units). */
    private double outBase(Call c, JsonObject line, JsonObject sku) {
        List<JsonObject> units = J.objects(J.arr(stock.product(c.corp(), J.num(line, "productId")), "unitList"));
        int index = (int) J.num(line, "unitIndex");
        double ratio = index >= 0 && index < units.size() ? J.dbl(units.get(index), "unitRatio") : 1;
        return J.dbl(sku, "quantity") * (ratio > 0 ? ratio : 1);
    }

    /** Goods of an order linked to a delivery order left the warehouse with that delivery order: they don't move again. */
    private void moveOut(Call c, JsonObject o, int sign) {
        if (J.num(o, "outboundType") == 0 && J.num(o, "associatedOrderId") > 0) {
            return;
        }
        JsonObject doc = J.obj("orderId", J.num(o, "outboundOrderId"), "orderNum", J.str(o, "orderNo"), "followId",
            J.num(o, "followId"), "followName", J.str(o, "followName"));
        for (JsonObject l : outLines(c.corp(), J.num(o, "outboundOrderId"))) {
            for (JsonObject s : J.objects(J.arr(l, "skus"))) {
                stock.move(c.corp(), J.num(l, "productId"), J.num(s, "skuId"), J.num(o, "warehouseId"), -sign * outBase(c, l, s), 0,
                    sign > 0 ? Stock.OUT : Stock.IN, doc);
            }
        }
    }

    private void sendOut(Call c, JsonObject o) {
        if (J.num(o, "orderStatus") != OUT_WAITING) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the outbound order is out or void already");
        }
        moveOut(c, o, 1);
        o.addProperty("orderStatus", OUT_DONE);
        o.addProperty("outboundTime", System.currentTimeMillis());
    }

    private Reply voidOutbound(Call c) {
        JsonObject o = outbound(c);
        if (J.num(o, "orderStatus") == OUT_VOID) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the outbound order is already void");
        }
        if (J.num(o, "orderStatus") == OUT_DONE) {
            moveOut(c, o, -1);
        }
        o.addProperty("orderStatus", OUT_VOID);
        return new Reply(true);
    }

    private Reply outbounds(Call c) {
        JsonObject filter = J.obj("searchText", c.body.get("searchText"), "startTime", c.body.get("startTime"),
            "endTime", c.body.get("endTime"));
        List<Long> warehouses = J.ids(c.body, "warehouseIds");
        List<JsonObject> rows = server.records.find(c.corp(), OUTBOUND, o -> Generic.matches(o, filter, "outboundOrderId")
            && (!J.has(c.body, "orderStatus") || J.num(o, "orderStatus") == J.num(c.body, "orderStatus"))
            && (!J.has(c.body, "outboundType") || J.num(o, "outboundType") == J.num(c.body, "outboundType"))
            && (warehouses.isEmpty() || warehouses.contains(J.num(o, "warehouseId"))));
        String key = J.str(c.body, "sortKey") == null ? "createTime" : J.str(c.body, "sortKey");
        Comparator<JsonObject> order = Comparator.comparingLong(o -> J.num(o, key));
        rows.sort("ASC".equalsIgnoreCase(J.str(c.body, "sortDirection")) ? order : order.reversed());
        return OperatorServer.page(rows, c.body);
    }

    /**
     * The order an outbound order is made for, found by its number: a delivery order for type 0 (a
     * sale), a stock order for type 1 (a return), with what is left to send and where to. type
     * answers 1 when it can be linked, 2 when it is void, 0 when no order has the number.
     */
    private Reply source(Call c) {
        String no = J.str(c.body, "orderNo");
        boolean purchase = J.num(c.body, "outboundType") == 1;
        JsonObject doc = no == null ? null : server.records.first(c.corp(), purchase ? "StockOrder" : ORDER,
            o -> no.equals(J.str(o, "orderNo")));
        if (doc == null) {
            return new Reply(J.obj("type", 0));
        }
        boolean dead = J.num(doc, "orderStatus") == (purchase ? Purchases.VOID : VOID);
        JsonObject out = J.obj("orderId", J.num(doc, purchase ? "orderId" : "dvyOrderId"), "type", dead ? 2 : 1,
            "warehouseId", J.num(doc, "warehouseId"), "productCount", J.num(doc, "productCount"));
        double qty = purchase ? J.dbl(doc, "quantity") : J.dbl(doc, "deliverQuantity");
        JsonObject sale = purchase ? null : server.records.get(c.corp(), "Order", J.num(doc, "saleOrderId"));
        JsonObject oe = sale == null ? null : J.child(sale, "orderExtendEntity");
        if (oe != null) {
            for (String k : oe.keySet()) {
                if (k.startsWith("distribute") || k.startsWith("contract") || k.equals("addressPhoneCountry")) {
                    out.add(k, oe.get(k));
                }
            }
        }
        out.addProperty("productQuantity", qty);
        return new Reply(out);
    }

    /** A stock order's lines as DvyProductExtend rows, what came in counted as what may go back. */
    private List<JsonObject> purchaseLines(Call c) {
        long orderId = J.num(c.body, "orderId");
        if (server.records.get(c.corp(), "StockOrder", orderId) == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such stock order");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : server.records.find(c.corp(), "StockOrderLine", l -> J.num(l, "orderId") == orderId)) {
            JsonObject product = stock.product(c.corp(), J.num(l, "productId"));
            JsonArray details = new JsonArray();
            double qty = 0;
            for (JsonObject sku : J.objects(J.arr(l, "skuList"))) {
                details.add(J.obj("productId", J.num(l, "productId"), "skuId", J.num(sku, "skuId"), "realDeliverQuantity",
                    J.dbl(sku, "quantity"), "elements", J.arr(sku, "elements"), "image", J.str(sku, "image")));
                qty += J.dbl(sku, "quantity");
            }
            out.add(J.obj("dvyProduct", unitsOf(product, J.obj("productId", J.num(l, "productId"), "realDeliverQuantity", qty,
                "unitIndex", J.num(l, "unitIndex"), "details", details)), "productDetail", product, "orderIndex", out.size()));
        }
        return out;
    }

    /**
     * For tests only (plain Java, not reachable over HTTP): a lead (clue) of the company's CRM, with
     * its contact phone, as the maker's CRM web page (which can't be had) makes one; returns its id.
     */
    public static long addLead(OperatorServer server, long corpId, String name, String company, String phone) {
        synchronized (server) {
            return server.records.id("Clue", server.records.add(corpId, "Clue", J.obj("customerName", name,
                "companyName", company, "addressEntity", J.obj("phone", phone))));
        }
    }

    /** Customers (or clues) to send to, with their name, company and address (its default address entity). */
    private List<JsonObject> lenders(Call c, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : server.generic.list(kind, c)) {
            JsonObject info = J.child(r, "customerEntity") != null ? J.child(r, "customerEntity") : r;
            JsonObject row = J.obj("customerName", J.str(info, "customerName"), "companyName", J.str(info, "companyName"),
                "address", J.tree(r.get("addressEntity")));
            row.addProperty(kind.equals("Clue") ? "clueId" : "customerId", server.records.id(kind, r));
            out.add(row);
        }
        return out;
    }
}
