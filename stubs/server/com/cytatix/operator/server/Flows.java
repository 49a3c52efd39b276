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
import java.util.function.Predicate;

/**
 * Server stand-in, the money side read back: the company's fund, income and payment flows with
 * their sums (which leave out an order's payment from a balance, with the balance's pay type), a
 * customer's or supplier's balance changes, the orders they still owe on, their
 * statement over a period (debt at its start and end, what was bought and paid in it), the
 * supplier list (its type and store-supplier tabs) with its totals, the custom flow types, and a flow's
 * changes, void, confirmation and print data.
 */
final class Flows {
    private static final String FLOW = "FinanceFlow";
    /** StockOrder.Status: void. */
    static final int STOCK_VOID = 2;
    /** FinanceFlow.orderMark: a voided flow, still listed and shown, counted in no sum. */
    static final int VOIDED = 2;

    private final OperatorServer server;

    Flows(OperatorServer server) {
        this.server = server;
    }

    void register() {
        // custom flow types; the flowType of a custom type (100 and above) is its id
        server.route("corp/finance_flow_type/list", Access.CORP, c -> new Reply(J.array(server.records.find(c.corp(),
            "CustomFlowType", t -> !J.has(c.body, "type") || J.num(t, "type") == J.num(c.body, "type")))));
        server.route("corp/finance_flow_type/add", Access.CORP, c -> {
            JsonObject t = server.records.add(c.corp(), "CustomFlowType", J.obj("type", J.num(c.body, "type"),
                "flowTypeName", J.str(c.body, "flowTypeName"), "shareCostType", J.num(c.body, "shareCostType")));
            t.addProperty("flowType", J.num(t, "flowTypeId"));
            return new Reply(null);
        });
        server.route("corp/finance_flow_type/update", Access.CORP, server.generic.as("CustomFlowType"));
        server.route("corp/finance_flow_type/delete", Access.CORP, server.generic.as("CustomFlowType"));
        server.route("flow/financeflow/exist", Access.CORP, c -> new Reply(server.records.first(c.corp(), FLOW,
            f -> J.num(f, "flowType") == J.num(c.body, "flowType")) != null));

        server.route("flow/financeflow/search/merge/param", Access.CORP, this::fund);
        server.route("flow/financeflow/search/param", Access.CORP, c -> flows(c, f -> Sales.INCOMES.contains(J.num(f, "bizType"))));
        server.route("flow/stockfinanceflow/search/param", Access.CORP, c -> flows(c, f -> !Sales.INCOMES.contains(J.num(f, "bizType"))
            && ofMoneyType(c.body, f)));
        server.route("flow/financeflow/query/id", Access.CORP, c -> new Reply(history(flow(c))));
        server.route("flow/stockfinanceflow/query/id", Access.CORP, c -> new Reply(history(flow(c))));
        server.route("flow/financeflow/update", Access.CORP, this::update);
        server.route("flow/stockfinanceflow/update", Access.CORP, this::update);
        server.route("flow/financeflow/confirm", Access.CORP, c -> {
            JsonObject f = flow(c);
            f.addProperty("confirmStatus", 1);
            f.addProperty("confirmTime", System.currentTimeMillis());
            f.addProperty("confirmId", c.staff());
            f.addProperty("confirmName", J.str(server.auth.staff(c), "staffName"));
            return new Reply(null);
        });
        server.route("flow/financeflow/print_detail/query", Access.CORP, this::printInfo);

        server.route("flow/financeflow/customer_balance_detail", Access.CORP, c -> balance(c, "customerId"));
        server.route("flow/stockfinanceflow/supplier_balance_detail", Access.CORP, c -> balance(c, "supplierId"));
        server.route("order/sale_order/debt_detail", Access.CORP, c -> owing(c, true));
        server.route("wms/purchase_order/customer_debt_detail", Access.CORP, c -> owing(c, false));
        server.route("flow/financeflow/customer_finance", Access.CORP, c -> statement(c, true, false));
        server.route("flow/financeflow/customer_finance_order_v1", Access.CORP, c -> statement(c, true, true));
        server.route("flow/financeflow/customer_finance_order_detail_v1", Access.CORP, c -> statement(c, true, true));
        server.route("flow/stockfinanceflow/supplier_balance_finance", Access.CORP, c -> statement(c, false, false));
        server.route("flow/stockfinanceflow/supplier_finance_order", Access.CORP, c -> statement(c, false, true));
        server.route("flow/stockfinanceflow/supplier_finance_order_detail", Access.CORP, c -> statement(c, false, true));

        server.totals("crm/supplier/query_list", (c, rows) -> {
            double debt = 0;
            double balance = 0;
            double products = 0;
            double amount = 0;
            double orders = 0;
            for (JsonObject s : rows) {
                JsonObject t = Sales.supplierTrade(s);
                debt += J.dbl(t, "totalDebt");
                balance += J.dbl(t, "supplierBalance");
                products += J.dbl(t, "uniProductNum");
                amount += J.dbl(t, "purchaseAmount");
                orders += J.dbl(t, "purchaseOrderCount");
            }
            return J.obj("totalDebt", debt, "totalBalance", balance, "uniProductNum", products, "totalPurchaseAmount", amount,
                "totalOrderCount", orders);
        });
        // the supplier list: its Supplier type (stopStatus 1 normal, 2 stopped, 0 all; a supplier keeps stopStatus 0
        // normal, 1 stopped) and, for a company with store suppliers (departmentFlag 0x40000), its tabs: union 1 the
        // Store suppliers, those of a linked company (supCorpId), 0 the Simple ones
        server.route("crm/supplier/query_list", Access.CORP, c -> {
            long stop = J.num(c.body, "stopStatus");
            long union = J.num(c.body, "union");
            boolean tabs = (J.num(server.records.first(c.corp(), "CorporationSetting", r -> true), "departmentFlag") & 0x40000) != 0;
            List<JsonObject> rows = server.generic.list("Supplier", c);
            rows.removeIf(s -> stop != 0 && J.num(s, "stopStatus") != stop - 1
                || tabs && (J.num(s, "supCorpId") != 0) != (union == 1));
            return server.generic.listed(server.catalog.get(c.path), rows, c);
        });
    }

