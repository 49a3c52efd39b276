package com.cytatix.operator.server;

import com.google.gson.JsonObject;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in: what each endpoint of the app's API is, read from the app's own Retrofit
 * interface (remote/KpOperatorApi): its method name, its path, the envelope it answers with, the
 * data type inside, and the type of its body. The record classes of remote/model and pojo give the
 * id field of each kind. Where the interface is not in the build, only the specific handlers answer.
 */
public final class Catalog {
    static final String API = "com.cytatix.operator.remote.KpOperatorApi";
    private static final String[] RECORD_PACKAGES = {
        "com.cytatix.operator.pojo.", "com.cytatix.operator.remote.model.response.", "com.cytatix.operator.remote.model."
    };

    /** One endpoint of the API. */
    static final class Endpoint {
        final String name;
        final String path;
        final String envelope;
        final Type data;
        final Type ext;
        final Class<?> body;

        Endpoint(String name, String path, String envelope, Type data, Type ext, Class<?> body) {
            this.name = name;
            this.path = path;
            this.envelope = envelope;
            this.data = data;
            this.ext = ext;
            this.body = body;
        }

        boolean paged() {
            return envelope.endsWith("PageList");
        }

        boolean listed() {
            return paged() || envelope.endsWith("List") || raw(data) == java.util.List.class;
        }

        /** The element type: T of a list or page envelope, or of ApiResp of a List of T. */
        Class<?> element() {
            if (envelope.endsWith("List") || envelope.endsWith("PageList")) {
                return raw(data);
            }
            return raw(data) == java.util.List.class ? raw(arg(data, 0)) : raw(data);
        }
    }

    /**
     * Kinds whose id the class names don't tell; CartLine and SaleLine are SaleOrderData rows,
     * OutboundLine OutBoundDeliveryOrderProduct rows, StockCartLine and StockOrderLine
     * StockOrderProduct rows, ReturnOrder ReturnOrderInfo rows, StockPart WarehousingSheetBean rows,
     * PrintTask the server's own print queue, ProAttrConstEntity the brand and factory names, WalkIn the
     * company's walk-in customer.
     */
    private static final Map<String, String> OVERRIDES = Map.ofEntries(Map.entry("Corporation", "corpId"),
        Map.entry("CartLine", "saleProductId"), Map.entry("SaleLine", "saleProductId"),
        Map.entry("CorporationSetting", "corpSettingId"), Map.entry("ProductSetting", "corpSettingId"),
        Map.entry("InventorySheet", "stockInventorySheetId"), Map.entry("InventoryProduct", "stockInventorySheetProductId"),
        Map.entry("Delivery", "dvyTaskId"), Map.entry("DeliveryOrder", "dvyOrderId"), Map.entry("OrderExpressInfo", "expressId"),
        Map.entry("OutBoundDeliveryOrder", "outboundOrderId"), Map.entry("OutboundLine", "outboundOrderProductId"),
        Map.entry("CustomExpress", "expressId"), Map.entry("StockCartLine", "stockOrderProductId"),
        Map.entry("StockOrderLine", "stockOrderProductId"), Map.entry("ReturnOrder", "orderId"),
        Map.entry("StockPart", "partOrderId"), Map.entry("RebateOrder", "qrcodeRebateId"),
        Map.entry("CloudPrinter", "deviceId"), Map.entry("PrintTask", "taskId"), Map.entry("BulletinStaffMsg", "bulletinMsgId"),
        Map.entry("ProAttrConstEntity", "attrConstId"), Map.entry(Customers.WALK_IN, "customerEntity.customerId"));
    private final Map<String, Endpoint> byPath = new HashMap<>();
    private final Map<String, Class<?>> classes = new HashMap<>();
    private final Map<String, String> idFields = new HashMap<>();
    private final ClassLoader loader;
    final boolean loaded;

    Catalog(ClassLoader loader) {
        this.loader = loader;
        Class<?> api = load(API);
        Method[] methods;
        try {
            methods = api == null ? new Method[0] : api.getDeclaredMethods();
        } catch (LinkageError e) {
            methods = new Method[0];
        }
        loaded = methods.length > 0;
        for (Method m : methods) {
            String path = null;
            Class<?> body = null;
            for (Annotation a : m.getAnnotations()) {
                if (a.annotationType().getSimpleName().equals("POST")) {
                    path = value(a);
                }
            }
            Annotation[][] params = m.getParameterAnnotations();
            for (int i = 0; i < params.length; i++) {
                for (Annotation a : params[i]) {
                    if (a.annotationType().getSimpleName().equals("Body")) {
                        body = m.getParameterTypes()[i];
                    }
                }
            }
            if (path == null) {
                continue;
            }
            Type envelope = arg(m.getGenericReturnType(), 0);
            String name = raw(envelope) == null ? "" : raw(envelope).getSimpleName();
            byPath.putIfAbsent(trim(path), new Endpoint(m.getName(), trim(path), name,
                arg(envelope, 0), arg(envelope, 1), body));
        }
    }

    static String trim(String path) {
        String p = path.replaceAll("/+", "/");
        return p.startsWith("/") ? p.substring(1) : p;
    }

    java.util.Set<String> paths() {
        return byPath.keySet();
    }

    Endpoint get(String path) {
        return byPath.get(trim(path));
    }

    private static String value(Annotation a) {
        try {
            return (String) a.annotationType().getMethod("value").invoke(a);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private Class<?> load(String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /** The record class of a kind (a simple class name in pojo or remote/model), or null. */
    Class<?> record(String kind) {
        return classes.computeIfAbsent(kind, k -> {
            for (String p : RECORD_PACKAGES) {
                Class<?> c = load(p + k);
                if (c != null) {
                    return c;
                }
            }
            return null;
        });
    }

    /**
     * The id field of a kind: kindId (productId), else the id of its shorter endings (StockOrder's
     * orderId, CustomFlowType's flowTypeId), else id, else that of an entity it holds.
     */
    String idField(String kind) {
        return idFields.computeIfAbsent(kind, k -> {
            if (OVERRIDES.containsKey(k)) {
                return OVERRIDES.get(k);
            }
            Class<?> c = record(k);
            String own = J.lowerFirst(k) + "Id";
            if (c == null) {
                return own;
            }
            String[] words = k.split("(?=[A-Z])");
            java.util.List<String> candidates = new java.util.ArrayList<>(java.util.List.of(own));
            for (int i = 1; i < words.length; i++) {
                candidates.add(J.lowerFirst(String.join("", java.util.Arrays.copyOfRange(words, i, words.length))) + "Id");
            }
            candidates.add("id");
            for (String candidate : candidates) {
                if (field(c, candidate) != null) {
                    return candidate;
                }
            }
            // an entity nested in the record (Customer.customerEntity.customerId)
            for (Field f : c.getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getType().getName().startsWith("com.cytatix.")
                    && field(f.getType(), own) != null) {
                    return f.getName() + "." + own;
                }
            }
            return own;
        });
    }

    static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    return f;
                }
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    static Class<?> raw(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        return null;
    }

    static Type arg(Type t, int i) {
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            return i < args.length ? args[i] : null;
        }
        return null;
    }

