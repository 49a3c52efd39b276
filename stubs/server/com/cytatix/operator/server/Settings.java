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
import java.util.Objects;

/**
 * Server stand-in: the company's settings (with its admin's contact) and notices. The company profile, the stock modules, the
 * new-store check, VAT rates (TaxRate; the company's own are
 * type 0), the staff seats a company bought (only a test sets them; a settings save keeps them),
 * the product switches (with the checks before the batch and secondary unit switches), the company's industry template, the product attributes (names, in use, shown in the cloud store), the remote print staff, product copy settings, batch edits of products,
 * the push token of each device, and bulletins: what the maker publishes can't be had, so there are none; the
 * bulletin messages a staff holds are marked read and what the app reports of bulletins is kept.
 * Store codes (QR plates) the maker issues can't be had: a scanned code is a plate of one code,
 * free until a company binds it.
 */
final class Settings {
    private static final int SYSTEM_RATE = 1;
    private static final int DEFAULT_RATE = 1;
    /** Product.ProductStatus bits. */
    private static final long ONLINE = 1;
    private static final long SPECIAL_PRICE = 1 << 10;
    private static final long BATCH_OPEN = 1;
    /** ProductSetting.ProductFlag.BATCH_MANAGEMENT, and the refusal the product settings screen shows for it. */
    private static final long BATCH_MANAGEMENT = 0x8000;
    private static final int PRODUCTS_HAVE_BATCHES = 160038;
    private static final int READ = 1;
    private static final int STORE_CODE_TAKEN = 610007;

    private final OperatorServer server;

    Settings(OperatorServer server) {
        this.server = server;
    }

