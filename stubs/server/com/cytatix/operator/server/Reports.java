package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Server stand-in, the reports the native statistics screens read, worked out from the stored
 * orders and stock: today's sales and purchases, stock warnings, sales and purchases by year,
 * month and day, the rankings of products, customers and salesmen over a period (the salesmen's
 * also as an exported form), and the sales flow of one product. Sales count placed orders that
 * are not void (amount: receivable, profit: receivable less the freight and the cost of the goods); purchases
 * count stock orders that are not void.
 */
public final class Reports {
    private final OperatorServer server;

    Reports(OperatorServer server) {
        this.server = server;
    }

    /**
     * Test only: a rebate order a customer earned, not yet paid out. What earns them is set on the
     * marketing web pages, which can't be had, so only a test adds one.
     */
    public static void addRebateOrder(OperatorServer server, long corpId, long customerId, String orderNum, double money) {
        synchronized (server) {
            server.records.add(corpId, "RebateOrder", J.obj("customerId", customerId, "orderNum", orderNum, "money", money,
                "paid", false));
        }
    }

    /**
     * Test only: gives a company plan flags (CorporationSetting.departmentFlag bits) that come with
     * a plan bought on the maker's side, as the real server sets them: 0x1000000 the campaign
     * pages, 2 several stores (with the cloud store's own warehouses).
     */
    public static void offerPlanFlags(OperatorServer server, long corpId, long bits) {
        synchronized (server) {
            JsonObject setting = server.records.first(corpId, "CorporationSetting", r -> true);
            setting.addProperty("departmentFlag", J.num(setting, "departmentFlag") | bits);
        }
    }

    /**
     * Test only: the company bought the mini-program customisation on the maker's side
     * (Corporation.corpPlugin bit 2), in the given state (1 not activated, 2 in use, 3 expired,
     * 4 disabled), as the real server sets it. Only the maker sells it, so only a test sets it.
     */
    public static void setMiniCustom(OperatorServer server, long corpId, int status) {
        synchronized (server) {
            JsonObject corp = server.records.first(corpId, "Corporation", r -> true);
            corp.addProperty("corpPlugin", J.num(corp, "corpPlugin") | 2);
            corp.addProperty("miniCustomStatus", status);
        }
    }

