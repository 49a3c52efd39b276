package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in, customers beyond storing them: merging one into another (its documents, money
 * flows and totals move over), relating one to a joint-mall company, the cloud-store visits (Visit
 * records: the cloud store is a web shop that can't be had, so only a test's addVisit adds one),
 * and rebates (share benefit): a customer's rebate switch,
 * its rebate orders (RebateOrder records; what earns them is set on the marketing web pages, which
 * can't be had, so none arise here), a lock while one staff pays them, and paying them out. Also
 * customer companies and their members, the staff's mini-program status (1 WeChat not bound, 3
 * bound), and the scenes of the cards that bind a customer's WeChat to it (MiniScene records). An
 * update that sets a customer's
 * sysStatus bit 1 deletes it (to the bin). Also what clearing a customer's debts starts from, adding
 * suppliers (the company's own) and deleting them; a supplier that stands for a linked upper
 * company (supCorpId) shows it as its platform company (pfUpstreamId), and the company keeps its settings for such a supplier
 * (categories, default price ratios). Debt orders may be paid online where the company has a
 * scan-pay merchant account in use; online payment is not rebuilt, so such a payment (a
 * ClearPayOrder) is never confirmed. A customer's statement is shared as a link to a page this server
 * draws from its records (StatementShare), or forwarded as a statement order (StatementOrder) whose
 * mini-program card only WeChat makes. The customer list is narrowed by its price, visiting state,
 * industry and shared-pool filters (listed), its sums likewise.
 */
public final class Customers {
    /** QrcodeRebateCustomer.type values. */
    private static final int REBATE_ON = 1;
    private static final int REBATE_OFF = 2;
    private static final String VISIT = "Visit";
    /** The kind of the company's walk-in customer where it is none of its customers. */
    static final String WALK_IN = "WalkIn";
    private static final String COMPANY = "CustomerCompany";
    private static final String REBATE = "RebateOrder";
    private static final String SETTING = "SupplierSetting";
    private static final String STATEMENT = "StatementOrder";
    /** A pay order's status when the payment failed. */
    private static final int PAY_FAILED = 8;

    private final OperatorServer server;
    /** customerId -> staff paying its rebates out. */
    private final Map<Long, Long> rebateLocks = new HashMap<>();

    Customers(OperatorServer server) {
        this.server = server;
    }

    void register() {
        server.route("crm/customer_modify/merge", Access.CORP, this::merge);
        // one customer with its trade totals and its delivery addresses
        server.route("crm/customer/customer/query", Access.CORP, c -> {
            long id = J.num(c.body, "customerId");
            JsonObject customer = customer(c, id);
            clearing(c.corp(), customer).addProperty("latestSettleTime", latestSettle(c.corp(), "customerId", id));
            customer = customer.deepCopy();
            customer.add("addressList", J.array(server.records.find(c.corp(), "Address", a -> J.num(a, "customerId") == id)));
            return new Reply(customer);
        });
        // the customer editor deletes a customer by updating it with sysStatus bit 1 set
        server.route("crm/customer/customer/update", Access.CORP, c -> {
            Reply reply = server.generic.as("Customer").handle(c);
            if ((J.numAt(c.body, "customerEntity.sysStatus") & 1) != 0) {
                server.records.remove(c.corp(), "Customer", J.numAt(c.body, "customerEntity.customerId"));
            }
            return reply;
        });
        // a customer page carries the company's walk-in customer (extend tourist), which the app keeps for its walk-in row
        server.totals("crm/customer/customer/query_by_page_v2", (c, rows) -> J.obj("tourist",
            J.child(walkIn(c.corp()), "customerEntity")));
        // the customers its filters select (listed)
        server.route("crm/customer/customer/query_by_page_v2", Access.CORP,
            c -> server.generic.listed(server.catalog.get(c.path), listed(c), c));
        server.route("crm/customer/delete_address", Access.CORP, server.generic.as("Address"));
        server.route("crm/customer_union/relate_customer_supplier", Access.CORP, c -> {
            customer(c, J.num(c.body, "customerId")).getAsJsonObject("customerEntity").addProperty("unionCorpId",
                J.num(c.body, "unionCorpId"));
            return new Reply(null);
        });
        server.route("crm/customer/address_count_check", Access.CORP, c -> {
            customer(c, J.num(c.body, "customerId"));
            return new Reply(J.obj("result", true, "msg", null));
        });
        // the scene a shared mini-program card carries, which the mini program reads to bind the WeChat
        // user who opens it to the customer, or to show a forwarded statement (WeChat itself can't be had)
        server.route("corp/wx_code/encode_custom", Access.CORP, c -> {
            if (J.num(c.body, "statementId") != 0) {
                statement(c, J.num(c.body, "statementId"));
            } else {
                customer(c, J.num(c.body, "customerId"));
            }
            JsonObject scene = server.records.add(c.corp(), "MiniScene", c.body.deepCopy());
            return new Reply(J.obj("codeId", String.valueOf(server.records.id("MiniScene", scene))));
        });
        // the mini program's token for the staff, which it signs in with (a session of the staff)
        server.route("auth/base/kp_mini_token", Access.CORP, c -> new Reply(J.obj("token",
            server.newSession(c.session.accountId, c.corp(), c.staff()).token)));
        // the customer tags, each with the name of its price type
        server.route("crm/customer_tag/list", Access.CORP, c -> {
            Reply reply = server.generic.handle(server.catalog.get(c.path), c);
            List<JsonObject> types = J.objects(J.arr(server.generic.single("ProductSetting", c), "priceTypeList"));
            for (JsonObject tag : J.objects(reply.data.getAsJsonArray())) {
                types.stream().filter(t -> J.num(t, "priceTypeId") == J.num(tag, "priceTypeId")).findFirst()
                    .ifPresent(t -> tag.addProperty("priceTypeName", J.str(t, "priceTypeName")));
            }
            return reply;
        });
        // a customer's statement over a period, kept for the mini program's forwarded card (its scene names it)
        server.route("order/statement_order/create", Access.CORP, c -> {
            customer(c, J.num(c.body, "customerId"));
            JsonObject order = server.records.add(c.corp(), STATEMENT, J.obj("customerId", J.num(c.body, "customerId"),
                "flowType", J.num(c.body, "flowType"), "startTime", J.num(c.body, "startTime"), "endTime", J.num(c.body, "endTime"),
                "staffId", c.staff()));
            return new Reply(server.records.id(STATEMENT, order));
        });
        server.route("flow/financeflow/share_customer_check", Access.CORP, this::statementLink);
        companies();
        server.route("crm/customer/corp/store/visit_list", Access.CORP, this::visits);
        server.route("crm/customer/corp/store/del_visit_list", Access.CORP, c -> {
            server.records.remove(c.corp(), VISIT, J.num(c.body, "id"));
            return new Reply(null);
        });
        server.route("crm/customer/customer/update_customer_switch", Access.CORP, c -> {
            long type = J.num(c.body, "sitchType");
            if (type != REBATE_ON && type != REBATE_OFF) {
                throw new Fault(OperatorServer.BAD_REQUEST, "a rebate switch is 1 (on) or 2 (off)");
            }
            customer(c, J.num(c.body, "customerId")).addProperty("rebateType", type);
            return new Reply(null);
        });
        String m = "marketing/marketing/";
        server.route(m + "qrcode_rebate_customers", Access.CORP, this::rebateCustomers);
        server.route(m + "rebate_orders", Access.CORP, c -> {
            List<JsonObject> rows = server.records.find(c.corp(), REBATE, r -> J.num(r, "customerId") == J.num(c.body, "customerId")
                && !J.bool(r, "paid") && Generic.matches(r, J.obj("startTime", J.num(c.body, "startTime"), "endTime",
                    J.num(c.body, "endTime")), ""));
            rows.sort(Comparator.comparingLong((JsonObject r) -> J.num(r, "createTime")).reversed());
            return new Reply(J.array(rows));
        });
        server.route(m + "rebate_orders_lock", Access.CORP, c -> {
            long customerId = J.num(c.body, "customerId");
            Long holder = rebateLocks.get(customerId);
            if (holder != null && holder != c.staff()) {
                throw new Fault(610012, "another staff is paying this customer's rebates");
            }
            rebateLocks.put(customerId, c.staff());
            return new Reply(null);
        });
        server.route(m + "rebate_orders_unlock", Access.CORP, c -> {
            rebateLocks.remove(J.num(c.body, "customerId"), c.staff());
            return new Reply(null);
        });
        server.route(m + "pay_up_rebate", Access.CORP, this::payRebates);
        // a supplier the company adds is its own (Supplier.SupplierStatus 1); the default one is a stock document without one
        server.route("crm/supplier/add", Access.CORP, c -> {
            c.body.addProperty("supplierStatus", Purchases.GENERAL_SUPPLIER);
            return server.generic.as("Supplier").handle(c);
        });
        // a supplier with its totals (there are totals from the start, if all nought)
        server.route("crm/supplier/query_supplier_detail", Access.CORP, c -> {
            JsonObject supplier = supplier(c, J.num(c.body, "supplierId"));
            Sales.supplierTrade(supplier).addProperty("latestSettleTime", latestSettle(c.corp(), "supplierId", J.num(supplier, "supplierId")));
            long up = J.num(supplier, "supCorpId");
            if (up != 0 && server.copies.linked(c.corp(), up)) {
                // one that stands for a linked upper company offers its products (pfUpstreamId)
                JsonObject shown = supplier.deepCopy();
                shown.addProperty("pfUpstreamId", up);
                shown.addProperty("pfUpstreamProductCount", server.records.list(up, "Product").size());
                return new Reply(J.obj("supplier", shown, "tradeCollect", Sales.supplierTrade(supplier)));
            }
            return new Reply(J.obj("supplier", supplier, "tradeCollect", Sales.supplierTrade(supplier)));
        });
        // deleting suppliers (checked first by crm/supplier/validate_del_supplier); their stock orders keep their names
        server.route("crm/supplier/batch_delete", Access.CORP, c -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (long id : J.ids(c.body, "supplierIds")) {
                chosen.add(supplier(c, id));
            }
            for (JsonObject s : chosen) {
                server.records.remove(c.corp(), "Supplier", J.num(s, "supplierId"));
            }
            return new Reply(null);
        });
        // a platform supplier's settings here: its categories (operationType 0) and default price ratios (1)
        server.route("crm/customer_union/query_setting_supplier", Access.CORP, c ->
            new Reply(supplierSetting(c.corp(), J.num(c.body, "supplierCorpId"))));
        server.route("crm/customer_union/setting_supplier", Access.CORP, c -> {
            JsonObject setting = supplierSetting(c.corp(), J.num(c.body, "supplierCorpId"));
            if (J.num(c.body, "operationType") == 0) {
                com.google.gson.JsonArray categories = new com.google.gson.JsonArray();
                for (long id : J.ids(c.body, "categoryIds")) {
                    JsonObject category = server.records.get(c.corp(), "Category", id);
                    if (category != null) {
                        categories.add(category);
                    }
                }
                setting.add("categoryEntities", categories);
            } else {
                boolean set = false;
                for (String k : new String[] {"numPrecision", "costRatio", "salePriceRatio", "price1Ratio",
                    "price2Ratio", "price3Ratio", "price4Ratio", "price5Ratio", "price6Ratio"}) {
                    setting.remove(k);
                    if (J.has(c.body, k) && !c.body.get(k).isJsonNull()) {
                        setting.add(k, c.body.get(k));
                        set |= !k.equals("numPrecision");
                    }
                }
                // set (1) while any ratio is; "not set" on the price screen sends none
                setting.addProperty("settingPrice", set ? 1 : 0);
            }
            return new Reply(true);
        });
        server.route("marketing/min_program_bom/gather_redpack", Access.CORP, c -> new Reply(J.obj("status",
            J.str(server.auth.staff(c), "wxOpenId") == null ? 1 : 3)));
        // a company with a scan-pay merchant account in use may take its debt orders' payment online
        OperatorServer.Handler arrears = server.routed("order/sale_order/query_arrears");
        server.route("order/sale_order/query_arrears", Access.CORP, c -> {
            Reply reply = arrears.handle(c);
            boolean online = false;
            for (JsonObject config : J.objects(J.arr(server.records.first(c.corp(), "CorporationSetting", r -> true), "payConfigs"))) {
                online |= J.num(config, "configStatus") == 1;
            }
            for (JsonObject row : J.objects(reply.data.getAsJsonArray())) {
                row.addProperty("canPayOnline", online ? 1 : 0);
            }
            return reply;
        });
        // online payment is not rebuilt: paying debt orders by a scanned or shown code is never confirmed
        server.route("order/sale_order/clear_order_pay", Access.CORP, c -> new Reply(J.obj("clearPayOrderId",
            server.records.id("ClearPayOrder", server.records.add(c.corp(), "ClearPayOrder", c.body.deepCopy())),
            "payStatus", PAY_FAILED, "payAmount", J.dbl(c.body, "payment"))));
    }

    /**
     * For tests only (plain Java, not reachable over HTTP): the staff's account is bound to WeChat,
     * as WeChat's sign-in (not rebuilt here) would bind it; the mini program then counts its income.
     */
    public static void bindWeChat(OperatorServer server, long corpId, long staffId, String openId) {
        synchronized (server) {
            server.records.get(corpId, "Staff", staffId).addProperty("wxOpenId", openId);
        }
    }

    /**
     * For tests only (plain Java, not reachable over HTTP): the platform gives the company its CRM
     * leads (CorporationSetting.departmentFlag bit 0x80000), as the real server sets it for such a plan.
     */
    public static void offerLeads(OperatorServer server, long corpId) {
        synchronized (server) {
            JsonObject setting = server.records.first(corpId, "CorporationSetting", r -> true);
            setting.addProperty("departmentFlag", J.num(setting, "departmentFlag") | 0x80000);
        }
    }

    /**
     * For tests only (plain Java, not reachable over HTTP): the platform gives the company store
     * suppliers (CorporationSetting.departmentFlag bit 0x40000: the supplier list's Store and Simple
     * supplier tabs), as the real server sets it for such a plan.
     */
    public static void storeSuppliers(OperatorServer server, long corpId) {
        synchronized (server) {
            JsonObject setting = server.records.first(corpId, "CorporationSetting", r -> true);
            setting.addProperty("departmentFlag", J.num(setting, "departmentFlag") | 0x40000);
        }
    }

    /**
     * For tests only (plain Java, not reachable over HTTP): an industry of the company's CRM
     * industry settings, which the customer list's filter offers, as the CRM web page (which can't
     * be had) adds one; answers its industryId.
     */
    public static long addIndustry(OperatorServer server, long corpId, String name) {
        synchronized (server) {
            long id = server.records.nextId();
            server.records.add(corpId, "CrmIndustrySettingEntity", J.obj("industryId", id, "industrySettingId", id,
                "industryName", name));
            return id;
        }
    }

    /**
     * The customers the customer list's filters select, beyond the ids Generic reads: the price
     * (quoteId: one of the company's tags, else a price type's index; a customer with a tag is priced
     * by its tag, else by its defaultPriceTpye) and the visiting state (unFollowDay: not visited,
     * by lastFollowTime, in that many days, or never). A customer's industry and the shared pool
     * (queryType 1) are kept by the CRM web page, which can't be had: no customer here is in either,
     * so choosing an industry or the shared pool lists none.
     */
    List<JsonObject> listed(Call c) {
        long quote = J.has(c.body, "quoteId") ? J.num(c.body, "quoteId") : -1;
        boolean tag = quote > 0 && server.records.get(c.corp(), "CustomerTag", quote) != null;
        long visited = J.has(c.body, "unFollowDay")
            ? System.currentTimeMillis() - java.util.concurrent.TimeUnit.DAYS.toMillis(J.num(c.body, "unFollowDay")) : Long.MAX_VALUE;
        if (J.num(c.body, "queryType") == 1 || !J.ids(c.body, "industryIds").isEmpty()) {
            return new ArrayList<>();
        }
        List<JsonObject> rows = server.generic.list("Customer", c);
        rows.removeIf(r -> {
            JsonObject e = J.child(r, "customerEntity");
            boolean priced = quote < 0 || (tag ? J.num(e, "customerTagId") == quote
                : J.num(e, "customerTagId") == 0 && J.num(e, "defaultPriceTpye") == quote);
            return !priced || J.num(e, "lastFollowTime") >= visited;
        });
        return rows;
    }

    /**
     * The customer's totals with what clearing its debts takes: whether an order of it still owes
     * (arrearSaleOrderStatus) and what its orders owe together (realClearAccountAmount; below 0
     * when it is owed money back). No cap on the orders one clearing takes is kept here.
     */
    JsonObject clearing(long corp, JsonObject customer) {
        JsonObject t = Sales.trade(customer);
        double owed = 0;
        boolean owing = false;
        for (JsonObject o : server.flows.documents(corp, true, J.numAt(customer, "customerEntity.customerId"))) {
            double debt = Flows.amount(o, true) - Flows.paid(o, true);
            owing |= Math.abs(debt) > 0.0001;
            owed += debt;
        }
        t.addProperty("arrearSaleOrderStatus", owing);
        t.addProperty("realClearAccountAmount", owed);
        return t;
    }

    /**
     * When the newest settlement of a customer or supplier (by the field naming it) was made, as its settlements list
     * shows it (void ones too); 0 when it has none.
     */
    private long latestSettle(long corp, String field, long id) {
        return server.records.find(corp, "SettleRecord", r -> J.num(r, field) == id).stream()
            .mapToLong(r -> J.num(r, "createTime")).max().orElse(0);
    }

    /** The company's settings for a platform supplier company, made empty on first asking. */
    private JsonObject supplierSetting(long corp, long supplierCorpId) {
        JsonObject setting = server.records.first(corp, SETTING, r -> J.num(r, "supplierCorpId") == supplierCorpId);
        if (setting == null) {
            setting = server.records.add(corp, SETTING, J.obj("supplierCorpId", supplierCorpId));
            setting.addProperty("settingId", server.records.id(SETTING, setting));
        }
        return setting;
    }

    private JsonObject supplier(Call c, long id) {
        JsonObject supplier = server.records.get(c.corp(), "Supplier", id);
        if (supplier == null) {
            throw new Fault(380003, "no such supplier");
        }
        return supplier;
    }

    /**
     * Customer companies (CustomerCompany records): the customer that creates one is its first
     * member; a member's customerEntity carries the company's id, name and member count. Members
     * are recommended by the company's name on their own record.
     */
    private void companies() {
        server.route("crm/customer_company/create_or_update", Access.CORP, c -> {
            String name = J.str(c.body, "companyName");
            if (name == null || name.trim().isEmpty()) {
                throw new Fault(OperatorServer.BAD_REQUEST, "a company has a name");
            }
            long id = J.num(c.body, "companyId");
            if (id > 0) {
                company(c, id);
                server.records.update(c.corp(), COMPANY, c.body);
            } else {
                JsonObject first = customer(c, J.num(c.body, "createCustomerId"));
                id = server.records.id(COMPANY, server.records.add(c.corp(), COMPANY, c.body.deepCopy()));
                join(c, first, id);
            }
            members(c, id);
            return new Reply(null);
        });
        server.route("crm/customer_company/query", Access.CORP, c -> {
            JsonObject company = company(c, J.num(c.body, "companyId")).deepCopy();
            double balance = 0;
            double debt = 0;
            for (JsonObject m : members(c, J.num(company, "companyId"))) {
                balance += J.dbl(Sales.trade(m), "customerBalance");
                debt += J.dbl(Sales.trade(m), "salesDebt");
            }
            company.addProperty("companyBalance", balance);
            company.addProperty("companyDebtAmount", debt);
            return new Reply(company);
        });
        server.route("crm/customer_company/query_members", Access.CORP, c -> {
            List<JsonObject> members = members(c, J.num(company(c, J.num(c.body, "companyId")), "companyId"));
            double balance = 0;
            for (JsonObject m : members) {
                balance += J.dbl(Sales.trade(m), "customerBalance");
            }
            return new Reply(J.array(members)).extend(J.obj("companyMembers", members.size(), "companyBalance", balance,
                "companyTotalAmount", balance));
        });
        server.route("crm/customer_company/match_members", Access.CORP, c -> {
            String name = J.str(company(c, J.num(c.body, "companyId")), "companyName");
            List<JsonObject> rows = server.records.find(c.corp(), "Customer", r -> J.numAt(r, "customerEntity.companyId") == 0
                && name.equals(J.str(J.child(r, "customerEntity"), "companyName")));
            rows.forEach(Sales::trade);
            return new Reply(J.array(rows));
        });
        server.route("crm/customer_company/add_member", Access.CORP, c -> {
            long id = J.num(company(c, J.num(c.body, "companyId")), "companyId");
            join(c, customer(c, J.num(c.body, "customerId")), id);
            members(c, id);
            return new Reply(null);
        });
        server.route("crm/customer_company/remove_member", Access.CORP, c -> {
            long id = J.num(company(c, J.num(c.body, "companyId")), "companyId");
            JsonObject member = customer(c, J.num(c.body, "customerId"));
            if (J.numAt(member, "customerEntity.companyId") == id) {
                J.child(member, "customerEntity").addProperty("companyId", 0);
                J.child(member, "customerEntity").addProperty("companyMembers", 0);
            }
            members(c, id);
            return new Reply(null);
        });
        server.route("crm/customer_company/delete", Access.CORP, c -> {
            long id = J.num(company(c, J.num(c.body, "companyId")), "companyId");
            for (JsonObject m : members(c, id)) {
                J.child(m, "customerEntity").addProperty("companyId", 0);
                J.child(m, "customerEntity").addProperty("companyMembers", 0);
            }
            server.records.remove(c.corp(), COMPANY, id);
            return new Reply(null);
        });
    }

    private JsonObject company(Call c, long id) {
        JsonObject company = server.records.get(c.corp(), COMPANY, id);
        if (company == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such company");
        }
        return company;
    }

    private void join(Call c, JsonObject customer, long companyId) {
        JsonObject entity = J.child(customer, "customerEntity");
        entity.addProperty("companyId", companyId);
        entity.addProperty("companyName", J.str(company(c, companyId), "companyName"));
    }

    /** The company's members with their trade totals, each told how many there are; the company keeps the count too. */
    private List<JsonObject> members(Call c, long companyId) {
        List<JsonObject> members = server.records.find(c.corp(), "Customer", r -> J.numAt(r, "customerEntity.companyId") == companyId);
        for (JsonObject m : members) {
            Sales.trade(m);
            J.child(m, "customerEntity").addProperty("companyMembers", members.size());
            J.child(m, "customerEntity").addProperty("companyName", J.str(company(c, companyId), "companyName"));
        }
        company(c, companyId).addProperty("companyMembers", members.size());
        return members;
    }

    /**
     * The company's walk-in (visitor) customer: the one among its customers, else its own record (WALK_IN, a customer
     * with its own id that the customer lists don't hold), made when first asked for and dated from the company's start.
     */
    JsonObject walkIn(long corp) {
        JsonObject own = server.records.first(corp, "Customer", r -> (J.numAt(r, "customerEntity.customerStatus") & Sales.VISITOR) != 0);
        if (own == null) {
            own = server.records.first(corp, WALK_IN, r -> true);
        }
        return own != null ? own : server.records.add(corp, WALK_IN, J.obj("customerEntity", J.obj("customerStatus", Sales.VISITOR),
            "createTime", J.num(server.records.first(corp, "Corporation", r -> true), "createTime")));
    }

    /**
     * Test only: a shopper's visit to the cloud store (by the shopper's cloud account), as the cloud
     * store reports it; answers its visitId.
     */
    public static long addVisit(OperatorServer server, long corpId, long accountId, String name, String phone) {
        synchronized (server) {
            JsonObject visit = server.records.add(corpId, VISIT, J.obj("visitTime", System.currentTimeMillis(),
                "visitCloudSwitchType", 1, "customerEntity", J.obj("customerId", 0, "accountId", accountId,
                    "customerName", name, "customerPhone", phone)));
            return server.records.id(VISIT, visit);
        }
    }

    /**
     * The cloud store's visits, newest first: a visitor shows as the customer made of it (the same
     * cloud account) once there is one. visitRecordType 2 lists the visitors alone, 3 those that are
     * customers; the counts of each go along.
     */
    private Reply visits(Call c) {
        long type = J.num(c.body, "visitRecordType");
        String search = J.str(c.body, "searchText") == null ? "" : J.str(c.body, "searchText").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        int visitors = 0;
        int customers = 0;
        for (JsonObject visit : server.records.list(c.corp(), VISIT)) {
            JsonObject row = visit.deepCopy();
            row.addProperty("visitId", server.records.id(VISIT, visit));
            long account = J.numAt(visit, "customerEntity.accountId");
            JsonObject made = account == 0 ? null : server.records.first(c.corp(), "Customer",
                r -> J.numAt(r, "customerEntity.accountId") == account);
            if (made == null) {
                visitors++;
            } else {
                customers++;
                row.add("customerEntity", J.child(made, "customerEntity").deepCopy());
            }
            JsonObject who = J.child(row, "customerEntity");
            String text = (java.util.Objects.toString(J.str(who, "customerName"), "") + " "
                + java.util.Objects.toString(J.str(who, "customerPhone"), "")).toLowerCase();
            if ((type != 2 || made == null) && (type != 3 || made != null) && text.contains(search)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> J.num(r, "visitTime")).reversed());
        return OperatorServer.page(rows, c.body).extend(J.obj("totalNum", visitors + customers, "touristNum", visitors,
            "customerNum", customers));
    }

    /**
     * For tests only (plain Java, not reachable over HTTP): the company's merchant account
     * (Licence.setPlan) takes WeChat payments as well as scanned codes (payConfigs openType 2), as the
     * maker's side opens it; the statement screen then offers to forward a statement.
     */
    public static void openWeChatPay(OperatorServer server, long corpId) {
        synchronized (server) {
            Licence.setPlan(server, corpId, false, true);
            for (JsonObject p : J.objects(J.arr(server.records.first(corpId, "CorporationSetting", r -> true), "payConfigs"))) {
                p.addProperty("openType", J.num(p, "openType") | 2);
            }
        }
    }

    private JsonObject statement(Call c, long id) {
        JsonObject statement = server.records.get(c.corp(), STATEMENT, id);
        if (statement == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such statement");
        }
        return statement;
    }

    /**
     * The link a customer's statement is shared by: the real server renders it as a web page; here a plain
     * page of the customer's orders in the period (number, amount, paid) and what they come to, drawn from
     * this server's records and served among its files. Each link is kept (StatementShare).
     */
    private Reply statementLink(Call c) {
        long id = J.num(c.body, "customerId");
        JsonObject who = J.child(customer(c, id), "customerEntity");
        long start = J.num(c.body, "startTime");
        long end = J.num(c.body, "endTime") > 0 ? J.num(c.body, "endTime") : Long.MAX_VALUE;
        StringBuilder page = new StringBuilder("<html><body><h1>Statement of ").append(J.str(who, "customerName")).append("</h1>");
        double bought = 0;
        double paid = 0;
        for (JsonObject o : server.flows.documents(c.corp(), true, id)) {
            long t = J.num(o, "createTime");
            if (t >= start && t <= end) {
                bought += Flows.amount(o, true);
                paid += Flows.paid(o, true);
                page.append("<p>").append(J.str(o, "orderNum")).append(' ').append(Flows.amount(o, true)).append(' ')
                    .append(Flows.paid(o, true)).append("</p>");
            }
        }
        page.append("<p>Total ").append(bought).append(" paid ").append(paid).append(" owed ").append(bought - paid).append("</p></body></html>");
        JsonObject share = server.records.add(c.corp(), "StatementShare", J.obj("customerId", id, "shareType", J.num(c.body, "shareType"),
            "templateId", J.str(c.body, "templateId"), "startTime", start, "endTime", J.num(c.body, "endTime"), "staffId", c.staff()));
        String url = server.serveFile("statement_" + server.records.id("StatementShare", share) + ".html",
            page.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        share.addProperty("url", url);
        return new Reply(url);
    }

    private JsonObject customer(Call c, long id) {
        JsonObject customer = server.sales.customer(c.corp(), id);
        if (customer == null) {
            throw new Fault(210103, "no such customer");
        }
        return customer;
    }

    /**
     * Merges one customer into another: its orders, returns, money flows, settlements and rebates
     * name the other, their totals add up there, and it is deleted.
     */
    private Reply merge(Call c) {
        long fromId = J.num(c.body, "fromCustomerId");
        long toId = J.num(c.body, "toCustomerId");
        JsonObject from = customer(c, fromId);
        JsonObject to = customer(c, toId);
        if (fromId == toId) {
            throw new Fault(OperatorServer.BAD_REQUEST, "a customer can't be merged into itself");
        }
        JsonObject info = to.getAsJsonObject("customerEntity");
        for (String kind : new String[] {"Order", "ReturnOrder", "FinanceFlow", "SettleRecord", REBATE, "ShoppingCart"}) {
            for (JsonObject r : server.records.find(c.corp(), kind, r -> J.num(r, "customerId") == fromId)) {
                r.addProperty("customerId", toId);
                r.addProperty("customerName", J.str(info, "customerName"));
            }
        }
        JsonObject a = Sales.trade(from);
        JsonObject b = Sales.trade(to);
        for (String k : a.keySet()) {
            if (!k.equals("customerId") && a.get(k).isJsonPrimitive() && a.getAsJsonPrimitive(k).isNumber() && !k.startsWith("latest")) {
                b.addProperty(k, J.dbl(b, k) + J.dbl(a, k));
            } else if (k.startsWith("latest")) {
                b.addProperty(k, Math.max(J.num(a, k), J.num(b, k)));
            }
        }
        server.records.remove(c.corp(), "Customer", fromId);
        return new Reply(null);
    }

    /** Customers with a rebate switch or rebate orders, those on first, with what they are owed and were paid. */
    private Reply rebateCustomers(Call c) {
        Map<Long, double[]> sums = new HashMap<>();
        for (JsonObject r : server.records.list(c.corp(), REBATE)) {
            double[] s = sums.computeIfAbsent(J.num(r, "customerId"), k -> new double[2]);
            s[J.bool(r, "paid") ? 1 : 0] += J.dbl(r, "money");
        }
        List<JsonObject> rows = new ArrayList<>();
        double open = 0;
        for (JsonObject cu : server.generic.list("Customer", c)) {
            long id = J.numAt(cu, "customerEntity.customerId");
            if (!J.has(cu, "rebateType") && !sums.containsKey(id)) {
                continue;
            }
            double[] s = sums.getOrDefault(id, new double[2]);
            JsonObject info = cu.getAsJsonObject("customerEntity");
            rows.add(J.obj("customerId", id, "corpId", c.corp(), "customerName", J.str(info, "customerName"),
                "companyName", J.str(info, "customerCompany"), "customerPhone", J.str(info, "customerPhone"),
                "customerAvatar", J.str(info, "customerAvatar"), "type", J.has(cu, "rebateType") ? J.num(cu, "rebateType") : REBATE_ON,
                "unfinishedRebate", s[0], "finishedRebate", s[1]));
            open += s[0];
        }
        rows.sort(Comparator.comparingLong(r -> J.num(r, "type")));
        return OperatorServer.page(rows, c.body).extend(J.obj("totalUnfinishedRebate", open));
    }

    /** Pays a customer's chosen rebate orders out (a rebate flow naming them), under the caller's lock. */
    private Reply payRebates(Call c) {
        long customerId = J.num(c.body, "customerId");
        Long holder = rebateLocks.get(customerId);
        if (holder != null && holder != c.staff()) {
            throw new Fault(610013, "another staff is paying this customer's rebates");
        }
        List<JsonObject> chosen = new ArrayList<>();
        double owed = 0;
        for (long id : J.ids(c.body, "qrcodeRebateId")) {
            JsonObject r = server.records.get(c.corp(), REBATE, id);
            if (r == null || J.num(r, "customerId") != customerId || J.bool(r, "paid")) {
                throw new Fault(OperatorServer.BAD_REQUEST, "a rebate order is not this customer's or is already paid");
            }
            chosen.add(r);
            owed += J.dbl(r, "money");
        }
        double pay = J.dbl(c.body, "realPayAmount");
        if (chosen.isEmpty() || pay < 0 || pay > owed + 0.0001) {
            throw new Fault(OperatorServer.BAD_REQUEST, "choose rebate orders and pay at most what they come to");
        }
        List<String> numbers = new ArrayList<>();
        for (JsonObject r : chosen) {
            r.addProperty("paid", true);
            r.addProperty("payTime", System.currentTimeMillis());
            numbers.add(J.str(r, "orderNum"));
        }
        if (pay > 0) {
            server.sales.flow(c, J.obj("customerId", customerId, "customerName", J.str(c.body, "customerName"),
                "orderNum", String.join(",", numbers)), Sales.REBATE, Sales.SALE, pay, J.obj("payTypeId", J.num(c.body, "payTypeId"),
                    "payTypeName", J.str(c.body, "payTypeName"), "remark", J.str(c.body, "payReMark")));
        }
        rebateLocks.remove(customerId, c.staff());
        return new Reply(null);
    }
}
