package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in, licence and purchase side: a company's service and its device seats (ports).
 * A new company has one seat and neither is paid, so login and binding answer "all seats past due"
 * and every business call answers that the service has expired. Service orders can be placed; their
 * payment (by WeChat scan) is never confirmed here. Only a test's own call,
 * {@link OperatorServer#setPaid}, sets a company paid. A login that takes a seat bound to another
 * device (chosen by its portId) moves the seat: the device that held it is answered "logged in on
 * another device" until it logs in to a seat again.
 */
public final class Licence {
    /** ServiceFee.ServiceType values the app reads. */
    private static final int PORT_RENEW = 1;
    private static final int CLOUD_RENEW = 2;
    private static final int BUY_PORT = 3;
    private static final int OPEN_OFFICIAL = 4;
    private static final int UPGRADE = 5;
    private static final int BUY_PC = 6;
    private static final int LIVE = 7;
    private static final int BUY_CLOUD = 9;
    /** ServerOrderScanResult.result: 3, not paid yet. */
    private static final int NOT_PAID = 3;
    private static final long PAY_WINDOW = 15 * 60 * 1000L;
    /** ServiceOrder.orderStatus and payStatus as the payment records show them. */
    private static final int ORDER_WAIT_PAY = 3;
    private static final int ORDER_CANCELED = 16;
    private static final int PAY_WAITING = 1;
    /** Port.portStatus as the port screens show it: 0 taken by a device, 1 free, 2 expired. */
    private static final int PORT_BOUND = 0;
    private static final int PORT_FREE = 1;
    private static final int PORT_EXPIRED = 2;

    private final OperatorServer server;
    private final Map<Long, Long> serviceUntil = new HashMap<>();
    /** corpId -> devices whose seat another device's login took, until they log in to a seat again. */
    private final Map<Long, java.util.Set<String>> seatTaken = new HashMap<>();

    Licence(OperatorServer server) {
        this.server = server;
    }

    void register() {
        server.route("corp/corporation/corp_exec/check", Access.RENEW, c -> new Reply(J.array(due(c.corp()))));
        server.route("corp/corporation/info", Access.RENEW, c -> new Reply(corporation(c.corp())));
        server.route("marketing/elec_template/query", Access.RENEW, c -> new Reply(server.records.get(0,
            "ServiceFeeTemplate", J.num(c.body, "templateId"))));
        server.route("corp/port/query_renewal_port", Access.RENEW, c -> new Reply(J.array(server.records.find(c.corp(),
            "Port", p -> !paid(p)))));
        server.route("corp/port/list_by_page", Access.RENEW, c -> OperatorServer.page(server.records.list(c.corp(), "Port"), c.body));
        server.route("corp/port/query", Access.RENEW, c -> new Reply(port(c)));
        server.route("corp/port/release_bind", Access.RENEW, c -> {
            JsonObject p = port(c);
            p.remove("lastBindDeviceUuid");
            p.remove("lastBindDeviceInfo");
            p.addProperty("portStatus", paid(p) ? PORT_FREE : PORT_EXPIRED);
            return new Reply(null);
        });
        server.route("marketing/self_service_order/create", Access.RENEW, this::createOrder);
        server.route("marketing/self_service_order/query", Access.RENEW, this::order);
        server.route("marketing/self_service_order/query_by_page", Access.RENEW,
            c -> OperatorServer.page(server.records.list(c.corp(), "ServiceOrder"), c.body));
        server.route("marketing/self_service_order/cancel", Access.RENEW, c -> {
            JsonObject o = serviceOrder(c);
            if (J.num(o, "orderStatus") != ORDER_WAIT_PAY) {
                throw new Fault(OperatorServer.BAD_REQUEST, "the order is closed");
            }
            o.addProperty("orderStatus", ORDER_CANCELED);
            o.addProperty("cancelTime", System.currentTimeMillis());
            o.addProperty("sysVersion", J.num(o, "sysVersion") + 1);
            return new Reply(null);
        });
        server.route("marketing/self_service_order/polling", Access.RENEW, c -> {
            serviceOrder(c);
            return new Reply(J.obj("result", NOT_PAID));
        });
        server.route("corp/service/check", Access.RENEW, c -> new Reply(null));
        // WeChat mini-program codes (the pay-by-scan code of a service order) are not rebuilt
        server.route("corp/corporation/wx/qr_code", Access.RENEW, c -> {
            throw new Fault(OperatorServer.BAD_REQUEST, "WeChat codes are not available on this server");
        });
        server.route("corp/service/check_scan", Access.RENEW, c -> new Reply(J.obj("status", 0, "result", NOT_PAID)));
        // the company's scan-pay merchant account (the payConfigs entry setPlan records), or none
        server.route("basic/pay/merchant_info", Access.CORP, c -> new Reply(J.objects(J.arr(server.records.first(c.corp(),
            "CorporationSetting", r -> true), "payConfigs")).stream().findFirst().orElse(null)));
    }

    /**
     * A new company's service and its one seat: billed (expireType 0, not the free kind, 1) and, with no trial
     * given here, expired when the company was registered.
     */
    void newCompany(long corpId) {
        long registered = J.num(server.records.first(corpId, "Corporation", r -> true), "createTime");
        serviceUntil.put(corpId, registered);
        server.records.add(corpId, "Port", J.obj("portCode", 1, "portType", 1, "portStatus", PORT_EXPIRED,
            "expireTime", registered, "expireType", 0));
    }

    void setPaid(long corpId, long until) {
        serviceUntil.put(corpId, until);
        for (JsonObject p : server.records.list(corpId, "Port")) {
            p.addProperty("expireTime", until);
            p.addProperty("expireType", 0);
            p.addProperty("portStatus", J.has(p, "lastBindDeviceUuid") ? PORT_BOUND : PORT_FREE);
            p.addProperty("purchaseTime", System.currentTimeMillis());
        }
    }

    /**
     * For tests only (plain Java, not reachable over HTTP): what the real server reports of a company
     * that bought these plans on the maker's side: the cloud shop (Corporation.corpPlugin bit 1, its
     * cloudStatus 2, in service) and a scan-pay merchant account (one CorporationSetting.payConfigs
     * entry, configStatus 1, openType 1: scan pay). It buys nothing and pays no service or seat.
     */
    public static void setPlan(OperatorServer server, long corpId, boolean cloudShop, boolean scanPay) {
        synchronized (server) {
            JsonObject corp = server.records.first(corpId, "Corporation", r -> true);
            corp.addProperty("corpPlugin", cloudShop ? J.num(corp, "corpPlugin") | 1 : J.num(corp, "corpPlugin") & ~1L);
            corp.addProperty("cloudStatus", cloudShop ? 2 : 0);
            JsonObject setting = server.records.first(corpId, "CorporationSetting", r -> true);
            JsonArray configs = new JsonArray();
            if (scanPay) {
                configs.add(J.obj("corpId", corpId, "payConfigId", corpId, "merchantType", 8, "configStatus", 1,
                    "openType", 1, "merchantNo", "M" + corpId, "merchantName", J.str(corp, "corpName")));
            }
            setting.add("payConfigs", configs);
        }
    }

    /**
     * For tests only (plain Java, not reachable over HTTP): the maker publishes a bulletin of this
     * type (0 system, 1 activity, 2 function update, 3 new products) to a staff, as a plain text
     * notice, unread; the bulletin list, its summary and the marks read serve it from then on.
     */
    public static void publishBulletin(OperatorServer server, long corpId, long staffId, int type, String title, String content) {
        synchronized (server) {
            server.records.add(corpId, "BulletinStaffMsg", J.obj("bulletinId", server.records.nextId(), "staffId", staffId,
                "bulletinType", type, "subType", 1, "title", title, "pulletinContent", content, "msgStatus", 0));
        }
    }

    boolean servicePaid(long corpId) {
        return serviceUntil.getOrDefault(corpId, 0L) > System.currentTimeMillis();
    }

    private static boolean paid(JsonObject port) {
        return J.num(port, "expireTime") > System.currentTimeMillis();
    }

    /** Corporation.corpStatus: 2 active, 3 expired. */
    int corpStatus(long corpId) {
        return servicePaid(corpId) ? 2 : 3;
    }

    /** The company record with what the licence says of it. */
    JsonObject corporation(long corpId) {
        JsonObject corp = server.records.first(corpId, "Corporation", r -> true);
        if (corp == null) {
            throw new Fault(OperatorServer.NO_BELONG_CORP, "no such company");
        }
        List<JsonObject> ports = server.records.list(corpId, "Port");
        corp.addProperty("corpStatus", corpStatus(corpId));
        corp.addProperty("paiFaStatus", corpStatus(corpId));
        corp.addProperty("expireDate", serviceUntil.getOrDefault(corpId, 0L));
        corp.addProperty("expireType", 0);
        corp.addProperty("ports", ports.size());
        corp.addProperty("availablePorts", (int) ports.stream().filter(Licence::paid).count());
        corp.addProperty("serverTime", System.currentTimeMillis());
        return corp;
    }

    /**
     * The services due or on offer: ServiceFee entries for an unpaid service, for seats past due and,
     * where a price list has them, for more seats and the other services.
     */
    private List<JsonObject> due(long corpId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        if (!servicePaid(corpId)) {
            out.add(fee(CLOUD_RENEW, 0));
        }
        int expired = server.records.find(corpId, "Port", p -> !paid(p)).size();
        if (expired > 0) {
            out.add(fee(PORT_RENEW, expired));
        }
        if (server.records.first(0, "ServiceFeeTemplate", t -> J.num(t, "serviceType") == BUY_PORT) != null) {
            out.add(fee(BUY_PORT, 0));
        }
        // going official is for a trial company (Corporation.corpType 1); the PC client until it is opened (pcStatus 1, 2)
        JsonObject corp = server.records.first(corpId, "Corporation", r -> true);
        for (int type : new int[] {OPEN_OFFICIAL, UPGRADE, BUY_PC, LIVE, BUY_CLOUD}) {
            boolean offered = type == OPEN_OFFICIAL ? J.num(corp, "corpType") == 1
                : type != BUY_PC || J.num(corp, "pcStatus") != 1 && J.num(corp, "pcStatus") != 2;
            if (offered && server.records.first(0, "ServiceFeeTemplate", t -> J.num(t, "serviceType") == type) != null) {
                out.add(fee(type, 0));
            }
        }
        return out;
    }

    private JsonObject fee(int type, int ports) {
        JsonObject template = server.records.first(0, "ServiceFeeTemplate", t -> J.num(t, "serviceType") == type);
        return J.obj("type", type, "renewMaxPortNum", ports, "templateId",
            template == null ? 0 : J.num(template, "templateId"));
    }

    /** What the renew prompts read: the fee due, the company, its admin and a token to pay with. */
    private JsonObject execRes(JsonObject fee, JsonObject corp, JsonObject staff, String token) {
        return J.obj("checkCorpExecRes", fee, "corporationEntity", corporation(J.num(corp, "corpId")),
            "adminPhone", J.str(corp, "adminPhone") != null ? J.str(corp, "adminPhone") : J.str(corp, "adminEmail"),
            "staffId", J.num(staff, "staffId"), "staffName", J.str(staff, "staffName"), "token", token);
    }

    /**
     * The seat check of binding and login: the device's own paid seat, else a free paid one (which
     * it takes); with none, corpExpireType 1 and the seat renewal due.
     */
    void seatCheck(JsonObject answer, JsonObject corp, JsonObject staff, String device, String deviceInfo, long portId,
                   String token) {
        long corpId = J.num(corp, "corpId");
        JsonObject seat = server.records.first(corpId, "Port", p -> paid(p) && device != null
            && device.equals(J.str(p, "lastBindDeviceUuid")));
        if (seat == null) {
            seat = server.records.first(corpId, "Port", p -> paid(p) && (J.num(p, "portId") == portId
                || !J.has(p, "lastBindDeviceUuid")));
        }
        if (seat == null) {
            int expired = server.records.find(corpId, "Port", p -> !paid(p)).size();
            answer.addProperty("corpExpireType", 1);
            answer.add("loginCheckCorpExecRes", execRes(fee(PORT_RENEW, Math.max(1, expired)), corp, staff, token));
            return;
        }
        String before = J.str(seat, "lastBindDeviceUuid");
        java.util.Set<String> taken = seatTaken.computeIfAbsent(corpId, k -> new java.util.HashSet<>());
        taken.remove(device);
        if (before != null && !before.equals(device)) {
            taken.add(before);
        }
        seat.addProperty("lastBindDeviceUuid", device);
        seat.addProperty("lastBindDeviceInfo", deviceInfo);
        seat.addProperty("lastBindStaffId", J.num(staff, "staffId"));
        seat.addProperty("lastBindStaffName", J.str(staff, "staffName"));
        seat.addProperty("lastLoginTime", System.currentTimeMillis());
        seat.addProperty("portStatus", PORT_BOUND);
        answer.addProperty("corpExpireType", 0);
        answer.addProperty("portId", J.num(seat, "portId"));
        answer.addProperty("portCode", J.num(seat, "portCode"));
        answer.addProperty("portStatus", PORT_BOUND);
        answer.addProperty("expireTime", J.num(seat, "expireTime"));
        answer.addProperty("expireType", 0);
    }

    /** The service check in front of every business call. */
    void check(Call c) {
        // a device another device took the staff over from still lists the staff on its staff switch, to sign in again
        if (!c.path.equals("corp/staff/query_list")) {
            server.auth.checkDevice(c.corp(), c.staff(), Auth.device(c));
            if (seatTaken.getOrDefault(c.corp(), java.util.Set.of()).contains(Auth.device(c))) {
                throw new Fault(Auth.LOGIN_IN_OTHER_DEVICE, "your account has logged in on another device");
            }
        }
        if (servicePaid(c.corp())) {
            return;
        }
        JsonObject corp = server.records.first(c.corp(), "Corporation", r -> true);
        JsonObject staff = server.records.get(c.corp(), "Staff", c.staff());
        throw new Fault(OperatorServer.CROP_PAYMENT_EXPIRED, "the company's service has expired; renew it to go on",
            J.obj("loginCheckCorpExecRes", execRes(fee(CLOUD_RENEW, 0), corp, staff == null ? J.obj() : staff, c.session.token)));
    }

    private JsonObject port(Call c) {
        JsonObject p = server.records.get(c.corp(), "Port", J.num(c.body, "portId"));
        if (p == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such seat");
        }
        return p;
    }

    private Reply createOrder(Call c) {
        JsonObject order = c.body.deepCopy();
        JsonArray products = J.arr(order, "products");
        for (JsonObject p : J.objects(products)) {
            p.addProperty("serviceExecType", J.num(p, "serviceType"));
        }
        order.remove("orderId");
        order.addProperty("orderStatus", ORDER_WAIT_PAY);
        order.addProperty("payStatus", PAY_WAITING);
        order.addProperty("payDeadline", System.currentTimeMillis() + PAY_WINDOW);
        server.records.add(c.corp(), "ServiceOrder", order);
        return new Reply(J.num(order, "orderId"));
    }

    private JsonObject serviceOrder(Call c) {
        JsonObject o = server.records.get(c.corp(), "ServiceOrder", J.num(c.body, "orderId"));
        if (o == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such service order");
        }
        return o;
    }

    private Reply order(Call c) {
        JsonObject o = serviceOrder(c);
        long now = System.currentTimeMillis();
        return new Reply(o).extend(J.obj("leftTime", String.valueOf(Math.max(0, J.num(o, "payDeadline") - now)),
            "serverTime", String.valueOf(now)));
    }
}
