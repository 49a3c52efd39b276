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
 * Server stand-in, buying from suppliers: each staff's stock cart (StockOrderProduct lines), the
 * stock order placed from it (amounts from its lines, payable after discount), its entry into the
 * warehouse (stock in; a return order, with negative quantities, takes stock out), payments, money
 * the supplier pays back (refund), a return made from an order (charge back), voiding, clearing
 * debts, and the supplier's trade totals (what was bought, what is owed) worked out from its orders.
 */
public final class Purchases {
    /** StockOrder.Status values. */
    static final int WAITING = 0;
    static final int STOCKED = 1;
    static final int VOID = 2;
    /** StockOrder.OrderTag bits. */
    private static final int TAG_DEBT = 1;
    private static final int TAG_RETURN = 2;
    /** StockOrderOperateRecord.OperationType values. */
    private static final int OP_CREATE = 1;
    private static final int OP_EDIT = 2;
    private static final int OP_ENTER = 3;
    private static final int OP_VOID = 4;
    private static final int OP_PAY = 5;
    private static final int OP_SUPPLIER = 6;
    private static final int OP_REMARK = 7;
    private static final int OP_REFUND = 10;
    /** Supplier.SupplierStatus values: a supplier of the company's, or the default one (a document without a supplier). */
    static final int GENERAL_SUPPLIER = 1;
    static final int DEFAULT_SUPPLIER = 2;
    private static final String CART = "StockShoppingCart";
    private static final String CART_LINE = "StockCartLine";
    private static final String ORDER = "StockOrder";
    private static final String LINE = "StockOrderLine";

    private final OperatorServer server;
    private final Stock stock;

    Purchases(OperatorServer server, Stock stock) {
        this.server = server;
        this.stock = stock;
    }

    void register() {
        String cart = "stockorder/stockorder_cart/";
        server.route(cart + "query", Access.CORP, c -> new Reply(totals(c, cart(c))));
        server.route(cart + "update", Access.CORP, this::updateCart);
        server.route(cart + "reset", Access.CORP, c -> new Reply(clear(c, cart(c))));
        server.route(cart + "page_product", Access.CORP, c -> page(c, lines(c, CART_LINE, "cartId", J.num(cart(c), "cartId"))));
        server.route(cart + "add_or_update_product", Access.CORP, this::putLine);
        server.route(cart + "delete_product", Access.CORP, c -> {
            server.records.remove(c.corp(), CART_LINE, J.num(c.body, "stockOrderProductId"));
            return new Reply(totals(c, cart(c)));
        });
        server.route(cart + "refresh_product", Access.CORP, c -> new Reply(extend(c, line(c, CART_LINE))));
        server.route(cart + "single_prodcut", Access.CORP, c -> {
            JsonObject l = server.records.first(c.corp(), CART_LINE, x -> J.num(x, "cartId") == J.num(cart(c), "cartId")
                && J.num(x, "productId") == J.num(c.body, "productId"));
            return new Reply(l != null ? extend(c, l) : J.obj("product", stock.product(c.corp(), J.num(c.body, "productId"))));
        });
        server.route(cart + "validate_whole_cart", Access.CORP, this::validate);
        server.route(cart + "validate_whole_cart_v1", Access.CORP, this::validate);

        String o = "stockorder/stockorder/";
        server.route(o + "add", Access.CORP, this::place);
        server.route(o + "update", Access.CORP, this::place);
        server.route(o + "query", Access.CORP, c -> {
            JsonObject order = order(c);
            return new Reply(order).extend(J.obj("financeFlowEntities", J.array(flowsOf(c, order))));
        });
        server.route(o + "page_list", Access.CORP, c -> {
            List<JsonObject> rows = orders(c);
            return OperatorServer.page(rows, c.body).extend(sums(rows));
        });
        server.route(o + "query_sum", Access.CORP, c -> new Reply(sums(orders(c))));
        server.route(o + "page_product", Access.CORP, c -> page(c, lines(c, LINE, "orderId", J.num(order(c), "orderId"))));
        server.route(o + "start_edit", Access.CORP, c -> new Reply(toCart(c, order(c), true, 1)));
        server.route(o + "copy_stock_order", Access.CORP, c -> new Reply(toCart(c, order(c), false, 1)));
        server.route(o + "charge_back", Access.CORP, c -> new Reply(toCart(c, order(c), false, -1)));
        server.route(o + "validate_can_edit", Access.CORP, c -> {
            boolean ok = J.num(order(c), "orderStatus") != VOID;
            return new Reply(J.obj("result", ok, "msg", ok ? "" : "the stock order is void"));
        });
        server.route(o + "check_unpriced_product", Access.CORP, c -> {
            List<JsonObject> lines = J.num(c.body, "orderId") > 0 ? lines(c, LINE, "orderId", J.num(order(c), "orderId"))
                : lines(c, CART_LINE, "cartId", J.num(cart(c), "cartId"));
            boolean unpriced = false;
            boolean inCost = false;
            for (JsonObject l : lines) {
                for (JsonObject s : J.objects(J.arr(l, "skuList"))) {
                    if (J.dbl(s, "purchasePrice") == 0 && !J.bool(l, "freeProductFlag")) {
                        unpriced = true;
                        inCost |= J.num(l, "excludeCost") == 0;
                    }
                }
            }
            return new Reply(J.obj("result", unpriced, "includeCostResult", inCost));
        });
        server.route(o + "entry_warehouse", Access.CORP, c -> {
            JsonObject order = order(c);
            if (J.num(order, "orderStatus") != WAITING) {
                throw new Fault(OperatorServer.BAD_REQUEST, "the stock order is already in the warehouse or void");
            }
            enter(c, order, 1);
            operation(c, order, OP_ENTER, null);
            return new Reply(null);
        });
        server.route(o + "obsolete", Access.CORP, this::voidOrder);
        server.route(o + "pay", Access.CORP, c -> {
            JsonObject order = order(c);
            server.sales.settle(c, Sales.SETTLE_ORDER, pay(c, order, J.dbl(c.body, "realPayAmount"), J.dbl(c.body, "deductionAmount"),
                J.obj("payTypeId", J.num(c.body, "payTypeId"), "payTypeName", J.str(c.body, "payTypeName"), "remark",
                J.str(c.body, "payReMark"), "payTime", J.num(c.body, "payTime"))));
            return new Reply(J.obj("stockOrder", order));
        });
        server.route(o + "refund_stock_order", Access.CORP, this::refund);
        server.route(o + "update_remark", Access.CORP, c -> {
            JsonObject order = order(c);
            order.add("remark", J.tree(c.body.get("remark")));
            order.add("remarkImage", J.tree(c.body.get("remarkImage")));
            operation(c, order, OP_REMARK, J.str(c.body, "remark"));
            return new Reply(null);
        });
        server.route(o + "update_stock_order_supplier", Access.CORP, c -> {
            JsonObject order = order(c);
            long old = J.num(order, "supplierId");
            supplierOf(c, order, J.num(c.body, "supplierId"));
            refreshSupplier(c.corp(), old);
            refreshSupplier(c.corp(), J.num(order, "supplierId"));
            String company = J.str(order, "supplierCompany");
            operation(c, order, OP_SUPPLIER, company != null ? company : J.str(order, "supplierName"));
            return new Reply(null);
        });
        server.route(o + "operation_list", Access.CORP, c -> new Reply(J.arr(order(c), "operations")));
        server.route(o + "report_print", Access.CORP, c -> {
            JsonObject order = order(c);
            order.addProperty("printCount", J.num(order, "printCount") + 1);
            return new Reply(null);
        });
        server.route("flow/stockfinanceflow/query/order", Access.CORP, c -> new Reply(J.array(flowsOf(c, order(c)))));
        server.route(o + "query_arrears", Access.CORP, this::debtOrders);
        server.route(o + "start_arrears_order", Access.CORP, c -> new Reply(null));
        server.route(o + "clear_account", Access.CORP, this::clearDebts);
        server.route(o + "clear_arrears_by_pay", Access.CORP, this::clearDebts);
        server.route("order/pai_fa/order/create_purchase_order", Access.CORP, this::purchaseBySales);
        // the supplier picker (a product's suppliers) lists the company's suppliers by company name
        server.route("crm/supplier/query_company_name", Access.CORP, server.generic.as("Supplier"));
    }

