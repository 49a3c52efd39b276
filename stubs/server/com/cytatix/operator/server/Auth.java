package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.cytatix.operator.server.OperatorServer.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in: accounts, company registration, login and tokens. An account is a phone
 * number or e-mail address with the password hash the app sends; a company is registered by an
 * account, whose staff record there is the company's admin. Verification codes are kept for the
 * tests to read ({@link OperatorServer#sentCode}) and shown on the console; none goes back to the app.
 * A staff is logged in on one device at a time: another device's login is answered 110022 until it
 * insists (forceLogin 1) and takes the staff over; the first device is then answered 110023.
 */
public final class Auth {
    private final OperatorServer server;
    private final Map<String, String> codes = new HashMap<>();
    /** staffId -> one-time code of its last password check, which a change of password (type 2) shows. */
    private final Map<Long, String> passwordCodes = new HashMap<>();
    /** bigToken (the long-lived device login) -> session it renews. */
    private final Map<String, Session> bigTokens = new HashMap<>();
    /** "corpId/staffId" -> the device the staff is logged in on (one device at a time). */
    private final Map<String, String> staffDevices = new HashMap<>();
    /** ApiException.LogicErrorCode: the staff is logged in on another device / was taken over by one. */
    static final int ALREADY_LOGIN = 110022;
    static final int LOGIN_IN_OTHER_DEVICE = 110023;

    Auth(OperatorServer server) {
        this.server = server;
    }

    /** ApiException.FORCE_UPDATE_APP: the app must be updated before it may log in. */
    static final int FORCE_UPDATE_APP = 330002;
    /** The release every app must update to before logging in, or null. */
    private String requiredRelease;

    /**
     * For tests only: the maker publishes a release that every app must update to (forceUpgradeFlag
     * 3), which only the real server's operators decide: the upgrade query answers it, and logins
     * answer {@link #FORCE_UPDATE_APP} from then on.
     */
    public static void requireUpdate(OperatorServer server, String releaseCode, String releaseDesc) {
        synchronized (server) {
            server.records.add(0, "AppRelease", J.obj("forceUpgradeFlag", 3, "appReleaseEntity",
                J.obj("releaseCode", releaseCode, "releaseDesc", releaseDesc, "releaseStatus", 1, "forceUpgrade", 1)));
            server.auth.requiredRelease = releaseCode;
        }
    }

    void register() {
        server.route("config/cluster/config", Access.OPEN, c -> new Reply(urls(new JsonObject()).getAsJsonObject()));
        server.route("auth/notify/sms", Access.OPEN, c -> send(J.str(c.body, "phone")));
        server.route("auth/notify/email", Access.OPEN, c -> send(J.str(c.body, "email")));
        server.route("auth/pai_fa/app/validate", Access.OPEN, this::validate);
        server.route("auth/app/admin_login", Access.OPEN, c -> {
            throw new Fault(OperatorServer.BAD_REQUEST, "WeChat sign-in is not available on this server");
        });
        server.route("corp/pai_fa/register", Access.OPEN, this::registerCorp);
        server.route("corp/pai_fa/register/update", Access.ACCOUNT, this::perfectCorpInfo);
        server.route("auth/pai_fa/app/belong_corporations", Access.ACCOUNT, this::corporations);
        server.route("auth/app/exit_corps", Access.OPEN, this::exitCorp);
        server.route("auth/pai_fa/app/bind", Access.ACCOUNT, this::bind);
        server.route("auth/pai_fa/app/login", Access.OPEN, this::login);
        server.route("auth/pai_fa/app/exchange", Access.OPEN, this::exchange);
        server.route("auth/app/logout", Access.RENEW, this::logout);
        server.route("auth/pai_fa/app/logout_corp", Access.RENEW, this::logout);
        server.route("corp/pai_fa/staff/password/reset", Access.OPEN, this::resetPassword);
        server.route("corp/pai_fa/staff/password/update", Access.RENEW, this::updatePassword);
        server.route("corp/staff/password/auth", Access.RENEW, this::checkPassword);
        server.route("corp/staff/add", Access.CORP, this::addStaff);
        server.route("corp/staff/validate", Access.RENEW, this::validateOwn);
        server.route("auth/account/phone_email/update", Access.RENEW, this::changeAccount);
        server.route("auth/account/bind_wx", Access.RENEW, c -> {
            throw new Fault(OperatorServer.BAD_REQUEST, "WeChat sign-in is not available on this server");
        });
        server.route("auth/account/unbind_wx", Access.RENEW, c -> {
            for (long corpId : J.ids(server.records.get(0, "Account", c.session.accountId), "corpIds")) {
                JsonObject staff = staffOf(c.session.accountId, corpId);
                if (staff != null) {
                    for (String k : new String[] {"wxOpenId", "wxNickName", "wxUnionId"}) {
                        staff.remove(k);
                    }
                }
            }
            return new Reply(null);
        });
        server.route("corp/corporation/cancelAccount", Access.RENEW, this::cancelCorp);
        server.route("corp/corporation/destroy_data_check", Access.CORP, this::destroyCheck);
        server.route("corp/corporation/destroy_data", Access.CORP, this::destroy);
        server.route("basic/pai_fa_release/upgrade/query", Access.OPEN, c -> new Reply(server.records.first(0, "AppRelease", r -> true)));
    }

    // ---- for tests ----

    long corpOf(String account) {
        JsonObject a = account(account);
        JsonArray corps = a == null ? new JsonArray() : J.arr(a, "corpIds");
        return corps.size() == 0 ? 0 : corps.get(0).getAsLong();
    }

    String sentCode(String to) {
        return codes.get(to);
    }

    // ---- handlers ----

    /** The cluster config and the URL fields of the login answer: all of them this server. */
    private JsonObject urls(JsonObject o) {
        String url = server.url();
        for (String k : new String[] {"apiUrl", "webViewUrl", "staticUrl", "webHybridUrl", "reportUrl", "thinLaUrl",
            "mallUrl", "printUrl", "agentUrl", "superUrl", "miniCustomUrl", "vipUrl", "uniUrl"}) {
            o.addProperty(k, url);
        }
        o.addProperty("ossUrl", url + "files/");
        o.addProperty("configVersion", 1);
        return o;
    }

    private Reply send(String to) {
        if (to == null || to.isBlank()) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no phone number or e-mail address");
        }
        codes.put(to, server.code());
        // for the person at the console; the app gets no code back
        System.err.println("server stand-in: verification code for " + to + ": " + codes.get(to));
        return new Reply(null);
    }

    private void checkCode(String to, String code) {
        if (code == null || !code.equals(codes.get(to))) {
            throw new Fault(OperatorServer.BAD_REQUEST, "wrong verification code");
        }
        codes.remove(to);
    }

    private JsonObject account(String data) {
        return data == null ? null : server.records.first(0, "Account", a -> data.equals(J.str(a, "data"))
            || data.equals(J.str(a, "phone")) || data.equals(J.str(a, "email")));
    }

    private JsonObject checkedAccount(JsonObject body) {
        JsonObject a = account(J.str(body, "data"));
        if (a == null) {
            throw new Fault(OperatorServer.NO_ACCOUNT, "no such account");
        }
        if (J.has(body, "code")) {
            checkCode(J.str(body, "data"), J.str(body, "code"));
        } else if (!String.valueOf(J.str(body, "password")).equals(J.str(a, "password"))) {
            throw new Fault(OperatorServer.BAD_REQUEST, "wrong password");
        }
        return a;
    }

    private Reply validate(Call c) {
        if (J.num(c.body, "type") == 3) {
            throw new Fault(OperatorServer.BAD_REQUEST, "WeChat sign-in is not available on this server");
        }
        JsonObject a = checkedAccount(c.body);
        return new Reply(J.obj("token", server.newSession(J.num(a, "accountId"), 0, 0).token));
    }

    /** Registers a company for an account (made here if new): its admin, store, warehouse, settings and one seat. */
    private Reply registerCorp(Call c) {
        String data = J.str(c.body, "data");
        if (data == null || data.isBlank() || J.str(c.body, "password") == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "phone number or e-mail address and password needed");
        }
        if (J.has(c.body, "code")) {
            checkCode(data, J.str(c.body, "code"));
        }
        JsonObject a = account(data);
        if (a == null) {
            a = server.records.add(0, "Account", J.obj("type", J.num(c.body, "type"), "data", data,
                "phoneCountry", J.str(c.body, "phoneCountry"), "password", J.str(c.body, "password"), "corpIds", new JsonArray()));
        } else if (!J.str(c.body, "password").equals(J.str(a, "password"))) {
            throw new Fault(OperatorServer.BAD_REQUEST, "wrong password");
        }
        long accountId = J.num(a, "accountId");
        long corpId = server.records.nextId();
        boolean email = data.contains("@");
        JsonObject corp = server.records.add(corpId, "Corporation", J.obj("corpId", corpId, "corpName", J.str(c.body, "corpName"),
            "adminName", data, email ? "adminEmail" : "adminPhone", data, "phoneCountry", J.str(c.body, "phoneCountry"),
            "paiFaType", J.num(c.body, "paiFaType"), "corpRegisterOrigin", J.num(c.body, "registerOrigin"), "finishStatus", 0));
        JsonObject store = server.records.add(corpId, "Store", J.obj("storeName", "Store 1", "storeStatus", 1));
        JsonObject warehouse = server.records.add(corpId, "Warehouse", J.obj("warehouseName", "Warehouse 1",
            "warehouseStatus", 1, "storeId", J.num(store, "storeId")));
        JsonArray authorities = new JsonArray();
        for (int group : new int[] {3, 4, 5, 6, 7, 8, 10, 11}) {
            // the admin holds every right; bit 8 of the order-extend group restricts customer phones
            long value = group == 7 ? 0x7FFFFFFFL & ~8L : 0x7FFFFFFFL;
            authorities.add(J.obj("authorityGroupCode", group, "authorityValue", value, "corpId", corpId));
        }
        JsonObject admin = server.records.add(corpId, "Staff", J.obj("accountId", accountId, "role", 1, "staffName", data,
            email ? "staffEmail" : "staffPhone", data, "phoneCountry", J.str(c.body, "phoneCountry"),
            "staffPassword", J.str(c.body, "password"), "authorities", authorities,
            "storeIds", String.valueOf(J.num(store, "storeId")), "storeNames", J.str(store, "storeName"),
            "warehourseIds", String.valueOf(J.num(warehouse, "warehouseId")), "warehourseNames", J.str(warehouse, "warehouseName")));
        server.records.add(corpId, "StaffConfig", J.obj("staffId", J.num(admin, "staffId")));
        String[] payTypes = {"Cash", "WeChat", "Alipay", "Card", "Bank transfer"};
        for (int i = 0; i < payTypes.length; i++) {
            server.records.add(corpId, "PayType", J.obj("payTypeName", payTypes[i], "payTypeCode", i + 1, "payTypeStatus", 1));
        }
        // cost method 1: goods cost their product's own cost price until the company chooses another;
        // a product may have up to five units (the product editor's unit dialog works with five); prices and quantities
        // have two decimals until the company sets others (the app's own default before the setting loads);
        // it has not applied for the paid functions (QR code payments: payauditStatus -1)
        server.records.add(corpId, "CorporationSetting", J.obj("costCalculationType", 1, "unitNumber", 5,
            "pricePrecision", 2, "qualityPrecision", 2, "payauditStatus", -1));
        // no staff seats bought yet: the company record carries its (empty) order flags, as the app reads them
        server.settings.setStaffSeats(corpId, 0);
        // the six sale prices a company has (codes 1-6), the first three in use
        JsonArray priceTypes = new JsonArray();
        for (int code = 1; code <= 6; code++) {
            priceTypes.add(J.obj("priceTypeId", code, "corpId", corpId, "priceTypeCode", code, "priceTypeName", "Price " + code,
                "priceTypeStatus", code <= 3 ? 1 : 0, "priceFlag", 1));
        }
        // entry 0 is the goods number, then the eight product attributes a company may name and use (none in use yet)
        JsonArray attrs = new JsonArray();
        attrs.add(J.obj("attrId", 0, "corpId", corpId, "attrKey", "productNo", "attrKeyValue", "Goods number",
            "attrStatus", 0, "cloudShowStatus", 0));
        for (int n = 1; n <= 8; n++) {
            attrs.add(J.obj("attrId", n, "corpId", corpId, "attrKey", "productAttr" + n, "attrKeyValue", "Attribute " + n,
                "attrStatus", 0, "cloudShowStatus", 0));
        }
        server.records.add(corpId, "ProductSetting", J.obj("priceTypeList", priceTypes, "attrList", attrs));
        // its industry template offers every row the app gates on one: in product settings the secondary unit (8), expiry
        // date (0x40000), batches (0x80000), batch number and dates (0x100000, 0x200000) and sales commissions
        // (0x800000); in cloud settings the store entrance (0x2000)
        server.records.add(corpId, "IndustryConfig", J.obj("productSetting", 0x8L | 0x40000L | 0x80000L | 0x100000L | 0x200000L | 0x800000L,
            "cloudSetting", 0x2000L));
        server.licence.newCompany(corpId);
        J.arr(a, "corpIds").add(corpId);
        Session s = server.newSession(accountId, corpId, J.num(admin, "staffId"));
        return new Reply(loginCorp(corp, s.token));
    }

    /** Completes a registration: the company's name, address and trade. */
    private Reply perfectCorpInfo(Call c) {
        long corpId = J.num(c.body, "corpId") != 0 ? J.num(c.body, "corpId") : c.corp();
        JsonObject corp = ownCorp(c, corpId);
        for (String k : new String[] {"corpName", "corpAddress", "corpLogo", "mainIndustryId", "countryId", "provinceId",
            "cityId", "districtId"}) {
            if (J.has(c.body, k)) {
                corp.add(k, c.body.get(k));
            }
        }
        String[][] names = {{"industryName", "mainIndustryName"}, {"countryName", "country"}, {"provinceName", "province"},
            {"cityName", "city"}, {"districtName", "district"}};
        for (String[] n : names) {
            if (J.has(c.body, n[0])) {
                corp.add(n[1], c.body.get(n[0]));
            }
        }
        corp.addProperty("finishStatus", 1);
        return new Reply(null);
    }

    private JsonObject ownCorp(Call c, long corpId) {
        JsonObject corp = server.records.first(corpId, "Corporation", r -> true);
        if (corp == null || staffOf(c.session.accountId, corpId) == null) {
            throw new Fault(OperatorServer.NO_BELONG_CORP, "the account does not belong to this company");
        }
        return corp;
    }

    JsonObject staffOf(long accountId, long corpId) {
        return server.records.first(corpId, "Staff", s -> J.num(s, "accountId") == accountId);
    }

    JsonObject staff(Call c) {
        JsonObject s = server.records.get(c.corp(), "Staff", c.staff());
        if (s == null) {
            throw new Fault(OperatorServer.TOKEN_EXPIRE, "token expired");
        }
        return s;
    }

    private JsonObject loginCorp(JsonObject corp, String token) {
        long corpId = J.num(corp, "corpId");
        JsonObject r = J.obj("corpId", corpId, "corpName", J.str(corp, "corpName"), "corpAddress", J.str(corp, "corpAddress"),
            "finishStatus", J.num(corp, "finishStatus"), "corpAdminName", J.str(corp, "adminName"), "tmpToken", token,
            "apiUrl", server.url(), "reportUrl", server.url(), "corpStatus", server.licence.corpStatus(corpId),
            "corpLogo", J.str(corp, "corpLogo"), "mainIndustryId", J.num(corp, "mainIndustryId"),
            "industryName", J.str(corp, "mainIndustryName"));
        for (String[] n : new String[][] {{"countryId", "countryId"}, {"provinceId", "provinceId"}, {"cityId", "cityId"},
            {"districtId", "districtId"}, {"countryName", "country"}, {"provinceName", "province"}, {"cityName", "city"},
            {"districtName", "district"}}) {
            r.add(n[0], J.tree(corp.get(n[1])));
        }
        return r;
    }

    private List<JsonObject> corpsOf(long accountId) {
        JsonObject a = server.records.get(0, "Account", accountId);
        List<JsonObject> out = new ArrayList<>();
        for (long corpId : a == null ? List.<Long>of() : J.ids(a, "corpIds")) {
            JsonObject corp = server.records.first(corpId, "Corporation", r -> true);
            JsonObject staff = staffOf(accountId, corpId);
            if (corp != null && staff != null) {
                out.add(loginCorp(corp, server.newSession(accountId, corpId, J.num(staff, "staffId")).token));
            }
        }
        return out;
    }

    private Reply corporations(Call c) {
        return new Reply(J.array(corpsOf(c.session.accountId)));
    }

    private Reply exitCorp(Call c) {
        JsonObject a = account(J.str(c.body, "data"));
        List<JsonObject> corps = a == null ? List.of() : corpsOf(J.num(a, "accountId"));
        return new Reply(corps.isEmpty() ? null : corps.get(0));
    }

    /**
     * Binds the account's staff of a company to this device: the long-lived bigToken and the seat
     * check. Switching company names the company to bind as toCorpId, beside the current corpId.
     */
    private Reply bind(Call c) {
        long corpId = J.num(c.body, "toCorpId") != 0 ? J.num(c.body, "toCorpId") : J.num(c.body, "corpId");
        JsonObject corp = ownCorp(c, corpId);
        JsonObject staff = staffOf(c.session.accountId, corpId);
        Session s = server.newSession(c.session.accountId, corpId, J.num(staff, "staffId"));
        String bigToken = server.newSession(c.session.accountId, corpId, J.num(staff, "staffId")).token;
        bigTokens.put(bigToken, s);
        server.endSession(bigToken);
        JsonObject r = J.obj("accountId", c.session.accountId, "corpId", corpId, "staffId", J.num(staff, "staffId"),
            "staffPassword", J.str(staff, "staffPassword"), "bigToken", bigToken, "status", 1,
            "serverTime", System.currentTimeMillis());
        server.licence.seatCheck(r, corp, staff, device(c), J.str(c.body, "deviceInfo"), 0, s.token);
        return new Reply(r);
    }

    /** The device: the app's id (kp-uuid), sent on every call; else the serial or IMEI a login names. */
    static String device(Call c) {
        if (c.uuid != null && !c.uuid.isBlank()) {
            return c.uuid;
        }
        for (String k : new String[] {"snNo", "imei"}) {
            String v = J.str(c.body, k);
            if (v != null && !v.isBlank()) {
                return v;
            }
        }
        return c.uuid;
    }

    /** Logs a staff into a company with the device's bigToken or the staff's password. */
    private Reply login(Call c) {
        if (requiredRelease != null) {
            throw new Fault(FORCE_UPDATE_APP, "this version of the app is no longer supported: update it to " + requiredRelease);
        }
        long corpId = J.num(c.body, "toCorpId") != 0 ? J.num(c.body, "toCorpId") : J.num(c.body, "corpId");
        Session big = bigTokens.get(J.str(c.body, "bigToken"));
        long staffId = J.num(c.body, "staffId") != 0 ? J.num(c.body, "staffId") : big == null ? 0 : big.staffId;
        JsonObject staff = server.records.get(corpId, "Staff", staffId);
        JsonObject corp = server.records.first(corpId, "Corporation", r -> true);
        // a password login (type 2, the staff switch) is checked by its password: the device's bigToken it sends along
        // stands for no staff's password
        boolean byPasswordOnly = J.num(c.body, "loginType") == 2;
        boolean byToken = !byPasswordOnly && big != null && big.corpId == corpId && big.staffId == staffId;
        String given = J.str(c.body, "password") == null ? "" : J.str(c.body, "password");
        // a staff without a password (the switch-staff screen sends none for them) signs in with none
        boolean byPassword = staff != null
            && given.equals(J.str(staff, "staffPassword") == null ? "" : J.str(staff, "staffPassword"));
        if (staff == null || corp == null || !byToken && !byPassword && !byPasswordOnly) {
            throw new Fault(OperatorServer.NO_BELONG_CORP, "wrong staff or password for this company");
        }
        if (!byToken && !byPassword) {
            throw new Fault(OperatorServer.BAD_REQUEST, "wrong password");
        }
        Session s = server.newSession(J.num(staff, "accountId"), corpId, staffId);
        JsonObject r = urls(J.obj("token", s.token, "accountId", J.num(staff, "accountId"), "staffId", staffId,
            "staffPassword", J.str(staff, "staffPassword"), "loginTime", System.currentTimeMillis(),
            "customerConfigMap", J.obj("app", J.obj()), "tips", J.obj(), "requestSize", 20));
        String held = staffDevices.get(corpId + "/" + staffId);
        if (held != null && !held.equals(device(c)) && J.num(c.body, "forceLogin") != 1) {
            throw new Fault(ALREADY_LOGIN, "this staff is logged in on another device; log in here anyway?");
        }
        server.licence.seatCheck(r, corp, staff, device(c), J.str(c.body, "deviceInfo"), J.num(c.body, "portId"), s.token);
        if (J.num(r, "corpExpireType") == 0) {
            staffDevices.put(corpId + "/" + staffId, device(c));
        }
        return new Reply(r);
    }

    /** A staff's calls from a device another device's login took the staff over from. */
    void checkDevice(long corpId, long staffId, String device) {
        String held = staffDevices.get(corpId + "/" + staffId);
        if (held != null && !held.equals(device)) {
            throw new Fault(LOGIN_IN_OTHER_DEVICE, "your account has logged in on another device");
        }
    }

    private Reply exchange(Call c) {
        Session big = bigTokens.get(J.str(c.body, "bigToken"));
        if (big == null || J.num(c.body, "staffId") != 0 && J.num(c.body, "staffId") != big.staffId) {
            throw new Fault(OperatorServer.TOKEN_EXPIRE, "token expired");
        }
        checkDevice(big.corpId, big.staffId, device(c));
        Session s = server.newSession(big.accountId, big.corpId, big.staffId);
        return new Reply(J.obj("token", s.token, "functionFlag", 0, "paiFaFlag", 0, "whiteSnStatus", 0,
            "superUrl", server.url(), "miniCustomUrl", server.url()));
    }

    /**
     * Logging out of the company ends the token and the device login. A staff's logout leaves the
     * device in the company: its token still reads the staff list the next staff signs in from.
     */
    private Reply logout(Call c) {
        staffDevices.remove(c.corp() + "/" + c.staff(), device(c));
        if (c.path.endsWith("logout_corp")) {
            server.endSession(c.session.token);
            bigTokens.values().removeIf(s -> s.corpId == c.corp() && s.staffId == c.staff());
        }
        return new Reply(null);
    }

    private Reply resetPassword(Call c) {
        String data = J.str(c.body, "data");
        checkCode(data, J.str(c.body, "code"));
        JsonObject a = account(data);
        if (a == null) {
            throw new Fault(OperatorServer.NO_ACCOUNT, "no such account");
        }
        setPassword(a, J.str(c.body, "password"));
        return new Reply(null);
    }

    private Reply updatePassword(Call c) {
        JsonObject staff = staff(c);
        JsonObject a = server.records.get(0, "Account", J.num(staff, "accountId"));
        // type 1 sets a password the staff lacks; type 2 changes it with the code of the password check
        if (J.num(c.body, "type") == 2 && !String.valueOf(J.str(c.body, "code")).equals(passwordCodes.remove(c.staff()))) {
            throw new Fault(OperatorServer.BAD_REQUEST, "wrong verification code");
        }
        setPassword(a, J.str(c.body, "password"));
        return new Reply(null);
    }

    /** Checks the staff's own password; a right one gets a one-time code for the change of password. */
    private Reply checkPassword(Call c) {
        String given = J.str(c.body, "staffPassword");
        if (given == null || !given.equals(J.str(staff(c), "staffPassword"))) {
            throw new Fault(OperatorServer.BAD_REQUEST, "wrong password");
        }
        passwordCodes.put(c.staff(), server.code());
        return new Reply(J.obj("code", passwordCodes.get(c.staff())));
    }

    /**
     * Adds a staff to the company. Its phone number or e-mail address is its account (made if new,
     * with the password given here), through which it logs in.
     */
    private Reply addStaff(Call c) {
        // the staff seats the company bought (none until bought) bound its staff
        JsonObject setting = server.records.first(c.corp(), "CorporationSetting", r -> true);
        if (server.records.list(c.corp(), "Staff").size() >= (setting == null ? 0 : J.num(setting, "maxStaffCount"))) {
            throw new Fault(OperatorServer.BAD_REQUEST, "all staff seats of the company are taken");
        }
        JsonObject staff = c.body.deepCopy();
        staff.remove("staffId");
        staff.remove("translate");
        String data = J.str(staff, "staffPhone") != null && !J.str(staff, "staffPhone").isBlank() ? J.str(staff, "staffPhone")
            : J.str(staff, "staffEmail");
        if (data == null || data.isBlank()) {
            throw new Fault(OperatorServer.BAD_REQUEST, "a staff needs a phone number or an e-mail address");
        }
        JsonObject a = account(data);
        if (a == null) {
            a = server.records.add(0, "Account", J.obj("type", data.contains("@") ? 2 : 1, "data", data,
                "phoneCountry", J.str(staff, "phoneCountry"), "password", J.str(staff, "staffPassword"), "corpIds", new JsonArray()));
        } else if (staffOf(J.num(a, "accountId"), c.corp()) != null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "this account is already a staff of the company");
        }
        staff.addProperty("accountId", J.num(a, "accountId"));
        staff.addProperty("staffPassword", J.str(a, "password"));
        server.records.add(c.corp(), "Staff", staff);
        server.records.add(c.corp(), "StaffConfig", J.obj("staffId", J.num(staff, "staffId")));
        J.arr(a, "corpIds").add(c.corp());
        return new Reply(null);
    }

    /** Confirms that the code sent to this phone number or e-mail address reached the caller's own account. */
    private Reply validateOwn(Call c) {
        String number = J.str(c.body, "number");
        checkCode(number, J.str(c.body, "code"));
        JsonObject a = account(number);
        if (a == null || J.num(a, "accountId") != c.session.accountId) {
            throw new Fault(OperatorServer.BAD_REQUEST, "this is not the account's phone number or e-mail address");
        }
        verified(a, number.contains("@"));
        return new Reply(J.obj("accountId", c.session.accountId));
    }

    /**
     * Binds a new phone number (type 1) or e-mail address (type 2), confirmed by the code sent to
     * it, to the caller's account and its staff in every company.
     */
    private Reply changeAccount(Call c) {
        String number = J.str(c.body, "number");
        checkCode(number, J.str(c.body, "code"));
        JsonObject taken = account(number);
        if (taken != null && J.num(taken, "accountId") != c.session.accountId) {
            throw new Fault(OperatorServer.BAD_REQUEST, "another account uses this phone number or e-mail address");
        }
        JsonObject a = server.records.get(0, "Account", c.session.accountId);
        boolean email = J.num(c.body, "type") == 2;
        if (J.str(a, "data") != null && J.str(a, "data").contains("@") == email) {
            a.addProperty("data", number);
        }
        a.addProperty(email ? "email" : "phone", number);
        for (long corpId : J.ids(a, "corpIds")) {
            JsonObject staff = staffOf(c.session.accountId, corpId);
            if (staff != null) {
                staff.addProperty(email ? "staffEmail" : "staffPhone", number);
                if (!email) {
                    staff.addProperty("phoneCountry", J.str(c.body, "phoneCountry"));
                }
            }
        }
        verified(a, email);
        return new Reply(J.obj("accountId", c.session.accountId));
    }

    /** Staff.staffStatus bit 2 (phone) or 4 (e-mail): the address was confirmed by a code, in every company of the account. */
    private void verified(JsonObject account, boolean email) {
        for (long corpId : J.ids(account, "corpIds")) {
            JsonObject staff = staffOf(J.num(account, "accountId"), corpId);
            if (staff != null) {
                staff.addProperty("staffStatus", J.num(staff, "staffStatus") | (email ? 4 : 2));
            }
        }
    }

    /**
     * Closes a company for good, confirmed by the code sent to its admin's account: no account
     * belongs to it any more and its tokens end.
     */
    private Reply cancelCorp(Call c) {
        long corpId = J.num(c.body, "corpId");
        JsonObject corp = ownCorp(c, corpId);
        checkCode(J.str(c.body, "account"), J.str(c.body, "code"));
        if (J.num(staffOf(c.session.accountId, corpId), "role") != 1) {
            throw new Fault(OperatorServer.BAD_REQUEST, "only the company's admin can close it");
        }
        for (JsonObject a : server.records.list(0, "Account")) {
            JsonArray kept = new JsonArray();
            J.ids(a, "corpIds").stream().filter(id -> id != corpId).forEach(kept::add);
            a.add("corpIds", kept);
        }
        bigTokens.values().removeIf(s -> s.corpId == corpId);
        server.endSessions(corpId);
        server.records.purge(corpId, "Corporation", r -> r == corp);
        return new Reply(null);
    }

    /** The documents of the period that are not finished: sales and stock orders, deliveries, transfers. */
    private Reply destroyCheck(Call c) {
        JsonObject range = J.obj("startTime", J.num(c.body, "startTime"), "endTime", J.num(c.body, "endTime"));
        java.util.function.BiFunction<String, java.util.function.Predicate<JsonObject>, Integer> count = (kind, open) ->
            server.records.find(c.corp(), kind, r -> open.test(r) && Generic.matches(r, range, "")).size();
        return new Reply(J.obj(
            "unFinishSaleOrderCount", count.apply("Order", o -> J.num(o, "orderStatus") == Sales.DRAFT
                || J.num(o, "orderStatus") == Sales.CONFIRMED && J.num(o, "deliveryStatus") != Sales.DELIVERY_SENT),
            "unFinishStockOrderCount", count.apply("StockOrder", o -> J.num(o, "orderStatus") == Purchases.WAITING),
            "unFinishDeliveryCount", count.apply("DeliveryOrder", o -> J.num(o, "orderStatus") == Deliveries.TO_DISTRIBUTE),
            "unFinishTransferOrderCount", count.apply("TransferOrder", o -> J.num(o, "orderStatus") == 0)));
    }

    /** Records kept when all data is shredded: the company, its people, places, accounts and settings. */
    private static final java.util.Set<String> KEPT = java.util.Set.of("Corporation", "Staff", "Store", "Warehouse", "PayType",
        "Port", "ServiceOrder", "CustomFlowType");
    /** The documents shredded with their lines, by the field that names the document. */
    private static final String[][] DOCUMENTS = {{"Order", "SaleLine", "orderId"}, {"StockOrder", "StockOrderLine", "orderId"},
        {"TransferOrder", "TransferOrderProduct", "orderId"}, {"DeliveryOrder", "DeliveryLine", "dvyOrderId"},
        {"OutBoundDeliveryOrder", "OutboundLine", "outboundOrderId"}, {"InventorySheet", "InventoryProduct", "stockInventorySheetId"},
        {"FinanceFlow", null, null}, {"StockFlow", null, null}, {"OrderExpressInfo", null, null}, {"Delivery", null, null}};

    /**
     * Shreds data after the code sent to the admin's account is confirmed: destroyType 1 the
     * documents made in the period (with their lines), 2 everything but the company, its staff,
     * stores, warehouses, accounts and settings.
     */
    private Reply destroy(Call c) {
        checkCode(J.str(c.body, "account"), J.str(c.body, "code"));
        if (J.num(c.body, "destroyType") == 2) {
            for (String kind : server.records.kinds(c.corp())) {
                if (!KEPT.contains(kind) && !Generic.settings(kind)) {
                    server.records.purge(c.corp(), kind, r -> true);
                }
            }
        } else {
            JsonObject range = J.obj("startTime", J.num(c.body, "startTime"), "endTime", J.num(c.body, "endTime"));
            for (String[] d : DOCUMENTS) {
                List<Long> gone = new ArrayList<>();
                server.records.purge(c.corp(), d[0], r -> {
                    boolean in = Generic.matches(r, range, "");
                    if (in) {
                        gone.add(server.records.id(d[0], r));
                    }
                    return in;
                });
                if (d[1] != null) {
                    server.records.purge(c.corp(), d[1], l -> gone.contains(J.num(l, d[2])));
                }
            }
        }
        return new Reply(J.obj("result", true));
    }

    private void setPassword(JsonObject account, String password) {
        if (password == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no password");
        }
        account.addProperty("password", password);
        long accountId = J.num(account, "accountId");
        for (long corpId : J.ids(account, "corpIds")) {
            JsonObject staff = staffOf(accountId, corpId);
            if (staff != null) {
                staff.addProperty("staffPassword", password);
            }
        }
    }
}
