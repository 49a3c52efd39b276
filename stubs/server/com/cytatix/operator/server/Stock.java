package com.cytatix.operator.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Server stand-in: a product's stock per warehouse and SKU, as Product.stocks holds it (entries
 * per warehouse with their SKU details, totals on the product), changed by the documents that move
 * goods; each change is written to the stock flow (StockFlow records). A batch product (batchStatus
 * bit 1) keeps its stock per batch too (BatchStock records, as ProBatchStockEntity reads them).
 */
public final class Stock {
    /** StockFlow.flowType values. */
    static final int INIT = 0;
    static final int IN = 1;
    static final int OUT = 2;
    static final int MODIFY = 3;
    static final int TRANSFER_IN = 4;
    static final int TRANSFER_OUT = 5;
    static final int CHECK = 8;
    /** StockFlow.flowAliasType of each flowType where the two differ (combine 7 → 6, count 8 → 7). */
    private static final java.util.Map<Integer, Integer> ALIAS = java.util.Map.of(7, 6, CHECK, 7);
    /** A batch product's stock per SKU, warehouse and batch. */
    static final String BATCH = "BatchStock";

    private final OperatorServer server;

    Stock(OperatorServer server) {
        this.server = server;
    }

    /**
     * For tests only (plain Java, not reachable over HTTP): sets the edition a company bought
     * (Corporation.corpVersion1; 1 is the edition with the warehouse tabs), as the real server
     * does for a company of that edition.
     */
    public static void setCorpVersion(OperatorServer server, long corpId, int version) {
        synchronized (server) {
            server.records.first(corpId, "Corporation", r -> true).addProperty("corpVersion1", version);
        }
    }

    /**
     * The stock warning list (product/outofstock/search_list): products whose stock left (on hand
     * less locked) is below their alarm level (alarmStockCount), and products with no alarm level
     * that are sold out, with the day they ran out (the last stock flow that left them at none or
     * less). Over-stock needs an upper stock level, which no product record holds: that list
     * stays unanswered.
     */
    void registerWarnings() {
        server.route("product/outofstock/search_list", OperatorServer.Access.CORP, c -> {
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            String text = J.str(c.body, "searchText");
            for (JsonObject p : server.records.list(c.corp(), "Product")) {
                double left = J.dbl(p, "productStock") - J.dbl(p, "productLockStock");
                double alarm = J.dbl(p, "alarmStockCount");
                boolean low = alarm > 0 && left < alarm;
                if (!low && (alarm > 0 || left > 0)
                    || text != null && !text.isBlank() && !Generic.matches(p, J.obj("searchText", text), "")) {
                    continue;
                }
                long soldOut = server.records.find(c.corp(), "StockFlow", f -> J.num(f, "productId") == J.num(p, "productId"))
                    .stream().mapToLong(f -> J.num(f, "createTime")).max().orElse(J.num(p, "modifyTime"));
                rows.add(J.obj("product", p, "productAlarm", J.obj("enableAlarm", alarm > 0, "alarmBalance", left,
                    "productStock", left, "saleoutTime", soldOut)));
            }
            return OperatorServer.page(rows, c.body);
        });
        registerFlow();
        registerCopyCheck();
        registerBatches();
        registerWarehouses();
    }

    /**
     * The company's warehouses (corp/warehouse/get_warehouses) in the order they were made: the app
     * takes the first in use as a new sale line's lock warehouse and as the preset of its warehouse
     * choice (OrderProductUtil). A product's detail (product/get_product_detail) gives each SKU a
     * stock entry of each warehouse in use (ProductSkuModel.stocks), one that holds nothing at 0 and
     * version 0: the stock editors take the entry of the warehouse they set.
     */
    private void registerWarehouses() {
        server.route("corp/warehouse/get_warehouses", OperatorServer.Access.CORP, c -> new OperatorServer.Reply(J.array(
            server.records.find(c.corp(), "Warehouse", w -> Generic.matches(w, c.body, "warehouseId")))));
        server.route("product/get_product_detail", OperatorServer.Access.CORP, c -> {
            OperatorServer.Reply r = server.generic.handle(server.catalog.get(c.path), c);
            if (!r.data.isJsonObject() || (J.num(r.data.getAsJsonObject(), "productStatus") & 0x40) != 0) {
                return r;
            }
            JsonObject p = r.data.getAsJsonObject().deepCopy();
            for (JsonObject w : warehousesInUse(c.corp())) {
                for (JsonObject sku : J.objects(J.arr(p, "productSkuModels"))) {
                    JsonArray stocks = J.arr(sku, "stocks");
                    if (J.objects(stocks).stream().noneMatch(e -> J.num(e, "warehouseId") == J.num(w, "warehouseId"))) {
                        stocks.add(J.obj("warehouseId", J.num(w, "warehouseId"), "stock", 0, "version", 0));
                        sku.add("stocks", stocks);
                    }
                }
            }
            return new OperatorServer.Reply(p);
        });
    }

