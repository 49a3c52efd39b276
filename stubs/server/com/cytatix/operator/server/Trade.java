package com.cytatix.operator.server;

import com.cytatix.operator.server.OperatorServer.Access;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Server stand-in: the company data the app loads after login (MergeCorporation, MergeStaff),
 * products (stock totals, barcode search, the recycle bin) and the sums the lists show.
 */
public final class Trade {
    private final OperatorServer server;

    Trade(OperatorServer server) {
        this.server = server;
    }

    void register() {
        server.route("corp/merge/corp_all", Access.CORP, c -> new Reply(composite("MergeCorporation", c)));
        server.route("corp/merge/staff_all", Access.CORP, c -> new Reply(composite("MergeStaff", c)));
        server.route("product/product_v2/add", Access.CORP, c -> new Reply(J.num(addProduct(c.body.deepCopy(), c), "productId")));
        server.route("product/product_combine/add", Access.CORP, c -> new Reply(J.num(addProduct(c.body.deepCopy(), c), "productId")));
        server.route("product/product_v2/update", Access.CORP, this::updateProduct);
        server.route("product/product_combine/update", Access.CORP, this::updateProduct);
        // deleted products, each with when it was deleted (the bin keeps that as its modifyTime) and by whom
        server.route("product/query/recycle_product", Access.CORP, c -> {
            List<JsonObject> bin = new java.util.ArrayList<>();
            server.records.removed(c.corp(), "Product").forEach(p -> {
                JsonObject staff = server.records.get(c.corp(), "Staff", J.num(p, "deleteStaffId"));
                bin.add(J.merge(J.obj("deleteTime", J.num(p, "modifyTime"), "staffName", staff == null ? null : J.str(staff, "staffName")), p));
            });
            return OperatorServer.page(bin, c.body);
        });
        server.route("product/batch/recycle_product", Access.CORP, this::restoreProducts);
        for (String list : new String[] {"default/or/search/list", "stock_product/search_or_list", "transfer_product/search_or_list"}) {
            server.route("product/" + list + "/sum", Access.CORP, this::productSum);
        }
        for (String scan : new String[] {"sale_product", "stock_product", "transfer_product"}) {
            server.route("product/" + scan + "/search_barcode", Access.CORP, this::byBarcode);
        }
        // what the customers the customer list selects have and owe
        server.route("crm/customer/customer/query_sum", Access.CORP, c -> {
            double balance = 0;
            double debt = 0;
            for (JsonObject customer : server.customers.listed(c)) {
                balance += J.dbl(Sales.trade(customer), "customerBalance");
                debt += J.dbl(Sales.trade(customer), "salesDebt");
            }
            return new Reply(J.obj("totalBalance", balance, "totalSaleDebt", debt));
        });
        server.route("corp/server/ping", Access.OPEN, c -> new Reply(null));
        // the product pickers' filter: the company's top categories (their children are read a level at a time)
        server.route("product/filter/init", Access.CORP, c -> {
            List<JsonObject> top = server.records.find(c.corp(), "Category", r -> J.num(r, "parentId") == 0);
            top.sort(java.util.Comparator.comparingLong(r -> J.num(r, "categorySort")));
            return new Reply(J.obj("corpId", c.corp(), "categoryList", J.array(top), "productStateList", new JsonArray()));
        });
        server.route("crm/customer/validate_del_customer", Access.CORP, c -> {
            JsonObject customer = server.records.get(c.corp(), "Customer", J.num(c.body, "customerId"));
            JsonObject t = customer == null ? J.obj() : Sales.trade(customer);
            if (J.dbl(t, "salesDebt") > 0.0001) {
                throw new Fault(230015, "the customer still owes money");
            }
            if (Math.abs(J.dbl(t, "customerBalance")) > 0.0001) {
                throw new Fault(1500078, "the customer still has a balance");
            }
            return new Reply(null);
        });
        server.route("crm/supplier/validate_del_supplier", Access.CORP, c -> {
            for (long id : server.generic.ids("Supplier", c.body)) {
                JsonObject supplier = server.records.get(c.corp(), "Supplier", id);
                JsonObject t = supplier == null ? J.obj() : Sales.supplierTrade(supplier);
                if (Math.abs(J.dbl(t, "supplierBalance")) > 0.0001 || J.dbl(t, "totalDebt") > 0.0001) {
                    throw new Fault(230028, "the supplier still has a balance or debt");
                }
            }
            return new Reply(null);
        });
        server.route("crm/customer/match_customer_no", Access.CORP, c -> new Reply(server.records.first(c.corp(), "Customer",
            r -> J.str(c.body, "customerNo") != null && J.str(c.body, "customerNo").equals(J.str(J.child(r, "customerEntity"), "customerNo"))
                && J.numAt(r, "customerEntity.customerId") != J.num(c.body, "customerId")) != null));
        server.route("product/category/check_reference", Access.CORP, c -> {
            long id = J.num(c.body, "categoryId");
            boolean used = server.records.first(c.corp(), "Product", p -> J.objects(J.arr(p, "categoryList")).stream()
                .anyMatch(k -> J.num(k, "categoryId") == id)) != null;
            return new Reply(J.obj("result", used, "msg", used ? "products use this category" : ""));
        });
        server.route("crm/customer_tag/count_used_by_id", Access.CORP, c -> new Reply(server.records.find(c.corp(), "Customer",
            r -> J.numAt(r, "customerEntity.customerTagId") == J.num(c.body, "tagId") && J.num(c.body, "tagId") > 0).size()));
        server.route("corp/warehouse/check_close", Access.CORP, c -> {
            long id = J.num(c.body, "warehouseId");
            boolean other = server.records.first(c.corp(), "Warehouse", w -> J.num(w, "warehouseId") != id
                && J.num(w, "warehouseStatus") != 2) != null;
            int stocked = server.records.find(c.corp(), "Product", p -> J.objects(J.arr(p, "stocks")).stream()
                .anyMatch(w -> J.num(w, "warehouseId") == id && Math.abs(J.dbl(w, "warehouseStock")) > 0.0001)).size();
            return new Reply(J.obj("result", other, "count", stocked, "msg", other ? "" : "the company's last warehouse can't be stopped"));
        });
        server.route("basic/bulletin/msg/query_summary", Access.CORP, c -> new Reply(J.obj("systemCount",
            server.records.find(c.corp(), "BulletinStaffMsg", m -> J.num(m, "staffId") == c.staff() && J.num(m, "bulletinType") == 0 && J.num(m, "msgStatus") == 0).size(), "activityCount", 0,
            "borrowCount", 0, "functionCount", 0, "productChangeCount", 0, "protocolCount", 0)));
        // the shipping options (logistics lines) the maker's platform keeps for a company, as check-out lists them
        server.route("order/pai_fa/config/logistics/query_by_page", Access.CORP, c -> OperatorServer.page(
            server.records.find(c.corp(), "Logistics", r -> true), c.body));
    }