    private JsonObject flow(Call c) {
        String id = J.str(c.body, "financeId");
        JsonObject f = id == null ? null : server.records.first(c.corp(), FLOW, r -> id.equals(J.str(r, "financeId")));
        if (f == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such flow");
        }
        return f;
    }

    /**
     * The flow as its detail reads it: its operation records begin with its creation (itemType 1,
     * type 1), by the staff who recorded it (followId, followName) at its createTime, before the
     * changes kept since.
     */
    private static JsonObject history(JsonObject f) {
        JsonObject out = f.deepCopy();
        JsonArray records = new JsonArray();
        records.add(J.obj("itemType", 1, "type", 1, "operatorId", J.num(f, "followId"), "staffName", J.str(f, "followName"),
            "createTime", J.num(f, "createTime")));
        if (f.has("operationEntityList") && f.get("operationEntityList").isJsonArray()) {
            records.addAll(f.getAsJsonArray("operationEntityList").deepCopy());
        }
        out.add("operationEntityList", records);
        return out;
    }

    /**
     * Voids a flow: it stays, marked orderMark 2, and its operation records end with its void
     * (itemType 1, a type other than 1) by the staff who voided it, when.
     */
    void voidFlow(Call c, JsonObject f) {
        f.addProperty("orderMark", VOIDED);
        operations(f).add(J.obj("itemType", 1, "type", 2, "operatorId", c.staff(), "staffName",
            J.str(server.auth.staff(c), "staffName"), "createTime", System.currentTimeMillis()));
        f.addProperty("modifyTime", System.currentTimeMillis());
    }

    private static JsonArray operations(JsonObject f) {
        if (!f.has("operationEntityList") || !f.get("operationEntityList").isJsonArray()) {
            f.add("operationEntityList", new JsonArray());
        }
        return f.getAsJsonArray("operationEntityList");
    }

    /** The same request with another body (its session kept). */
    static Call with(Call c, JsonObject body) {
        Call out = new Call(c.path, body, c.query, c.parts);
        out.session = c.session;
        return out;
    }

