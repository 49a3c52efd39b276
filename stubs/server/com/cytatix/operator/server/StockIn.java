package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Server stand-in, receiving goods against a stock order in parts: the task (what of each line is
 * still to come, in the line's quantity unit, held by one staff at a time), the warehousing sheet
 * each receipt makes (its goods enter the order's warehouse; on a return order, whose quantities
 * are negative, they leave it), and voiding a sheet (its goods go back out and the order waits for
 * them again). The order is in stock once nothing remains. Sheet orderStatus: 0 done, 1 void.
 */
final class StockIn {
    private static final int SHEET_DONE = 0;
    private static final int SHEET_VOID = 1;
    private static final String SHEET = "StockPart";
    private static final String SHEET_LINE = "StockPartLine";
    private static final String ORDER = "StockOrder";

    private final OperatorServer server;
    private final Stock stock;

    StockIn(OperatorServer server, Stock stock) {
        this.server = server;
        this.stock = stock;
    }

    void register() {
        String p = "stockorder/stock_part/";
        server.route(p + "task/query", Access.CORP, this::task);
        server.route(p + "task_product/query", Access.CORP, c -> new Reply(J.array(remaining(c, order(c)))));
        server.route(p + "task_lock/check", Access.CORP, c -> {
            JsonObject order = order(c);
            String why = J.num(order, "orderStatus") != Purchases.WAITING ? "the stock order is not waiting for goods"
                : lockedBy(c, order);
            return new Reply(J.obj("result", why == null, "msg", why == null ? "" : why));
        });
        server.route(p + "task_lock/release", Access.CORP, c -> {
            JsonObject order = order(c);
            if (J.num(order, "partLockStaffId") == c.staff()) {
                order.remove("partLockStaffId");
            }
            return new Reply(null);
        });
        server.route(p + "order/create_pre_valid", Access.CORP, this::check);
        server.route(p + "order/create", Access.CORP, this::receive);
        // the sheet with the sums of its whole stock order (productCount, unitAggregate)
        server.route(p + "order/query", Access.CORP, c -> {
            JsonObject sheet = sheet(c);
            JsonObject order = server.records.get(c.corp(), ORDER, J.num(sheet, "orderId"));
            return new Reply(J.merge(sheet.deepCopy(), J.obj("orderProductCount", J.num(order, "productCount"),
                "orderUnitAggregate", J.str(order, "unitAggregate"))));
        });
        server.route(p + "order/query_by_page", Access.CORP, c -> {
            long status = J.num(c.body, "orderStatus");
            List<JsonObject> rows = server.records.find(c.corp(), SHEET, s -> J.num(s, "orderId") == J.num(c.body, "stockOrderId")
                && (status < 0 || J.num(s, "orderStatus") == status));
            rows.sort(Comparator.comparingLong((JsonObject s) -> J.num(s, "createTime")).reversed());
            return new Reply(OperatorServer.page(rows, c.body).data);
        });
        server.route(p + "order_product/query_by_page", Access.CORP, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : server.sales.lines(c.corp(), SHEET_LINE, "partOrderId", J.num(sheet(c), "partOrderId"))) {
                rows.add(J.obj("product", stock.product(c.corp(), J.num(l, "productId")), "partProduct", l));
            }
            return new Reply(OperatorServer.page(rows, c.body).data);
        });
        server.route(p + "order/obsolete", Access.CORP, c -> {
            JsonObject sheet = sheet(c);
            if (J.num(sheet, "orderStatus") == SHEET_VOID) {
                throw new Fault(OperatorServer.BAD_REQUEST, "the warehousing sheet is already void");
            }
            undo(c, sheet);
            return new Reply(null);
        });
        server.route(p + "order/update_remark", Access.CORP, c -> {
            sheet(c).add("remark", J.tree(c.body.get("remark")));
            return new Reply(true);
        });
        // the electronic bills of a warehousing sheet and of a stock order: a picture of the document
        // (its number, supplier and lines) at a file URL
        server.route(p + "order_electronic/query", Access.CORP, c -> {
            JsonObject sheet = sheet(c);
            List<String> text = new ArrayList<>(List.of("Warehousing sheet " + J.str(sheet, "orderNum"),
                "Stock order " + J.str(sheet, "stockOrderNo"), "Supplier: " + J.str(sheet, "supplierName")));
            for (JsonObject l : server.sales.lines(c.corp(), SHEET_LINE, "partOrderId", J.num(sheet, "partOrderId"))) {
                text.add(J.str(stock.product(c.corp(), J.num(l, "productId")), "productName") + "  " + J.dbl(l, "quantity") + " "
                    + J.str(l, "quantityUnitName"));
            }
            return new Reply(J.obj("orderPreviewImgUrl", server.servePicture(J.str(sheet, "orderNum"), text)));
        });
        server.route("stockorder/stockorder/query/electronic_bill", Access.CORP, c -> {
            JsonObject order = order(c);
            List<String> text = new ArrayList<>(List.of("Stock order " + J.str(order, "orderNo"), "Supplier: " + J.str(order, "supplierName")));
            for (JsonObject l : server.sales.lines(c.corp(), "StockOrderLine", "orderId", J.num(order, "orderId"))) {
                text.add(J.str(stock.product(c.corp(), J.num(l, "productId")), "productName") + "  " + J.dbl(l, "quantity"));
            }
            text.add("Payable: " + J.dbl(order, "payableAmount") + "   Paid: " + J.dbl(order, "realPayAmount"));
            return new Reply(J.obj("orderPreviewImgUrl", server.servePicture(J.str(order, "orderNo"), text)));
        });
        server.route(p + "order/report_print", Access.CORP, c -> {
            JsonObject sheet = sheet(c);
            sheet.addProperty("printCount", J.num(sheet, "printCount") + 1);
            return new Reply(null);
        });
    }

    private JsonObject order(Call c) {
        long id = J.num(c.body, "stockOrderId") > 0 ? J.num(c.body, "stockOrderId") : J.num(c.body, "orderId");
        JsonObject o = server.records.get(c.corp(), ORDER, id);
        if (o == null) {
            throw new Fault(130005, "no such stock order");
        }
        return o;
    }

    private JsonObject sheet(Call c) {
        JsonObject s = server.records.get(c.corp(), SHEET, J.num(c.body, "partOrderId"));
        if (s == null) {
            throw new Fault(130005, "no such warehousing sheet");
        }
        return s;
    }

    /** Who else is receiving this order now, or null. */
    private String lockedBy(Call c, JsonObject order) {
        long holder = J.num(order, "partLockStaffId");
        if (holder == 0 || holder == c.staff()) {
            return null;
        }
        JsonObject staff = server.records.get(c.corp(), "Staff", holder);
        return (staff == null ? "another staff" : J.str(staff, "staffName")) + " is receiving this stock order";
    }

    /** Opens the task for the caller: the order's head, held by the caller until it is released or received. */
    private Reply task(Call c) {
        JsonObject order = order(c);
        if (J.num(order, "orderStatus") != Purchases.WAITING) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the stock order is not waiting for goods");
        }
        String why = lockedBy(c, order);
        if (why != null) {
            throw new Fault(OperatorServer.BAD_REQUEST, why);
        }
        order.addProperty("partLockStaffId", c.staff());
        return new Reply(J.obj("orderNo", J.str(order, "orderNo"), "followerName", J.str(order, "followerName"),
            "supplierCompany", J.str(order, "supplierCompany") != null ? J.str(order, "supplierCompany") : J.str(order, "supplierName"),
            "productCount", remaining(c, order).size(), "sysVersion", J.num(order, "sysVersion"),
            "warehouseId", J.num(order, "warehouseId"), "warehouseName", J.str(order, "warehouseName"),
            "partRemark", J.str(order, "remark")));
    }

    private static double ratio(JsonObject line) {
        return Sales.ratio(line, "quantityUnitRatio");
    }

    /** The order's lines with goods still to come, as StockPartTaskProductExtend rows, sorted as asked. */
    private List<JsonObject> remaining(Call c, JsonObject order) {
        List<JsonObject> rows = new ArrayList<>();
        int index = 0;
        for (JsonObject l : server.sales.lines(c.corp(), "StockOrderLine", "orderId", J.num(order, "orderId"))) {
            JsonArray skus = new JsonArray();
            double remain = 0;
            double price = 0;
            for (JsonObject s : J.objects(J.arr(l, "skuList"))) {
                double rest = J.dbl(s, "quantity") - J.dbl(s, "realQuantity");
                if (Math.abs(rest) < 0.0001) {
                    continue;
                }
                JsonObject d = s.deepCopy();
                d.addProperty("stockOrderSkuId", J.num(s, "stockOrderSkuId") > 0 ? J.num(s, "stockOrderSkuId") : J.num(s, "skuId"));
                d.addProperty("remainQuantity", rest);
                d.addProperty("inputQuantity", 0);
                skus.add(d);
                remain += rest;
                price = Math.max(price, J.dbl(s, "purchasePrice"));
            }
            if (skus.size() == 0) {
                continue;
            }
            JsonObject product = stock.product(c.corp(), J.num(l, "productId"));
            JsonObject part = J.obj("stockOrderProductId", J.num(l, "stockOrderProductId"), "productId", J.num(l, "productId"),
                "quantity", J.dbl(l, "quantity"), "quantityUnitIndex", J.num(l, "quantityUnitIndex"),
                "quantityUnitName", J.str(l, "quantityUnitName"), "quantityUnitRatio", ratio(l), "remark", J.str(l, "remark"),
                "priceQuantity", J.dbl(l, "priceQuantity"), "productRemainQuantity", remain,
                "productRealQuantity", J.dbl(l, "quantity") - remain, "productRemark", J.str(l, "productRemark"),
                "freeProductFlag", J.bool(l, "freeProductFlag") ? 1 : 0, "sameProductIndex", index++, "skuDetails", skus,
                "purchasePrice", price, "createTime", J.num(l, "createTime"));
            rows.add(J.obj("product", product, "partProduct", part));
        }
        String key = J.str(c.body, "sortKey");
        Comparator<JsonObject> by = null;
        if ("remainQuantity".equals(key)) {
            by = Comparator.comparingDouble(r -> J.dbl(r.getAsJsonObject("partProduct"), "productRemainQuantity"));
        } else if ("purchasePrice".equals(key) || "createTime".equals(key)) {
            by = Comparator.comparingDouble(r -> J.dbl(r.getAsJsonObject("partProduct"), key));
        } else if ("productName".equals(key)) {
            by = Comparator.comparing(r -> String.valueOf(J.str(r.getAsJsonObject("product"), "productName")));
        }
        if (by != null) {
            rows.sort(J.num(c.body, "sortDirection") == 1 ? by.reversed() : by);
        }
        return rows;
    }

    /** The stock order's line and SKU a receipt names. */
    private JsonObject sku(Call c, JsonObject order, JsonObject product, JsonObject part, JsonObject[] lineOut) {
        JsonObject line = server.records.get(c.corp(), "StockOrderLine", J.num(product, "stockOrderProductId"));
        if (line == null || J.num(line, "orderId") != J.num(order, "orderId")) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the product is not on this stock order");
        }
        lineOut[0] = line;
        for (JsonObject s : J.objects(J.arr(line, "skuList"))) {
            if (J.num(s, "skuId") == J.num(part, "skuId")) {
                return s;
            }
        }
        throw new Fault(OperatorServer.BAD_REQUEST, "the specification is not on this stock order");
    }

    /** What a receipt would break: more than remains to come, or (on a return) more than the warehouse holds. */
    private Reply check(Call c) {
        JsonObject order = order(c);
        JsonArray over = new JsonArray();
        JsonArray short1 = new JsonArray();
        for (JsonObject p : J.objects(J.arr(c.body, "products"))) {
            JsonObject product = stock.product(c.corp(), J.num(p, "productId"));
            JsonObject name = J.obj("productId", J.num(p, "productId"), "productName", J.str(product, "productName"));
            boolean isOver = false;
            boolean isShort = false;
            for (JsonObject part : J.objects(J.arr(p, "partSkuDetails"))) {
                JsonObject[] line = new JsonObject[1];
                JsonObject s = sku(c, order, p, part, line);
                double rest = J.dbl(s, "quantity") - J.dbl(s, "realQuantity");
                double q = J.dbl(part, "realQuantity");
                isOver |= q * rest < 0 || Math.abs(q) > Math.abs(rest) + 0.0001;
                isShort |= q < 0 && stock.onHand(c.corp(), J.num(p, "productId"), J.num(part, "skuId"), J.num(order, "warehouseId"))
                    < -q * ratio(line[0]) - 0.0001;
            }
            if (isOver) {
                over.add(name);
            }
            if (isShort) {
                short1.add(name);
            }
        }
        return new Reply(J.obj("auxiliaryCloseDetails", new JsonArray(), "batchManageCloseDetails", new JsonArray(),
            "unitDifferenceDetails", new JsonArray(), "outOfStockDetails", short1, "overRemainStockDetails", over));
    }

    /** Receives the goods a request names: a warehousing sheet, stock in, and the order's remaining quantities. */
    private Reply receive(Call c) {
        JsonObject order = order(c);
        if (J.num(order, "orderStatus") != Purchases.WAITING) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the stock order is not waiting for goods");
        }
        String why = lockedBy(c, order);
        if (why != null) {
            throw new Fault(OperatorServer.BAD_REQUEST, why);
        }
        JsonObject checked = check(c).data.getAsJsonObject();
        if (J.arr(checked, "overRemainStockDetails").size() > 0) {
            throw new Fault(OperatorServer.BAD_REQUEST, "more is received than remains to come");
        }
        JsonObject staff = server.auth.staff(c);
        JsonObject sheet = server.records.add(c.corp(), SHEET, J.obj("orderId", J.num(order, "orderId"),
            "orderNum", server.sales.number(c.corp(), "RK"), "stockOrderNo", J.str(order, "orderNo"), "orderStatus", SHEET_DONE,
            "entryWarehouseTime", J.num(c.body, "entryWarehouseTime") > 0 ? J.num(c.body, "entryWarehouseTime") : System.currentTimeMillis(),
            "followerId", J.num(c.body, "followerId") > 0 ? J.num(c.body, "followerId") : c.staff(),
            "followerName", J.str(c.body, "followerName") != null ? J.str(c.body, "followerName") : J.str(staff, "staffName"),
            "remark", J.str(c.body, "remark"), "supplierName", J.str(order, "supplierName"),
            "supplierCompany", J.str(order, "supplierCompany"), "warehouseId", J.num(order, "warehouseId"),
            "warehouseName", J.str(order, "warehouseName"), "printCount", 0));
        double total = 0;
        int products = 0;
        java.util.Map<String, Double> byUnit = new java.util.LinkedHashMap<>();
        JsonObject doc = J.obj("orderId", J.num(order, "orderId"), "orderNum", J.str(sheet, "orderNum"), "supplierId",
            J.num(order, "supplierId"), "supplierName", J.str(order, "supplierName"), "followId", J.num(sheet, "followerId"),
            "followName", J.str(sheet, "followerName"));
        for (JsonObject p : J.objects(J.arr(c.body, "products"))) {
            JsonArray details = new JsonArray();
            double lineQty = 0;
            double auxQty = 0;
            JsonObject[] line = new JsonObject[1];
            for (JsonObject part : J.objects(J.arr(p, "partSkuDetails"))) {
                JsonObject s = sku(c, order, p, part, line);
                double q = J.dbl(part, "realQuantity");
                if (Math.abs(q) < 0.0001) {
                    continue;
                }
                stock.move(c.corp(), J.num(p, "productId"), J.num(part, "skuId"), J.num(order, "warehouseId"), q * ratio(line[0]), 0,
                    q >= 0 ? Stock.IN : Stock.OUT, doc);
                stock.batchIn(c.corp(), J.num(p, "productId"), J.num(part, "skuId"), J.num(order, "warehouseId"), part, q * ratio(line[0]));
                s.addProperty("realQuantity", J.dbl(s, "realQuantity") + q);
                JsonObject d = s.deepCopy();
                J.merge(d, part);
                d.addProperty("quantity", q);
                d.addProperty("auxiliaryQuantity", J.dbl(part, "realAuxiliaryQuantity"));
                details.add(d);
                lineQty += q;
                auxQty += J.dbl(part, "realAuxiliaryQuantity");
            }
            if (details.size() == 0) {
                continue;
            }
            products++;
            total += lineQty;
            byUnit.merge(String.valueOf(J.str(line[0], "quantityUnitName")), lineQty, Double::sum);
            refreshLine(line[0]);
            // the sheet's line shows what this sheet received of it (priceQuantity, in the line's unit; auxiliaryQuantity)
            server.records.add(c.corp(), SHEET_LINE, J.obj("partOrderId", J.num(sheet, "partOrderId"),
                "stockOrderProductId", J.num(line[0], "stockOrderProductId"), "productId", J.num(p, "productId"),
                "quantity", lineQty, "priceQuantity", lineQty, "productRealQuantity", lineQty,
                "auxiliaryQuantity", auxQty, "auxiliaryUnitName", J.str(line[0], "auxiliaryUnitName"),
                "quantityUnitIndex", J.num(line[0], "quantityUnitIndex"),
                "quantityUnitName", J.str(line[0], "quantityUnitName"), "quantityUnitRatio", ratio(line[0]),
                "productRemark", J.str(p, "remark"), "freeProductFlag", J.bool(line[0], "freeProductFlag") ? 1 : 0, "skuDetails", details));
        }
        if (products == 0) {
            server.records.purge(c.corp(), SHEET, r -> r == sheet);
            throw new Fault(OperatorServer.BAD_REQUEST, "nothing was received");
        }
        sheet.addProperty("productCount", products);
        sheet.addProperty("quantity", total);
        sheet.addProperty("unitAggregate", unitAggregate(byUnit));
        order.remove("partLockStaffId");
        refreshOrder(c, order);
        return new Reply(J.obj("id", J.num(sheet, "partOrderId"), "result", true));
    }

    /** Quantities by unit name as a document's sums show them ("5bag,2box"). */
    static String unitAggregate(java.util.Map<String, Double> byUnit) {
        StringBuilder units = new StringBuilder();
        byUnit.forEach((u, q) -> units.append(units.length() > 0 ? "," : "").append(fmt(q)).append("null".equals(u) ? "" : u));
        return units.toString();
    }

    private static String fmt(double q) {
        return q == Math.rint(q) ? String.valueOf((long) q) : String.valueOf(q);
    }

    private static void refreshLine(JsonObject line) {
        double real = 0;
        for (JsonObject s : J.objects(J.arr(line, "skuList"))) {
            real += J.dbl(s, "realQuantity");
        }
        line.addProperty("productRealQuantity", real);
        line.addProperty("productRealQuantityAbs", Math.abs(real));
        line.addProperty("productRemainQuantity", J.dbl(line, "quantity") - real);
    }

    /** The order is in stock once nothing of it remains to come, and waits again when something does. */
    private void refreshOrder(Call c, JsonObject order) {
        double remain = 0;
        double realAbs = 0;
        for (JsonObject l : server.sales.lines(c.corp(), "StockOrderLine", "orderId", J.num(order, "orderId"))) {
            for (JsonObject s : J.objects(J.arr(l, "skuList"))) {
                remain += Math.abs(J.dbl(s, "quantity") - J.dbl(s, "realQuantity"));
                realAbs += Math.abs(J.dbl(s, "realQuantity")) * ratio(l);
            }
        }
        boolean done = remain < 0.0001;
        order.addProperty("orderStatus", done ? Purchases.STOCKED : Purchases.WAITING);
        order.addProperty("entryWarehouseTime", done ? System.currentTimeMillis() : 0);
        order.addProperty("quantityRealAbs", realAbs);
        order.addProperty("preEntryQuantity", J.dbl(order, "quantity") - (done ? J.dbl(order, "quantity") : 0));
        order.addProperty("sysVersion", J.num(order, "sysVersion") + 1);
    }

    /** Voids a sheet: its goods go back out (or in, on a return) and the order waits for them again. */
    private void undo(Call c, JsonObject sheet) {
        JsonObject order = server.records.get(c.corp(), ORDER, J.num(sheet, "orderId"));
        JsonObject doc = J.obj("orderId", J.num(order, "orderId"), "orderNum", J.str(sheet, "orderNum"), "supplierId",
            J.num(order, "supplierId"), "supplierName", J.str(order, "supplierName"), "followId", J.num(sheet, "followerId"),
            "followName", J.str(sheet, "followerName"));
        for (JsonObject l : server.sales.lines(c.corp(), SHEET_LINE, "partOrderId", J.num(sheet, "partOrderId"))) {
            JsonObject line = server.records.get(c.corp(), "StockOrderLine", J.num(l, "stockOrderProductId"));
            for (JsonObject d : J.objects(J.arr(l, "skuDetails"))) {
                double q = J.dbl(d, "quantity");
                stock.move(c.corp(), J.num(l, "productId"), J.num(d, "skuId"), J.num(sheet, "warehouseId"), -q * ratio(l), 0,
                    q >= 0 ? Stock.OUT : Stock.IN, doc);
                stock.batchIn(c.corp(), J.num(l, "productId"), J.num(d, "skuId"), J.num(sheet, "warehouseId"), d, -q * ratio(l));
                if (line != null) {
                    for (JsonObject s : J.objects(J.arr(line, "skuList"))) {
                        if (J.num(s, "skuId") == J.num(d, "skuId")) {
                            s.addProperty("realQuantity", J.dbl(s, "realQuantity") - q);
                        }
                    }
                    refreshLine(line);
                }
            }
        }
        sheet.addProperty("orderStatus", SHEET_VOID);
        if (order != null) {
            refreshOrder(c, order);
        }
    }

    /** Whether the stock order has sheets that are not void. */
    boolean hasSheets(long corp, long orderId) {
        return server.records.first(corp, SHEET, s -> J.num(s, "orderId") == orderId && J.num(s, "orderStatus") == SHEET_DONE) != null;
    }

    /** Marks the order's sheets void once the order itself is voided (its goods already went back). */
    void voidSheets(long corp, long orderId) {
        server.records.find(corp, SHEET, s -> J.num(s, "orderId") == orderId).forEach(s -> s.addProperty("orderStatus", SHEET_VOID));
    }
}