    /**
     * Test only: the maker's platform sets up a shipping option for a company (logisticsType 0 pick-up
     * at its address, else delivered; confStatus 1: usable for the company's orders), as only the
     * real platform does, with its freight and its cash-on-delivery service fee; check-out lists it. Returns its logisticsId.
     */
    public static long offerShippingOption(OperatorServer server, long corpId, String name, int logisticsType, double shippingFee,
                                           double codServiceFee) {
        synchronized (server) {
            return J.num(server.records.add(corpId, "Logistics", J.obj("logisticsName", name, "logisticsType", logisticsType,
                "shippingFee", shippingFee, "codServiceFee", codServiceFee, "confStatus", 1, "status", 1)), "logisticsId");
        }
    }

    /** Count, stock and its value at cost and at the first sale price, over the products a list selects. */
    private Reply productSum(Call c) {
        double count = 0;
        double stock = 0;
        double cost = 0;
        double price = 0;
        for (JsonObject p : server.generic.list("Product", c)) {
            count++;
            stock += J.dbl(p, "productStock");
            cost += J.dbl(p, "productStock") * J.dbl(p, "productCostPrice");
            JsonObject unit = J.objects(J.arr(p, "unitList")).stream().findFirst().orElse(null);
            JsonObject first = unit == null ? null : J.objects(J.arr(unit, "priceList")).stream().findFirst().orElse(null);
            price += J.dbl(p, "productStock") * J.dbl(first, "price");
        }
        return new Reply(J.obj("totalCount", count, "totalStock", stock, "totalCost", cost, "totalPrice", price));
    }

