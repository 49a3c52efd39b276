package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Server stand-in: printing. The company's bill templates (PrintTemplate) and label templates
 * (LabelPrintTemplate; printWay 1 cloud, 2 local), its cloud printers (CloudPrinter, bound by
 * device number and check code; the makers' device registries can't be had, so any number is a
 * device until another company binds it), the jobs sent to them or to the staff device that prints
 * for the company (PrintTask, the server's own queue: taskStatus 1 waiting, 2 printed, 3 failed as
 * the printing device reports), the print counts of documents, each staff device's print setting
 * (DevicePrintSetting) and the status events of its local print jobs (OrderPrintEvent), and labels
 * made from the company's products as their template lays them out: TSPL commands and a plain PNG,
 * both Base64.
 */
public final class Printing {
    /** Answered to a printer lookup or bind that can't be done; the app shows the message. */
    private static final int PRINTER_FAULT = 290015;
    private static final int CLOUD = 1;
    private static final int LOCAL = 2;
    private static final int WAITING = 1;
    /** Label size in dots (8 a millimetre) when the template gives none: 40 x 30 mm. */
    private static final int DOTS = 8;

    private final OperatorServer server;
    /** The companies given the statement template. */
    private final java.util.Set<Long> statementSeeded = new java.util.HashSet<>();

    Printing(OperatorServer server) {
        this.server = server;
    }