    /** The company's flows a list request selects (its own filters and the given test), newest first. */
    private List<JsonObject> select(Call c, Predicate<JsonObject> test) {
        JsonObject filter = c.body.deepCopy();
        List<String> excluded = new ArrayList<>();
        J.arr(filter, "excludeIds").forEach(e -> excluded.add(e.getAsString()));
        long maxTime = J.num(filter, "maxTime");
        for (String k : new String[] {"excludeIds", "maxTime", "sortKey", "sortDirection"}) {
            filter.remove(k);
        }
        List<JsonObject> rows = server.generic.list(FLOW, with(c, filter));
        rows.removeIf(f -> !test.test(f) || excluded.contains(J.str(f, "financeId"))
            || maxTime > 0 && J.num(f, "modifyTime") > maxTime);
        rows.sort(Comparator.comparingLong((JsonObject f) -> J.num(f, "payTime")).reversed());
        return rows;
    }

    /**
     * What the flows come to, a voided one not, nor an order's payment from a balance (its money came in or went out
     * when the balance was paid in); money out (a custom expense is kept negative) counts by its size.
     */
    private static double sum(List<JsonObject> rows, Predicate<JsonObject> test) {
        return rows.stream().filter(f -> J.num(f, "orderMark") != VOIDED && !Sales.paidByBalance(f)).filter(test)
            .mapToDouble(f -> Sales.INCOMES.contains(J.num(f, "bizType")) ? J.dbl(f, "amount") : Math.abs(J.dbl(f, "amount"))).sum();
    }

    /** Income or payment flows with what they come to and what of it is confirmed. */
    private Reply flows(Call c, Predicate<JsonObject> kind) {
        List<JsonObject> rows = select(c, kind);
        return OperatorServer.page(rows, c.body).extend(J.obj("sumAmount", sum(rows, f -> true),
            "sumConfirmAmount", sum(rows, f -> J.num(f, "confirmStatus") == 1)));
    }

    /** Whether a payment is of the money type the payments list asks for (searchType): 1 a purchase (paid to a supplier), 2 a rebate; none: any. */
    private static boolean ofMoneyType(JsonObject body, JsonObject f) {
        long type = J.num(body, "searchType");
        return type == 0 || J.num(f, "bizType") == (type == 1 ? Sales.SUPPLIER_PAYMENT : type == 2 ? Sales.REBATE : -1);
    }

    /** All money flows of the chosen kinds (bizTypes), custom types and confirmation, with income and expenditure (negative). */
    private Reply fund(Call c) {
        List<Long> bizTypes = J.ids(c.body, "bizTypes");
        List<Long> types = J.ids(c.body, "customFlowTypes");
        boolean confirm = J.has(c.body, "confirmStatus");
        List<JsonObject> rows = select(c, f -> (bizTypes.isEmpty() || bizTypes.contains(J.num(f, "bizType")))
            && (types.isEmpty() || types.contains(J.num(f, "flowType")))
            && (!confirm || J.num(f, "confirmStatus") == J.num(c.body, "confirmStatus")));
        if (J.num(c.body, "sortDirection") == 1) {
            java.util.Collections.reverse(rows);
        }
        return OperatorServer.page(rows, c.body).extend(J.obj("incomeAmount",
            sum(rows, f -> Sales.INCOMES.contains(J.num(f, "bizType"))),
            "expendAmount", -sum(rows, f -> !Sales.INCOMES.contains(J.num(f, "bizType")))));
    }