    // ---- cart ----

    private JsonObject cart(Call c) {
        long cartId = J.num(c.body, "cartId");
        JsonObject cart = cartId > 0 ? server.records.get(c.corp(), CART, cartId)
            : server.records.first(c.corp(), CART, r -> J.num(r, "creatorId") == c.staff());
        if (cart == null) {
            JsonObject staff = server.auth.staff(c);
            JsonObject warehouse = server.records.first(c.corp(), "Warehouse", r -> true);
            cart = server.records.add(c.corp(), CART, J.obj("creatorId", c.staff(), "followerId", c.staff(),
                "followerName", J.str(staff, "staffName"), "warehouseId", warehouse == null ? 0 : J.num(warehouse, "warehouseId"),
                "warehouseName", warehouse == null ? null : J.str(warehouse, "warehouseName"), "supplierStatus", DEFAULT_SUPPLIER,
                "sysVersion", 0));
        }
        return cart;
    }

    private List<JsonObject> lines(Call c, String kind, String key, long id) {
        return server.sales.lines(c.corp(), kind, key, id);
    }

    private JsonObject line(Call c, String kind) {
        JsonObject l = server.records.get(c.corp(), kind, J.num(c.body, "stockOrderProductId"));
        if (l == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such product line");
        }
        return l;
    }

    /** A line as the app reads it: ProductExtend with the product and the line (stockOrderProduct). */
    private JsonObject extend(Call c, JsonObject line) {
        return J.obj("product", stock.product(c.corp(), J.num(line, "productId")), "stockOrderProduct", line);
    }

    private Reply page(Call c, List<JsonObject> lines) {
        Reply r = OperatorServer.page(lines, c.body);
        JsonArray shaped = new JsonArray();
        J.objects(r.data.getAsJsonArray()).forEach(l -> shaped.add(extend(c, l)));
        Reply out = new Reply(shaped);
        out.page = r.page;
        return out;
    }

    /** Base units of a SKU line: its quantity in the line's quantity unit. */
    private static double base(JsonObject line, JsonObject sku) {
        return J.dbl(sku, "quantity") * Sales.ratio(line, "quantityUnitRatio");
    }

    /** What a line comes to: price (per price unit) times quantity; nothing for a gift. */
    private static double amount(JsonObject line) {
        if (J.bool(line, "freeProductFlag")) {
            return 0;
        }
        double perPriceUnit = Sales.ratio(line, "quantityUnitRatio") / Sales.ratio(line, "priceUnitRatio");
        double sum = 0;
        for (JsonObject s : J.objects(J.arr(line, "skuList"))) {
            sum += J.dbl(s, "purchasePrice") * J.dbl(s, "quantity") * perPriceUnit;
        }
        return Math.round(sum * 100) / 100.0;
    }