    /**
     * Test only: publishes a web (H5) package for one platform of the app's local web servers
     * ("1000" mall, "1003" CRM pages, "1004" reports), as the maker's release system would: a zip of
     * the given files among the server's files, and the release that the package query answers
     * (created now, its url that zip's). The maker's packages can't be had, so only a test adds one.
     */
    public static void releaseH5(OperatorServer server, String platform, Map<String, String> files) throws java.io.IOException {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            for (Map.Entry<String, String> f : files.entrySet()) {
                out.putNextEntry(new java.util.zip.ZipEntry(f.getKey()));
                out.write(f.getValue().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        byte[] bytes = zip.toByteArray();
        long created = System.currentTimeMillis();
        String url = server.serveFile("h5/" + platform + "/" + created + ".zip", bytes);
        synchronized (server) {
            server.records.add(0, "H5Release", J.obj("platform", platform, "createTime", created, "releaseCode",
                String.valueOf(created), "releaseUrl", url));
        }
    }

    void register() {
        String s = "stats/stats/";
        server.route(s + "stock/query_day_stats", Access.CORP, this::today);
        server.route(s + "stock/query_product_stock_alarm_stats", Access.CORP, c -> new Reply(J.array(List.of(warnings(c)))));
        server.route(s + "query_sale_stats_app", Access.CORP, c -> new Reply(J.obj(
            "yearSaleStatsList", groups(sales(c), o -> key(o, Calendar.YEAR), this::saleSums, 0),
            "monthSaleStatsList", groups(sales(c), o -> key(o, Calendar.MONTH), this::saleSums, 1))));
        server.route(s + "get_month_sale_stats", Access.CORP, c -> {
            List<JsonObject> month = inMonth(sales(c), c);
            JsonObject all = saleSums(month);
            all.addProperty("year", J.num(c.body, "year"));
            all.addProperty("month", J.num(c.body, "month"));
            return new Reply(J.obj("saleStatsGroupByDay", groups(month, o -> key(o, Calendar.DAY_OF_MONTH), this::saleSums, 1),
                "saleStatsOfMonth", all));
        });
        server.route(s + "stock/query_stock_order_stats", Access.CORP, c -> new Reply(J.obj(
            "yearStockOrderStatsList", groups(purchases(c), o -> key(o, Calendar.YEAR), Reports::purchaseSums, 0),
            "monthStockOrderStatsList", groups(purchases(c), o -> key(o, Calendar.MONTH), Reports::purchaseSums, 1))));
        server.route(s + "stock/query_stock_order_detail", Access.CORP, c -> new Reply(
            groups(inMonth(purchases(c), c), o -> key(o, Calendar.DAY_OF_MONTH), Reports::purchaseSums, 1)));
        server.route(s + "query_by_product", Access.CORP, c -> rank(c, this::byProduct));
        server.route(s + "query_by_customer", Access.CORP, c -> rank(c, this::byCustomer));
        server.route(s + "query_by_salesman", Access.CORP, c -> rank(c, this::bySalesman));
        server.route("product/sale/ranking/category", Access.CORP, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject cat : server.records.list(c.corp(), "Category")) {
                list.add(J.obj("code", J.num(cat, "categoryId"), "name", J.str(cat, "categoryName"), "codeType", 1));
            }
            return new Reply(J.obj("list", list));
        });
        server.route("flow/saleorderflow/search/param", Access.CORP, this::saleFlow);
        server.route("task/stats_task/export_all_follow_sale_order_sku_flow_list", Access.CORP, this::salesmanExport);
    }

    // ---- selections ----

    private List<JsonObject> sales(Call c) {
        return server.records.find(c.corp(), "Order", o -> J.num(o, "orderStatus") != Sales.VOID
            && J.num(o, "orderStatus") != Sales.DRAFT);
    }

    private List<JsonObject> purchases(Call c) {
        return server.records.find(c.corp(), "StockOrder", o -> J.num(o, "orderStatus") != Purchases.VOID);
    }

