package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Server stand-in, offline mode: the company's data that a device copies to sell without the
 * server (OfflineReq in, records with sysStatus 0 kept or 1 deleted out, in pages after the
 * device's cursor of modifyTime and lastId, OfflineExtend telling whether more pages follow), and
 * the orders made offline, placed as online orders when they are uploaded (a draft as a draft).
 */
public final class Offline {
    /** The code the server answers while its service is offline (down for maintenance). */
    static final int SERVICE_OFFLINE = 100046;
    private static final int PAGE = 100;
    /** How often a device asks again for changes, in milliseconds. */
    private static final long POLL = 60000;

    private final OperatorServer server;
    private boolean serviceOffline;

    Offline(OperatorServer server) {
        this.server = server;
    }

    /**
     * For tests only: the server's service goes offline (or back online), which only the real
     * server's operators decide; while it is offline every call answers {@link #SERVICE_OFFLINE}.
     */
    public static void setServiceOffline(OperatorServer server, boolean offline) {
        synchronized (server) {
            server.offline.serviceOffline = offline;
        }
    }

    /** Refuses a call while the service is offline. */
    void checkService() {
        if (serviceOffline) {
            throw new OperatorServer.Fault(SERVICE_OFFLINE, "the service is offline for maintenance; try again later");
        }
    }

    void register() {
        server.route("corp/offline/corp_and_setting/sync", Access.CORP, this::corp);
        server.route("corp/offline/staffs/sync", Access.CORP, c -> changes(c, "Staff", false));
        server.route("corp/offline/stores/sync", Access.CORP, c -> changes(c, "Store", false));
        server.route("corp/offline/warehouses/sync", Access.CORP, c -> changes(c, "Warehouse", false));
        server.route("crm/offline/customers/sync", Access.CORP, c -> changes(c, "Customer", true));
        server.route("product/offline/categories/sync", Access.CORP, c -> changes(c, "Category", false));
        server.route("product/offline/products/sync", Access.CORP, c -> changes(c, "Product", false));
        server.route("crm/offline/customer_tag/sync", Access.CORP, c -> changes(c, "CustomerTag", false));
        server.route("corp/offline/finance_flow_type/sync", Access.CORP, c -> changes(c, "CustomFlowType", false));
        server.route("order/offline/sale_order/sync", Access.CORP, server.sales::placeOffline);
        server.route("notify/push/msg_list", Access.CORP, this::messages);
    }

    /**
     * The messages kept for the company after the device's last time stamp t, oldest first, with
     * the server's online status that tells a device in offline mode it may go back online.
     */
    private Reply messages(Call c) {
        long since = J.num(c.body, "t");
        List<JsonObject> list = server.records.find(c.corp(), "PushMsg", m -> J.num(m, "t") > since);
        list.sort(Comparator.comparingLong(m -> J.num(m, "t")));
        return new Reply(J.array(new ArrayList<>(list))).extend(J.obj("serverOnlineStatus", true));
    }

    private static JsonObject extend(int syncStatus, Long modifyTime, Long lastId, JsonObject req) {
        return J.obj("syncStatus", syncStatus, "serverOnlineStatus", true, "requestSleepTime", 0, "scheduleSleepTime", POLL,
            "modifyTime", modifyTime, "lastId", lastId, "version", J.has(req, "version") ? J.num(req, "version") : null);
    }

    /** The company, its settings, pay types, price types and product attributes, in one piece. */
    private Reply corp(Call c) {
        JsonObject productSetting = server.generic.single("ProductSetting", c);
        JsonObject data = J.obj("corporation", server.records.first(c.corp(), "Corporation", r -> true),
            "setting", server.generic.single("CorporationSetting", c),
            "payType", J.array(server.records.list(c.corp(), "PayType")),
            "priceTypeList", J.arr(productSetting, "priceTypeList"), "attrList", J.arr(productSetting, "attrList"), "showFlag", 0);
        return new Reply(data).extend(extend(1, System.currentTimeMillis(), 0L, c.body));
    }

    /**
     * The records of a kind changed after the device's cursor (modifyTime, then id), oldest first,
     * with the deleted ones marked sysStatus 1 (none on a first sync); the status sits in the
     * customer entity of a customer. Customers include the company's walk-in (visitor) customer,
     * which the offline cart falls back to.
     */
    private Reply changes(Call c, String kind, boolean inEntity) {
        long since = J.num(c.body, "modifyTime");
        long lastId = J.num(c.body, "lastId");
        boolean first = J.bool(c.body, "firstSync");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : server.records.list(c.corp(), kind)) {
            rows.add(marked(r, 0, kind, inEntity));
        }
        JsonObject walkIn = "Customer".equals(kind) ? server.customers.walkIn(c.corp()) : null;
        if (walkIn != null && server.records.get(c.corp(), kind, server.records.id(kind, walkIn)) == null) {
            rows.add(marked(walkIn, 0, kind, true));
        }
        if (!first) {
            for (JsonObject r : server.records.removed(c.corp(), kind)) {
                rows.add(marked(r, 1, kind, inEntity));
            }
        }
        Comparator<JsonObject> order = Comparator.comparingLong((JsonObject r) -> J.num(r, "modifyTime"))
            .thenComparingLong(r -> server.records.id(kind, r));
        rows.sort(order);
        rows.removeIf(r -> J.num(r, "modifyTime") < since
            || J.num(r, "modifyTime") == since && server.records.id(kind, r) <= lastId);
        List<JsonObject> page = rows.subList(0, Math.min(PAGE, rows.size()));
        JsonObject last = page.isEmpty() ? null : page.get(page.size() - 1);
        JsonObject ext = extend(rows.size() > PAGE ? 0 : 1, last == null ? since : J.num(last, "modifyTime"),
            last == null ? lastId : server.records.id(kind, last), c.body);
        return new Reply(J.array(new ArrayList<>(page))).extend(ext);
    }

    private static JsonObject marked(JsonObject rec, int status, String kind, boolean inEntity) {
        JsonObject copy = rec.deepCopy();
        JsonObject target = inEntity ? J.child(copy, "customerEntity") : copy;
        if (target == null) {
            target = new JsonObject();
            copy.add("customerEntity", target);
        }
        target.addProperty("sysStatus", status);
        if (!J.has(copy, "modifyTime")) {
            copy.addProperty("modifyTime", 0);
        }
        return copy;
    }
}