    private JsonObject totals(Call c, JsonObject doc) {
        boolean isCart = J.num(doc, "cartId") > 0 && server.records.get(c.corp(), CART, J.num(doc, "cartId")) == doc;
        List<JsonObject> lines = isCart ? lines(c, CART_LINE, "cartId", J.num(doc, "cartId"))
            : lines(c, LINE, "orderId", J.num(doc, "orderId"));
        double amount = 0;
        double qty = 0;
        double qtyAbs = 0;
        java.util.Map<String, Double> byUnit = new java.util.LinkedHashMap<>();
        for (JsonObject l : lines) {
            amount += amount(l);
            // the line's quantity as its lists show it (priceQuantity): its SKUs' quantities in the line's unit
            double lineQty = 0;
            for (JsonObject s : J.objects(J.arr(l, "skuList"))) {
                qty += base(l, s);
                qtyAbs += Math.abs(base(l, s));
                lineQty += J.dbl(s, "quantity");
                byUnit.merge(String.valueOf(J.str(l, "quantityUnitName")), J.dbl(s, "quantity"), Double::sum);
            }
            l.addProperty("priceQuantity", lineQty);
        }
        doc.addProperty("totalAmount", Math.round(amount * 100) / 100.0);
        doc.addProperty("quantity", qty);
        doc.addProperty("quantityAbs", qtyAbs);
        doc.addProperty("productCount", lines.size());
        doc.addProperty("unitAggregate", StockIn.unitAggregate(byUnit));
        if (isCart) {
            JsonObject supplier = server.records.get(c.corp(), "Supplier", J.num(doc, "supplierId"));
            doc.addProperty("totalDebt", supplier == null ? 0 : J.dbl(Sales.supplierTrade(supplier), "totalDebt"));
        }
        return doc;
    }

    private void supplierOf(Call c, JsonObject doc, long supplierId) {
        JsonObject s = supplierId > 0 ? server.records.get(c.corp(), "Supplier", supplierId) : null;
        if (supplierId > 0 && s == null) {
            throw new Fault(380003, "no such supplier");
        }
        doc.addProperty("supplierId", supplierId);
        doc.addProperty("supplierName", s == null ? null : J.str(s, "supplierName"));
        doc.addProperty("supplierCompany", s == null ? null : J.str(s, "companyName"));
        doc.addProperty("supplierPhone", s == null ? null : J.str(s, "supplierPhone"));
        doc.addProperty("supplierStatus", s == null ? DEFAULT_SUPPLIER : GENERAL_SUPPLIER);
    }

    private Reply updateCart(Call c) {
        JsonObject cart = cart(c);
        JsonObject patch = c.body.deepCopy();
        patch.remove("cartId");
        patch.remove("supplierId");
        J.merge(cart, patch);
        if (J.has(c.body, "supplierId")) {
            supplierOf(c, cart, J.num(c.body, "supplierId"));
        }
        return new Reply(totals(c, cart));
    }

    private JsonObject clear(Call c, JsonObject cart) {
        for (JsonObject l : lines(c, CART_LINE, "cartId", J.num(cart, "cartId"))) {
            server.records.remove(c.corp(), CART_LINE, J.num(l, "stockOrderProductId"));
        }
        for (String k : new String[] {"orderId", "orderNo", "supplierId", "supplierName", "supplierCompany", "remark",
            "remarkImage", "discountAmount", "lastStockOrderId", "lastStockOrderNo"}) {
            cart.remove(k);
        }
        cart.addProperty("supplierStatus", DEFAULT_SUPPLIER);
        return totals(c, cart);
    }

    /** Adds a product to the cart or changes its line (by stockOrderProductId); the product must exist. */
    private Reply putLine(Call c) {
        JsonObject line = c.body.deepCopy();
        JsonObject product = stock.product(c.corp(), J.num(line, "productId"));
        JsonObject cart = cart(c);
        line.addProperty("cartId", J.num(cart, "cartId"));
        JsonObject old = J.num(line, "stockOrderProductId") > 0
            ? server.records.get(c.corp(), CART_LINE, J.num(line, "stockOrderProductId")) : null;
        JsonObject saved;
        if (old != null) {
            saved = J.merge(old, line);
            saved.add("skuList", line.has("skuList") ? line.get("skuList") : new JsonArray());
        } else {
            line.remove("stockOrderProductId");
            saved = server.records.add(c.corp(), CART_LINE, line);
        }
        if (J.str(saved, "quantityUnitName") == null) {
            List<JsonObject> units = J.objects(J.arr(product, "unitList"));
            int i = (int) J.num(saved, "quantityUnitIndex");
            saved.addProperty("quantityUnitName", i < units.size() ? J.str(units.get(i), "unitName") : null);
        }
        return new Reply(J.obj("stockOrderCart", totals(c, cart), "stockOrderProduct", saved));
    }

    /** Lines whose product was deleted meanwhile are conflicts. */
    private Reply validate(Call c) {
        for (JsonObject l : lines(c, CART_LINE, "cartId", J.num(cart(c), "cartId"))) {
            boolean gone = server.records.get(c.corp(), "Product", J.num(l, "productId")) == null;
            l.addProperty("conflictStatus", gone ? 1 : 0);
            if (gone) {
                throw new Fault(210060, "a product in the stock cart was deleted; check the cart");
            }
        }
        return new Reply(J.obj("code", 0));
    }

    /** Puts an order's lines in the caller's cart: to edit it, as a copy, or (sign -1) as a return of it. */
    private JsonObject toCart(Call c, JsonObject order, boolean edit, int sign) {
        JsonObject cart = clear(c, cart(c));
        supplierOf(c, cart, J.num(order, "supplierId"));
        for (String k : new String[] {"warehouseId", "warehouseName", "remark", "remarkImage", "discountAmount"}) {
            if (J.has(order, k) && (sign > 0 || !k.equals("discountAmount"))) {
                cart.add(k, order.get(k).deepCopy());
            }
        }
        cart.addProperty("orderId", edit ? J.num(order, "orderId") : 0);
        cart.addProperty("orderNo", edit ? J.str(order, "orderNo") : null);
        if (sign < 0) {
            cart.addProperty("lastStockOrderId", J.num(order, "orderId"));
            cart.addProperty("lastStockOrderNo", J.str(order, "orderNo"));
        }
        for (JsonObject l : lines(c, LINE, "orderId", J.num(order, "orderId"))) {
            JsonObject copy = l.deepCopy();
            copy.remove("stockOrderProductId");
            copy.remove("orderId");
            copy.addProperty("cartId", J.num(cart, "cartId"));
            copy.addProperty("quantity", J.dbl(copy, "quantity") * sign);
            for (JsonObject s : J.objects(J.arr(copy, "skuList"))) {
                s.addProperty("quantity", J.dbl(s, "quantity") * sign);
                s.remove("realQuantity");
            }
            server.records.add(c.corp(), CART_LINE, copy);
        }
        return totals(c, cart);
    }