    void register() {
        String t = "corp/print/template/";
        // a company starts with the server's customer statement template (type 10, A4: media size 4), the one the
        // statement's print and share screens take; the app lists it with the company's own templates
        server.route(t + "list", Access.CORP, c -> {
            synchronized (server) {
                if (statementSeeded.add(c.corp())) {
                    server.records.add(c.corp(), "PrintTemplate", J.obj("name", "Customer statement", "type", 10, "mediaSize", 4));
                }
            }
            return server.generic.as("PrintTemplate").handle(c);
        });
        server.route(t + "del", Access.CORP, c -> {
            remove(c, "PrintTemplate", J.num(c.body, "templateId"));
            return new Reply(null);
        });
        server.route(t + "last_use_template", Access.CORP, this::recentTemplates);
        String l = "corp/print/label_template/";
        server.route(l + "list", Access.CORP, c -> new Reply(J.array(labelTemplates(c, CLOUD))));
        server.route(l + "local_list_v2", Access.CORP, c -> new Reply(J.array(labelTemplates(c, LOCAL))));
        server.route(l + "add_or_update", Access.CORP, c -> {
            JsonObject rec = c.body.deepCopy();
            long id = J.num(rec, "templateId");
            if (id > 0 && server.records.get(c.corp(), "LabelPrintTemplate", id) != null) {
                server.records.update(c.corp(), "LabelPrintTemplate", rec);
            } else {
                rec.addProperty("templateId", 0);
                rec.addProperty("id", J.num(server.records.add(c.corp(), "LabelPrintTemplate", rec), "templateId"));
            }
            return new Reply(null);
        });
        server.route(l + "delete", Access.CORP, c -> {
            remove(c, "LabelPrintTemplate", J.num(c.body, "templateId"));
            return new Reply(null);
        });
        server.route("prt/product_label/print_label_template", Access.CORP, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : labelTemplates(c, LOCAL)) {
                out.add(J.obj("index", out.size(), "itemType", J.num(x, "paperSpecType"), "paperSpec", J.str(x, "paperSpec"),
                    "templateId", J.num(x, "templateId"), "name", J.str(x, "name")));
            }
            return new Reply(J.array(out));
        });

        String d = "prt/remote_device/";
        server.route(d + "get_device_by_no", Access.CORP, c -> new Reply(device(c, J.str(c.body, "deviceNo"))));
        server.route(d + "bind", Access.CORP, this::bind);
        server.route(d + "list", Access.CORP, c -> new Reply(J.array(server.records.find(c.corp(), "CloudPrinter",
            p -> J.num(c.body, "devicePrintType") == 0 || (J.num(p, "devicePrintType") & J.num(c.body, "devicePrintType")) != 0))));
        server.route(d + "setUsing", Access.CORP, c -> {
            JsonObject p = printer(c, J.num(c.body, "deviceId"));
            p.addProperty("useStatus", J.has(c.body, "useStatus") ? J.num(c.body, "useStatus") : 1);
            return new Reply(null);
        });
        server.route(d + "update_name", Access.CORP, c -> {
            JsonObject p = printer(c, J.num(c.body, "deviceId"));
            server.records.update(c.corp(), "CloudPrinter", J.obj("deviceId", J.num(p, "deviceId"),
                "printerName", J.str(c.body, "printerName")));
            return new Reply(null);
        });
        server.route(d + "update_deshi_config", Access.CORP, c -> {
            JsonObject p = printer(c, J.num(c.body, "deviceId"));
            server.records.update(c.corp(), "CloudPrinter", J.obj("deviceId", J.num(p, "deviceId"),
                "concentration", J.num(c.body, "concentration"), "rotate", J.num(c.body, "rotate"), "cutPage", J.num(c.body, "cutPage")));
            return new Reply(null);
        });
        server.route(d + "app_delete", Access.CORP, c -> {
            JsonObject p = printer(c, J.num(c.body, "deviceId"));
            server.records.remove(c.corp(), "CloudPrinter", J.num(p, "deviceId"));
            return new Reply(null);
        });

        // bills and labels sent to a cloud printer wait in its queue until the printing device reports them
        for (String doc : new String[] {"", "finance/", "supplier_finance/", "stockInventory/", "stock/", "transfer/", "delivery/",
            "flowFinance/"}) {
            server.route("prt/remote_print/" + doc + "save", Access.CORP, c -> {
                queue(c, doc.isEmpty() ? "order" : doc.substring(0, doc.length() - 1), c.body.deepCopy());
                return new Reply(null);
            });
        }
        server.route("prt/product_label/delivery_label_yun_print", Access.CORP, c -> {
            queue(c, "deliveryLabel", c.body.deepCopy());
            return new Reply(null);
        });
        for (String path : new String[] {"prt/product_label/generate_by_yun", "prt/product_label/batch_generate_by_yun"}) {
            server.route(path, Access.CORP, c -> {
                JsonObject job = J.obj("templateId", J.num(c.body, "templateId"), "deviceSn", J.str(c.body, "deviceSn"),
                    "labels", J.array(J.objects(labels(c))));
                queue(c, "label", job);
                return new Reply(true);
            });
        }
        // delivery labels of a sale for a local printer: one a package ("1/2", "2/2"), as printer commands (TSPL)
        server.route("prt/product_label/delivery_label_print", Access.CORP, c -> {
            JsonObject order = server.sales.order(c);
            JsonObject tpl = server.records.get(c.corp(), "PrintTemplate", J.num(c.body, "templateId"));
            long size = tpl == null ? 0 : J.num(tpl, "mediaSize");
            int n = (int) Math.max(1, J.num(c.body, "printNumber"));
            List<String> out = new ArrayList<>();
            for (int i = 1; i <= n; i++) {
                List<String[]> lines = new ArrayList<>();
                for (String text : new String[] {J.str(order, "orderNum"), J.str(order, "customerName"), J.str(order, "customerAddress"), i + "/" + n}) {
                    if (text != null && !text.isEmpty()) {
                        lines.add(new String[] {"text", text});
                    }
                }
                out.add(b64(tspl(lines, size == 2 ? 60 : size == 3 ? 50 : 100, size == 2 ? 80 : size == 3 ? 70 : 100, 1)
                    .getBytes(StandardCharsets.UTF_8)));
            }
            return new Reply(J.tree(out));
        });
        server.route("prt/remote_print/report", Access.CORP, c -> {
            JsonObject task = server.records.get(c.corp(), "PrintTask", J.num(c.body, "taskId"));
            if (task == null) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no such print job");
            }
            server.records.update(c.corp(), "PrintTask", J.obj("taskId", J.num(task, "taskId"),
                "taskStatus", J.num(c.body, "taskStatus"), "failType", J.num(c.body, "failType")));
            return new Reply(null);
        });

        // how a staff's device prints (templates, printers, mode), one setting a device; what its local prints went through
        server.route("corp/print_upload/save_device_print_setting", Access.CORP, c -> {
            JsonObject old = server.records.first(c.corp(), "DevicePrintSetting",
                x -> J.num(x, "staffId") == c.staff() && String.valueOf(J.str(c.body, "deviceUuid")).equals(J.str(x, "deviceUuid")));
            if (old != null) {
                server.records.remove(c.corp(), "DevicePrintSetting", server.records.id("DevicePrintSetting", old));
            }
            JsonObject rec = c.body.deepCopy();
            rec.addProperty("staffId", c.staff());
            server.records.add(c.corp(), "DevicePrintSetting", rec);
            return new Reply(null);
        });
        server.route("corp/print_upload/save_order_print_event", Access.CORP, c -> {
            server.records.add(c.corp(), "OrderPrintEvent", c.body.deepCopy());
            return new Reply(null);
        });

        // documents count the times they were printed
        server.route("order/sale_order/add_up_print_count", Access.CORP, c -> printed(c, "Order", List.of(J.num(c.body, "orderId"))));
        server.route("transfer/transfer_order/add_up_print_count", Access.CORP,
            c -> printed(c, "TransferOrder", List.of(J.num(c.body, "orderId"))));
        server.route("dvy/delivery/report_print", Access.CORP, c -> printed(c, "DeliveryOrder", J.ids(c.body, "ids")));

        // labels made for a local printer
        for (String path : new String[] {"prt/product_label/generate", "prt/product_label/generate_v2",
            "prt/product_label/batch_generate", "prt/product_label/batch_generate_v2", "prt/custom_label/custom_label_print"}) {
            server.route(path, Access.CORP, c -> {
                JsonArray made = labels(c);
                // labels of products deleted since they were chosen are left out and counted
                return new Reply(made).extend(J.obj("delCount", String.valueOf(J.objects(J.arr(c.body, "productLabels")).size() - made.size())));
            });
        }
    }

    /**
     * For tests only (plain Java, not reachable over HTTP): the company's plan offers remote
     * printing (CorporationSetting.departmentFlag bit 0x400), as the real server sets it for such
     * a plan; the print settings then let one staff's device take the company's remote prints.
     */
    public static void offerRemotePrint(OperatorServer server, long corpId) {
        synchronized (server) {
            JsonObject setting = server.records.first(corpId, "CorporationSetting", r -> true);
            setting.addProperty("departmentFlag", J.num(setting, "departmentFlag") | 0x400);
        }
    }

    private void remove(Call c, String kind, long id) {
        if (server.records.remove(c.corp(), kind, id) == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such template");
        }
    }

    /** The label templates of one print way; local ones of the asked sort (customType 1 industry, 0 plain). */
    private List<JsonObject> labelTemplates(Call c, int way) {
        List<JsonObject> rows = server.records.find(c.corp(), "LabelPrintTemplate", x -> (J.num(x, "printWay") == 0 ? LOCAL
            : J.num(x, "printWay")) == way && (!J.has(c.body, "customType") || J.bool(x, "customType") == (J.num(c.body, "customType") == 1)));
        rows.sort(Comparator.comparingLong((JsonObject x) -> J.num(x, "createTime")));
        return rows;
    }

    /** The templates of the order type that this staff's print jobs used, last used first. */
    private Reply recentTemplates(Call c) {
        List<JsonObject> tasks = server.records.find(c.corp(), "PrintTask", x -> J.num(x, "taskSenderId") == c.staff()
            && J.num(x, "orderType") == J.num(c.body, "orderType") && J.num(x, "templateId") > 0);
        tasks.sort(Comparator.comparingLong((JsonObject x) -> J.num(x, "createTime")).reversed());
        List<Long> seen = new ArrayList<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : tasks) {
            JsonObject tpl = server.records.get(c.corp(), "PrintTemplate", J.num(task, "templateId"));
            if (tpl != null && !seen.contains(J.num(tpl, "templateId"))) {
                seen.add(J.num(tpl, "templateId"));
                out.add(J.obj("name", J.str(tpl, "name"), "templateId", J.num(tpl, "templateId"), "mediaSize", J.num(tpl, "mediaSize")));
            }
        }
        return new Reply(J.array(out));
    }

    private JsonObject boundTo(String deviceNo) {
        for (long corp : server.records.corps()) {
            JsonObject p = server.records.first(corp, "CloudPrinter", x -> deviceNo.equals(J.str(x, "deviceNo")));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /** A device by its number: the company's own printer, else an unbound device; one bound elsewhere is refused. */
    private JsonObject device(Call c, String deviceNo) {
        if (deviceNo == null || deviceNo.isBlank()) {
            throw new Fault(PRINTER_FAULT, "enter the printer's device number");
        }
        JsonObject p = boundTo(deviceNo.trim());
        if (p != null && J.num(p, "corpId") != c.corp()) {
            throw new Fault(PRINTER_FAULT, "this printer is bound to another company");
        }
        return p != null ? p : J.obj("deviceNo", deviceNo.trim(), "bindStatus", 0, "useStatus", 0);
    }

    private Reply bind(Call c) {
        JsonObject dev = device(c, J.str(c.body, "deviceNo"));
        if (J.num(dev, "deviceId") > 0) {
            throw new Fault(PRINTER_FAULT, "this printer is already bound");
        }
        if (J.str(c.body, "checkCode") == null || J.str(c.body, "checkCode").isBlank()) {
            throw new Fault(PRINTER_FAULT, "enter the printer's check code");
        }
        JsonObject corp = server.records.first(c.corp(), "Corporation", r -> true);
        long now = System.currentTimeMillis();
        JsonObject bound = server.records.add(c.corp(), "CloudPrinter", J.obj("deviceNo", J.str(dev, "deviceNo"), "checkCode", J.str(c.body, "checkCode"),
            "printerName", J.str(c.body, "printerName"), "deviceName", J.str(c.body, "printerName"), "deviceType",
            J.num(c.body, "deviceType"), "systemType", J.num(c.body, "systemType"), "devicePrintType",
            J.num(c.body, "devicePrintType") == 0 ? 3 : J.num(c.body, "devicePrintType"), "bindTime", now, "bindCorpId", c.corp(),
            "bindCorpName", J.str(corp, "corpName"), "bindStatus", 1, "useStatus", 0, "status", 1, "sysStatus", 1));
        return new Reply(true).extend(J.obj("deviceId", String.valueOf(J.num(bound, "deviceId"))));
    }

    private JsonObject printer(Call c, long deviceId) {
        JsonObject p = server.records.get(c.corp(), "CloudPrinter", deviceId);
        if (p == null) {
            throw new Fault(PRINTER_FAULT, "no such cloud printer");
        }
        return p;
    }

    /**
     * Puts a job in a queue: a bill sent for remote print (printModel 0 with no device) in that of
     * the staff whose device prints for the company (CorporationSetting.remotePrints); the rest in
     * a cloud printer's: the one named, else the company's printer in use.
     */
    private void queue(Call c, String docType, JsonObject job) {
        if ("order".equals(docType) && J.num(job, "printModel") == 0 && J.num(job, "deviceId") == 0) {
            String staff = J.str(server.generic.single("CorporationSetting", c), "remotePrints");
            if (staff == null || staff.isEmpty()) {
                throw new Fault(PRINTER_FAULT, "no staff's device prints for the company");
            }
            job.remove("taskId");
            job.addProperty("printStaffId", Long.parseLong(staff.split(",")[0].trim()));
            job.addProperty("docType", docType);
            job.addProperty("taskStatus", WAITING);
            server.records.add(c.corp(), "PrintTask", job);
            return;
        }
        JsonObject p = J.num(job, "deviceId") > 0 ? server.records.get(c.corp(), "CloudPrinter", J.num(job, "deviceId"))
            : J.str(job, "deviceSn") != null ? server.records.first(c.corp(), "CloudPrinter", x -> J.str(job, "deviceSn").equals(J.str(x, "deviceNo")))
            : server.records.first(c.corp(), "CloudPrinter", x -> J.num(x, "useStatus") == 1);
        if (p == null) {
            throw new Fault(PRINTER_FAULT, "no cloud printer of this company is bound or in use");
        }
        job.remove("taskId");
        job.addProperty("deviceId", J.num(p, "deviceId"));
        job.addProperty("deviceNo", J.str(p, "deviceNo"));
        job.addProperty("docType", docType);
        job.addProperty("taskStatus", WAITING);
        if (J.num(job, "taskSenderId") == 0) {
            job.addProperty("taskSenderId", c.staff());
        }
        server.records.add(c.corp(), "PrintTask", job);
        p.addProperty("lastPrintTime", System.currentTimeMillis());
    }

    private Reply printed(Call c, String kind, List<Long> ids) {
        for (long id : ids) {
            JsonObject doc = server.records.get(c.corp(), kind, id);
            if (doc == null) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no such document: " + id);
            }
            doc.addProperty("printCount", J.num(doc, "printCount") + 1);
        }
        return new Reply(null);
    }

    // ---- labels ----

    /**
     * The asked labels of products the company still has (ProductLabel rows, with their printer
     * commands and picture), laid out by the request's template (else the product's name, number,
     * price and barcode on 40 x 30 mm).
     */
    private JsonArray labels(Call c) {
        JsonObject tpl = server.records.get(c.corp(), "LabelPrintTemplate", J.num(c.body, "templateId"));
        if (J.num(c.body, "templateId") > 0 && tpl == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such label template");
        }
        int copies = (int) Math.max(1, Math.max(J.num(c.body, "times"), J.num(c.body, "printCount")));
        JsonArray out = new JsonArray();
        for (JsonObject asked : J.objects(J.arr(c.body, "productLabels"))) {
            JsonObject product = server.records.get(c.corp(), "Product", J.num(asked, "productId"));
            if (product == null) {
                continue;
            }
            List<String[]> lines = lines(tpl, product, asked, server.records.first(c.corp(), "ProductSetting", r -> true));
            int w = tpl != null && J.num(tpl, "width") > 0 ? (int) J.num(tpl, "width") : 40;
            int h = tpl != null && J.num(tpl, "height") > 0 ? (int) J.num(tpl, "height") : 30;
            int times = J.num(asked, "times") > 0 ? (int) J.num(asked, "times") : copies;
            JsonObject label = asked.deepCopy();
            label.addProperty("times", times);
            label.add("instructions", J.tree(List.of(b64(tspl(lines, w, h, times).getBytes(StandardCharsets.UTF_8)))));
            label.addProperty("labelImage", b64(png(lines, w, h)));
            out.add(label);
        }
        return out;
    }

    /**
     * The label's lines: {key, text}, in the template's order of the items it prints; where the
     * template prints field names (printFieldName 0, as its preview shows them), a number, unit,
     * price, spec and each attribute come after their name.
     */
    private static List<String[]> lines(JsonObject tpl, JsonObject product, JsonObject asked, JsonObject setting) {
        boolean named = tpl != null && J.num(tpl, "printFieldName") == 0;
        java.util.Map<String, String> names = java.util.Map.of("productNo", "Product no.", "unit", "Unit", "price", "Price",
            "spec", "Specification");
        List<JsonObject> items = tpl == null ? new ArrayList<>() : J.objects(J.arr(tpl, "items"));
        items.removeIf(i -> J.has(i, "select") && !J.bool(i, "select"));
        items.sort(Comparator.comparingLong(i -> J.num(i, "sortNum")));
        List<String> keys = new ArrayList<>();
        items.forEach(i -> keys.add(J.str(i, "itemKey")));
        if (keys.isEmpty()) {
            keys.addAll(List.of("productName", "productNo", "price", "barcode"));
        }
        List<JsonObject> units = J.objects(J.arr(product, "unitList"));
        JsonObject unit = units.stream().filter(u -> J.num(u, "unitIndex") == J.num(asked, "unitIndex")).findFirst()
            .orElse(units.isEmpty() ? new JsonObject() : units.get(0));
        List<String[]> out = new ArrayList<>();
        for (String key : keys) {
            String text = null;
            if ("productName".equals(key) || "productNo".equals(key)) {
                text = J.str(product, key);
            } else if ("unit".equals(key)) {
                text = J.str(unit, "unitName");
            } else if ("price".equals(key)) {
                List<JsonObject> prices = J.objects(J.arr(unit, "priceList"));
                long want = J.num(asked, "priceIndex");
                text = prices.stream().filter(p -> J.num(p, "priceTypeId") == want).findFirst()
                    .or(() -> want >= 0 && want < prices.size() ? java.util.Optional.of(prices.get((int) want)) : java.util.Optional.empty())
                    .map(p -> String.format(java.util.Locale.ROOT, "%.2f", J.dbl(p, "price"))).orElse(null);
            } else if ("barcode".equals(key)) {
                text = J.objects(J.arr(unit, "barcodeList")).stream().map(b -> J.str(b, "barcodeValue"))
                    .filter(v -> v != null && !v.isEmpty()).findFirst().orElse(null);
            } else if ("spec".equals(key)) {
                text = J.objects(J.arr(product, "productSkuModels")).stream().filter(s -> J.num(s, "skuId") == J.num(asked, "skuId"))
                    .map(s -> J.str(s, "specName")).findFirst().orElse(null);
            } else if ("attributes".equals(key)) {
                StringBuilder b = new StringBuilder();
                for (int i = 1; i <= 8; i++) {
                    String a = J.str(product, "productAttr" + i);
                    if (a != null && !a.isEmpty()) {
                        String attr = "productAttr" + i;
                        String name = setting == null ? null : J.objects(J.arr(setting, "attrList")).stream()
                            .filter(x -> attr.equals(J.str(x, "attrKey"))).map(x -> J.str(x, "attrKeyValue")).findFirst().orElse(null);
                        b.append(b.length() > 0 ? " " : "").append(named && name != null && !name.isEmpty() ? name + ": " : "").append(a);
                    }
                }
                text = b.toString();
            }
            if (text != null && !text.isEmpty()) {
                out.add(new String[] {key, named && names.containsKey(key) ? names.get(key) + ": " + text : text});
            }
        }
        return out;
    }

    /** TSPL commands printing the lines top down, a barcode as CODE128. */
    private static String tspl(List<String[]> lines, int w, int h, int times) {
        StringBuilder s = new StringBuilder();
        s.append("SIZE ").append(w).append(" mm,").append(h).append(" mm\r\nGAP 2 mm,0 mm\r\nCLS\r\n");
        int y = DOTS * 2;
        for (String[] l : lines) {
            String text = l[1].replace("\"", "'");
            if ("barcode".equals(l[0])) {
                s.append("BARCODE 16,").append(y).append(",\"128\",48,1,0,2,2,\"").append(text).append("\"\r\n");
                y += 80;
            } else {
                s.append("TEXT 16,").append(y).append(",\"TSS24.BF2\",0,1,1,\"").append(text).append("\"\r\n");
                y += 32;
            }
        }
        return s.append("PRINT 1,").append(times).append("\r\n").toString();
    }

    /** The label as a picture: its lines in black on white, a barcode as its digits (the printer draws its bars from the commands). */
    private static byte[] png(List<String[]> lines, int w, int h) {
        BufferedImage img = new BufferedImage(w * DOTS, h * DOTS, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        int y = DOTS * 2;
        for (String[] l : lines) {
            g.drawString(l[1], 16, y + 20);
            y += "barcode".equals(l[0]) ? 80 : 32;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String b64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