    /**
     * Whether a product of the company corp passes the filters a product list request carries
     * (ProductPageRequest, ProductRecordPageRequest), each read against what the product holds;
     * one not sent (null, empty, 0 or -1 where the app sends that for all) passes every product.
     */
    static boolean picked(OperatorServer server, long corp, JsonObject p, JsonObject body) {
        long status = J.num(p, "productStatus");
        long id = J.num(p, "productId");
        long open = J.num(body, "openFlag");
        List<JsonObject> units = J.objects(J.arr(p, "unitList"));
        // the price of the list's price column (priceType, 1 the first), in the first unit
        double price = units.isEmpty() ? 0 : J.objects(J.arr(units.get(0), "priceList")).stream().filter(x -> J.num(x, "priceTypeCode")
            == Math.max(1, J.num(body, "priceType"))).mapToDouble(x -> J.dbl(x, "price")).findFirst().orElse(0);
        double stock = J.dbl(p, "productStock");
        double left = stock - J.dbl(p, "productLockStock");
        // the sale status attribute, "0" off sale, "1" on sale, which holds only where the company uses it; else on sale
        JsonObject setting = server.records.first(corp, "ProductSetting", r -> true);
        String sale = J.objects(J.arr(setting, "attrList")).stream().noneMatch(a -> "saleStatus".equals(J.str(a, "attrKey")) && J.bool(a, "attrStatus"))
            ? "1" : J.objects(J.arr(p, "attrList")).stream().filter(a -> "saleStatus".equals(J.str(a, "attrKey"))).map(a -> J.str(a, "attrValue"))
            .findFirst().orElse("1");
        List<Long> categories = J.objects(J.arr(p, "categoryList")).stream().map(x -> J.num(x, "categoryId")).toList();
        List<Long> sources = J.ids(body, "uniSourceCorpIds");
        List<Long> types = J.ids(body, "cusRelaTypeIds");
        long cart = J.num(body, "cartId");
        boolean inCart = cart > 0 && java.util.stream.Stream.of("CartLine", "StockCartLine").anyMatch(k -> server.records.first(corp, k,
            l -> J.num(l, "cartId") == cart && J.num(l, "productId") == id) != null);
        return (!J.has(body, "minPrice") || price >= J.dbl(body, "minPrice")) && (!J.has(body, "maxPrice") || price <= J.dbl(body, "maxPrice"))
            && (!J.has(body, "minStock") || stock >= J.dbl(body, "minStock")) && (!J.has(body, "maxStock") || stock <= J.dbl(body, "maxStock"))
            // openFlag: the productStatus bits all set (1 on the shelf, 2 recommended); closeFlag 1: off the shelf
            && (status & open) == open && (J.num(body, "closeFlag") != 1 || (status & 1) == 0)
            && named(body, "productBrand", p) && named(body, "productManufacturer", p)
            // batchStatus 1: batches on (bit 1), 0 off; syncStatus 1 synced, 0 not; saleStatus 1 on sale, 0 off
            && (!J.has(body, "batchStatus") || ((J.num(p, "batchStatus") & 1) == 1) == (J.num(body, "batchStatus") == 1))
            && (!J.has(body, "syncStatus") || J.bool(p, "syncStatus") == (J.num(body, "syncStatus") == 1))
            && (!J.has(body, "saleStatus") || sale.equals(String.valueOf(J.num(body, "saleStatus"))))
            // the sources chosen: the product's sourceType, or the company it was copied from
            && (J.arr(body, "sourceType").size() == 0 && sources.isEmpty() || J.ids(body, "sourceType").contains(J.num(p, "sourceType"))
                || sources.contains(server.copies.source(corp, id)))
            // bargainPrice 2: special price (productStatus bit 0x400), 1: none; the online store's buyers: any of cusRelaTypeIds
            && (J.num(body, "bargainPrice") == 0 || ((status & 0x400) != 0) == (J.num(body, "bargainPrice") == 2))
            && (types.isEmpty() || J.ids(p, "cusRelaTypeIds").stream().anyMatch(types::contains))
            // includeCartProduct 0: in the cart named (cartId), 1: not in it
            && (!J.has(body, "includeCartProduct") || J.num(body, "includeCartProduct") < 0 || inCart == (J.num(body, "includeCartProduct") == 0))
            && (J.num(body, "category") != 1 || J.ids(body, "categoryIds").isEmpty() || categories.stream().anyMatch(J.ids(body, "categoryIds")::contains))
            // stockStatus -1: low (below the alarm level, or none left without one); 1: overstocked, which needs an upper
            // level no product holds
            && J.num(body, "stockStatus") != 1 && (J.num(body, "stockStatus") != -1 || (J.dbl(p, "alarmStockCount") > 0
                ? left < J.dbl(p, "alarmStockCount") : left <= 0))
            // combineType 1: no combos (productStatus bit 0x40), 2: combos only; paiFaSupply 1: on the supply market (bit 0x2000), 0: not
            && (J.num(body, "combineType") != 1 || (status & 0x40) == 0) && (J.num(body, "combineType") != 2 || (status & 0x40) != 0)
            && (!J.has(body, "paiFaSupply") || ((status & 0x2000) != 0) == (J.num(body, "paiFaSupply") == 1));
    }

    /** A name filter (productBrand, productManufacturer): the product's name is one of those chosen, where any are. */
    private static boolean named(JsonObject body, String field, JsonObject p) {
        List<String> names = new java.util.ArrayList<>();
        J.arr(body, field).forEach(e -> names.add(e.getAsString()));
        return names.isEmpty() || names.contains(J.str(p, field));
    }

    /**
     * Test only: the platform gives a company this flag of its platform flags (paiFaFlag; 16: the
     * platform's cloud company, which may report wrong product text), which the real platform sets
     * and no stand-in login carries otherwise; its next login or token exchange tells the app.
     */
    /**
     * Test only: the maker turns on a function of a company (the login's functionFlag; 1: among others the cart's
     * nearby live streams), which only the real server sets; its next login or token exchange tells the app.
     */
    public static void giveFunctionFlag(OperatorServer server, long corpId, int flag) {
        givePlatformFlag(server, corpId, 0);
        synchronized (server) {
            JsonObject held = server.records.first(corpId, "PlatformFlag", r -> true);
            held.addProperty("functionFlag", J.num(held, "functionFlag") | flag);
        }
    }

    public static void givePlatformFlag(OperatorServer server, long corpId, int flag) {
        synchronized (server) {
            JsonObject held = server.records.first(corpId, "PlatformFlag", r -> true);
            if (held == null) {
                server.records.add(corpId, "PlatformFlag", J.obj("paiFaFlag", flag));
            } else {
                held.addProperty("paiFaFlag", J.num(held, "paiFaFlag") | flag);
            }
        }
    }

    /**
     * Server stand-in: the product categories, a tree the app reads a level at a time and adds to a
     * chain at a time, the names a company keeps for its products' brands (type 2) and
     * factories (type 1), corrections of a product's translated text, and the batch edits of lower
     * price limits by percentage and of prices by proportion.
     */
    static final class Products {
        private static final int FACTORY = 1;
        private static final int BRAND = 2;
        private final OperatorServer server;

        Products(OperatorServer server) {
            this.server = server;
        }