    /**
     * The product one of whose units carries the scanned barcode (or whose number it is), with
     * matchStatus 1 and its line in the cart the scan is for (cartId), which the app adds to; none
     * found answers matchStatus 0, which the app takes as a new product.
     */
    private Reply byBarcode(Call c) {
        String code = J.str(c.body, "barcode");
        JsonObject found = server.records.first(c.corp(), "Product", p -> code != null && (code.equals(J.str(p, "productNo"))
            || J.objects(J.arr(p, "unitList")).stream().flatMap(u -> J.objects(J.arr(u, "barcodeList")).stream())
                .anyMatch(b -> code.equals(J.str(b, "barcodeValue")))));
        if (found == null) {
            return new Reply(J.obj("matchStatus", 0));
        }
        JsonObject out = J.obj("product", found, "matchStatus", 1);
        // the sale cart's line (saleProduct) or the stock cart's (stockOrderProduct)
        boolean sale = c.path.startsWith("product/sale_product/");
        JsonObject line = J.num(c.body, "cartId") <= 0 ? null : server.records.first(c.corp(), sale ? "CartLine" : "StockCartLine",
            l -> J.num(l, "cartId") == J.num(c.body, "cartId") && J.num(l, "productId") == J.num(found, "productId"));
        if (line != null) {
            out.add(sale ? "saleProduct" : "stockOrderProduct", line);
        }
        return new Reply(out);
    }

    /**
     * A record made of others (MergeCorporation, MergeStaff): each field is the company's record of
     * its kind (a staff's own where the kind has a staffId), or the list of them; the staff is the
     * caller.
     */
    JsonObject composite(String type, Call c) {
        Class<?> t = server.catalog.record(type);
        if (t == null) {
            throw new Fault(OperatorServer.NOT_SERVED, type + " is not in the build");
        }
        JsonObject out = new JsonObject();
        for (Field f : t.getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            Class<?> ft = f.getType();
            if (List.class.isAssignableFrom(ft)) {
                Class<?> el = Catalog.raw(Catalog.arg(f.getGenericType(), 0));
                if (Generic.isRecord(el)) {
                    out.add(f.getName(), J.array(server.records.list(c.corp(), el.getSimpleName())));
                }
            } else if (ft.getSimpleName().equals("Corporation")) {
                out.add(f.getName(), server.licence.corporation(c.corp()));
            } else if (ft.getSimpleName().equals("Staff")) {
                out.add(f.getName(), server.auth.staff(c));
            } else if (Generic.isRecord(ft)) {
                // the company's (or the staff's) settings of that kind, with their defaults until saved
                out.add(f.getName(), server.generic.single(ft.getSimpleName(), c));
            }
        }
        return out;
    }

    // ---- products ----

    /**
     * Stores a product with its stock totals: per warehouse from its SKU lines, in all from the warehouses.
     * Its SKUs are numbered; a product sent with none (no specs) gets its one SKU without spec elements.
     */
    JsonObject addProduct(JsonObject product, Call c) {
        product.remove("productId");
        product.remove("translate");
        if (J.arr(product, "productSkuModels").size() == 0) {
            product.add("productSkuModels", J.array(List.of(J.obj("elements", new JsonArray()))));
        }
        numberSkus(product);
        priceNames(c.corp(), product);
        totals(product);
        return server.records.add(c.corp(), "Product", product);
    }

    private Reply updateProduct(Call c) {
        JsonObject patch = c.body.deepCopy();
        patch.remove("translate");
        JsonObject product = server.records.get(c.corp(), "Product", J.num(patch, "productId"));
        if (product == null) {
            throw new Fault(210131, "no such product");
        }
        J.mergeDeep(product, patch);
        numberSkus(product);
        priceNames(c.corp(), product);
        totals(product);
        product.addProperty("modifyTime", System.currentTimeMillis());
        product.addProperty("sysVersion", J.num(product, "sysVersion") + 1);
        return new Reply(null);
    }

    /**
     * Names each price of the product's units (Product.Unit.Price.name, which the line screen shows before the
     * price) after the company's price type where the app sent only the type (its id or code).
     */
    private void priceNames(long corp, JsonObject product) {
        JsonObject setting = server.records.first(corp, "ProductSetting", r -> true);
        List<JsonObject> types = setting == null ? List.of() : J.objects(J.arr(setting, "priceTypeList"));
        for (JsonObject unit : J.objects(J.arr(product, "unitList"))) {
            for (JsonObject price : J.objects(J.arr(unit, "priceList"))) {
                String name = J.str(price, "name");
                if (name != null && !name.isEmpty()) {
                    continue;
                }
                types.stream().filter(t -> J.num(price, "priceTypeId") > 0 ? J.num(t, "priceTypeId") == J.num(price, "priceTypeId")
                    : J.num(t, "priceTypeCode") == J.num(price, "priceTypeCode")).findFirst()
                    .ifPresent(t -> price.addProperty("name", J.str(t, "priceTypeName")));
            }
        }
    }