    /**
     * Changes a flow's account, remark and picture; each change is kept in its operation records, as
     * the flow's operation record screen reads them (itemType 3 an account change from oldValue to
     * newValue, 2 a remark change to newValue with its picture).
     */
    private Reply update(Call c) {
        JsonObject f = flow(c);
        List<JsonObject> changes = new ArrayList<>();
        if (J.num(c.body, "payTypeId") > 0) {
            changes.add(J.obj("itemType", 3, "oldValue", J.str(f, "payTypeName"), "newValue", J.str(c.body, "payTypeName")));
            f.addProperty("payTypeId", J.num(c.body, "payTypeId"));
            f.addProperty("payTypeName", J.str(c.body, "payTypeName"));
        }
        boolean remarkChanged = false;
        for (String k : new String[] {"remark", "imageUri"}) {
            remarkChanged |= J.has(c.body, k) && !J.str(c.body, k).equals(J.has(f, k) ? J.str(f, k) : "");
        }
        if (remarkChanged) {
            changes.add(J.obj("itemType", 2, "oldValue", J.str(f, "remark"), "newValue", J.str(c.body, "remark"),
                "imageUri", J.str(c.body, "imageUri")));
        }
        for (String k : new String[] {"remark", "imageUri"}) {
            if (J.has(c.body, k)) {
                f.add(k, c.body.get(k));
            }
        }
        for (JsonObject change : changes) {
            change.addProperty("operatorId", c.staff());
            change.addProperty("staffName", J.str(server.auth.staff(c), "staffName"));
            change.addProperty("createTime", System.currentTimeMillis());
            operations(f).add(change);
        }
        f.addProperty("modifyTime", System.currentTimeMillis());
        return new Reply(null);
    }

    /** The flow with the addresses its receipt prints: the store's and the customer's. */
    private Reply printInfo(Call c) {
        JsonObject f = flow(c);
        JsonObject out = J.obj("financeFlow", f);
        JsonObject store = server.records.get(c.corp(), "Store", J.num(f, "storeId"));
        if (store != null) {
            for (String[] k : new String[][] {{"storeAddress", "storeAddress"}, {"storeCountryId", "countryId"},
                {"storeCountryName", "countryName"}, {"storeProvinceId", "provinceId"}, {"storeProvinceName", "provinceName"},
                {"storeCityId", "cityId"}, {"storeCityName", "cityName"}, {"storeDistictId", "districtId"},
                {"storeDistictName", "districtName"}}) {
                if (J.has(store, k[1])) {
                    out.add(k[0], store.get(k[1]));
                }
            }
        }
        JsonObject customer = server.records.get(c.corp(), "Customer", J.num(f, "customerId"));
        JsonObject info = customer == null ? null : J.child(customer, "customerEntity");
        if (info != null) {
            for (String[] k : new String[][] {{"address", "customerAddress"}, {"countryId", "countryId"},
                {"countryName", "country"}, {"provinceId", "provinceId"}, {"provinceName", "province"}, {"cityId", "cityId"},
                {"cityName", "city"}, {"distictId", "districtId"}, {"distictName", "district"}}) {
                if (J.has(info, k[1])) {
                    out.add(k[0], info.get(k[1]));
                }
            }
        }
        return new Reply(out);
    }

    /**
     * The row flowType that each code of the balance histories' Source/Type filter picks, as its titles say: 1 a top-up
     * (3), 2 a refund (4), 3 paid from balance (8), 4 an order change (6), 5 a voided order (7), 6 a return (5) to balance,
     * 8 a voided balance payment (15); 7 (Other) picks the rest.
     */
    private static final List<Long> SOURCES = List.of(-1L, 3L, 4L, 8L, 6L, 7L, 5L, -1L, 15L);

    /**
     * The flows that changed a customer's or supplier's balance (kept with balanceType 1 in, 2 out), answered as the
     * balance histories read them, with the sums of what they show (a voided flow's not): a top-up (flowType 3), a refund
     * (4, below 0) or what the balance paid of an order (8, below 0; 15 once that payment is voided). A customer's come in
     * a row for each part they moved, what was paid in (balanceType 0) and the bonus (balanceType 1), which its Type filter
     * picks (1 paid in, 2 bonus). Both screens' Source/Type filter picks rows by its own codes (SOURCES).
     */
    private Reply balance(Call c, String party) {
        long id = J.num(c.body, party);
        long type = J.num(c.body, "balanceType");
        long source = J.num(c.body, "flowType");
        boolean customer = party.equals("customerId");
        List<JsonObject> rows = server.records.find(c.corp(), FLOW, f -> J.num(f, party) == id && J.num(f, "balanceType") > 0
            && Generic.matches(f, J.obj("startTime", J.num(c.body, "startTime"), "endTime", J.num(c.body, "endTime")), party));
        rows.sort(Comparator.comparingLong((JsonObject f) -> J.num(f, "payTime")).reversed());
        List<JsonObject> shown = new ArrayList<>();
        double income = 0;
        double outlay = 0;
        for (JsonObject f : rows) {
            for (JsonObject row : balanceRows(f, customer, type, source)) {
                shown.add(row);
                double counted = J.num(f, "orderMark") == VOIDED ? 0 : J.dbl(row, "amount");
                income += Math.max(counted, 0);
                outlay -= Math.min(counted, 0);
            }
        }
        return OperatorServer.page(shown, c.body).extend(J.obj("totalIncome", income, "totalOutlay", outlay));
    }