    // ---- orders ----

    private JsonObject order(Call c) {
        JsonObject o = server.records.get(c.corp(), ORDER, J.num(c.body, "orderId"));
        if (o == null) {
            throw new Fault(130005, "no such stock order");
        }
        return o;
    }

    private void operation(Call c, JsonObject order, int type, String content) {
        if (!order.has("operations") || !order.get("operations").isJsonArray()) {
            order.add("operations", new JsonArray());
        }
        order.getAsJsonArray("operations").add(J.obj("operationId", String.valueOf(server.records.nextId()),
            "orderId", J.num(order, "orderId"), "orderNo", J.str(order, "orderNo"), "operatorId", c.staff(),
            "operatorName", J.str(server.auth.staff(c), "staffName"), "operationType", type,
            "createTime", System.currentTimeMillis(), "content", says(type, content)));
    }

    /**
     * What an operation's log row reads: StockOrderOperateAdapter shows its content as the row's text
     * (a remark row shows it under "Change remark", so a remark stays as it is).
     */
    private static String says(int type, String value) {
        switch (type) {
            case OP_CREATE:
                return "Order submitted";
            case OP_EDIT:
                return "Order edited";
            case OP_ENTER:
                return "Stocked in";
            case OP_VOID:
                return "Voided";
            case OP_PAY:
                return "Payment " + value;
            case OP_SUPPLIER:
                return "Supplier: " + value;
            case OP_REFUND:
                return "Refund " + value;
            default:
                return value;
        }
    }

