package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;

/**
 * Server stand-in, stock counting: a count sheet (InventorySheet) of one warehouse, the products
 * counted on it (InventoryProduct rows, one entry per SKU with its batch line), the book stock each
 * is compared with, the profit and loss of each count and of the sheet, and the booking of the
 * profit and loss, which moves the warehouse's stock to what was counted and closes the sheet.
 */
final class Counting {
    /** InventorySheet.sheetStatus: counting, pending (open for counting and booking), done. */
    private static final int PENDING = 1;
    private static final int DONE = 2;
    private static final String SHEET = "InventorySheet";
    private static final String ROW = "InventoryProduct";

    private final OperatorServer server;
    private final Stock stock;

    Counting(OperatorServer server, Stock stock) {
        this.server = server;
        this.stock = stock;
    }

    void register() {
        String p = "stockorder/stock_inventory/";
        server.route(p + "create_inventory_order", Access.CORP, this::create);
        server.route(p + "inventory_sheet_detail", Access.CORP, c -> new Reply(totals(c, sheet(c))));
        server.route(p + "inventory_sheet_page_list", Access.CORP, this::sheets);
        server.route(p + "update_inventory_order", Access.CORP, this::updateSheet);
        server.route(p + "inventory_profit_deal", Access.CORP, this::book);
        server.route(p + "del_inventory_order", Access.CORP, c -> {
            JsonObject sheet = sheet(c);
            rows(c, sheet).forEach(r -> server.records.remove(c.corp(), ROW, J.num(r, "stockInventorySheetProductId")));
            server.records.remove(c.corp(), SHEET, J.num(sheet, "stockInventorySheetId"));
            return new Reply(true);
        });
        server.route(p + "add_print_count", Access.CORP, c -> {
            JsonObject sheet = sheet(c);
            sheet.addProperty("printCount", J.num(sheet, "printCount") + 1);
            return new Reply(null);
        });
        server.route(p + "inventory_product_page_list", Access.CORP, this::products);
        server.route(p + "add_inventory_product", Access.CORP,
            c -> new Reply(view(c, sheet(c), add(c, open(c), J.num(c.body, "productId")))));
        server.route(p + "inventory_product_detail", Access.CORP, c -> new Reply(view(c, sheet(c), row(c))));
        server.route(p + "del_inventory_product", Access.CORP, c -> {
            JsonObject sheet = open(c);
            for (JsonObject r : rows(c, sheet)) {
                if (J.num(r, "productId") == J.num(c.body, "productId")) {
                    server.records.remove(c.corp(), ROW, J.num(r, "stockInventorySheetProductId"));
                }
            }
            return new Reply(totals(c, sheet));
        });
        server.route(p + "update_inventory_product", Access.CORP, this::count);
        server.route(p + "scan_code_add_product", Access.CORP, this::scan);
        // the stock warnings (products short of stock) are read from the stock the counts set
        stock.registerWarnings();
        // stock set by hand (EditStockActivity): the warehouse's stock of the product or SKU becomes the amount given
        server.route("product/stock/update", Access.CORP, c -> {
            long productId = J.num(c.body, "productId");
            long sku = J.num(c.body, "skuId");
            long warehouse = J.num(c.body, "warehouseId");
            stock.move(c.corp(), productId, sku, warehouse,
                J.dbl(c.body, "stock") - stock.onHand(c.corp(), productId, sku, warehouse), 0, Stock.MODIFY, null);
            return new Reply(null);
        });
    }

    // ---- sheets ----

    private Reply create(Call c) {
        JsonObject staff = server.auth.staff(c);
        JsonObject warehouse = server.records.first(c.corp(), "Warehouse", w -> true);
        JsonObject sheet = server.records.add(c.corp(), SHEET, J.obj("inventorySheetNo", server.sales.number(c.corp(), "PD"),
            "happenTime", System.currentTimeMillis(), "followId", c.staff(), "followName", J.str(staff, "staffName"),
            "warehouseId", warehouse == null ? 0 : J.num(warehouse, "warehouseId"),
            "warehouseName", warehouse == null ? null : J.str(warehouse, "warehouseName"), "sheetStatus", PENDING,
            "printCount", 0, "sysVersion", 0));
        return new Reply(totals(c, sheet));
    }