    /** A balance flow's rows, as the balance histories and the statements read them, of a Type (0 any) and Source (0 any). */
    private static List<JsonObject> balanceRows(JsonObject f, boolean customer, long type, long source) {
        List<JsonObject> out = new ArrayList<>();
        boolean in = J.num(f, "balanceType") == 1;
        double[] parts = customer ? new double[] {J.dbl(f, "realAmount"), J.dbl(f, "offerAmount")} : new double[] {J.dbl(f, "amount")};
        long flowType = in ? 3 : J.num(f, "orderId") <= 0 ? 4 : J.num(f, "orderMark") == VOIDED ? 15 : 8;
        for (int i = 0; i < parts.length; i++) {
            if (Math.abs(parts[i]) > 0.0001 && (!customer || type == 0 || type == i + 1) && (source == 0
                || (source == 7 ? !SOURCES.contains(flowType) : source < SOURCES.size() && SOURCES.get((int) source) == flowType))) {
                JsonObject row = f.deepCopy();
                row.addProperty("amount", in ? Math.abs(parts[i]) : -Math.abs(parts[i]));
                row.addProperty("flowType", flowType);
                if (customer) {
                    row.addProperty("balanceType", i);
                }
                out.add(row);
            }
        }
        return out;
    }

    /** A customer's sales orders or a supplier's stock orders that are not void (nor drafts, which owe nothing), oldest first. */
    List<JsonObject> documents(long corp, boolean customer, long partyId) {
        List<JsonObject> docs = customer
            ? server.records.find(corp, "Order", o -> J.num(o, "customerId") == partyId && J.num(o, "orderStatus") != Sales.VOID
                && J.num(o, "orderStatus") != Sales.DRAFT)
            : server.records.find(corp, "StockOrder", o -> J.num(o, "supplierId") == partyId && J.num(o, "orderStatus") != STOCK_VOID);
        docs.sort(Comparator.comparingLong(o -> J.num(o, "createTime")));
        return docs;
    }

    static double amount(JsonObject doc, boolean customer) {
        return J.dbl(doc, customer ? "receivable" : "payableAmount");
    }

    static double paid(JsonObject doc, boolean customer) {
        return J.dbl(doc, customer ? "received" : "realPayAmount");
    }

    /** The orders a customer or supplier still owes on (or is owed), with what they come to and owe. */
    private Reply owing(Call c, boolean customer) {
        List<JsonObject> rows = documents(c.corp(), customer, J.num(c.body, customer ? "customerId" : "supplierId"));
        rows.removeIf(o -> Math.abs(amount(o, customer) - paid(o, customer)) < 0.0001);
        java.util.Collections.reverse(rows);
        double total = rows.stream().mapToDouble(o -> amount(o, customer)).sum();
        double paid = rows.stream().mapToDouble(o -> paid(o, customer)).sum();
        return OperatorServer.page(rows, c.body).extend(J.obj("totalReceivable", total, "totalPayableAmount", total,
            "totalDebt", total - paid));
    }

    /** Whether the order statement's filter panel keeps an order's store or handler: none or its All (id 0) picked, or that one. */
    private static boolean picked(JsonObject body, String key, long value) {
        List<Long> ids = J.ids(body, key);
        return ids.isEmpty() || ids.contains(0L) || ids.contains(value);
    }