    /** Gives each SKU of the product that has no id yet (a new one) its id, and each stock line of spec values its SKU's id. */
    void numberSkus(JsonObject product) {
        for (JsonObject sku : J.objects(J.arr(product, "productSkuModels"))) {
            if (J.num(sku, "skuId") <= 0) {
                sku.addProperty("skuId", server.records.nextId());
            }
        }
        for (JsonObject ws : J.objects(J.arr(product, "stocks"))) {
            for (JsonObject d : J.objects(J.arr(ws, "details"))) {
                if (J.num(d, "skuId") <= 0 && J.arr(d, "elements").size() > 0) {
                    J.objects(J.arr(product, "productSkuModels")).stream().filter(k -> elementIds(k).equals(elementIds(d)))
                        .findFirst().ifPresent(k -> d.addProperty("skuId", J.num(k, "skuId")));
                }
            }
        }
    }

    private static java.util.Set<Long> elementIds(JsonObject skuOrLine) {
        java.util.Set<Long> ids = new java.util.HashSet<>();
        J.objects(J.arr(skuOrLine, "elements")).forEach(e -> ids.add(J.num(e, "elementId")));
        return ids;
    }

    static void totals(JsonObject product) {
        double total = 0;
        double aux = 0;
        for (JsonObject ws : J.objects(J.arr(product, "stocks"))) {
            JsonArray details = J.arr(ws, "details");
            if (details.size() > 0) {
                double s = 0;
                double a = 0;
                for (JsonObject d : J.objects(details)) {
                    s += J.dbl(d, "stock");
                    a += J.dbl(d, "auxiliaryStock");
                }
                ws.addProperty("warehouseStock", s);
                ws.addProperty("auxiliaryStock", a);
            }
            total += J.dbl(ws, "warehouseStock");
            aux += J.dbl(ws, "auxiliaryStock");
        }
        if (J.arr(product, "stocks").size() > 0) {
            product.addProperty("productStock", total);
            product.addProperty("auxiliaryStock", aux);
        }
        skuStocks(product);
    }

    /**
     * Each SKU's stock per warehouse (ProductSkuModel.stocks) as the product's stock holds it: the one
     * SKU of a product without specs has the warehouse's own stock, a SKU of specs its detail line. A
     * combo (productStatus 0x40) holds no stock of its own: its SKUs carry none.
     */
    private static void skuStocks(JsonObject product) {
        if ((J.num(product, "productStatus") & 0x40) != 0) {
            return;
        }
        long own = Stock.defaultSku(product);
        for (JsonObject sku : J.objects(J.arr(product, "productSkuModels"))) {
            JsonArray rows = new JsonArray();
            for (JsonObject ws : J.objects(J.arr(product, "stocks"))) {
                long warehouseId = J.num(ws, "warehouseId");
                if (own > 0 && J.num(sku, "skuId") == own) {
                    rows.add(J.obj("warehouseId", warehouseId, "stock", J.dbl(ws, "warehouseStock"),
                        "lockStock", J.dbl(ws, "warehouseLockStock"), "auxiliaryStock", J.dbl(ws, "auxiliaryStock")));
                    continue;
                }
                J.objects(J.arr(ws, "details")).stream().filter(d -> J.num(d, "skuId") == J.num(sku, "skuId")).findFirst()
                    .ifPresent(d -> rows.add(J.obj("warehouseId", warehouseId, "stock", J.dbl(d, "stock"),
                        "lockStock", J.dbl(d, "lockStock"), "auxiliaryStock", J.dbl(d, "auxiliaryStock"))));
            }
            sku.add("stocks", rows);
        }
    }

    private Reply restoreProducts(Call c) {
        JsonArray out = new JsonArray();
        for (long id : server.generic.ids("Product", c.body)) {
            JsonObject p = server.records.restore(c.corp(), "Product", id);
            if (p != null) {
                out.add(p);
            }
        }
        return new Reply(out);
    }
}