    private JsonObject sheet(Call c) {
        JsonObject sheet = server.records.get(c.corp(), SHEET, J.num(c.body, "stockInventorySheetId"));
        if (sheet == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such count sheet");
        }
        return sheet;
    }

    /** The sheet of the request, which must still be open for counting. */
    private JsonObject open(Call c) {
        JsonObject sheet = sheet(c);
        if (J.num(sheet, "sheetStatus") == DONE) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the count sheet is already booked");
        }
        return sheet;
    }

    private Reply sheets(Call c) {
        long status = J.has(c.body, "sheetStatus") ? J.num(c.body, "sheetStatus") : -1;
        JsonObject filter = c.body.deepCopy();
        filter.remove("sheetStatus");
        Call plain = new Call(c.path, filter, c.query, c.parts);
        plain.session = c.session;
        List<JsonObject> rows = server.generic.list(SHEET, plain);
        rows.removeIf(s -> status >= 0 && J.num(s, "sheetStatus") != status
            || J.num(c.body, "warehouseId") > 0 && J.num(s, "warehouseId") != J.num(c.body, "warehouseId"));
        rows.sort(Comparator.comparingLong((JsonObject s) -> J.num(s, "happenTime")).reversed());
        rows.forEach(s -> totals(c, s));
        return new Reply(OperatorServer.page(rows, c.body).data);
    }

    /** Changes what the sheet says of itself: its date, handler, remark and, before anything is counted, its warehouse. */
    private Reply updateSheet(Call c) {
        JsonObject sheet = open(c);
        for (String k : new String[] {"happenTime", "followId", "followName", "remark"}) {
            if (J.has(c.body, k)) {
                sheet.add(k, c.body.get(k));
            }
        }
        if (J.num(c.body, "warehouseId") > 0 && J.num(c.body, "warehouseId") != J.num(sheet, "warehouseId")) {
            if (J.num(totals(c, sheet), "hadCount") > 0) {
                throw new Fault(OperatorServer.BAD_REQUEST, "products are counted already; the warehouse can't change");
            }
            sheet.addProperty("warehouseId", J.num(c.body, "warehouseId"));
            sheet.addProperty("warehouseName", J.str(c.body, "warehouseName"));
        }
        sheet.addProperty("sysVersion", J.num(sheet, "sysVersion") + 1);
        return new Reply(totals(c, sheet));
    }

    /** Books the profit and loss: each counted line's stock becomes what was counted; the sheet is done. */
    private Reply book(Call c) {
        JsonObject sheet = open(c);
        J.merge(sheet, J.obj("remark", c.body.get("remark"), "happenTime", c.body.get("happenTime")));
        JsonObject doc = J.obj("orderNum", J.str(sheet, "inventorySheetNo"), "followId", J.num(sheet, "followId"),
            "followName", J.str(sheet, "followName"));
        List<JsonObject> rows = rows(c, sheet);
        rows.forEach(r -> refresh(c, sheet, r));
        // the book stock counted against stays as it was before the booking
        sheet.addProperty("sheetStatus", DONE);
        for (JsonObject r : rows) {
            for (JsonObject sku : J.objects(J.arr(r, "inventoryProductSkuList"))) {
                for (JsonObject b : J.objects(J.arr(sku, "inventoryProductBatchDataList"))) {
                    if (counted(b)) {
                        stock.move(c.corp(), J.num(r, "productId"), J.num(sku, "skuId"), J.num(sheet, "warehouseId"),
                            J.dbl(b, "countQuantity") - J.dbl(b, "realStock"), 0, Stock.CHECK, doc);
                    }
                    if (counted(b) && J.num(b, "batchId") > 0) {
                        stock.moveBatch(c.corp(), J.num(r, "productId"), J.num(sku, "skuId"), J.num(sheet, "warehouseId"), b,
                            J.dbl(b, "countQuantity") - J.dbl(b, "realStock"), 0);
                    }
                }
            }
        }
        totals(c, sheet);
        return new Reply(null);
    }

    // ---- products on a sheet ----

    private List<JsonObject> rows(Call c, JsonObject sheet) {
        List<JsonObject> rows = server.records.find(c.corp(), ROW,
            r -> J.num(r, "stockInventorySheetId") == J.num(sheet, "stockInventorySheetId"));
        rows.sort(Comparator.comparingLong((JsonObject r) -> J.num(r, "createTime")).reversed());
        return rows;
    }

    private JsonObject row(Call c) {
        JsonObject r = server.records.get(c.corp(), ROW, J.num(c.body, "stockInventorySheetProductId"));
        if (r == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the product is not on this count sheet");
        }
        return r;
    }

    /** The sheet's row of a product, made with one line per SKU when the product is added. */
    private JsonObject add(Call c, JsonObject sheet, long productId) {
        JsonObject p = stock.product(c.corp(), productId);
        JsonObject r = server.records.first(c.corp(), ROW, x -> J.num(x, "stockInventorySheetId")
            == J.num(sheet, "stockInventorySheetId") && J.num(x, "productId") == productId);
        if (r != null) {
            return r;
        }
        JsonArray skus = new JsonArray();
        for (JsonObject m : J.objects(J.arr(p, "productSkuModels"))) {
            skus.add(J.obj("skuId", J.num(m, "skuId"), "elements", J.arr(m, "elements"), "inventoryProductBatchDataList",
                batchLines(c, sheet, p, J.num(m, "skuId"))));
        }
        if (skus.size() == 0) {
            skus.add(J.obj("skuId", 0, "elements", new JsonArray(), "inventoryProductBatchDataList",
                J.array(List.of(J.obj("stockInventorySheetSkuId", server.records.nextId(), "batchId", 0)))));
        }
        JsonArray specs = new JsonArray();
        for (JsonObject s : J.objects(J.arr(p, "specDetailList"))) {
            specs.add(J.obj("specId", J.num(s, "specId"), "specName", J.str(s, "specName"), "elements", J.arr(s, "specElements")));
        }
        return server.records.add(c.corp(), ROW, J.obj("stockInventorySheetId", J.num(sheet, "stockInventorySheetId"),
            "productId", productId, "inventoryProductSkuList", skus, "productSkuList", specs));
    }

    /** A SKU's lines to count: a batch product's one per batch it has in the sheet's warehouse, else one. */
    private JsonArray batchLines(Call c, JsonObject sheet, JsonObject p, long skuId) {
        JsonArray out = new JsonArray();
        for (JsonObject b : server.records.find(c.corp(), Stock.BATCH, b -> Stock.batched(p) && J.num(b, "productId") == J.num(p, "productId")
            && J.num(b, "skuId") == skuId && J.num(b, "warehouseId") == J.num(sheet, "warehouseId"))) {
            out.add(J.obj("stockInventorySheetSkuId", server.records.nextId(), "batchId", J.num(b, "batchId"), "batchNo", J.str(b, "batchNo"),
                "manufactureTime", J.num(b, "manufactureTime"), "failureTime", J.num(b, "failureTime")));
        }
        if (out.size() == 0) {
            out.add(J.obj("stockInventorySheetSkuId", server.records.nextId(), "batchId", 0));
        }
        return out;
    }

    /** The row as the app reads it: the product's own fields, the book stock, what was counted and the difference. */
    private JsonObject view(Call c, JsonObject sheet, JsonObject r) {
        refresh(c, sheet, r);
        JsonObject out = r.deepCopy();
        JsonObject p = stock.product(c.corp(), J.num(r, "productId"));
        for (String k : new String[] {"productName", "productNo", "productAttr1", "productAttr2", "productAttr3", "productAttr4",
            "productAttr5", "productAttr6", "productAttr7", "productAttr8", "unitList", "productSkuModels", "auxiliaryUnitName",
            "batchStatus", "productStatus", "specDetailList"}) {
            if (J.has(p, k)) {
                out.add(k, p.get(k).deepCopy());
            }
        }
        out.addProperty("productImg", J.arr(p, "imageList").size() > 0 ? J.arr(p, "imageList").get(0).getAsString() : null);
        out.addProperty("productSkuType", J.arr(p, "specDetailList").size() > 0 ? 1 : 0);
        List<JsonObject> units = J.objects(J.arr(p, "unitList"));
        for (int i = 0; i < units.size() && i < 5; i++) {
            out.addProperty("unit" + (i + 1) + "Name", J.str(units.get(i), "unitName"));
        }
        return out;
    }

    private static boolean counted(JsonObject batch) {
        for (int i = 1; i <= 5; i++) {
            if (J.has(batch, "unit" + i + "Quantity")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Brings a row's book stock up to date (while the sheet is open) and sums what was counted on
     * it: unit1Quantity is the counted stock in base units, unit1ProfitQuantity counted less book,
     * both null until something is counted.
     */
    private void refresh(Call c, JsonObject sheet, JsonObject r) {
        boolean open = J.num(sheet, "sheetStatus") != DONE;
        double book = 0;
        double count = 0;
        double profit = 0;
        double aux = 0;
        int skus = 0;
        int countedSkus = 0;
        boolean any = false;
        boolean anyAux = false;
        for (JsonObject sku : J.objects(J.arr(r, "inventoryProductSkuList"))) {
            skus++;
            if (open) {
                double onHand = stock.onHand(c.corp(), J.num(r, "productId"), J.num(sku, "skuId"), J.num(sheet, "warehouseId"));
                sku.addProperty("realStock", onHand);
                J.objects(J.arr(sku, "inventoryProductBatchDataList")).forEach(b -> b.addProperty("realStock", J.num(b, "batchId") <= 0
                    ? onHand : J.dbl(server.records.first(c.corp(), Stock.BATCH, x -> J.num(x, "batchId") == J.num(b, "batchId")
                        && J.num(x, "skuId") == J.num(sku, "skuId") && J.num(x, "warehouseId") == J.num(sheet, "warehouseId")), "stock")));
            }
            book += J.dbl(sku, "realStock");
            boolean skuCounted = false;
            for (JsonObject b : J.objects(J.arr(sku, "inventoryProductBatchDataList"))) {
                if (counted(b)) {
                    skuCounted = true;
                    count += J.dbl(b, "countQuantity");
                    profit += J.dbl(b, "countQuantity") - J.dbl(b, "realStock");
                    if (J.has(b, "auxiliaryUnitQuantity")) {
                        anyAux = true;
                        aux += J.dbl(b, "auxiliaryUnitQuantity");
                    }
                }
            }
            countedSkus += skuCounted ? 1 : 0;
            any |= skuCounted;
        }
        r.addProperty("realStock", book);
        r.addProperty("specTotal", skus);
        r.addProperty("countSpecTotal", countedSkus);
        r.add("unit1Quantity", any ? J.tree(count) : null);
        r.add("unit1ProfitQuantity", any ? J.tree(profit) : null);
        r.add("auxiliaryUnitQuantity", anyAux ? J.tree(aux) : null);
    }

    /** Counts a product: the quantities per SKU line, in the units entered and in base units. */
    private Reply count(Call c) {
        JsonObject sheet = open(c);
        JsonObject r = add(c, sheet, J.num(c.body, "productId"));
        if (J.has(c.body, "remark")) {
            r.add("remark", c.body.get("remark"));
        }
        for (JsonObject in : J.objects(J.arr(c.body, "list"))) {
            for (JsonObject sku : J.objects(J.arr(r, "inventoryProductSkuList"))) {
                for (JsonObject b : J.objects(J.arr(sku, "inventoryProductBatchDataList"))) {
                    boolean same = J.num(in, "stockInventorySheetSkuId") > 0
                        ? J.num(in, "stockInventorySheetSkuId") == J.num(b, "stockInventorySheetSkuId")
                        : J.num(in, "skuId") == J.num(sku, "skuId") && J.num(in, "batchId") == J.num(b, "batchId");
                    if (!same) {
                        continue;
                    }
                    for (String k : new String[] {"unit1Quantity", "unit2Quantity", "unit3Quantity", "unit4Quantity",
                        "unit5Quantity", "auxiliaryUnitQuantity"}) {
                        b.add(k, in.has(k) ? in.get(k).deepCopy() : null);
                    }
                    b.addProperty("countQuantity", J.dbl(in, "baseUnitQuantity"));
                }
            }
        }
        r.addProperty("modifyTime", System.currentTimeMillis());
        totals(c, sheet);
        return new Reply(null);
    }

    /** What a sheet's rows add up to: products counted, with a difference, and the quantities. */
    private JsonObject summary(Call c, JsonObject sheet) {
        int counted = 0;
        int differing = 0;
        double count = 0;
        double gain = 0;
        double loss = 0;
        for (JsonObject r : rows(c, sheet)) {
            refresh(c, sheet, r);
            if (J.has(r, "unit1Quantity")) {
                counted++;
                count += J.dbl(r, "unit1Quantity");
                double d = J.dbl(r, "unit1ProfitQuantity");
                differing += Math.abs(d) > 0.0001 ? 1 : 0;
                if (d > 0) {
                    gain += d;
                } else {
                    loss += d;
                }
            }
        }
        return J.obj("hadCount", counted, "hadCountProfit", differing, "countQuantity", count,
            "countQuantityProfit", gain, "countQuantityLoss", loss);
    }

    private JsonObject totals(Call c, JsonObject sheet) {
        JsonObject s = summary(c, sheet);
        J.merge(sheet, s);
        sheet.addProperty("existInventorySku", J.num(s, "hadCount") > 0);
        return sheet;
    }

    /** The rows of a sheet, all or those with a profit (1) or a loss (-1), sorted by the difference or newest first. */
    private Reply products(Call c) {
        JsonObject sheet = sheet(c);
        JsonObject summary = summary(c, sheet);
        long type = J.num(c.body, "profitType");
        List<JsonObject> rows = rows(c, sheet);
        rows.removeIf(r -> type > 0 && J.dbl(r, "unit1ProfitQuantity") <= 0.0001
            || type < 0 && J.dbl(r, "unit1ProfitQuantity") >= -0.0001);
        if (type != 0) {
            Comparator<JsonObject> byDiff = Comparator.comparingDouble(r -> Math.abs(J.dbl(r, "unit1ProfitQuantity")));
            rows.sort(J.num(c.body, "profitSortType") < 0 ? byDiff.reversed() : byDiff);
        } else if (J.num(c.body, "profitSortType") > 0) {
            rows.sort(Comparator.comparingLong(r -> J.num(r, "createTime")));
        }
        JsonArray out = new JsonArray();
        for (JsonElement r : OperatorServer.page(rows, c.body).data.getAsJsonArray()) {
            out.add(view(c, sheet, r.getAsJsonObject()));
        }
        return new Reply(out).extend(summary);
    }

    /**
     * A scanned code: one product with it is added to the sheet (scene 1, with the first page), or
     * shown when already on it (scene 5); several products go to a choice (scene 3); none, scene 4.
     */
    private Reply scan(Call c) {
        JsonObject sheet = open(c);
        List<JsonObject> found;
        if (J.num(c.body, "productId") > 0) {
            found = List.of(stock.product(c.corp(), J.num(c.body, "productId")));
        } else {
            String code = J.str(c.body, "barcode");
            found = server.records.find(c.corp(), "Product", p -> code != null && (code.equals(J.str(p, "productNo"))
                || J.objects(J.arr(p, "unitList")).stream().flatMap(u -> J.objects(J.arr(u, "barcodeList")).stream())
                    .anyMatch(b -> code.equals(J.str(b, "barcodeValue")))));
        }
        if (found.isEmpty()) {
            return new Reply(J.obj("scene", 4));
        }
        if (found.size() > 1) {
            return new Reply(J.obj("scene", 3));
        }
        long productId = J.num(found.get(0), "productId");
        JsonObject old = server.records.first(c.corp(), ROW, x -> J.num(x, "stockInventorySheetId")
            == J.num(sheet, "stockInventorySheetId") && J.num(x, "productId") == productId);
        if (old != null) {
            return new Reply(J.obj("scene", 5, "productId", productId, "stockInventorySheetProductId",
                J.num(old, "stockInventorySheetProductId")));
        }
        JsonObject r = add(c, sheet, productId);
        JsonObject first = J.obj("stockInventorySheetId", J.num(sheet, "stockInventorySheetId"), "pageNum", 1,
            "pageSize", J.num(c.body, "pageSize"));
        Call page = new Call(c.path, first, c.query, c.parts);
        page.session = c.session;
        Reply list = products(page);
        return new Reply(J.obj("scene", 1, "productId", productId, "stockInventorySheetProductId",
            J.num(r, "stockInventorySheetProductId"), "toast", J.str(found.get(0), "productName") + " added to the count",
            "firstPageData", J.obj("productList", list.data, "profitQuantityInfo", list.extend)));
    }
}