    void register() {
        String t = "corp/tax_rate/";
        server.route(t + "query_list", Access.CORP, c -> {
            List<JsonObject> rates = server.records.list(c.corp(), "TaxRate");
            rates.sort(Comparator.comparingLong((JsonObject r) -> J.num(r, "createTime")));
            return new Reply(J.array(rates));
        });
        server.route(t + "add", Access.CORP, c -> {
            String name = named(c);
            server.records.add(c.corp(), "TaxRate", J.obj("taxName", name, "taxRate", J.dbl(c.body, "taxRate"), "type", 0,
                "defaultTax", 0));
            return new Reply(1);
        });
        server.route(t + "update", Access.CORP, c -> {
            JsonObject rate = ownRate(c);
            rate.addProperty("taxName", named(c));
            server.records.update(c.corp(), "TaxRate", J.obj("taxRateId", J.num(rate, "taxRateId"), "taxRate", J.dbl(c.body, "taxRate")));
            return new Reply(1);
        });
        server.route(t + "delete", Access.CORP, c -> {
            JsonObject rate = ownRate(c);
            if (J.num(rate, "defaultTax") == DEFAULT_RATE) {
                throw new Fault(OperatorServer.BAD_REQUEST, "the default tax rate can't be deleted");
            }
            server.records.remove(c.corp(), "TaxRate", J.num(rate, "taxRateId"));
            return new Reply(1);
        });

        // the staff seats are bought, not set: a settings save keeps the company's count
        for (String path : new String[] {"corp/corporation/setting/update", "corp/corporation/setting/system/update"}) {
            server.route(path, Access.CORP, c -> {
                c.body.remove("maxStaffCount");
                return server.generic.handle(server.catalog.get(c.path), c);
            });
        }

        // the pay types in the order the company made them (cash first): check-out preselects the first
        for (String path : new String[] {"corp/pay_type/query/all", "corp/pay_type/query/list"}) {
            server.route(path, Access.CORP, c -> {
                List<JsonObject> types = J.objects(server.generic.handle(server.catalog.get(c.path), c).data.getAsJsonArray());
                types.sort(Comparator.comparingLong(type -> J.num(type, "payTypeId")));
                return new Reply(J.array(types));
            });
        }

        // the company's profile: its introduction pictures are always a list (empty until the company adds some)
        server.route("corp/corporation/info", Access.CORP, c -> {
            Reply reply = server.generic.handle(server.catalog.get(c.path), c);
            if (reply.data != null && reply.data.isJsonObject() && !J.has(reply.data.getAsJsonObject(), "corpImgsIntro")) {
                reply.data.getAsJsonObject().add("corpImgsIntro", new JsonArray());
            }
            return reply;
        });

        // the company's settings, with its admin's name, phone and e-mail, which the cloud store's contact person screen shows
        server.route("corp/corporation/setting/list", Access.CORP, c -> {
            JsonObject setting = server.generic.single("CorporationSetting", c).deepCopy();
            JsonObject corp = server.records.first(c.corp(), "Corporation", r -> true);
            for (String[] k : new String[][] {{"staffName", "adminName"}, {"staffPhone", "adminPhone"}, {"staffEmail", "adminEmail"}}) {
                setting.addProperty(k[0], J.str(corp, k[1]));
            }
            return new Reply(setting);
        });
        // a new store: the app only offers it to companies whose plan has several stores (departmentFlag bit 1,
        // set by the maker); how many a plan allows is held nowhere this server can read, so none is refused
        server.route("corp/store/validate_store_count", Access.CORP, c -> new Reply(null));

        // the stock modules: each flag word the request carries replaces the company's whole word (the
        // app sends 0 for the words it leaves alone); the product flag word is the product setting's
        server.route("corp/corporation/setting/update_for_module", Access.CORP, c -> {
            JsonObject setting = server.generic.single("CorporationSetting", c);
            for (String word : new String[] {"moduleFlag", "availableStockFlag", "stockOrderFlag", "costCalculationType"}) {
                if (J.num(c.body, word) != 0) {
                    setting.addProperty(word, J.num(c.body, word));
                }
            }
            setting.addProperty("modifyTime", System.currentTimeMillis());
            if (J.num(c.body, "productFlag") != 0) {
                JsonObject product = server.generic.single("ProductSetting", c);
                product.addProperty("productFlag", J.num(c.body, "productFlag"));
                product.addProperty("modifyTime", System.currentTimeMillis());
            }
            return new Reply(null);
        });

        // the product switches: one flag word of the company's product setting
        server.route("corp/product/setting/update_product_flag", Access.CORP, c -> {
            JsonObject setting = server.generic.single("ProductSetting", c);
            setting.addProperty("productFlag", J.num(c.body, "productFlag"));
            if (J.has(c.body, "minNumStep")) {
                setting.addProperty("minNumStep", J.num(c.body, "minNumStep"));
            }
            setting.addProperty("sysVersion", J.num(setting, "sysVersion") + 1);
            setting.addProperty("modifyTime", System.currentTimeMillis());
            return new Reply(null);
        });

        // the company's industry template: which product and cloud setting rows the app offers it (set when it registers)
        server.route("corp/industry_config/get_corp_template_app", Access.CORP, c -> new Reply(server.generic.single("IndustryConfig", c)));
        // the checks before a batch or secondary unit switch is saved (CheckProductFlagResp carries nothing): batches
        // can't be turned off while a batch-managed product still holds stock
        server.route("corp/corporation/setting/check_for_batch", Access.CORP, c -> {
            if ((J.num(c.body, "productFlag") & BATCH_MANAGEMENT) == 0 && server.records.first(c.corp(), "Product",
                p -> (J.num(p, "batchStatus") & BATCH_OPEN) != 0 && Math.abs(J.dbl(p, "productStock")) > 0.0001) != null) {
                throw new Fault(PRODUCTS_HAVE_BATCHES, "some products have batches");
            }
            return new Reply(J.obj());
        });
        server.route("corp/corporation/setting/check_for_auxiliary_unit", Access.CORP, c -> new Reply(J.obj()));

        // the product attributes as the attribute settings save them: each one sent replaces the one of its id
        server.route("corp/product/setting/update_attr", Access.CORP, c -> {
            JsonObject setting = server.generic.single("ProductSetting", c);
            for (JsonObject sent : J.objects(J.arr(c.body, "attrList"))) {
                JsonObject attr = J.objects(J.arr(setting, "attrList")).stream().filter(a -> J.num(a, "attrId") == J.num(sent, "attrId"))
                    .findFirst().orElseThrow(() -> new Fault(OperatorServer.BAD_REQUEST, "no such attribute"));
                J.merge(attr, sent);
            }
            setting.addProperty("sysVersion", J.num(setting, "sysVersion") + 1);
            setting.addProperty("modifyTime", System.currentTimeMillis());
            return new Reply(null);
        });
        // a spec of the spec settings, added (no id yet) or edited with its values, answered as stored
        server.route("product/basis_info/spec_info_edit", Access.CORP, c -> {
            JsonObject stored = J.num(c.body, "specId") > 0 ? server.records.get(c.corp(), "Spec", J.num(c.body, "specId")) : null;
            if (stored == null) {
                stored = server.records.add(c.corp(), "Spec", c.body.deepCopy());
            } else {
                J.merge(stored, c.body);
                stored.addProperty("sysVersion", J.num(stored, "sysVersion") + 1);
            }
            return new Reply(stored);
        });
        // the default unit rules are kept as records (UnitRule); the stand-in knows no limit on their count
        server.route("corp/default_unit_rule/count_check", Access.CORP, c -> new Reply(J.obj("msg", null)));
        // the sale price types as the custom price screen saves them: each one sent replaces the one of its id
        server.route("corp/product/setting/update_price", Access.CORP, c -> {
            JsonObject setting = server.generic.single("ProductSetting", c);
            for (JsonObject sent : J.objects(J.arr(c.body, "priceTypeList"))) {
                JsonObject price = J.objects(J.arr(setting, "priceTypeList")).stream()
                    .filter(p -> J.num(p, "priceTypeId") == J.num(sent, "priceTypeId"))
                    .findFirst().orElseThrow(() -> new Fault(OperatorServer.BAD_REQUEST, "no such price type"));
                J.merge(price, sent);
            }
            setting.addProperty("sysVersion", J.num(setting, "sysVersion") + 1);
            setting.addProperty("modifyTime", System.currentTimeMillis());
            return new Reply(null);
        });
        // the company's eight product attributes (not the goods number), each with whether the cloud store
        // shows it (cloudShowStatus), and the switches the app sends one at a time by the attribute's name
        server.route("corp/product/cloud/attr/list", Access.CORP, c -> {
            JsonArray attrs = new JsonArray();
            for (JsonObject attr : J.objects(J.arr(server.generic.single("ProductSetting", c), "attrList"))) {
                if (J.num(attr, "attrId") > 0) {
                    attrs.add(J.obj("attrKeyValue", J.str(attr, "attrKeyValue"), "selected", J.bool(attr, "cloudShowStatus")));
                }
            }
            return new Reply(attrs);
        });
        server.route("corp/product/cloud/attr/update", Access.CORP, c -> {
            JsonObject setting = server.generic.single("ProductSetting", c);
            for (JsonObject change : J.objects(J.arr(c.body, "attrList"))) {
                JsonObject attr = J.objects(J.arr(setting, "attrList")).stream()
                    .filter(a -> J.num(a, "attrId") > 0 && Objects.equals(J.str(a, "attrKeyValue"), J.str(change, "attrKeyValue")))
                    .findFirst().orElseThrow(() -> new Fault(OperatorServer.BAD_REQUEST, "no attribute by that name"));
                attr.addProperty("cloudShowStatus", J.bool(change, "selected") ? 1 : 0);
            }
            setting.addProperty("modifyTime", System.currentTimeMillis());
            return new Reply(null);
        });

        // one staff's device prints what is sent to the company's remote printer
        server.route("corp/corporation/setting/update_remote_print", Access.CORP, c -> {
            JsonObject setting = server.generic.single("CorporationSetting", c);
            String holder = J.str(setting, "remotePrints");
            String me = String.valueOf(c.staff());
            if (J.num(c.body, "force") == 0 && holder != null && !holder.isEmpty() && !holder.equals(me)) {
                return new Reply(J.obj("result", false, "msg", "another staff's device prints for the company"));
            }
            setting.addProperty("remotePrints", me);
            setting.addProperty("printFlag", J.num(c.body, "printFlag"));
            setting.addProperty("modifyTime", System.currentTimeMillis());
            return new Reply(J.obj("result", true, "msg", null));
        });
        // a staff leaves: kept on the staff list as left (staffStatus bit 1); the customers the staff handled go to
        // the staff taking over, or to no handler (the open pool) when none is named
        server.route("corp/staff/delete", Access.CORP, c -> {
            JsonObject staff = server.records.get(c.corp(), "Staff", J.num(c.body, "staffId"));
            long takeOver = J.num(c.body, "takeOverStaffId");
            if (staff == null || J.num(staff, "role") == 1 || takeOver != 0 && server.records.get(c.corp(), "Staff", takeOver) == null) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no such staff");
            }
            staff.addProperty("staffStatus", J.num(staff, "staffStatus") | 1);
            staff.addProperty("modifyTime", System.currentTimeMillis());
            for (JsonObject customer : server.records.list(c.corp(), "Customer")) {
                JsonObject entity = J.child(customer, "customerEntity");
                if (J.num(entity, "handlerStaffId") == J.num(staff, "staffId")) {
                    entity.addProperty("handlerStaffId", takeOver);
                }
            }
            return new Reply(null);
        });
        // a staff's voice announcements: the whole bit word (StaffConfig.voiceBroadcast) replaces the staff's own
        server.route("corp/staff_conf/upsert_voice_broadcast", Access.CORP, c -> {
            long staffId = J.num(c.body, "staffId");
            if (server.records.get(c.corp(), "Staff", staffId) == null) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no such staff");
            }
            JsonObject config = server.records.first(c.corp(), "StaffConfig", r -> J.num(r, "staffId") == staffId);
            if (config == null) {
                config = server.records.add(c.corp(), "StaffConfig", J.obj("staffId", staffId));
            }
            config.addProperty("voiceBroadcast", J.num(c.body, "voiceBroadcast"));
            config.addProperty("modifyTime", System.currentTimeMillis());
            return new Reply(config);
        });
        server.route("crm/customer_tag/count_check", Access.CORP, c -> new Reply(J.obj("result", true, "msg", null)));

        server.route("product/cp/product/get_copy_setting", Access.CORP, c -> new Reply(server.generic.single("CpProductSettingEntity", c)));
        server.route("product/cp/product/set_copy_setting", Access.CORP, c -> {
            JsonObject setting = server.generic.single("CpProductSettingEntity", c);
            JsonObject patch = c.body.deepCopy();
            for (String k : new String[] {"corpId", "staffId", "createTime"}) {
                patch.remove(k);
            }
            J.merge(setting, patch);
            setting.addProperty("modifyTime", System.currentTimeMillis());
            return new Reply(null);
        });

        server.route("product/check/batch/update_product", Access.CORP, c -> {
            // products chosen by id that are gone can't be changed
            JsonArray gone = new JsonArray();
            J.ids(c.body, "productIds").stream().filter(id -> server.records.get(c.corp(), "Product", id) == null).forEach(gone::add);
            return new Reply(J.obj("productFlag", gone.size() > 0 ? 1 : 0, "productIds", gone, "updateType", J.num(c.body, "updateType")));
        });
        server.route("product/batch/update_product", Access.CORP, this::batchUpdate);

        server.route("notify/push/register", Access.CORP, c -> {
            String uuid = J.str(c.body, "deviceUuid") != null ? J.str(c.body, "deviceUuid") : c.uuid;
            JsonObject reg = server.records.first(c.corp(), "PushRegistration", r -> Objects.equals(uuid, J.str(r, "deviceUuid")));
            JsonObject values = J.obj("deviceUuid", uuid, "staffId", c.staff(), "portId", J.num(c.body, "portId"),
                "deviceType", J.str(c.body, "deviceType"), "pushToken", J.str(c.body, "pushToken"));
            if (reg == null) {
                server.records.add(c.corp(), "PushRegistration", values);
            } else {
                J.merge(reg, values);
                reg.addProperty("modifyTime", System.currentTimeMillis());
            }
            return new Reply(null);
        });

        // store codes: QR plates the maker issues for companies to bind; its plates can't be had, so a
        // scanned code is a plate of one code until a company binds it
        server.route("marketing/marketing/app_scan_code", Access.CORP, c -> new Reply(plate(c, J.str(c.body, "code"))));
        server.route("marketing/marketing/bind_corp", Access.CORP, c -> {
            JsonObject plate = plate(c, J.str(c.body, "code"));
            if (J.num(plate, "status") != 0) {
                throw new Fault(OperatorServer.BAD_REQUEST, "this store code is bound already");
            }
            handler(c, plate, J.num(c.body, "defaultHandleStaff"));
            plate.addProperty("corpId", c.corp());
            plate.addProperty("status", 1);
            plate.addProperty("bindTime", System.currentTimeMillis());
            plate.addProperty("staffName", J.str(server.auth.staff(c), "staffName"));
            return new Reply(null);
        });
        server.route("marketing/marketing/update_qrcode_handler", Access.CORP, c -> {
            JsonObject plate = server.records.first(0, "StoreCode", p -> J.num(p, "bundleId") == J.num(c.body, "qrcodeBundleId")
                && J.num(p, "corpId") == c.corp());
            if (plate == null) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no such store code");
            }
            handler(c, plate, J.num(c.body, "defaultHandleStaff"));
            return new Reply(null);
        });
        server.route("marketing/marketing/corp_bind_recode_list", Access.CORP, c -> {
            List<JsonObject> bound = server.records.find(0, "StoreCode", p -> J.num(p, "corpId") == c.corp());
            bound.sort(Comparator.comparingLong((JsonObject p) -> J.num(p, "bindTime")).reversed());
            return OperatorServer.page(bound, c.body).extend(J.obj("totalBundleNum",
                bound.stream().mapToLong(p -> J.num(p, "bundleNum")).sum()));
        });

        server.route("basic/bulletin/config", Access.CORP, c -> new Reply(J.obj("appNavigation", new JsonArray())));
        server.route("basic/bulletin/query_one", Access.CORP, c -> {
            long bulletinId = J.num(c.body, "bulletinId");
            JsonObject m = server.records.find(c.corp(), "BulletinStaffMsg", x -> J.num(x, "bulletinId") == bulletinId).stream()
                .findFirst().orElseThrow(() -> new Fault(OperatorServer.BAD_REQUEST, "no such bulletin"));
            return new Reply(J.obj("bulletinId", bulletinId, "type", J.num(m, "bulletinType"), "subType", J.num(m, "subType"),
                "title", J.str(m, "title"), "pulletinContent", J.str(m, "pulletinContent"), "bulletinStatus", 1));
        });
        server.route("basic/bulletin/msg/mark", Access.CORP, c -> {
            long bulletinId = J.num(c.body, "bulletinId");
            for (JsonObject m : server.records.find(c.corp(), "BulletinStaffMsg", m -> J.num(m, "staffId") == c.staff()
                && (bulletinId > 0 ? J.num(m, "bulletinId") == bulletinId : J.num(m, "bulletinType") == J.num(c.body, "bulletinType")))) {
                m.addProperty("msgStatus", READ);
                m.addProperty("modifyTime", System.currentTimeMillis());
            }
            return new Reply(null);
        });
        server.route("basic/bulletin/record/report", Access.CORP, c -> {
            JsonObject rec = c.body.deepCopy();
            rec.addProperty("staffId", c.staff());
            server.records.add(c.corp(), "BulletinRecord", rec);
            return new Reply(null);
        });
    }

    /** The plate of a scanned store code: one of another company's answers 610007. */
    private JsonObject plate(Call c, String code) {
        if (code == null || code.isBlank()) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no store code");
        }
        JsonObject plate = server.records.first(0, "StoreCode", p -> code.equals(J.str(p, "code")));
        if (plate == null) {
            plate = server.records.add(0, "StoreCode", J.obj("code", code, "bundleId", server.records.nextId(), "bundleNum", 1,
                "status", 0));
        } else if (J.num(plate, "corpId") != 0 && J.num(plate, "corpId") != c.corp()) {
            throw new Fault(STORE_CODE_TAKEN, "this store code is bound by another company");
        }
        return plate;
    }

    /** Who handles what comes through a store code, and the page it opens. */
    private void handler(Call c, JsonObject plate, long staffId) {
        JsonObject staff = server.records.get(c.corp(), "Staff", staffId);
        if (staff == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such staff");
        }
        plate.addProperty("defaultHandleStaff", staffId);
        plate.addProperty("defaultHandleStaffName", J.str(staff, "staffName"));
        plate.addProperty("showPage", J.num(c.body, "showPage"));
        plate.addProperty("modifyTime", System.currentTimeMillis());
    }

    /** How many staff the company may have, in its settings and in the company record the app reads. */
    void setStaffSeats(long corpId, int seats) {
        JsonObject setting = server.records.first(corpId, "CorporationSetting", r -> true);
        if (setting == null) {
            setting = server.records.add(corpId, "CorporationSetting", J.obj());
        }
        setting.addProperty("maxStaffCount", seats);
        JsonObject corp = server.records.first(corpId, "Corporation", r -> true);
        if (corp == null) {
            throw new Fault(OperatorServer.NO_BELONG_CORP, "no such company");
        }
        JsonObject flags = J.child(corp, "orderFlagSettingEntity");
        if (flags == null) {
            flags = J.obj("corpSettingId", J.num(setting, "corpSettingId"));
            corp.add("orderFlagSettingEntity", flags);
        }
        flags.addProperty("maxStaffCount", seats);
    }

    private static String named(Call c) {
        String name = J.str(c.body, "taxName");
        if (name == null || name.isBlank()) {
            throw new Fault(OperatorServer.BAD_REQUEST, "a tax rate needs a name");
        }
        double rate = J.dbl(c.body, "taxRate");
        if (rate < 0 || rate >= 1) {
            throw new Fault(OperatorServer.BAD_REQUEST, "a tax rate is from 0 up to 100%");
        }
        return name.trim();
    }

    /** A tax rate the company added (system rates can't be changed). */
    private JsonObject ownRate(Call c) {
        JsonObject rate = server.records.get(c.corp(), "TaxRate", J.num(c.body, "taxRateId"));
        if (rate == null || J.num(rate, "type") == SYSTEM_RATE) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such tax rate of the company's own");
        }
        return rate;
    }

    /** The products a batch edit names: the chosen ids, else those its search selects, less the excluded ones. */
    private List<JsonObject> chosen(Call c) {
        List<Long> ids = J.ids(c.body, "productIds");
        JsonObject search = J.child(c.body, "searchProductRequest");
        List<JsonObject> rows = new ArrayList<>();
        if (!ids.isEmpty()) {
            ids.stream().map(id -> server.records.get(c.corp(), "Product", id)).filter(Objects::nonNull).forEach(rows::add);
        } else {
            rows = server.records.find(c.corp(), "Product", p -> search == null || Generic.matches(p, search, "productId"));
        }
        List<Long> excluded = J.ids(c.body, "excludeProductIds");
        rows.removeIf(p -> excluded.contains(J.num(p, "productId")));
        return rows;
    }

    /** BatchProductRequest.UpdateType: the change each chosen product takes. */
    private Reply batchUpdate(Call c) {
        int type = (int) J.num(c.body, "updateType");
        for (JsonObject p : chosen(c)) {
            long id = J.num(p, "productId");
            JsonObject patch = J.obj("productId", id);
            long status = J.num(p, "productStatus");
            switch (type) {
                case 1: case 2:
                    patch.addProperty("productStatus", type == 1 ? status | ONLINE : status & ~ONLINE);
                    break;
                case 3: case 4:
                    long rec = J.num(c.body, "recommendType");
                    patch.addProperty("recommendType", type == 3 ? J.num(p, "recommendType") | rec : rec == 0 ? 0 : J.num(p, "recommendType") & ~rec);
                    break;
                case 5:
                    patch.addProperty("productMoqQty", J.dbl(c.body, "productMoqQty"));
                    break;
                case 6: case 7:
                    patch.addProperty("alarmStockCount", type == 6 ? J.dbl(c.body, "alarmStockCount") : 0);
                    break;
                case 8:
                    p.add("categoryList", categories(c));
                    break;
                case 9:
                    prices(c, p);
                    break;
                case 10:
                    server.records.remove(c.corp(), "Product", id);
                    continue;
                case 11:
                    patch.addProperty("productLimitPrice", J.dbl(c.body, "limitPrice"));
                    break;
                case 13: case 14:
                    patch.addProperty("batchStatus", type == 13 ? Math.max(BATCH_OPEN, J.num(c.body, "batchStatus")) | BATCH_OPEN : 0);
                    break;
                case 15: case 16:
                    patch.addProperty("syncStatus", type == 15);
                    break;
                case 17: case 18:
                    patch.addProperty("productStatus", type == 17 ? status | SPECIAL_PRICE : status & ~SPECIAL_PRICE);
                    break;
                default:
                    throw new Fault(OperatorServer.NOT_SERVED, "this server does not make batch product edits of type " + type + " yet");
            }
            server.records.update(c.corp(), "Product", patch);
        }
        return new Reply(null);
    }

    /** The categories a batch edit gives: the deepest chosen category of each level model, as the company keeps it. */
    private JsonArray categories(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject m : J.objects(J.arr(c.body, "categoryLevelIds"))) {
            long id = J.num(m, "categoryId3") > 0 ? J.num(m, "categoryId3") : J.num(m, "categoryId2") > 0 ? J.num(m, "categoryId2")
                : J.num(m, "categoryId1");
            JsonObject cat = server.records.get(c.corp(), "Category", id);
            if (cat == null) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no such category: " + id);
            }
            out.add(cat.deepCopy());
        }
        return out;
    }

    /**
     * New prices by PriceReq: each changePriceN names a price type (-1 the cost) and a value that
     * is added (way 2), taken off (3) or set (4), rounded to preciseDigits.
     */
    private void prices(Call c, JsonObject product) {
        JsonObject req = J.child(c.body, "priceReq");
        long way = J.num(req, "changePriceWay");
        if (way < 2 || way > 4) {
            throw new Fault(OperatorServer.NOT_SERVED, "this server does not change prices by proportion or price scale yet");
        }
        double scale = Math.pow(10, J.num(req, "preciseDigits"));
        for (int i = 0; i <= 6; i++) {
            JsonObject change = J.child(req, "changePrice" + i);
            if (change == null) {
                continue;
            }
            double v = J.dbl(change, "price");
            java.util.function.DoubleUnaryOperator f = old -> Math.max(0,
                Math.round((way == 2 ? old + v : way == 3 ? old - v : v) * scale) / scale);
            if (J.num(change, "priceType") == -1) {
                product.addProperty("productCostPrice", f.applyAsDouble(J.dbl(product, "productCostPrice")));
                continue;
            }
            for (JsonObject unit : J.objects(J.arr(product, "unitList"))) {
                for (JsonObject price : J.objects(J.arr(unit, "priceList"))) {
                    if (J.num(price, "priceTypeCode") == J.num(change, "priceType")) {
                        price.addProperty("price", f.applyAsDouble(J.dbl(price, "price")));
                    }
                }
            }
        }
    }
}