    /**
     * The batches of a product with their stock: of one SKU in one warehouse (ProductBatchStockPage, the
     * line's batch choice) or of products in warehouses (ProductBatchStockPage2); a batch is kept when its
     * stock is above gtStock and not neqStock, sorted by orderStrategy (0 batch number, 1 time stocked in,
     * 2 production date, 3 expiry date).
     */
    private void registerBatches() {
        server.route("product/product_v2/query/place_an_order/batch_stock", OperatorServer.Access.CORP, c -> batchPage(c,
            List.of(J.num(c.body, "productId")), J.num(c.body, "skuId"), List.of(J.num(c.body, "warehouseId"))));
        server.route("product/product_v2/query/pro_batch_stock", OperatorServer.Access.CORP, c -> batchPage(c,
            J.ids(c.body, "productIds"), 0, J.ids(c.body, "warehouseIds")));
    }

    private OperatorServer.Reply batchPage(OperatorServer.Call c, List<Long> productIds, long skuId, List<Long> warehouseIds) {
        String[] keys = {"batchNo", "createTime", "manufactureTime", "failureTime"};
        String key = keys[(int) Math.max(0, Math.min(3, J.num(c.body, "orderStrategy")))];
        List<JsonObject> rows = server.records.find(c.corp(), BATCH, b -> productIds.contains(J.num(b, "productId"))
            && (skuId <= 0 || J.num(b, "skuId") == skuId) && (warehouseIds.stream().allMatch(w -> w <= 0)
                || warehouseIds.contains(J.num(b, "warehouseId")))
            && J.dbl(b, "stock") > J.dbl(c.body, "gtStock") && J.dbl(b, "stock") != J.dbl(c.body, "neqStock"));
        Comparator<JsonObject> by = key.equals("batchNo") ? Comparator.comparing(b -> String.valueOf(J.str(b, key)))
            : Comparator.comparingLong(b -> J.num(b, key));
        rows.sort(by.thenComparingLong(b -> J.num(b, "batchStockId")));
        return OperatorServer.page(rows, c.body);
    }