    private static Calendar when(JsonObject rec) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(J.num(rec, "createTime"));
        return cal;
    }

    /** A record's year, year and month, or year, month and day (field YEAR, MONTH or DAY_OF_MONTH). */
    private static List<Integer> key(JsonObject rec, int field) {
        Calendar cal = when(rec);
        List<Integer> k = new ArrayList<>(List.of(cal.get(Calendar.YEAR)));
        if (field != Calendar.YEAR) {
            k.add(cal.get(Calendar.MONTH) + 1);
        }
        if (field == Calendar.DAY_OF_MONTH) {
            k.add(cal.get(Calendar.DAY_OF_MONTH));
        }
        return k;
    }

    private static List<JsonObject> inMonth(List<JsonObject> rows, Call c) {
        rows.removeIf(o -> when(o).get(Calendar.YEAR) != J.num(c.body, "year")
            || when(o).get(Calendar.MONTH) + 1 != J.num(c.body, "month"));
        return rows;
    }

    private static boolean inPeriod(JsonObject rec, JsonObject body) {
        long t = J.num(rec, "createTime");
        return (J.num(body, "startTime") <= 0 || t >= J.num(body, "startTime")) && (J.num(body, "endTime") <= 0 || t <= J.num(body, "endTime"));
    }

    // ---- sums ----

    private JsonObject saleSums(List<JsonObject> orders) {
        double receivable = 0;
        double profit = 0;
        double qty = 0;
        for (JsonObject o : orders) {
            receivable += J.dbl(o, "receivable");
            profit += J.dbl(o, "receivable") - Sales.freight(o) - J.dbl(o, "totalCost");
            qty += J.dbl(o, "quantity");
        }
        return J.obj("orderCount", orders.size(), "receivable", receivable, "profit", profit, "quantity", qty,
            "quantityOfBaseUnit", qty);
    }

    private static JsonObject purchaseSums(List<JsonObject> orders) {
        double payable = 0;
        double qty = 0;
        for (JsonObject o : orders) {
            payable += J.dbl(o, "payableAmount");
            qty += J.dbl(o, "quantity");
        }
        return J.obj("orderCount", orders.size(), "payableAmount", payable, "quantity", qty);
    }

    /** Rows grouped by key, newest first, each with its sums and its year, month and day; type 0 title rows, 1 content rows. */
    private static JsonArray groups(List<JsonObject> rows, Function<JsonObject, List<Integer>> key,
        Function<List<JsonObject>, JsonObject> sums, int type) {
        Map<List<Integer>, List<JsonObject>> byKey = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            byKey.computeIfAbsent(key.apply(r), k -> new ArrayList<>()).add(r);
        }
        List<List<Integer>> keys = new ArrayList<>(byKey.keySet());
        keys.sort(Comparator.comparing((List<Integer> k) -> k.get(0) * 10000 + (k.size() > 1 ? k.get(1) * 100 : 0)
            + (k.size() > 2 ? k.get(2) : 0)).reversed());
        JsonArray out = new JsonArray();
        for (List<Integer> k : keys) {
            JsonObject s = sums.apply(byKey.get(k));
            s.addProperty("year", k.get(0));
            s.addProperty("month", k.size() > 1 ? k.get(1) : 0);
            s.addProperty("day", k.size() > 2 ? k.get(2) : 0);
            s.addProperty("type", type);
            out.add(s);
        }
        return out;
    }

    // ---- today ----

    private Reply today(Call c) {
        Calendar now = Calendar.getInstance();
        Function<JsonObject, Boolean> isToday = o -> when(o).get(Calendar.YEAR) == now.get(Calendar.YEAR)
            && when(o).get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        List<JsonObject> sold = sales(c);
        sold.removeIf(o -> !isToday.apply(o));
        List<JsonObject> bought = purchases(c);
        bought.removeIf(o -> !isToday.apply(o));
        return new Reply(J.obj("saleStats", saleSums(sold), "stockOrderEntity", purchaseSums(bought),
            "productStockAlarmEntity", warnings(c)));
    }

    /** Today's stock warnings: products below their alarm level (pushCount) and products sold out (saleoutCount). */
    private JsonObject warnings(Call c) {
        int low = 0;
        int out = 0;
        for (JsonObject p : server.records.list(c.corp(), "Product")) {
            double left = J.dbl(p, "productStock") - J.dbl(p, "productLockStock");
            if (left <= 0) {
                out++;
            } else if (J.dbl(p, "alarmStockCount") > 0 && left < J.dbl(p, "alarmStockCount")) {
                low++;
            }
        }
        return J.obj("day", Calendar.getInstance().get(Calendar.DAY_OF_MONTH), "pushCount", low, "saleoutCount", out);
    }

    // ---- rankings ----

    /** One ranking row per product, customer or salesman of the period's orders, by the request's sortKey, largest first. */
    private Reply rank(Call c, Function<Call, Map<Long, JsonObject>> rows) {
        List<JsonObject> list = new ArrayList<>(rows.apply(c).values());
        String text = J.str(c.body, "searchText");
        if (text != null && !text.isBlank()) {
            list.removeIf(r -> !Generic.matches(r, J.obj("searchText", text), ""));
        }
        String sortKey = J.str(c.body, "sortKey") != null ? J.str(c.body, "sortKey") : "receivable";
        list.sort(Comparator.comparingDouble((JsonObject r) -> J.dbl(r, sortKey)).reversed());
        return OperatorServer.page(list, c.body);
    }

    private static void add(JsonObject row, double orders, double receivable, double profit, double qty) {
        row.addProperty("orderCount", J.dbl(row, "orderCount") + orders);
        row.addProperty("receivable", J.dbl(row, "receivable") + receivable);
        row.addProperty("profit", J.dbl(row, "profit") + profit);
        row.addProperty("quantity", J.dbl(row, "quantity") + qty);
        row.addProperty("quantityOfBaseUnit", J.dbl(row, "quantity"));
    }

    private List<JsonObject> periodSales(Call c) {
        List<JsonObject> out = sales(c);
        out.removeIf(o -> !inPeriod(o, c.body));
        return out;
    }

    private Map<Long, JsonObject> byCustomer(Call c) {
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : periodSales(c)) {
            long id = J.num(o, "customerId");
            JsonObject customer = server.sales.customer(c.corp(), id);
            JsonObject row = rows.computeIfAbsent(id, k -> J.obj("customerId", id, "customerName", J.str(o, "customerName"),
                "customerCompany", J.str(o, "customerCompany"), "customerPic", J.str(J.child(customer, "customerEntity"), "customerAvatar")));
            add(row, 1, J.dbl(o, "receivable"), J.dbl(o, "receivable") - Sales.freight(o) - J.dbl(o, "totalCost"), J.dbl(o, "quantity"));
        }
        return rows;
    }

    private Map<Long, JsonObject> bySalesman(Call c) {
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : periodSales(c)) {
            long id = J.num(o, "followId");
            JsonObject staff = server.records.get(c.corp(), "Staff", id);
            JsonObject row = rows.computeIfAbsent(id, k -> J.obj("handlerStaffId", id, "handlerStaffName", J.str(o, "followName"),
                "handlerStaffPic", J.str(staff, "staffAvatar")));
            add(row, 1, J.dbl(o, "receivable"), J.dbl(o, "receivable") - Sales.freight(o) - J.dbl(o, "totalCost"), J.dbl(o, "quantity"));
        }
        return rows;
    }

    /** By product over the period's order lines (of one category when categoryIndex is set). */
    private Map<Long, JsonObject> byProduct(Call c) {
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        long category = J.num(c.body, "categoryIndex");
        for (JsonObject o : periodSales(c)) {
            for (JsonObject l : server.sales.lines(c.corp(), "SaleLine", "orderId", J.num(o, "orderId"))) {
                JsonObject p = server.records.get(c.corp(), "Product", J.num(l, "productId"));
                if (category > 0 && (p == null || J.num(p, "categoryId") != category)) {
                    continue;
                }
                double qty = 0;
                double cost = 0;
                for (JsonObject d : J.objects(J.arr(l, "details"))) {
                    qty += Sales.baseQty(d);
                    cost += J.dbl(d, "cost") * Sales.baseQty(d);
                }
                double amount = Sales.amount(l);
                JsonObject row = rows.computeIfAbsent(J.num(l, "productId"), k -> {
                    JsonObject r = J.obj("productId", k, "productName", J.str(p, "productName"), "productNo", J.str(p, "productNo"),
                        "productPic", J.str(p, "productPic"));
                    for (int i = 1; i <= 8; i++) {
                        r.add("productAttr" + i, J.tree(p == null ? null : p.get("productAttr" + i)));
                    }
                    return r;
                });
                add(row, 1, amount, amount - cost, qty);
            }
        }
        return rows;
    }

    /**
     * The salesman ranking's export: the period's order lines (of one store when storeId is set) of
     * each salesman the search text matches, as a table (CSV: a row a line) at a file URL.
     */
    private Reply salesmanExport(Call c) {
        StringBuilder csv = new StringBuilder("Salesman,Order,Date,Product,Quantity,Amount\r\n");
        int lines = 0;
        String text = J.str(c.body, "searchText");
        for (JsonObject o : periodSales(c)) {
            if (J.num(c.body, "storeId") > 0 && J.num(o, "storeId") != J.num(c.body, "storeId")
                || text != null && !text.isBlank() && (J.str(o, "followName") == null || !J.str(o, "followName").contains(text))) {
                continue;
            }
            for (JsonObject l : server.sales.lines(c.corp(), "SaleLine", "orderId", J.num(o, "orderId"))) {
                JsonObject p = server.records.get(c.corp(), "Product", J.num(l, "productId"));
                double qty = 0;
                for (JsonObject d : J.objects(J.arr(l, "details"))) {
                    qty += J.dbl(d, "quantity");
                }
                csv.append(cell(J.str(o, "followName"))).append(',').append(cell(J.str(o, "orderNum"))).append(',')
                    .append(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(J.num(o, "createTime")))).append(',')
                    .append(cell(J.str(p, "productName"))).append(',').append(qty).append(',').append(Sales.amount(l)).append("\r\n");
                lines++;
            }
        }
        if (lines == 0) {
            throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no sales to export");
        }
        return new Reply(server.serveFile("salesmen_" + c.corp() + "_" + System.currentTimeMillis() + ".csv",
            csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    private static String cell(String text) {
        return text == null ? "" : "\"" + text.replace("\"", "\"\"") + "\"";
    }

    /**
     * A product's sales, line by line, newest first (SaleFlow rows), after the ids the request already has,
     * with what the rows come to: amount, orders, profit, and quantity as the rows show it (a sum a unit, "6pcs").
     */
    private Reply saleFlow(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        double amountSum = 0;
        double profitSum = 0;
        List<Long> orders = new ArrayList<>();
        Map<String, Double> quantities = new LinkedHashMap<>();
        J.arr(c.body, "excludeIds").forEach(e -> seen.add(e.getAsString()));
        for (JsonObject o : sales(c)) {
            if (!inPeriod(o, c.body) || J.num(c.body, "maxTime") > 0 && J.num(o, "createTime") > J.num(c.body, "maxTime")) {
                continue;
            }
            for (JsonObject l : server.sales.lines(c.corp(), "SaleLine", "orderId", J.num(o, "orderId"))) {
                if (J.num(l, "productId") != J.num(c.body, "productId") || seen.contains(String.valueOf(J.num(l, "saleProductId")))) {
                    continue;
                }
                double qty = 0;
                double cost = 0;
                for (JsonObject d : J.objects(J.arr(l, "details"))) {
                    qty += J.dbl(d, "quantity");
                    cost += J.dbl(d, "cost") * Sales.baseQty(d);
                }
                double amount = Sales.amount(l);
                JsonObject first = J.arr(l, "details").size() > 0 ? J.arr(l, "details").get(0).getAsJsonObject() : J.obj();
                rows.add(J.obj("id", J.num(l, "saleProductId"), "amount", amount, "quantity", qty, "profit", amount - cost,
                    "factPrice", J.dbl(first, "selectPrice"), "unitName", J.str(first, "unitName"), "priceUnitName", J.str(first, "priceUnitName"),
                    "customerName", J.str(o, "customerName"), "customerCompany", J.str(o, "customerCompany"), "remark", J.str(l, "remark"),
                    "completeStatusTime", J.num(o, "completeStatusTime") > 0 ? J.num(o, "completeStatusTime") : J.num(o, "createTime"),
                    "createTime", J.num(o, "createTime")));
                amountSum += amount;
                profitSum += amount - cost;
                if (!orders.contains(J.num(o, "orderId"))) {
                    orders.add(J.num(o, "orderId"));
                }
                quantities.merge(J.str(first, "unitName") == null ? "" : J.str(first, "unitName"), qty, Double::sum);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> J.num(r, "createTime")).reversed());
        StringBuilder quantity = new StringBuilder();
        for (Map.Entry<String, Double> q : quantities.entrySet()) {
            quantity.append(quantity.length() > 0 ? " " : "")
                .append(java.math.BigDecimal.valueOf(q.getValue()).stripTrailingZeros().toPlainString()).append(q.getKey());
        }
        return OperatorServer.page(rows, c.body).extend(J.obj("amount_sum", amountSum, "order_count", orders.size(),
            "profit_sum", profitSum, "quantity_sum", quantity.toString()));
    }
}