    /**
     * A customer's or supplier's statement over startTime..endTime: its payments on orders and its
     * balance's changes (flowType 0) or its orders (flowType 1, as CustomerFinanceEntity rows for a customer), with
     * the debt before the period, at its end, what the period's orders came to (duringPay), what was
     * paid in it (duringPaid) and the period's change (timeDebt). Orders count at their current
     * amount; payments less refunds count when they were made, a voided one (listed still) not at all.
     */
    private Reply statement(Call c, boolean customer, boolean orders) {
        String party = customer ? "customerId" : "supplierId";
        long id = J.num(c.body, party);
        long start = J.num(c.body, "startTime");
        long end = J.num(c.body, "endTime") > 0 ? J.num(c.body, "endTime") : Long.MAX_VALUE;
        long payment = customer ? Sales.CUSTOMER_PAYMENT : Sales.SUPPLIER_PAYMENT;
        long refund = customer ? Sales.CUSTOMER_REFUND : Sales.SUPPLIER_REFUND;
        Predicate<JsonObject> pays = f -> J.num(f, "orderId") > 0 && (J.num(f, "bizType") == payment || J.num(f, "bizType") == refund);
        List<JsonObject> paymentFlows = server.records.find(c.corp(), FLOW, f -> J.num(f, party) == id && pays.test(f));
        double before = 0;
        double bought = 0;
        double paid = 0;
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject o : documents(c.corp(), customer, id)) {
            long t = J.num(o, "createTime");
            if (t < start) {
                before += amount(o, customer);
            } else if (t <= end) {
                bought += amount(o, customer);
                docs.add(o);
            }
        }
        List<JsonObject> flows = new ArrayList<>();
        for (JsonObject f : paymentFlows) {
            double signed = J.num(f, "orderMark") == VOIDED ? 0 : J.num(f, "bizType") == payment ? J.dbl(f, "amount") : -J.dbl(f, "amount");
            long t = J.num(f, "payTime");
            if (t < start) {
                before -= signed;
            } else if (t <= end) {
                paid += signed;
                flows.add(f);
            }
        }
        JsonObject sums = J.obj("beginDebt", before, "endDebt", before + bought - paid, "timeDebt", bought - paid,
            "duringPaid", paid, "duringPay", bought);
        List<JsonObject> rows = orders ? docs : flows;
        long debt = J.num(c.body, "debt");
        if (orders && debt > 0) {
            rows.removeIf(o -> debt == 1 && amount(o, customer) - paid(o, customer) < 0.0001
                || debt == 2 && J.dbl(o, "refundAmount") < 0.0001 || debt == 4 && amount(o, customer) - paid(o, customer) > 0.0001);
        }
        if (orders) {
            rows.removeIf(o -> !picked(c.body, "storeIds", J.num(o, "storeId")) || !picked(c.body, "staffIds", J.num(o, "followId")));
        }
        // the flows' choice (searchFlowType): 0 the payments, 1 the balance's changes, none both (a payment from
        // the balance once, as a payment)
        boolean all = !J.has(c.body, "searchFlowType");
        long kind = J.num(c.body, "searchFlowType");
        if (!orders && !all && kind != 0) {
            rows.clear();
        }
        if (!orders && (all || kind == 1)) {
            for (JsonObject f : server.records.find(c.corp(), FLOW, r -> J.num(r, party) == id && J.num(r, "balanceType") > 0
                && J.num(r, "payTime") >= start && J.num(r, "payTime") <= end && !(all && pays.test(r)))) {
                rows.addAll(balanceRows(f, customer, 0, 0));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> J.num(o, orders ? "createTime" : "payTime")).reversed());
        Reply page = OperatorServer.page(rows, c.body);
        if (orders && customer) {
            JsonArray wrapped = new JsonArray();
            for (JsonObject o : J.objects(page.data.getAsJsonArray())) {
                JsonObject row = o.deepCopy();
                row.addProperty("type", 1);
                row.addProperty("debt", amount(o, true) - paid(o, true));
                wrapped.add(J.obj("type", 0, "saleEntity", row));
            }
            Reply out = new Reply(wrapped);
            out.page = page.page;
            page = out;
        }
        return page.extend(sums);
    }
}