    private static String money(double amount) {
        return java.math.BigDecimal.valueOf(amount).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private JsonObject doc(JsonObject order) {
        return J.obj("orderId", J.num(order, "orderId"), "orderNum", J.str(order, "orderNo"), "supplierId",
            J.num(order, "supplierId"), "supplierName", J.str(order, "supplierName"), "followId", J.num(order, "followerId"),
            "followName", J.str(order, "followerName"));
    }

    /**
     * Puts what of an order's goods has not entered yet into its warehouse (sign 1) or takes what
     * entered back out (-1); what entered is kept on its lines (realQuantity, in the line's unit).
     */
    private void enter(Call c, JsonObject order, int sign) {
        for (JsonObject l : lines(c, LINE, "orderId", J.num(order, "orderId"))) {
            double real = 0;
            for (JsonObject s : J.objects(J.arr(l, "skuList"))) {
                double q = (sign > 0 ? J.dbl(s, "quantity") - J.dbl(s, "realQuantity") : -J.dbl(s, "realQuantity"))
                    * Sales.ratio(l, "quantityUnitRatio");
                stock.move(c.corp(), J.num(l, "productId"), J.num(s, "skuId"), J.num(order, "warehouseId"), q, 0,
                    q >= 0 ? Stock.IN : Stock.OUT, doc(order));
                stock.batchIn(c.corp(), J.num(l, "productId"), J.num(s, "skuId"), J.num(order, "warehouseId"), s, q);
                s.addProperty("realQuantity", sign > 0 ? J.dbl(s, "quantity") : 0);
                real += sign > 0 ? J.dbl(s, "quantity") : 0;
            }
            l.addProperty("productRealQuantity", real);
            l.addProperty("productRealQuantityAbs", Math.abs(real));
            l.addProperty("productRemainQuantity", J.dbl(l, "quantity") - real);
        }
        order.addProperty("orderStatus", sign > 0 ? STOCKED : WAITING);
        order.addProperty("entryWarehouseTime", sign > 0 ? System.currentTimeMillis() : 0);
        order.addProperty("quantityRealAbs", sign > 0 ? J.dbl(order, "quantityAbs") : 0);
        order.addProperty("preEntryQuantity", sign > 0 ? 0 : J.dbl(order, "quantity"));
    }

    private void debt(JsonObject order) {
        double debt = J.dbl(order, "payableAmount") - J.dbl(order, "realPayAmount");
        order.addProperty("supplierDebt", debt);
        long tag = J.num(order, "orderTag");
        order.addProperty("orderTag", Math.abs(debt) > 0.0001 ? tag | TAG_DEBT : tag & ~TAG_DEBT);
    }

    /** Places the cart as a stock order (or saves the order being edited), with its first payment and, when asked, its stock entry. */
    private Reply place(Call c) {
        JsonObject req = c.body;
        JsonObject cart = cart(c);
        List<JsonObject> cartLines = lines(c, CART_LINE, "cartId", J.num(cart, "cartId"));
        if (cartLines.isEmpty()) {
            throw new Fault(210131, "the stock cart has no products");
        }
        for (JsonObject l : cartLines) {
            stock.product(c.corp(), J.num(l, "productId"));
        }
        long editId = J.num(req, "orderId") > 0 ? J.num(req, "orderId") : J.num(cart, "orderId");
        JsonObject order;
        boolean wasStocked = false;
        if (editId > 0) {
            order = order(with(c, editId));
            if (J.num(order, "orderStatus") == VOID) {
                throw new Fault(OperatorServer.BAD_REQUEST, "the stock order is void");
            }
            if (server.stockIn.hasSheets(c.corp(), editId)) {
                throw new Fault(OperatorServer.BAD_REQUEST, "goods were received against the stock order; void its warehousing sheets first");
            }
            wasStocked = J.num(order, "orderStatus") == STOCKED;
            if (wasStocked) {
                enter(c, order, -1);
            }
            for (JsonObject l : lines(c, LINE, "orderId", editId)) {
                server.records.remove(c.corp(), LINE, J.num(l, "stockOrderProductId"));
            }
        } else {
            order = server.records.add(c.corp(), ORDER, J.obj("orderNo", server.sales.number(c.corp(), "JH"), "realPayAmount", 0,
                "orderStatus", WAITING, "printCount", 0));
            if (J.num(req, "businessTime") > 0) {
                order.addProperty("createTime", J.num(req, "businessTime"));
            }
        }
        long oldSupplier = J.num(order, "supplierId");
        supplierOf(c, order, J.num(cart, "supplierId"));
        for (String k : new String[] {"remark", "remarkImage", "lastStockOrderId", "lastStockOrderNo", "otherFinances"}) {
            if (J.has(cart, k)) {
                order.add(k, cart.get(k).deepCopy());
            }
        }
        for (String k : new String[] {"warehouseId", "warehouseName", "followerId", "followerName", "remark", "remarkImage"}) {
            if (J.has(req, k) && !(req.get(k).isJsonPrimitive() && req.get(k).getAsJsonPrimitive().isNumber()
                && req.get(k).getAsDouble() == 0)) {
                order.add(k, req.get(k).deepCopy());
            } else if (!J.has(order, k) && J.has(cart, k)) {
                order.add(k, cart.get(k).deepCopy());
            }
        }
        order.addProperty("discountAmount", J.has(req, "discountAmount") ? J.dbl(req, "discountAmount") : J.dbl(cart, "discountAmount"));
        for (JsonObject l : cartLines) {
            JsonObject copy = l.deepCopy();
            copy.remove("stockOrderProductId");
            copy.remove("cartId");
            copy.addProperty("orderId", J.num(order, "orderId"));
            // a new line has all its quantity still to stock in (entering and warehousing sheets count it down)
            double remain = 0;
            for (JsonObject s : J.objects(J.arr(copy, "skuList"))) {
                remain += J.dbl(s, "quantity");
            }
            copy.addProperty("productRemainQuantity", remain);
            server.records.add(c.corp(), LINE, copy);
        }
        totals(c, order);
        order.addProperty("payableAmount", J.dbl(order, "totalAmount") - J.dbl(order, "discountAmount"));
        long tag = J.num(order, "orderTag");
        order.addProperty("orderTag", J.dbl(order, "quantity") < 0 || J.num(order, "lastStockOrderId") > 0 ? tag | TAG_RETURN : tag);
        if (J.bool(req, "stockStatus") || wasStocked) {
            enter(c, order, 1);
        } else {
            order.addProperty("preEntryQuantity", J.dbl(order, "quantity"));
        }
        debt(order);
        operation(c, order, editId > 0 ? OP_EDIT : OP_CREATE, null);
        if (J.dbl(req, "realPayAmount") != 0 || J.dbl(req, "deductionAmount") != 0) {
            server.sales.settle(c, Sales.SETTLE_ORDER, pay(c, order, J.dbl(req, "realPayAmount"), J.dbl(req, "deductionAmount"),
                J.obj("payTypeId", J.num(req, "payTypeId"), "payTypeName", J.str(req, "payTypeName"), "remark", J.str(req, "remark"))));
        }
        if (oldSupplier != 0 && oldSupplier != J.num(order, "supplierId")) {
            refreshSupplier(c.corp(), oldSupplier);
        }
        refreshSupplier(c.corp(), J.num(order, "supplierId"));
        clear(c, cart);
        return new Reply(J.obj("stockOrder", order, "stockOrderCart", cart));
    }

    /**
     * Test only: the company has the maker's platform plan (CorporationSetting.departmentFlag bit
     * 0x100000), which lets a sales order be bought in as purchase orders; only the maker sells it.
     */
    public static void givePurchaseBySales(OperatorServer server, long corpId) {
        synchronized (server) {
            JsonObject setting = server.records.first(corpId, "CorporationSetting", r -> true);
            setting.addProperty("departmentFlag", J.num(setting, "departmentFlag") | 0x100000);
        }
    }

    /**
     * Buys in a sales order's goods: a stock order (waiting for stock, nothing paid) for each primary
     * supplier of its products (none: one without a supplier), a line a product in base units at the
     * unit's purchase price, into the order's warehouse. The sales order lists them (purchaseOrders)
     * and is marked bought (OrderExtendEntity.orderFlag bit 0x200); answers how many were made.
     */
    private Reply purchaseBySales(Call c) {
        JsonObject sale = server.sales.order(c);
        JsonObject extend = J.child(sale, "orderExtendEntity");
        if (extend == null) {
            extend = J.obj();
            sale.add("orderExtendEntity", extend);
        }
        if ((J.num(extend, "orderFlag") & 0x200) != 0) {
            throw new Fault(OperatorServer.BAD_REQUEST, "purchase orders were made from this order already");
        }
        if (J.num(sale, "orderStatus") != Sales.CONFIRMED) {
            throw new Fault(OperatorServer.BAD_REQUEST, "only a placed sales order can be bought in");
        }
        java.util.Map<Long, List<JsonObject>> bySupplier = new java.util.LinkedHashMap<>();
        for (JsonObject l : server.sales.lines(c.corp(), "SaleLine", "orderId", J.num(sale, "orderId"))) {
            long supplier = J.num(stock.product(c.corp(), J.num(l, "productId")), "primarySupplierId");
            bySupplier.computeIfAbsent(supplier, k -> new ArrayList<>()).add(l);
        }
        JsonObject staff = server.auth.staff(c);
        JsonArray made = new JsonArray();
        for (java.util.Map.Entry<Long, List<JsonObject>> group : bySupplier.entrySet()) {
            JsonObject order = server.records.add(c.corp(), ORDER, J.obj("orderNo", server.sales.number(c.corp(), "JH"),
                "realPayAmount", 0, "orderStatus", WAITING, "printCount", 0, "warehouseId", J.num(sale, "warehouseId"),
                "warehouseName", J.str(sale, "warehouseName"), "followerId", c.staff(), "followerName", J.str(staff, "staffName"),
                "discountAmount", 0));
            supplierOf(c, order, server.records.get(c.corp(), "Supplier", group.getKey()) == null ? 0 : group.getKey());
            for (JsonObject l : group.getValue()) {
                JsonObject product = stock.product(c.corp(), J.num(l, "productId"));
                List<JsonObject> units = J.objects(J.arr(product, "unitList"));
                JsonObject unit = units.isEmpty() ? J.obj() : units.get(0);
                java.util.Map<Long, Double> perSku = new java.util.LinkedHashMap<>();
                for (JsonObject d : J.objects(J.arr(l, "details"))) {
                    perSku.merge(J.num(d, "skuId"), Sales.baseQty(d), Double::sum);
                }
                JsonArray skus = new JsonArray();
                double qty = 0;
                for (java.util.Map.Entry<Long, Double> sku : perSku.entrySet()) {
                    skus.add(J.obj("skuId", sku.getKey(), "quantity", sku.getValue(), "purchasePrice", J.dbl(unit, "purchasePrice")));
                    qty += sku.getValue();
                }
                server.records.add(c.corp(), LINE, J.obj("orderId", J.num(order, "orderId"), "productId", J.num(l, "productId"),
                    "quantity", qty, "productRemainQuantity", qty, "quantityUnitIndex", 0, "priceUnitIndex", 0, "quantityUnitName", J.str(unit, "unitName"),
                    "priceUnitName", J.str(unit, "unitName"), "quantityUnitRatio", 1, "priceUnitRatio", 1, "skuList", skus));
            }
            totals(c, order);
            order.addProperty("payableAmount", J.dbl(order, "totalAmount"));
            order.addProperty("preEntryQuantity", J.dbl(order, "quantity"));
            debt(order);
            operation(c, order, OP_CREATE, null);
            refreshSupplier(c.corp(), J.num(order, "supplierId"));
            made.add(J.obj("orderId", J.num(order, "orderId"), "orderNo", J.str(order, "orderNo"), "orderStatus", WAITING));
        }
        sale.add("purchaseOrders", made);
        extend.addProperty("orderFlag", J.num(extend, "orderFlag") | 0x200);
        return new Reply(made.size());
    }

    private static Call with(Call c, long orderId) {
        JsonObject body = c.body.deepCopy();
        body.addProperty("orderId", orderId);
        Call out = new Call(c.path, body, c.query, c.parts);
        out.session = c.session;
        return out;
    }

    /**
     * Pays on an order (a return order's negative amount is money the supplier pays back): cash by
     * the account given, and deduction from what was paid to the supplier in advance (its balance),
     * whose flow has the balance's pay type, not that account. Answers the money flows it made.
     */
    private List<JsonObject> pay(Call c, JsonObject order, double cash, double fromBalance, JsonObject finance) {
        if (J.num(order, "orderStatus") == VOID) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the stock order is void");
        }
        double owed = J.dbl(order, "payableAmount") - J.dbl(order, "realPayAmount");
        double total = cash + fromBalance;
        if (owed >= 0 ? total > owed + 0.0001 || total < 0 : total < owed - 0.0001 || total > 0) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the payment is more than the order's debt");
        }
        JsonObject supplier = server.records.get(c.corp(), "Supplier", J.num(order, "supplierId"));
        if (fromBalance != 0) {
            JsonObject t = supplier == null ? J.obj() : Sales.supplierTrade(supplier);
            if (J.dbl(t, "supplierBalance") < fromBalance - 0.0001) {
                throw new Fault(380015, "the supplier's balance is less than the deduction");
            }
            t.addProperty("supplierBalance", J.dbl(t, "supplierBalance") - fromBalance);
        }
        order.addProperty("realPayAmount", J.dbl(order, "realPayAmount") + total);
        order.addProperty("payTypeName", J.str(finance, "payTypeName"));
        debt(order);
        double[] parts = {cash, fromBalance};
        List<JsonObject> flows = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != 0) {
                JsonObject f = server.sales.flow(c, doc(order), parts[i] > 0 ? Sales.SUPPLIER_PAYMENT : Sales.SUPPLIER_REFUND,
                    Sales.STOCK, Math.abs(parts[i]), finance);
                f.addProperty("orderNo", J.str(order, "orderNo"));
                if (i == 1) {
                    Sales.balancePay(f, false);
                }
                flows.add(f);
            }
        }
        operation(c, order, OP_PAY, money(total));
        refreshSupplier(c.corp(), J.num(order, "supplierId"));
        return flows;
    }

    /**
     * Takes a void settlement's payment off a stock order: it owes that again (a negative amount, money
     * moved onto it from another order of a clear, adds to what was paid).
     */
    void unpay(long corp, JsonObject order, double amount) {
        order.addProperty("realPayAmount", J.dbl(order, "realPayAmount") - amount);
        debt(order);
        refreshSupplier(corp, J.num(order, "supplierId"));
    }

    /** Takes a discount given on clearing debts off a stock order (a negative one puts it back): it is payable that much less. */
    void discount(long corp, JsonObject order, double amount) {
        order.addProperty("discountAmount", J.dbl(order, "discountAmount") + amount);
        order.addProperty("payableAmount", J.dbl(order, "payableAmount") - amount);
        debt(order);
        refreshSupplier(corp, J.num(order, "supplierId"));
    }

    /** Money a void settlement took from the supplier's balance goes back on it. */
    void giveBack(long corp, long supplierId, double amount) {
        JsonObject supplier = server.records.get(corp, "Supplier", supplierId);
        if (supplier != null) {
            JsonObject t = Sales.supplierTrade(supplier);
            t.addProperty("supplierBalance", J.dbl(t, "supplierBalance") + amount);
        }
    }

    /** Money the supplier pays back on an order: what was paid and what is payable both fall by it. */
    private Reply refund(Call c) {
        JsonObject order = order(c);
        double amount = J.dbl(c.body, "amount");
        if (amount <= 0 || amount > J.dbl(order, "realPayAmount") + 0.0001) {
            throw new Fault(OperatorServer.BAD_REQUEST, "a refund must be more than 0 and at most what was paid");
        }
        order.addProperty("realPayAmount", J.dbl(order, "realPayAmount") - amount);
        order.addProperty("payableAmount", J.dbl(order, "payableAmount") - amount);
        order.addProperty("refundAmount", J.dbl(order, "refundAmount") + amount);
        debt(order);
        JsonObject f = server.sales.flow(c, doc(order), Sales.SUPPLIER_REFUND, Sales.STOCK, amount, J.obj("payTypeId",
            J.num(c.body, "payTypeId"), "payTypeName", J.str(c.body, "payTypeName"), "remark", J.str(c.body, "payRemark")));
        f.addProperty("orderNo", J.str(order, "orderNo"));
        operation(c, order, OP_REFUND, money(amount));
        refreshSupplier(c.corp(), J.num(order, "supplierId"));
        return new Reply(null);
    }

    /** Voids an order: goods that entered (whole or by warehousing sheets) leave again; money paid on it must be refunded first. */
    private Reply voidOrder(Call c) {
        JsonObject order = order(c);
        if (J.num(order, "orderStatus") == VOID) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the stock order is already void");
        }
        if (Math.abs(J.dbl(order, "realPayAmount")) > 0.0001) {
            throw new Fault(380018, "the stock order has payments; refund them before voiding it");
        }
        enter(c, order, -1);
        server.stockIn.voidSheets(c.corp(), J.num(order, "orderId"));
        order.addProperty("orderStatus", VOID);
        operation(c, order, OP_VOID, null);
        refreshSupplier(c.corp(), J.num(order, "supplierId"));
        return new Reply(null);
    }

    private List<JsonObject> flowsOf(Call c, JsonObject order) {
        return server.records.find(c.corp(), "FinanceFlow", f -> J.num(f, "orderId") == J.num(order, "orderId")
            && J.num(f, "financeType") == Sales.STOCK);
    }

    /** The orders a list request selects (its filters, status by queryType: 1 waiting, 2 in stock, 3 void, 4 owing). */
    private List<JsonObject> orders(Call c) {
        JsonObject filter = c.body.deepCopy();
        List<String> excluded = new ArrayList<>();
        J.arr(filter, "excludeIds").forEach(e -> excluded.add(e.getAsString()));
        for (String k : new String[] {"excludeIds", "maxTime", "queryType", "followerId"}) {
            filter.remove(k);
        }
        Call plain = new Call(c.path, filter, c.query, c.parts);
        plain.session = c.session;
        long type = J.num(c.body, "queryType");
        List<JsonObject> rows = server.generic.list(ORDER, plain);
        rows.removeIf(o -> excluded.contains(String.valueOf(J.num(o, "orderId")))
            || J.num(c.body, "followerId") > 0 && J.num(o, "followerId") != J.num(c.body, "followerId")
            || J.num(c.body, "warehouseId") > 0 && J.num(o, "warehouseId") != J.num(c.body, "warehouseId")
            || type >= 1 && type <= 3 && J.num(o, "orderStatus") != type - 1
            || type == 4 && Math.abs(J.dbl(o, "supplierDebt")) < 0.0001);
        return rows;
    }

    private static JsonObject sums(List<JsonObject> rows) {
        double payable = 0;
        double qty = 0;
        double debt = 0;
        int count = 0;
        for (JsonObject o : rows) {
            if (J.num(o, "orderStatus") == VOID) {
                continue;
            }
            count++;
            payable += J.dbl(o, "payableAmount");
            qty += J.dbl(o, "quantity");
            debt += J.dbl(o, "supplierDebt");
        }
        return J.obj("totalCount", count, "totalPayableAmount", payable, "totalQuantity", qty, "totalDebt", debt);
    }

    /** A supplier's orders that still owe money, as DebtOrder rows. */
    private Reply debtOrders(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : server.flows.documents(c.corp(), false, J.num(c.body, "supplierId"))) {
            if (Math.abs(J.dbl(o, "supplierDebt")) > 0.0001) {
                rows.add(J.obj("orderId", J.num(o, "orderId"), "arrearId", J.num(o, "orderId"), "type", 1, "orderNo",
                    J.str(o, "orderNo"), "orderNum", J.str(o, "orderNo"), "debt", J.dbl(o, "supplierDebt"),
                    "payableAmount", J.dbl(o, "payableAmount"), "realPayAmount", J.dbl(o, "realPayAmount"),
                    "createTime", J.num(o, "createTime"), "sysVersion", J.num(o, "sysVersion"),
                    "followName", J.str(o, "followerName"), "staffName", J.str(o, "followerName"),
                    // orderStatus: free to be chosen; no one takes a lock on a stock order's payment here
                    "orderStatus", true));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> J.num(o, "createTime")).reversed());
        return OperatorServer.page(rows, c.body);
    }

    /**
     * Clears a supplier's debts: the payment is spread over the named orders, each up to what it owes
     * and to the amount the screen names for it (or, when none are named, over all its owing orders,
     * oldest first, each up to what it owes). First each order's
     * discount is taken off it (a named order's discountAmount, or totalDiscountAmount over the owing
     * orders, oldest first), and an order of the clear paid beyond its debt (or a return the supplier
     * has yet to pay back) gives that to the owing ones; neither is money, each is kept on its order's
     * row of the settlement, as Sales.clearDebts does. With balanceDeduct
     * set, the supplier's balance pays what the cash leaves of those debts, up to the whole
     * balance. The payments are kept as one settlement. Cash beyond the debts goes on the supplier's
     * balance, as money paid in advance. Online payment is not rebuilt and is refused as unpaid.
     */
    private Reply clearDebts(Call c) {
        if (J.has(c.body, "authCode") || J.has(c.body, "thirdOrderId")) {
            throw new Fault(OperatorServer.BAD_REQUEST, "online payment is not confirmed by this server: unpaid");
        }
        double left = J.dbl(c.body, "payment");
        List<JsonObject> orders = new ArrayList<>();
        List<Double> off = new ArrayList<>(); // the discount taken off each order
        List<Double> most = new ArrayList<>(); // what each order takes at most: a named one's amount
        for (JsonObject a : J.objects(J.arr(c.body, "arrearsStockOrder"))) {
            orders.add(order(with(c, J.num(a, "arrearId") > 0 ? J.num(a, "arrearId") : J.num(a, "orderId"))));
            off.add(J.dbl(a, "discountAmount"));
            most.add(J.dbl(a, "amount"));
        }
        if (orders.isEmpty()) { // none named: the whole account, oldest first
            double discount = J.dbl(c.body, "totalDiscountAmount");
            for (JsonObject o : server.flows.documents(c.corp(), false, J.num(c.body, "supplierId"))) {
                double owes = J.dbl(o, "supplierDebt");
                if (Math.abs(owes) > 0.0001) {
                    orders.add(o);
                    off.add(owes > 0 && Math.abs(discount) > 0.0001 ? Math.min(discount, owes) : 0);
                    most.add(Double.MAX_VALUE);
                    discount -= off.get(off.size() - 1);
                }
            }
        }
        double[] due = new double[orders.size()]; // each order's debt less its discount
        double owed = 0;
        double credit = 0;
        double discounts = 0;
        for (int i = 0; i < orders.size(); i++) {
            due[i] = Sales.capped(J.dbl(orders.get(i), "supplierDebt") - off.get(i), most.get(i));
            owed += Math.max(0, due[i]);
            credit -= Math.min(0, due[i]);
            discounts += off.get(i);
        }
        credit = Math.min(credit, owed); // what the overpaid orders give to the owing ones
        owed -= credit;
        JsonObject supplier = server.records.get(c.corp(), "Supplier", J.num(c.body, "supplierId"));
        double balance = J.bool(c.body, "balanceDeduct") && supplier != null
            ? Math.max(0, Math.min(J.dbl(Sales.supplierTrade(supplier), "supplierBalance"), owed - left)) : 0;
        if (orders.isEmpty() || left < 0 || left + balance + credit + discounts <= 0) {
            throw new Fault(OperatorServer.BAD_REQUEST, "the payment must be more than 0, with debts to clear");
        }
        double rest = Math.max(0, left - owed);
        left -= rest;
        JsonObject finance = J.obj("payTypeId", J.num(c.body, "payTypeId"), "payTypeName", J.str(c.body, "payTypeName"),
            "remark", J.str(c.body, "remark"), "payTime", J.num(c.body, "payTime"));
        List<JsonObject> flows = new ArrayList<>();
        double[] moved = Sales.moved(due, credit);
        for (int i = 0; i < orders.size(); i++) {
            JsonObject o = orders.get(i);
            if (Math.abs(moved[i]) > 0.0001 || off.get(i) != 0) {
                discount(c.corp(), o, off.get(i));
                unpay(c.corp(), o, -moved[i]);
                flows.add(J.merge(server.sales.line(c, doc(o), Sales.SUPPLIER_PAYMENT, Sales.STOCK, moved[i], finance),
                    J.obj("discountAmount", off.get(i))));
            }
            double pay = Math.min(left + balance, due[i] - moved[i]);
            if (pay > 0.0001) {
                double cash = left > 0.0001 ? Math.min(left, pay) : 0;
                double fromBalance = Math.round((pay - cash) * 100) / 100.0;
                flows.addAll(pay(c, o, cash, fromBalance, finance));
                left -= cash;
                balance -= fromBalance;
            }
        }
        server.sales.settle(c, Sales.SETTLE_CLEAR, flows);
        if (rest > 0.0001) {
            JsonObject body = c.body.deepCopy();
            body.addProperty("supplierId", J.num(orders.get(0), "supplierId"));
            body.addProperty("amount", rest);
            server.routed("crm/supplier/gathering_or_refund").handle(Flows.with(c, body));
        }
        return new Reply(null);
    }

    /** A supplier's trade totals from its orders (its advance balance is kept as it is). */
    void refreshSupplier(long corp, long supplierId) {
        JsonObject supplier = supplierId > 0 ? server.records.get(corp, "Supplier", supplierId) : null;
        if (supplier == null) {
            return;
        }
        JsonObject t = Sales.supplierTrade(supplier);
        double bought = 0;
        double debt = 0;
        int debtOrders = 0;
        long latest = 0;
        java.util.Set<Long> products = new java.util.HashSet<>();
        List<JsonObject> docs = server.flows.documents(corp, false, supplierId);
        for (JsonObject o : docs) {
            bought += J.dbl(o, "payableAmount");
            debt += J.dbl(o, "supplierDebt");
            debtOrders += Math.abs(J.dbl(o, "supplierDebt")) > 0.0001 ? 1 : 0;
            latest = Math.max(latest, J.num(o, "createTime"));
            server.records.find(corp, LINE, l -> J.num(l, "orderId") == J.num(o, "orderId"))
                .forEach(l -> products.add(J.num(l, "productId")));
        }
        t.addProperty("purchaseAmount", bought);
        t.addProperty("purchaseOrderCount", docs.size());
        t.addProperty("purchaseDebt", debt);
        t.addProperty("totalDebt", debt);
        t.addProperty("purchaseDebtOrderCount", debtOrders);
        t.addProperty("latestPurchaseTime", latest);
        t.addProperty("uniProductNum", products.size());
    }
}
