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
final class Catalog {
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
     * PrintTask the server's own print queue, ProAttrConstEntity the brand and factory names.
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
        Map.entry("ProAttrConstEntity", "attrConstId"));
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
     * Server stand-in: the product categories, a tree the app reads a level at a time and adds to a
     * chain at a time, and the names a company keeps for its products' brands (type 2) and
     * factories (type 1).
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
}