        void register() {
            server.route("product/category/list", OperatorServer.Access.CORP,
                c -> new OperatorServer.Reply(J.array(children(c.corp(), J.num(c.body, "categoryId")))));
            server.route("product/category/recursive_add", OperatorServer.Access.CORP, this::addChain);
            // the category search of a product's categories: those whose name holds the text
            server.route("product/query/category_name", OperatorServer.Access.CORP, c -> {
                String text = java.util.Objects.toString(J.str(c.body, "categoryName"), "").toLowerCase();
                return new OperatorServer.Reply(J.array(server.records.find(c.corp(), "Category",
                    r -> J.str(r, "categoryName") != null && J.str(r, "categoryName").toLowerCase().contains(text))));
            });
            // a category's sub-categories, which the cart's product picker opens under it
            server.route("product/search/category/count", OperatorServer.Access.CORP,
                c -> new OperatorServer.Reply(J.array(children(c.corp(), J.num(c.body, "categoryId")))));
            String a = "product/basis_info/";
            server.route(a + "query/pro_attr_const", OperatorServer.Access.CORP, c -> new OperatorServer.Reply(J.array(
                server.records.find(c.corp(), "ProAttrConstEntity", r -> !J.has(c.body, "attrConstType")
                    || J.num(r, "attrConstType") == J.num(c.body, "attrConstType")))));
            server.route(a + "save/pro_attr_const", OperatorServer.Access.CORP, c -> {
                long type = J.num(c.body, "attrConstType");
                String value = J.str(c.body, "attrConstValue") == null ? "" : J.str(c.body, "attrConstValue").trim();
                if (value.isEmpty()) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "a name is needed");
                }
                if (server.records.first(c.corp(), "ProAttrConstEntity", r -> J.num(r, "attrConstType") == type
                    && value.equals(J.str(r, "attrConstValue"))) != null) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "this name is already in the list");
                }
                server.records.add(c.corp(), "ProAttrConstEntity", J.obj("attrConstType", type, "attrConstValue", value));
                return new OperatorServer.Reply(null);
            });
            // how many products carry the name: a brand in productBrand, a factory in productManufacturer
            server.route(a + "get/pro_attr_const/product_count", OperatorServer.Access.CORP, c -> {
                String field = J.num(c.body, "attrConstType") == BRAND ? "productBrand" : "productManufacturer";
                String value = J.str(c.body, "attrConstValue");
                return new OperatorServer.Reply(server.records.find(c.corp(), "Product",
                    p -> value != null && value.equals(J.str(p, field))).size());
            });
            server.route(a + "delete/pro_attr_const", OperatorServer.Access.CORP, c -> {
                if (server.records.remove(c.corp(), "ProAttrConstEntity", J.num(c.body, "attrConstId")) == null) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no such name");
                }
                return new OperatorServer.Reply(null);
            });
            // a product's text and its translation into the language asked for: the real server's machine
            // translation can't be had, so there is none (the app starts from the text itself) until a
            // user's correction is stored
            server.route("product/translation_correct/query", OperatorServer.Access.CORP, c -> {
                JsonObject product = product(c);
                JsonObject fixed = correction(c, J.num(product, "productId"));
                return new OperatorServer.Reply(J.obj("productId", J.num(product, "productId"), "original", translatable(product),
                    "translation", fixed == null ? null : J.child(fixed, "translation").deepCopy()));
            });
            server.route("product/translation_correct/update", OperatorServer.Access.CORP, c -> {
                JsonObject translation = J.child(c.body, "translation");
                if (translation == null) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no translation given");
                }
                long id = J.num(product(c), "productId");
                JsonObject fixed = correction(c, id);
                if (fixed == null) {
                    server.records.add(c.corp(), "ProductTranslation", J.obj("productId", id, "language", J.str(c.body, "language"),
                        "translation", translation.deepCopy()));
                } else {
                    fixed.add("translation", translation.deepCopy());
                }
                return new OperatorServer.Reply(null);
            });
            // the suppliers a product was bought from, each with its last purchase of it, newest first
            server.route("product/query/product_supplier_record", OperatorServer.Access.CORP, c -> {
                JsonObject product = product(c);
                return new OperatorServer.Reply(J.obj("stockOrderProduct", J.obj("product", product),
                    "supplierRecords", J.array(bought(c.corp(), J.num(product, "productId")))));
            });
            // a scanned code that several products carry matches none of them alone (matchStatus 2): the app
            // then lists the products searched by that barcode, which are those carrying it
            for (String scan : new String[] {"sale_product", "stock_product", "transfer_product"}) {
                OperatorServer.Handler one = registered("product/" + scan + "/search_barcode");
                server.route("product/" + scan + "/search_barcode", OperatorServer.Access.CORP, c ->
                    carrying(c.corp(), J.str(c.body, "barcode")).size() > 1 ? new OperatorServer.Reply(J.obj("matchStatus", 2)) : one.handle(c));
            }
            for (String list : new String[] {"default/or/search/list", "stock_product/search_or_list", "transfer_product/search_or_list"}) {
                for (String path : new String[] {"product/" + list, "product/" + list + "/sum"}) {
                    OperatorServer.Handler lists = server.routed(path) != null ? server.routed(path)
                        : c -> server.generic.handle(server.catalog.get(path), c);
                    server.route(path, OperatorServer.Access.CORP, c -> {
                        // only query_modify_product reads a single product's id: the product tab's shared request
                        // keeps the one it last refreshed a row by, which narrows no list
                        c.body.remove("productId");
                        com.google.gson.JsonArray keys = J.arr(c.body, "searchKey");
                        String code = J.str(c.body, "searchText");
                        if (keys.size() == 1 && "\"barcode\"".equals(keys.get(0).toString()) && code != null && !code.trim().isEmpty()) {
                            List<JsonObject> found = carrying(c.corp(), code.trim());
                            c.body.remove("searchText");
                            c.body.add("includeIds", J.tree(found.isEmpty() ? List.of(-1L) : found.stream().map(p -> J.num(p, "productId")).toList()));
                        }
                        // the filter drawer's and the category bar's choices narrow the list and its sums
                        List<Long> asked = J.ids(c.body, "includeIds");
                        List<Long> kept = server.records.find(c.corp(), "Product", p -> (asked.isEmpty() || asked.contains(J.num(p, "productId")))
                            && picked(server, c.corp(), p, c.body)).stream().map(p -> J.num(p, "productId")).toList();
                        c.body.add("includeIds", J.tree(kept.isEmpty() ? List.of(-1L) : kept));
                        return lists.handle(c);
                    });
                }
            }
            // the platform's flags of a company (paiFaFlag), which its login and token exchange carry
            for (String auth : new String[] {"auth/pai_fa/app/login", "auth/pai_fa/app/exchange"}) {
                OperatorServer.Handler signs = registered(auth);
                server.route(auth, OperatorServer.Access.OPEN, c -> {
                    long corp = auth.endsWith("login") ? (J.num(c.body, "toCorpId") != 0 ? J.num(c.body, "toCorpId") : J.num(c.body, "corpId"))
                        : c.session == null ? 0 : c.session.corpId;
                    OperatorServer.Reply r = signs.handle(c);
                    JsonObject flag = corp == 0 ? null : server.records.first(corp, "PlatformFlag", x -> true);
                    if (flag != null && r.data != null && r.data.isJsonObject()) {
                        r.data.getAsJsonObject().addProperty("paiFaFlag", J.num(r.data.getAsJsonObject(), "paiFaFlag") | J.num(flag, "paiFaFlag"));
                        r.data.getAsJsonObject().addProperty("functionFlag", J.num(r.data.getAsJsonObject(), "functionFlag") | J.num(flag, "functionFlag"));
                    }
                    return r;
                });
            }
            // products chosen on the product list put into the sale cart at once: products with specs
            // take no single quantity (210128) unless the request leaves them out
            server.route("order/shopping_cart/product/check_batch_add", OperatorServer.Access.CORP, c -> {
                ordered(c);
                return new OperatorServer.Reply(null);
            });
            OperatorServer.Handler puts = registered("order/shopping_cart/product/add_update");
            server.route("order/shopping_cart/product/batch_add", OperatorServer.Access.CORP, c -> {
                for (JsonObject p : ordered(c)) {
                    List<JsonObject> units = J.objects(J.arr(p, "unitList"));
                    JsonObject unit = units.isEmpty() ? new JsonObject() : units.get(0);
                    long priceTypeId = J.num(c.body, "priceTypeId");
                    double quantity = J.num(c.body, "quantityType") == 2 ? J.dbl(p, "productStock") : J.dbl(c.body, "quantity");
                    double price = J.num(c.body, "priceType") == 2 ? J.dbl(c.body, "price") : Math.round(J.objects(J.arr(unit, "priceList")).stream()
                        .filter(x -> J.num(x, "priceTypeId") == priceTypeId).mapToDouble(x -> J.dbl(x, "price")).findFirst().orElse(0)
                        * J.dbl(c.body, "percent") * 100) / 100.0;
                    JsonObject sku = J.objects(J.arr(p, "productSkuModels")).stream().findFirst().orElse(new JsonObject());
                    JsonObject detail = J.obj("skuId", J.num(sku, "skuId"), "unitIndex", 0, "unitName", J.str(unit, "unitName"), "unitRatio", 1,
                        "quantity", quantity, "price", price, "selectPrice", price, "priceTypeId", priceTypeId);
                    OperatorServer.Call one = new OperatorServer.Call("order/shopping_cart/product/add_update", J.obj("saleProduct",
                        J.obj("cartId", J.num(c.body, "cartId"), "productId", J.num(p, "productId"), "quantityUnitIndex", 0, "priceUnitIndex", 0,
                            "totalQty", quantity, "details", J.array(List.of(detail)))), c.query, c.parts);
                    one.session = c.session;
                    puts.handle(one);
                }
                return new OperatorServer.Reply(null);
            });
            OperatorServer.Handler others = registered("product/batch/update_product");
            server.route("product/batch/update_product", OperatorServer.Access.CORP, c -> {
                int type = (int) J.num(c.body, "updateType");
                if (type == 12 || type == 9 && J.num(J.child(c.body, "priceReq"), "changePriceWay") == 1) {
                    for (JsonObject p : chosen(c)) {
                        if (type == 12) {
                            limits(p, J.dbl(c.body, "limitPrice"));
                        } else {
                            proportions(p, J.child(c.body, "priceReq"));
                        }
                        server.records.update(c.corp(), "Product", J.obj("productId", J.num(p, "productId")));
                    }
                    return new OperatorServer.Reply(null);
                }
                return others.handle(c);
            });
            // a company's specs: each a Spec record holding its groups of values (proSpecGroups); a new
            // spec comes with its default group (specGroupType 0), each group and value gets its id
            OperatorServer.Handler specEdits = registered("product/basis_info/spec_info_edit");
            server.route("product/basis_info/spec_info_edit", OperatorServer.Access.CORP, c -> {
                JsonObject spec = server.records.get(c.corp(), "Spec", J.num(specEdits.handle(c).data.getAsJsonObject(), "specId"));
                if (J.arr(spec, "proSpecGroups").size() == 0) {
                    spec.add("proSpecGroups", J.array(List.of(J.obj("specGroupName", "Default", "specGroupType", 0, "specGroupStatus", 0,
                        "specGroupElements", new com.google.gson.JsonArray()))));
                }
                for (JsonObject group : J.objects(J.arr(spec, "proSpecGroups"))) {
                    if (J.num(group, "specGroupId") <= 0) {
                        group.addProperty("specGroupId", server.records.nextId());
                    }
                    for (JsonObject value : J.objects(J.arr(group, "specGroupElements"))) {
                        value.addProperty("specId", J.num(spec, "specId"));
                        if (J.num(value, "elementId") <= 0) {
                            value.addProperty("elementId", server.records.nextId());
                        }
                    }
                }
                return new OperatorServer.Reply(spec);
            });
            // the specs to choose from, each with the values of all its groups (specElements)
            server.route("product/basis_info/specification/corporation", OperatorServer.Access.CORP, c -> {
                List<JsonObject> out = new java.util.ArrayList<>();
                for (JsonObject spec : server.records.list(c.corp(), "Spec")) {
                    JsonObject one = spec.deepCopy();
                    one.remove("proSpecGroups");
                    Map<Long, JsonObject> values = new java.util.LinkedHashMap<>();
                    J.objects(J.arr(spec, "proSpecGroups")).forEach(g -> J.objects(J.arr(g, "specGroupElements"))
                        .forEach(v -> values.putIfAbsent(J.num(v, "elementId"), v)));
                    one.add("specElements", J.array(new java.util.ArrayList<>(values.values())));
                    out.add(one);
                }
                return new OperatorServer.Reply(J.array(out));
            });
            server.route("product/basis_info/spec/corporation/spec_id", OperatorServer.Access.CORP, c -> new OperatorServer.Reply(spec(c)));
            // a spec stopped (specStatus 1) or taken into use again (0) from the spec list
            server.route("product/basis_info/open_or_stop/spec", OperatorServer.Access.CORP, c -> {
                JsonObject spec = spec(c);
                spec.addProperty("specStatus", J.bool(c.body, "stop") ? 1 : 0);
                spec.addProperty("modifyTime", System.currentTimeMillis());
                return new OperatorServer.Reply(true);
            });
            // a value added to a group of a spec: first in the group, its name not yet in the group
            server.route("product/basis_info/add/spec_group_element", OperatorServer.Access.CORP, c -> {
                JsonObject spec = spec(c);
                JsonObject group = J.objects(J.arr(spec, "proSpecGroups")).stream().filter(g -> J.num(g, "specGroupId") == J.num(c.body, "specGroupId"))
                    .findFirst().orElseThrow(() -> new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no such group of the spec"));
                String name = J.str(c.body, "elementName") == null ? "" : J.str(c.body, "elementName").trim();
                if (name.isEmpty() || J.objects(J.arr(group, "specGroupElements")).stream().anyMatch(v -> name.equals(J.str(v, "elementName")))) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, name.isEmpty() ? "a name is needed" : "this value is already in the group");
                }
                JsonObject value = J.obj("elementId", server.records.nextId(), "specId", J.num(spec, "specId"), "elementName", name,
                    "elementStatus", 0, "elementLevel", 1, "corpId", c.corp());
                com.google.gson.JsonArray values = new com.google.gson.JsonArray();
                values.add(value);
                J.arr(group, "specGroupElements").forEach(values::add);
                group.add("specGroupElements", values);
                spec.addProperty("modifyTime", System.currentTimeMillis());
                return new OperatorServer.Reply(value);
            });
        }

        private JsonObject spec(OperatorServer.Call c) {
            JsonObject spec = server.records.get(c.corp(), "Spec", J.num(c.body, "specId"));
            if (spec == null) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no such spec");
            }
            return spec;
        }

        /**
         * StockOrderProductLastPrice of each supplier this product was bought from: the company's stock
         * orders (not void, not returns) with a line of it, the last order of a supplier giving the last
         * price, quantity and units (of each SKU too), all its orders the total bought in base units.
         */
        private List<JsonObject> bought(long corp, long productId) {
            List<JsonObject> orders = server.records.find(corp, "StockOrder", o -> J.num(o, "supplierId") > 0
                && J.num(o, "orderStatus") != 2 && (J.num(o, "orderTag") & 2) == 0);
            orders.sort(java.util.Comparator.comparingLong((JsonObject o) -> J.num(o, "createTime"))
                .thenComparingLong(o -> J.num(o, "orderId")).reversed());
            Map<Long, JsonObject> out = new java.util.LinkedHashMap<>();
            for (JsonObject order : orders) {
                JsonObject supplier = server.records.get(corp, "Supplier", J.num(order, "supplierId"));
                for (JsonObject line : server.records.find(corp, "StockOrderLine", l -> J.num(l, "orderId") == J.num(order, "orderId")
                    && J.num(l, "productId") == productId)) {
                    double ratio = J.dbl(line, "quantityUnitRatio") == 0 ? 1 : J.dbl(line, "quantityUnitRatio");
                    List<JsonObject> skus = J.objects(J.arr(line, "skuList"));
                    double quantity = skus.stream().mapToDouble(x -> J.dbl(x, "quantity")).sum();
                    JsonObject record = out.get(J.num(order, "supplierId"));
                    if (record == null && supplier != null) {
                        List<JsonObject> sales = new java.util.ArrayList<>();
                        for (JsonObject sku : skus) {
                            sales.add(J.obj("skuId", J.num(sku, "skuId"), "lastPurchasePrice", J.dbl(sku, "purchasePrice"),
                                "purchaseOrigionPrice", J.dbl(sku, "purchaseOrigionPrice"), "lastPriceTime", J.num(order, "createTime"),
                                "lastPriceUnitIndex", J.num(line, "priceUnitIndex"), "lastPriceUnitName", J.str(line, "priceUnitName"),
                                "lastPriceUnitRatio", J.dbl(line, "priceUnitRatio"), "lastUnitQuantity", J.dbl(sku, "quantity"),
                                "lastUnitIndex", J.num(line, "quantityUnitIndex"), "lastUnitName", J.str(line, "quantityUnitName"),
                                "lastUnitRatio", ratio, "auxiliaryUnitName", J.str(line, "auxiliaryUnitName")));
                        }
                        record = J.obj("productId", productId, "supplierEntity", supplier, "lastStockTime", J.num(order, "createTime"),
                            "price", skus.isEmpty() ? 0 : J.dbl(skus.get(0), "purchasePrice"), "priceUnitIndex", J.num(line, "priceUnitIndex"),
                            "priceUnitName", J.str(line, "priceUnitName"), "priceUnitRatio", J.dbl(line, "priceUnitRatio"),
                            "lastUnitIndex", J.num(line, "quantityUnitIndex"), "lastUnitName", J.str(line, "quantityUnitName"),
                            "lastUnitRatio", ratio, "lastUnitQuantity", quantity, "lastQuantity", quantity * ratio,
                            "auxiliaryQuantity", J.dbl(line, "auxiliaryQuantity"), "auxiliaryUnitName", J.str(line, "auxiliaryUnitName"),
                            "totalQuantity", 0, "skuSales", J.array(sales));
                        out.put(J.num(order, "supplierId"), record);
                    }
                    if (record != null) {
                        record.addProperty("totalQuantity", J.dbl(record, "totalQuantity") + quantity * ratio);
                    }
                }
            }
            return new java.util.ArrayList<>(out.values());
        }

        /** The products one of whose units (or SKUs) carries this barcode, or whose number it is. */
        private List<JsonObject> carrying(long corp, String code) {
            return server.records.find(corp, "Product", p -> code != null && (code.equals(J.str(p, "productNo"))
                || java.util.stream.Stream.concat(J.objects(J.arr(p, "unitList")).stream().flatMap(u -> J.objects(J.arr(u, "barcodeList")).stream()),
                    J.objects(J.arr(p, "productSkuModels")).stream().flatMap(k -> J.objects(J.arr(k, "skuBarcodes")).stream()))
                    .anyMatch(b -> code.equals(J.str(b, "barcodeValue")))));
        }

        /**
         * The products a BatchOrderReq chose: ids (region 0), or all its search selects but ids (region
         * 1); those with specs are left out where the request says so, else refused.
         */
        private List<JsonObject> ordered(OperatorServer.Call c) {
            List<Long> ids = J.ids(c.body, "ids");
            JsonObject search = J.child(c.body, "searchProductEsReq");
            List<JsonObject> rows = J.num(c.body, "region") == 1
                ? server.records.find(c.corp(), "Product", p -> !ids.contains(J.num(p, "productId")) && (search == null || Generic.matches(p, search, "productId")))
                : new java.util.ArrayList<>(ids.stream().map(id -> server.records.get(c.corp(), "Product", id)).filter(java.util.Objects::nonNull).toList());
            if (!J.bool(c.body, "ignoreMoreSpecProduct") && rows.stream().anyMatch(p -> J.arr(p, "specDetailList").size() > 0)) {
                throw new OperatorServer.Fault(210128, "some chosen products have specifications");
            }
            rows.removeIf(p -> J.arr(p, "specDetailList").size() > 0);
            if (rows.isEmpty()) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no product chosen");
            }
            return rows;
        }

        /** The stored correction of a product's translation into the call's language, or null. */
        private JsonObject correction(OperatorServer.Call c, long productId) {
            String language = J.str(c.body, "language");
            return server.records.first(c.corp(), "ProductTranslation", r -> J.num(r, "productId") == productId
                && java.util.Objects.equals(language, J.str(r, "language")));
        }

        private JsonObject product(OperatorServer.Call c) {
            JsonObject product = server.records.get(c.corp(), "Product", J.num(c.body, "productId"));
            if (product == null) {
                throw new OperatorServer.Fault(210131, "no such product");
            }
            return product;
        }

        /** ProTranslationDto: the product's texts, with its specs and their elements. */
        private static JsonObject translatable(JsonObject product) {
            JsonObject out = new JsonObject();
            for (String k : new String[] {"productName", "productBrand", "productManufacturer", "sellingPoint", "supplierCompany"}) {
                out.addProperty(k, J.str(product, k));
            }
            for (int i = 1; i <= 8; i++) {
                out.addProperty("productAttr" + i, J.str(product, "productAttr" + i));
            }
            List<JsonObject> specs = new java.util.ArrayList<>();
            for (JsonObject spec : J.objects(J.arr(product, "specDetailList"))) {
                List<JsonObject> elements = new java.util.ArrayList<>();
                for (JsonObject e : J.objects(J.arr(spec, "specElements"))) {
                    elements.add(J.obj("elementId", J.num(e, "elementId"), "elementName", J.str(e, "elementName")));
                }
                specs.add(J.obj("specId", J.num(spec, "specId"), "specName", J.str(spec, "specName"), "elements", J.array(elements)));
            }
            out.add("specs", J.array(specs));
            return out;
        }

        /** The handler another part of this server registered for a path: the batch edits this part does not make go on to it. */
        private OperatorServer.Handler registered(String path) {
            OperatorServer.Handler h = server.routed(path);
            return h != null ? h : c -> {
                throw new OperatorServer.Fault(OperatorServer.NOT_SERVED, "not an endpoint of this server: " + path);
            };
        }

        /** The products a batch edit names: the chosen ids, else those its search selects, less the excluded ones. */
        private List<JsonObject> chosen(OperatorServer.Call c) {
            List<Long> ids = J.ids(c.body, "productIds");
            JsonObject search = J.child(c.body, "searchProductRequest");
            List<JsonObject> rows = ids.isEmpty()
                ? server.records.find(c.corp(), "Product", p -> search == null || Generic.matches(p, search, "productId"))
                : new java.util.ArrayList<>(ids.stream().map(id -> server.records.get(c.corp(), "Product", id))
                    .filter(java.util.Objects::nonNull).toList());
            List<Long> excluded = J.ids(c.body, "excludeProductIds");
            rows.removeIf(p -> excluded.contains(J.num(p, "productId")));
            return rows;
        }

        private static double first(JsonObject priced) {
            List<JsonObject> prices = J.objects(J.arr(priced, "priceList"));
            return prices.isEmpty() ? 0 : J.dbl(prices.get(0), "price");
        }

        /** Type 12: the lower price limit a share (0.15 for 15 percent) of the first sale price, of the product and of each SKU. */
        private static void limits(JsonObject product, double share) {
            List<JsonObject> units = J.objects(J.arr(product, "unitList"));
            product.addProperty("productLimitPrice", Math.round((units.isEmpty() ? 0 : first(units.get(0))) * share * 10000) / 10000.0);
            for (JsonObject sku : J.objects(J.arr(product, "productSkuModels"))) {
                sku.addProperty("limitPrice", Math.round(first(sku) * share * 10000) / 10000.0);
            }
        }

        /**
         * Prices by proportion (changePriceWay 1): changePriceN names the price type N (0: the cost) that
         * becomes its base price type (priceType; 0: the cost) times price (0.15 for 15 percent), in each
         * unit, rounded to preciseDigits decimals.
         */
        private static void proportions(JsonObject product, JsonObject req) {
            double scale = Math.pow(10, J.num(req, "preciseDigits"));
            JsonObject before = product.deepCopy();
            List<JsonObject> units = J.objects(J.arr(product, "unitList"));
            List<JsonObject> bases = J.objects(J.arr(before, "unitList"));
            for (int n = 0; n <= 6; n++) {
                JsonObject change = J.child(req, "changePrice" + n);
                if (change == null) {
                    continue;
                }
                long base = J.num(change, "priceType");
                for (int u = 0; u < units.size(); u++) {
                    JsonObject unit = units.get(u);
                    double from = base == 0 ? J.dbl(before, "productCostPrice") * Math.max(1, J.dbl(unit, "unitRatio")) : J.objects(J.arr(bases.get(u), "priceList"))
                        .stream().filter(p -> J.num(p, "priceTypeCode") == base).mapToDouble(p -> J.dbl(p, "price")).findFirst().orElse(0);
                    double value = Math.round(from * J.dbl(change, "price") * scale) / scale;
                    if (n == 0) {
                        unit.addProperty("purchasePrice", value);
                        if (u == 0) {
                            product.addProperty("productCostPrice", value);
                        }
                        continue;
                    }
                    for (JsonObject price : J.objects(J.arr(unit, "priceList"))) {
                        if (J.num(price, "priceTypeCode") == n) {
                            price.addProperty("price", value);
                        }
                    }
                }
            }
        }

        /** The categories right under a category (0: the top level), in their order. */
        private List<JsonObject> children(long corp, long parentId) {
            List<JsonObject> out = server.records.find(corp, "Category", r -> J.num(r, "parentId") == parentId);
            out.sort(java.util.Comparator.comparingLong((JsonObject r) -> J.num(r, "categorySort")).thenComparingLong(r -> J.num(r, "createTime")));
            return out;
        }

        /**
         * RecursiveAddCategoryRequest: a chain of new categories under parentId, one a level (subs);
         * each is counted as a child of the one above it and knows its ancestors (sourceIds). Answers
         * the deepest.
         */
        private OperatorServer.Reply addChain(OperatorServer.Call c) {
            long parentId = J.num(c.body, "parentId");
            JsonObject parent = parentId == 0 ? null : server.records.get(c.corp(), "Category", parentId);
            if (parentId != 0 && parent == null) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no such category: " + parentId);
            }
            List<JsonObject> subs = J.objects(J.arr(c.body, "subs"));
            subs.sort(java.util.Comparator.comparingLong(x -> J.num(x, "level")));
            if (subs.isEmpty()) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no category named to add");
            }
            JsonObject added = null;
            for (JsonObject sub : subs) {
                String name = J.str(sub, "categoryName") == null ? "" : J.str(sub, "categoryName").trim();
                long above = parent == null ? 0 : J.num(parent, "categoryId");
                if (name.isEmpty()) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "a category needs a name");
                }
                List<JsonObject> siblings = children(c.corp(), above);
                if (siblings.stream().anyMatch(x -> name.equals(J.str(x, "categoryName")))) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "a category of this name is already there");
                }
                String sourceIds = parent == null ? "" : J.str(parent, "sourceIds") == null || J.str(parent, "sourceIds").isEmpty()
                    ? String.valueOf(above) : J.str(parent, "sourceIds") + "," + above;
                added = server.records.add(c.corp(), "Category", J.obj("categoryName", name, "parentId", above,
                    "categoryLevel", parent == null ? 1 : J.num(parent, "categoryLevel") + 1, "sourceIds", sourceIds,
                    "childrenCount", 0, "categorySort", siblings.size()));
                if (parent != null) {
                    parent.addProperty("childrenCount", J.num(parent, "childrenCount") + 1);
                }
                parent = added;
            }
            return new OperatorServer.Reply(added);
        }
    }

    /**
     * Server stand-in: copying products from a linked upper company (the company a lower company
     * buys from). The real server links two companies when the lower one accepts the upper one's
     * share link on the web, which can't be had here: only a test's {@link #link} does it. Each copy
     * is remembered (upper company, its product, the copy here and the copy's modifyTime then), so
     * the list's tabs (cpType 0: not copied yet, 1: copied and not changed since, 2: copied and
     * changed since) and its counts follow the records.
     */
    static final class Copies {
        private final OperatorServer server;
        /** lower company -> its upper companies, in the order they were linked */
        private final Map<Long, java.util.LinkedHashSet<Long>> uppers = new HashMap<>();
        /** lower company -> source product id (of that upper company) -> the copy record */
        private final Map<Long, Map<String, JsonObject>> copies = new HashMap<>();

        Copies(OperatorServer server) {
            this.server = server;
        }

        void link(long upperCorpId, long lowerCorpId) {
            uppers.computeIfAbsent(lowerCorpId, k -> new java.util.LinkedHashSet<>()).add(upperCorpId);
        }

        void register() {
            server.route("corp/rela/upper_corp_list", OperatorServer.Access.CORP, c -> {
                List<JsonObject> out = new java.util.ArrayList<>();
                for (long up : uppers.getOrDefault(c.corp(), new java.util.LinkedHashSet<>())) {
                    JsonObject corp = server.records.first(up, "Corporation", r -> true);
                    out.add(J.obj("corpId", up, "corpName", corp == null ? "" : J.str(corp, "corpName")));
                }
                return new OperatorServer.Reply(J.array(out));
            });
            // traders: the companies linked either way; products: those of its upper companies not
            // copied here yet; type 1 (the app then hides the copy-from-upper entry) when it has no
            // upper company, else 2 (the app reads no other meaning into it)
            server.route("corp/rela/count_traders_and_products", OperatorServer.Access.CORP, c -> {
                java.util.Set<Long> up = uppers.getOrDefault(c.corp(), new java.util.LinkedHashSet<>());
                long lower = uppers.values().stream().filter(s -> s.contains(c.corp())).count();
                int products = 0;
                for (long u : up) {
                    products += (int) server.records.list(u, "Product").stream().filter(p -> state(c.corp(), u, p) == 0).count();
                }
                return new OperatorServer.Reply(J.obj("traders", up.size() + lower, "products", products, "type", up.isEmpty() ? 1 : 2));
            });
            server.route("product/cp/product/get_upper_corp_category_list", OperatorServer.Access.CORP, c -> {
                long up = upper(c);
                long parent = J.num(c.body, "categoryId");
                return new OperatorServer.Reply(J.array(server.records.find(up, "Category", r -> J.num(r, "parentId") == parent)));
            });
            server.route("product/cp/product/fast_cp_product_list", OperatorServer.Access.CORP, c -> {
                long up = upper(c);
                int[] stats = new int[3];
                for (JsonObject p : filtered(c.corp(), up, c.body)) {
                    stats[state(c.corp(), up, p)]++;
                }
                List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonObject p : filtered(c.corp(), up, c.body)) {
                    if (state(c.corp(), up, p) == J.num(c.body, "cpType")) {
                        rows.add(p);
                    }
                }
                // syncProductStatus false: the upper company's products are open to copy (nothing here
                // closes them)
                return OperatorServer.page(rows, c.body).extend(J.obj("syncProductStatus", false,
                    "fastStats", J.obj("notCp", stats[0], "alreadyCpNotModify", stats[1], "alreadyCpAndModify", stats[2])));
            });
            server.route("product/cp/product/cp_product_detail", OperatorServer.Access.CORP, c -> {
                JsonObject p = server.records.get(upper(c), "Product", J.num(c.body, "productId"));
                if (p == null) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no such product");
                }
                return new OperatorServer.Reply(p).extend(J.array(new java.util.ArrayList<>()));
            });
            // a note for the price screen when a chosen product has several units (each unit's prices
            // take the ratios); none otherwise
            server.route("product/cp/product/get_multi_price_message", OperatorServer.Access.CORP, c -> {
                long several = chosen(c).stream().filter(p -> J.objects(J.arr(p, "unitList")).size() > 1).count();
                return new OperatorServer.Reply(several == 0 ? "" : several + " of the chosen products have several units: the ratios apply to the prices of each unit");
            });
            server.route("product/cp/product/batch_cp_product", OperatorServer.Access.CORP, this::copy);
            // a supplier that stands for a linked upper company (its supCorpId) offers that company's
            // products: its settings (pfUpstreamId: the upper company; the price types it uses, which the
            // list's filter drawer offers) and its products, searched
            server.route("product/pai_fa/supplier_conf/query", OperatorServer.Access.CORP, c -> {
                long up = upstream(c.corp(), server.records.get(c.corp(), "Supplier", J.num(c.body, "supplierId")));
                JsonObject setting = server.records.first(up, "ProductSetting", r -> true);
                return new OperatorServer.Reply(J.obj("pfUpstreamId", up, "prices", J.array(J.objects(J.arr(setting, "priceTypeList")).stream()
                    .filter(t -> J.num(t, "priceTypeStatus") == 1).toList()), "categories", J.array(server.records.find(up, "Category",
                    r -> J.num(r, "parentId") == 0)), "brands", J.array(server.records.find(up, "ProAttrConstEntity",
                    r -> J.num(r, "attrConstType") == 2)), "manufacturers", J.array(server.records.find(up, "ProAttrConstEntity",
                    r -> J.num(r, "attrConstType") == 1))));
            });
            server.route("product/pai_fa/supplier_product/query_by_page", OperatorServer.Access.CORP, c -> {
                long up = J.num(c.body, "pfUpstreamId");
                if (!linked(c.corp(), up)) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "this company is not linked to the supplier's company");
                }
                List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonObject p : filtered(c.corp(), up, c.body)) {
                    rows.add(J.obj("product", p));
                }
                return OperatorServer.page(rows, c.body);
            });
            // the supplier's products made the company's own: a row's Sync, and "copy to my products"
            // (region 1: those the search selects but the excluded, 0: the chosen)
            server.route("product/pai_fa/supplier_product/sync", OperatorServer.Access.CORP, c -> {
                long up = upstream(c);
                JsonObject product = server.records.get(up, "Product", J.num(c.body, "pfUpstreamProductId"));
                if (product == null) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no such product");
                }
                sync(c, up, List.of(product));
                return new OperatorServer.Reply(null);
            });
            server.route("product/pai_fa/supplier_product/batch_sync", OperatorServer.Access.CORP, c -> {
                long up = upstream(c);
                List<JsonObject> products;
                if (J.num(c.body, "region") == 1) {
                    JsonObject search = J.child(c.body, "searchRequest");
                    List<Long> excluded = J.ids(c.body, "excludeProductIds");
                    products = filtered(c.corp(), up, search == null ? new JsonObject() : search);
                    products.removeIf(p -> excluded.contains(J.num(p, "productId")));
                } else {
                    products = J.ids(c.body, "productIds").stream().map(id -> server.records.get(up, "Product", id))
                        .filter(java.util.Objects::nonNull).toList();
                }
                if (products.isEmpty()) {
                    throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no product chosen");
                }
                sync(c, up, products);
                return new OperatorServer.Reply(null);
            });
        }

        /** The linked upper company a supplier's product call names (pfUpstreamId). */
        private long upstream(OperatorServer.Call c) {
            long up = J.num(c.body, "pfUpstreamId");
            if (!linked(c.corp(), up)) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "this company is not linked to the supplier's company");
            }
            return up;
        }

        /**
         * Makes an upper company's products the company's own: one not copied here yet becomes a new
         * product in the categories the company set for that supplier company; an earlier copy is
         * updated, keeping its id, categories, SKUs and stock. Each unit's prices are the default
         * price ratios the company set for the supplier company (SupplierSetting), as a copy's ratios
         * apply; with none set they stay as the upper company has them.
         */
        private void sync(OperatorServer.Call c, long up, List<JsonObject> sources) {
            JsonObject setting = server.records.first(c.corp(), "SupplierSetting", r -> J.num(r, "supplierCorpId") == up);
            JsonObject ratios = setting == null ? new JsonObject() : setting.deepCopy();
            ratios.addProperty("ratioStatus", J.num(ratios, "settingPrice"));
            Map<String, JsonObject> mine = copies.computeIfAbsent(c.corp(), k -> new HashMap<>());
            for (JsonObject source : sources) {
                JsonObject product = source.deepCopy();
                for (String k : new String[] {"productId", "corpId", "createTime", "modifyTime", "sysSequence", "primarySupplierId",
                    "suppliers", "sysVersion", "categoryList", "stocks", "productStock", "productLockStock", "auxiliaryStock"}) {
                    product.remove(k);
                }
                prices(product, ratios);
                String key = up + ":" + J.num(source, "productId");
                JsonObject saved;
                if (state(c.corp(), up, source) == 0) {
                    J.objects(J.arr(product, "productSkuModels")).forEach(k -> k.remove("skuId"));
                    product.add("categoryList", J.has(ratios, "categoryEntities") ? ratios.get("categoryEntities") : new com.google.gson.JsonArray());
                    saved = server.trade.addProduct(product, c);
                } else {
                    product.remove("productSkuModels");
                    saved = server.records.get(c.corp(), "Product", J.num(mine.get(key), "productId"));
                    for (String field : product.keySet()) {
                        saved.add(field, product.get(field));
                    }
                    saved = server.records.update(c.corp(), "Product", J.obj("productId", J.num(saved, "productId")));
                }
                mine.put(key, J.obj("productId", J.num(saved, "productId"), "modifyTime", J.num(saved, "modifyTime")));
            }
        }

        boolean linked(long lowerCorpId, long upperCorpId) {
            return uppers.getOrDefault(lowerCorpId, new java.util.LinkedHashSet<>()).contains(upperCorpId);
        }

        /** The linked upper company a supplier of this company stands for (its supCorpId). */
        long upstream(long corp, JsonObject supplier) {
            if (supplier == null) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no such supplier");
            }
            long up = J.num(supplier, "supCorpId");
            if (up == 0 || !linked(corp, up)) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "this supplier is not a company linked to this one");
            }
            return up;
        }

        private long upper(OperatorServer.Call c) {
            long up = J.num(c.body, "upperCorpId");
            if (!uppers.getOrDefault(c.corp(), new java.util.LinkedHashSet<>()).contains(up)) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "this company is not linked to the company it copies from");
            }
            return up;
        }

        /**
         * The upper company's products the list shows for the request's search and filters (its category, the
         * drawer's brand, maker, price and supply market); unSoldProduct false leaves out those this company has not sold.
         */
        private List<JsonObject> filtered(long corp, long up, JsonObject body) {
            String text = J.num(body, "enableSearch") == 1 && J.str(body, "searchText") != null ? J.str(body, "searchText").trim() : "";
            return server.records.find(up, "Product", p -> picked(server, up, p, body)
                && (!J.has(body, "unSoldProduct") || J.bool(body, "unSoldProduct") || sold(corp, up, p))
                && (text.isEmpty() || String.valueOf(J.str(p, "productName")).contains(text) || String.valueOf(J.str(p, "productNo")).contains(text)));
        }

        /** Whether this company has sold its copy of an upper company's product: a line of it in a sale order placed, not void. */
        private boolean sold(long corp, long up, JsonObject product) {
            JsonObject copy = copies.getOrDefault(corp, new HashMap<>()).get(up + ":" + J.num(product, "productId"));
            return copy != null && server.records.first(corp, "SaleLine", l -> J.num(l, "productId") == J.num(copy, "productId")
                && !List.of((long) Sales.VOID, (long) Sales.DRAFT).contains(J.num(server.records.get(corp, "Order", J.num(l, "orderId")), "orderStatus"))) != null;
        }

        /** The upper company a product of this company was copied from, or 0. */
        long source(long corp, long productId) {
            return copies.getOrDefault(corp, new HashMap<>()).entrySet().stream().filter(e -> J.num(e.getValue(), "productId") == productId)
                .mapToLong(e -> Long.parseLong(e.getKey().split(":")[0])).findFirst().orElse(0);
        }

        /** 0: not copied here (or its copy is gone); 1: copied and its copy unchanged; 2: copied and changed since. */
        private int state(long corp, long up, JsonObject product) {
            JsonObject copy = copies.getOrDefault(corp, new HashMap<>()).get(up + ":" + J.num(product, "productId"));
            JsonObject mine = copy == null ? null : server.records.get(corp, "Product", J.num(copy, "productId"));
            if (mine == null) {
                return 0;
            }
            return J.num(mine, "modifyTime") == J.num(copy, "modifyTime") ? 1 : 2;
        }

        /** The products a FastCpBatchCpProductRequest chose: all of the tab but excludeIds (region 1), or includeIds. */
        private List<JsonObject> chosen(OperatorServer.Call c) {
            long up = upper(c);
            List<Long> include = J.ids(c.body, "includeIds");
            List<Long> exclude = J.ids(c.body, "excludeIds");
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject p : filtered(c.corp(), up, c.body)) {
                long id = J.num(p, "productId");
                if (state(c.corp(), up, p) == J.num(c.body, "cpType")
                    && (J.num(c.body, "region") == 1 ? !exclude.contains(id) : include.contains(id))) {
                    out.add(p);
                }
            }
            return out;
        }

        /**
         * Copies the chosen products: a product not copied yet (cpType 0) becomes a new product here,
         * whole; an already copied one (cpType 1, 2) has its copy updated in the fields the company's
         * copy settings turn on (1). The copy goes into the categories chosen here (none: none). With
         * ratioStatus 1 each unit's prices become the percentages set of its first price (the price
         * the upper company sells at), rounded to numPrecision decimals: costRatio gives its purchase
         * price and the product's cost, priceNRatio its N-th price, salePriceRatio the limited price;
         * a ratio not set leaves that price as the upper company has it.
         */
        private OperatorServer.Reply copy(OperatorServer.Call c) {
            List<JsonObject> products = chosen(c);
            if (products.isEmpty()) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "no product chosen");
            }
            if (products.size() > 500) {
                throw new OperatorServer.Fault(OperatorServer.BAD_REQUEST, "at most 500 products at a time");
            }
            long up = J.num(c.body, "upperCorpId");
            int type = (int) J.num(c.body, "cpType");
            JsonObject settings = server.generic.single("CpProductSettingEntity", c);
            Map<String, JsonObject> mine = copies.computeIfAbsent(c.corp(), k -> new HashMap<>());
            for (JsonObject source : products) {
                JsonObject product = source.deepCopy();
                for (String k : new String[] {"productId", "corpId", "createTime", "modifyTime", "sysSequence", "primarySupplierId", "suppliers"}) {
                    product.remove(k);
                }
                product.add("categoryList", J.has(c.body, "categoryList") ? c.body.get("categoryList").deepCopy() : J.array(new java.util.ArrayList<>()));
                prices(product, c.body);
                JsonObject saved;
                String key = up + ":" + J.num(source, "productId");
                if (type == 0) {
                    // a copy is a product of its own: its SKUs get ids of their own
                    J.objects(J.arr(product, "productSkuModels")).forEach(k -> k.remove("skuId"));
                    server.trade.numberSkus(product);
                    saved = server.records.add(c.corp(), "Product", product);
                } else {
                    JsonObject patch = J.obj("productId", J.num(mine.get(key), "productId"));
                    for (Map.Entry<String, String[]> f : FIELDS.entrySet()) {
                        if (J.num(settings, f.getKey()) == 1) {
                            for (String field : f.getValue()) {
                                if (product.has(field)) {
                                    patch.add(field, product.get(field));
                                }
                            }
                        }
                    }
                    saved = server.records.get(c.corp(), "Product", J.num(patch, "productId"));
                    for (String field : patch.keySet()) {
                        saved.add(field, patch.get(field));
                    }
                    saved = server.records.update(c.corp(), "Product", J.obj("productId", J.num(patch, "productId")));
                }
                mine.put(key, J.obj("productId", J.num(saved, "productId"), "modifyTime", J.num(saved, "modifyTime")));
            }
            return new OperatorServer.Reply(products.size() + " products copied");
        }

        /** The product fields each copy setting names (barcodes and auxiliary units travel with the units). */
        private static final Map<String, String[]> FIELDS = new java.util.LinkedHashMap<>();

        static {
            FIELDS.put("productImg", new String[] {"imageList", "video"});
            FIELDS.put("productName", new String[] {"productName"});
            FIELDS.put("productNo", new String[] {"productNo"});
            FIELDS.put("brand", new String[] {"productBrand"});
            FIELDS.put("oem", new String[] {"productManufacturer"});
            FIELDS.put("volume", new String[] {"volumeUnit", "productLength", "productWidth", "productHigh"});
            FIELDS.put("weight", new String[] {"weightUnit", "productWeight"});
            FIELDS.put("exp", new String[] {"shelfLifeType", "shelfLife"});
            for (int i = 1; i <= 8; i++) {
                FIELDS.put("productAttr" + i, new String[] {"productAttr" + i});
            }
            FIELDS.put("productDetail", new String[] {"detailImageList", "sellingPoint"});
            FIELDS.put("productSpec", new String[] {"specDetailList"});
            FIELDS.put("productUnit", new String[] {"unitList", "productDefaultUnitIndex"});
            FIELDS.put("productCost", new String[] {"productCostPrice"});
        }

        private static void prices(JsonObject product, JsonObject request) {
            if (J.num(request, "ratioStatus") != 1) {
                return;
            }
            double scale = Math.pow(10, Math.max(0, J.num(request, "numPrecision")));
            java.util.function.BiFunction<Double, String, Double> of = (base, key) -> J.has(request, key) && !request.get(key).isJsonNull()
                ? Math.round(base * J.dbl(request, key) / 100 * scale) / scale : null;
            boolean first = true;
            for (JsonObject unit : J.objects(J.arr(product, "unitList"))) {
                List<JsonObject> list = J.objects(J.arr(unit, "priceList"));
                double base = list.isEmpty() ? 0 : J.dbl(list.get(0), "price");
                Double cost = of.apply(base, "costRatio");
                if (cost != null) {
                    unit.addProperty("purchasePrice", cost);
                    if (first) {
                        product.addProperty("productCostPrice", cost);
                    }
                }
                Double limit = of.apply(base, "salePriceRatio");
                if (limit != null && first) {
                    product.addProperty("productLimitPrice", limit);
                }
                for (int i = 0; i < list.size(); i++) {
                    Double price = of.apply(base, "price" + (i + 1) + "Ratio");
                    if (price != null) {
                        list.get(i).addProperty("price", price);
                    }
                }
                first = false;
            }
        }
    }
}