    /**
     * The check before a stock order is copied into the stock cart
     * (stockorder/stockorder/check_warehouse_is_usable_and_is_have_auth_of_order): the order's
     * warehouse must still be in use (not stopped, status 2) and be one of the staff's warehouses.
     */
    private void registerCopyCheck() {
        server.route("stockorder/stockorder/check_warehouse_is_usable_and_is_have_auth_of_order", OperatorServer.Access.CORP, c -> {
            JsonObject w = server.records.get(c.corp(), "Warehouse", J.num(c.body, "warehouseId"));
            if (w == null || J.num(w, "warehouseStatus") == 2) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "the warehouse " + J.str(c.body, "warehouseName") + " is not in use");
            }
            JsonObject staff = server.records.get(c.corp(), "Staff", c.staff());
            if (staff != null && !java.util.Arrays.asList(String.valueOf(J.str(staff, "warehourseIds")).split(","))
                .contains(String.valueOf(J.num(w, "warehouseId")))) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "the staff has no right to the warehouse " + J.str(w, "warehouseName"));
            }
            return new OperatorServer.Reply(null);
        });
    }

    /**
     * The stock flow list (flow/skustockflow/page_list): the flow lines of the SKUs asked for, in
     * the warehouse asked for (0: all), of the operation type asked for (1 in, 2 out, 3 modify, 7
     * combine, 8 count, 9 transfer in and out), in the time range, newest first; the page's extend
     * sums what came in, went out and was modified.
     */
    private void registerFlow() {
        server.route("flow/skustockflow/page_list", OperatorServer.Access.CORP, c -> {
            java.util.List<Long> skuIds = J.ids(c.body, "skuIds");
            long warehouseId = J.num(c.body, "warehouseId");
            long type = J.has(c.body, "flowType") ? J.num(c.body, "flowType") : -1;
            long start = J.num(c.body, "startTime");
            long end = J.num(c.body, "endTime");
            java.util.List<JsonObject> rows = server.records.find(c.corp(), "StockFlow", f ->
                (skuIds.isEmpty() || skuIds.contains(J.num(f, "skuId")))
                    && (warehouseId <= 0 || J.num(f, "warehouseId") == warehouseId)
                    && (type < 0 || (type == 9 ? J.num(f, "flowType") == TRANSFER_IN || J.num(f, "flowType") == TRANSFER_OUT
                        : J.num(f, "flowType") == type))
                    && (start <= 0 || J.num(f, "createTime") >= start) && (end <= 0 || J.num(f, "createTime") <= end));
            rows.sort(java.util.Comparator.comparingLong((JsonObject f) -> J.num(f, "createTime")).reversed());
            double in = 0;
            double out = 0;
            double changed = 0;
            for (JsonObject f : rows) {
                long t = J.num(f, "flowType");
                in += t == IN ? J.dbl(f, "quantity") : 0;
                out -= t == OUT ? J.dbl(f, "quantity") : 0;
                changed += t == MODIFY ? J.dbl(f, "quantity") : 0;
            }
            return OperatorServer.page(rows, c.body).extend(J.obj("totalOverage", in, "totalShortage", out,
                "totalChangerage", changed));
        });
        // the inventory reset of the more settings: every stock on hand (each SKU in each warehouse) back to
        // zero, each change a modify line of the stock flow
        server.route("product/product_v2/reset_stock_zero_flow", OperatorServer.Access.CORP, c -> {
            for (JsonObject p : server.records.find(c.corp(), "Product", r -> true)) {
                for (JsonObject ws : J.objects(J.arr(p, "stocks"))) {
                    long warehouseId = J.num(ws, "warehouseId");
                    if (J.arr(ws, "details").size() > 0) {
                        for (JsonObject d : J.objects(J.arr(ws, "details"))) {
                            move(c.corp(), J.num(p, "productId"), J.num(d, "skuId"), warehouseId, -J.dbl(d, "stock"), 0, MODIFY, null);
                        }
                    } else {
                        move(c.corp(), J.num(p, "productId"), 0, warehouseId, -J.dbl(ws, "warehouseStock"), 0, MODIFY, null);
                    }
                }
            }
            return new OperatorServer.Reply(true);
        });
    }

    /**
     * The warehouse a sale line's goods leave: the line's own, else the one it locked
     * (lockStockWarehouseId), else the order's, else the one the app gives a new line (the first
     * warehouse in use, OrderProductUtil).
     */
    long saleWarehouse(long corp, JsonObject order, JsonObject line) {
        for (long id : new long[] {J.num(line, "warehouseId"), J.num(line, "lockStockWarehouseId"), J.num(order, "warehouseId")}) {
            if (id > 0) {
                return id;
            }
        }
        List<JsonObject> inUse = warehousesInUse(corp);
        return inUse.isEmpty() ? 0 : J.num(inUse.get(0), "warehouseId");
    }

    /** The company's warehouses in use, in the order they were made (bit 4 of warehouseStatus takes one out, BasicDataManager). */
    private List<JsonObject> warehousesInUse(long corp) {
        return server.records.find(corp, "Warehouse", w -> (J.num(w, "warehouseStatus") & 4) == 0);
    }

    /**
     * Changes a batch's stock and locked stock (base units) in a warehouse and answers its row: the
     * batch the line names by its batchId, else by its number and dates (batchNo, manufactureTime,
     * failureTime), made the first time; a batch keeps its batchId in every SKU and warehouse.
     */
    JsonObject moveBatch(long corp, long productId, long skuId, long warehouseId, JsonObject named, double delta, double lockDelta) {
        long sku = skuId > 0 ? skuId : defaultSku(product(corp, productId));
        long batchId = J.num(named, "batchId");
        JsonObject same = server.records.first(corp, BATCH, b -> J.num(b, "productId") == productId && (batchId > 0
            ? J.num(b, "batchId") == batchId : String.valueOf(J.str(b, "batchNo")).equals(String.valueOf(J.str(named, "batchNo")))
                && J.num(b, "manufactureTime") == J.num(named, "manufactureTime") && J.num(b, "failureTime") == J.num(named, "failureTime")));
        if (same == null && batchId > 0) {
            throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no such batch: " + batchId);
        }
        JsonObject row = same == null ? null : server.records.first(corp, BATCH, b -> J.num(b, "batchId") == J.num(same, "batchId")
            && J.num(b, "skuId") == sku && J.num(b, "warehouseId") == warehouseId);
        if (row == null) {
            JsonObject from = same != null ? same : named;
            row = server.records.add(corp, BATCH, J.obj("productId", productId, "skuId", sku, "warehouseId", warehouseId,
                "batchId", same != null ? J.num(same, "batchId") : server.records.nextId(), "batchNo", J.str(from, "batchNo"),
                "manufactureTime", J.num(from, "manufactureTime"), "failureTime", J.num(from, "failureTime"), "stock", 0,
                "lockStock", 0, "auxiliaryStock", 0, "lockAuxiliaryStock", 0, "sysVersion", 0));
        }
        row.addProperty("stock", J.dbl(row, "stock") + delta);
        row.addProperty("lockStock", J.dbl(row, "lockStock") + lockDelta);
        row.addProperty("sysVersion", J.num(row, "sysVersion") + 1);
        return row;
    }

    /** A stock-in (delta > 0) or its undoing of a batch product: the batch its line names (batchId, or batchNo and dates). */
    void batchIn(long corp, long productId, long skuId, long warehouseId, JsonObject line, double delta) {
        if (batched(product(corp, productId))) {
            moveBatch(corp, productId, skuId, warehouseId, line, delta, 0);
        }
    }

    /** Whether a product keeps its stock per batch (batchStatus bit 1, as the line screen reads it). */
    static boolean batched(JsonObject p) {
        return (J.num(p, "batchStatus") & 1) != 0;
    }

    /**
     * The batches a rule takes a quantity (base units) of a SKU from in a warehouse (batchDeliveryType
     * 1 earliest expiry first, 2 latest expiry first, 3 earliest stocked in first, 4 latest stocked in
     * first; by expiry, a batch without an expiry date after the dated ones): each batch with stock left
     * (on hand less locked) in that order gives what it has, the last one what remains. Answers the batch
     * details (batchId, batchNo, dates, quantity in base units).
     */
    List<JsonObject> allocate(long corp, long productId, long skuId, long warehouseId, double quantity, int rule) {
        long sku = skuId > 0 ? skuId : defaultSku(product(corp, productId));
        String key = rule <= 2 ? "failureTime" : "createTime";
        List<JsonObject> rows = server.records.find(corp, BATCH, b -> J.num(b, "productId") == productId && J.num(b, "skuId") == sku
            && J.num(b, "warehouseId") == warehouseId && J.dbl(b, "stock") - J.dbl(b, "lockStock") > 0.0001);
        Comparator<JsonObject> order = Comparator.comparingLong(b -> J.num(b, key));
        rows.sort(Comparator.comparing((JsonObject b) -> rule <= 2 && J.num(b, key) == 0)
            .thenComparing(rule % 2 == 1 ? order : order.reversed()).thenComparingLong(b -> J.num(b, "batchStockId")));
        List<JsonObject> out = new ArrayList<>();
        double rest = quantity;
        for (int i = 0; i < rows.size() && rest > 0.0001; i++) {
            JsonObject b = rows.get(i);
            double take = i == rows.size() - 1 ? rest : Math.min(rest, J.dbl(b, "stock") - J.dbl(b, "lockStock"));
            out.add(J.obj("batchId", J.num(b, "batchId"), "batchNo", J.str(b, "batchNo"), "manufactureTime",
                J.num(b, "manufactureTime"), "failureTime", J.num(b, "failureTime"), "quantity", take));
            rest -= take;
        }
        return out;
    }

    /**
     * A sale line's SKU detail moving its batches' stock with it (sign 1 to book, -1 to undo) where the
     * product is batch-managed: its batch details (batchId, quantity in the detail's unit) or, booked
     * with none and a rule on the line (batchDeliveryType 1 to 4), those the rule picks, written into
     * them. Of what was delivered (base units) and not returned, the batches in their order give theirs;
     * what is not delivered yet is locked in them. Each batch detail keeps what it gave (realDeliverQuantity).
     */
    void saleBatches(long corp, JsonObject line, JsonObject d, long warehouseId, double delivered, double returned, int sign) {
        if (!batched(product(corp, J.num(line, "productId")))) {
            return;
        }
        double ratio = Sales.ratio(d, "unitRatio");
        int rule = (int) J.num(line, "batchDeliveryType");
        if (J.arr(d, "batchDetails").size() == 0 && sign > 0 && rule >= 1 && rule <= 4) {
            JsonArray chosen = new JsonArray();
            JsonObject w = server.records.get(corp, "Warehouse", warehouseId);
            for (JsonObject b : allocate(corp, J.num(line, "productId"), J.num(d, "skuId"), warehouseId, Sales.baseQty(d), rule)) {
                b.addProperty("quantity", J.dbl(b, "quantity") / ratio);
                b.addProperty("skuId", J.num(d, "skuId"));
                b.addProperty("warehouseId", warehouseId);
                b.addProperty("warehouseName", J.str(w, "warehouseName"));
                chosen.add(b);
            }
            d.add("batchDetails", chosen);
        }
        // a line of negative quantity (goods coming back) puts them into its batches and locks nothing
        double way = Sales.baseQty(d) < 0 ? -1 : 1;
        double before = 0;
        for (JsonObject b : J.objects(J.arr(d, "batchDetails"))) {
            double base = Math.abs(J.dbl(b, "quantity")) * ratio;
            double gave = Math.max(0, Math.min(base, delivered * way - before));
            double back = Math.max(0, Math.min(base, returned * way - before));
            before += base;
            moveBatch(corp, J.num(line, "productId"), J.num(d, "skuId"), warehouseId, b, -(gave - back) * way * sign,
                way > 0 ? (base - gave) * sign : 0);
            if (sign > 0) {
                b.addProperty("realDeliverQuantity", gave * way / ratio);
            }
        }
    }

    JsonObject product(long corp, long productId) {
        JsonObject p = server.records.get(corp, "Product", productId);
        if (p == null) {
            p = server.records.removed(corp, "Product").stream()
                .filter(r -> J.num(r, "productId") == productId).findFirst().orElse(null);
        }
        if (p == null) {
            throw new OperatorServer.Fault(210131, "no such product: " + productId);
        }
        return p;
    }

    private static JsonObject entry(JsonArray list, String key, long id) {
        for (JsonObject o : J.objects(list)) {
            if (J.num(o, key) == id) {
                return o;
            }
        }
        JsonObject o = J.obj(key, id);
        list.add(o);
        return o;
    }

    /**
     * The one SKU of a product without specs (no spec elements), or 0: its stock is the product's own,
     * kept as SKU 0, so lines naming it and lines naming no SKU count as one.
     */
    static long defaultSku(JsonObject p) {
        java.util.List<JsonObject> skus = J.objects(J.arr(p, "productSkuModels"));
        return skus.size() == 1 && J.arr(skus.get(0), "elements").size() == 0 ? J.num(skus.get(0), "skuId") : 0;
    }

    /** The stock a product has in a warehouse (of one SKU when skuId > 0). */
    double onHand(long corp, long productId, long skuId, long warehouseId) {
        JsonObject p = product(corp, productId);
        skuId = skuId == defaultSku(p) ? 0 : skuId;
        for (JsonObject ws : J.objects(J.arr(p, "stocks"))) {
            if (J.num(ws, "warehouseId") == warehouseId) {
                if (skuId <= 0) {
                    return J.dbl(ws, "warehouseStock");
                }
                for (JsonObject d : J.objects(J.arr(ws, "details"))) {
                    if (J.num(d, "skuId") == skuId) {
                        return J.dbl(d, "stock");
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Changes on-hand stock by delta and locked stock by lockDelta (base units) and writes a flow
     * line naming the document (doc: orderId, orderNum, customer/supplier ...).
     */
    void move(long corp, long productId, long skuId, long warehouseId, double delta, double lockDelta, int flowType,
        JsonObject doc) {
        JsonObject p = product(corp, productId);
        long flowSku = skuId > 0 ? skuId : defaultSku(p);
        skuId = skuId == defaultSku(p) ? 0 : skuId;
        if (!p.has("stocks") || !p.get("stocks").isJsonArray()) {
            p.add("stocks", new JsonArray());
        }
        JsonObject ws = entry(p.getAsJsonArray("stocks"), "warehouseId", warehouseId);
        JsonObject warehouse = server.records.get(corp, "Warehouse", warehouseId);
        if (warehouse != null) {
            ws.addProperty("warehouseName", J.str(warehouse, "warehouseName"));
        }
        if (!ws.has("details") || !ws.get("details").isJsonArray()) {
            ws.add("details", new JsonArray());
        }
        JsonArray details = ws.getAsJsonArray("details");
        if (skuId > 0 || details.size() > 0) {
            JsonObject d = entry(details, "skuId", Math.max(skuId, 0));
            d.addProperty("warehouseId", warehouseId);
            d.addProperty("stock", J.dbl(d, "stock") + delta);
            d.addProperty("lockStock", J.dbl(d, "lockStock") + lockDelta);
        } else {
            ws.addProperty("warehouseStock", J.dbl(ws, "warehouseStock") + delta);
        }
        ws.addProperty("warehouseLockStock", J.dbl(ws, "warehouseLockStock") + lockDelta);
        Trade.totals(p);
        if (J.arr(p, "stocks").size() > 0) {
            double lock = 0;
            for (JsonObject w : J.objects(J.arr(p, "stocks"))) {
                lock += J.dbl(w, "warehouseLockStock");
            }
            p.addProperty("productLockStock", lock);
        }
        p.addProperty("modifyTime", System.currentTimeMillis());
        if (delta != 0) {
            JsonObject flow = J.obj("flowType", flowType, "flowAliasType", ALIAS.getOrDefault(flowType, flowType),
                "productId", productId, "productNo", J.str(p, "productNo"),
                "productName", J.str(p, "productName"), "skuId", flowSku, "warehouseId", warehouseId,
                "warehouseName", J.str(ws, "warehouseName"), "quantity", delta, "unitIndex", 0,
                "auxiliaryUnitName", J.str(p, "auxiliaryUnitName"),
                "leftTotalStock", onHand(corp, productId, skuId, warehouseId), "stockFlag", delta > 0 ? 1 : 2);
            // the product's units as the flow row names them: unit1Name (base), unit2Name/unit2Ratio ...
            java.util.List<JsonObject> units = J.objects(J.arr(p, "unitList"));
            for (int i = 0; i < Math.min(5, units.size()); i++) {
                flow.addProperty("unit" + (i + 1) + "Name", J.str(units.get(i), "unitName"));
                if (i > 0) {
                    flow.addProperty("unit" + (i + 1) + "Ratio", J.dbl(units.get(i), "unitRatio"));
                }
            }
            if (doc != null) {
                for (String k : new String[] {"orderId", "customerName", "supplierId", "supplierName", "followId",
                    "followName", "fromWarehouseId", "toWarehouseId", "fromWarehouseName", "toWarehouseName"}) {
                    if (J.has(doc, k)) {
                        flow.add(k, doc.get(k));
                    }
                }
                flow.addProperty("orderNo", J.str(doc, "orderNum"));
                // the kind of document, as the row's "Stock in (...)" / "Stock out (...)" names it
                boolean in = delta > 0;
                flow.addProperty("flowAliasName", J.has(doc, "fromWarehouseId") ? "Transfer"
                    : J.has(doc, "supplierId") || J.has(doc, "supplierName") ? (in ? "Purchase" : "Purchase return")
                    : J.has(doc, "customerName") ? (in ? "Sales return" : "Sale") : "Order");
            }
            server.records.add(corp, "StockFlow", flow);
        }
    }
}
