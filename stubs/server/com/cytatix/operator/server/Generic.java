package com.cytatix.operator.server;

import com.cytatix.operator.server.Catalog.Endpoint;
import com.cytatix.operator.server.OperatorServer.Call;
import com.cytatix.operator.server.OperatorServer.Fault;
import com.cytatix.operator.server.OperatorServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Server stand-in: the endpoints that only store and read records, answered by their names. The
 * first word of the API method is the verb (get/query/list ..., add/create/save ..., update/edit
 * ..., delete/del/remove, addOrUpdate/save), the kind is the record class of its body or of its
 * answer (else the noun of its name), and the envelope it returns says whether one record, a list
 * or a page goes back. Lists are filtered by what the request carries: its search text, the ids it
 * names, its time range.
 */
final class Generic {
    private static final Set<String> READ = Set.of("get", "query", "list", "search", "find", "fetch", "load");
    private static final Set<String> ADD = Set.of("add", "create", "insert", "register");
    private static final Set<String> UPDATE = Set.of("update", "edit", "modify", "set", "setting", "change");
    private static final Set<String> DELETE = Set.of("delete", "del", "remove");
    private static final Set<String> NOT_FILTERS = Set.of("corpId", "staffId", "requestId", "operatorId", "loginStaffId",
        "warehouseId");

    private final OperatorServer server;

    Generic(OperatorServer server) {
        this.server = server;
    }

    Reply handle(Endpoint e, Call c) {
        return handle(e, c, kind(e, e.name.split("(?=[A-Z])")));
    }

    /** Answers an endpoint by its verb for records of the given kind (where its names don't tell the kind). */
    OperatorServer.Handler as(String kind) {
        return c -> {
            Endpoint e = server.catalog.get(c.path);
            if (e == null) {
                throw new Fault(OperatorServer.NOT_SERVED, "the app's API is not in the build: " + c.path);
            }
            return handle(e, c, kind);
        };
    }

    private Reply handle(Endpoint e, Call c, String kind) {
        String[] words = e.name.split("(?=[A-Z])");
        String verb = words[0];
        if (kind == null) {
            throw new Fault(OperatorServer.NOT_SERVED, "this server does not answer " + e.name + " yet");
        }
        boolean upsert = e.name.contains("OrUpdate") || e.name.contains("Upsert") || verb.equals("save");
        if (upsert) {
            return save(e, kind, c);
        }
        if (READ.contains(verb)) {
            return read(e, kind, c);
        }
        if (ADD.contains(verb)) {
            return add(e, kind, c);
        }
        if (UPDATE.contains(verb)) {
            return update(e, kind, c);
        }
        if (DELETE.contains(verb)) {
            return delete(e, kind, c);
        }
        throw new Fault(OperatorServer.NOT_SERVED, "this server does not answer " + e.name + " yet");
    }

    // ---- kinds ----

    static boolean isRecord(Class<?> c) {
        if (c == null || c.isPrimitive() || c.getName().startsWith("java.")) {
            return false;
        }
        String n = c.getName();
        if (n.startsWith("com.cytatix.operator.pojo.")) {
            return !c.getSimpleName().matches(".*(Req|Request|Page)$");
        }
        return n.startsWith("com.cytatix.operator.remote.model.") && !n.startsWith("com.cytatix.operator.remote.model.request.")
            && !c.getSimpleName().matches(".*(Req|Request|Resp|Res|Response|Result|Page|Model)$");
    }

    /**
     * For a class that carries a record beside what a query adds (ProductExtend.product,
     * SupplierListBean.supplier: a field named after the type its class name starts with), that
     * field, else null.
     */
    static Field wrapped(Class<?> c) {
        if (c == null || !c.getName().startsWith("com.cytatix.operator.")) {
            return null;
        }
        for (Field f : c.getFields()) {
            String type = f.getType().getSimpleName();
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getName().equals(J.lowerFirst(type))
                && c.getSimpleName().startsWith(type) && !c.getSimpleName().equals(type) && isRecord(f.getType())) {
                return f;
            }
        }
        return null;
    }

    private String kind(Endpoint e, String[] words) {
        if (isRecord(e.body) && wrapped(e.body) == null) {
            return e.body.getSimpleName();
        }
        if (e.body != null && wrapped(e.body) != null) {
            return wrapped(e.body).getType().getSimpleName();
        }
        Class<?> element = e.element();
        if (wrapped(element) != null) {
            return wrapped(element).getType().getSimpleName();
        }
        if (isRecord(element)) {
            return element.getSimpleName();
        }
        // the longest run of the name's words after the verb that names a record class
        for (int start = 1; start < words.length; start++) {
            for (int end = words.length; end > start; end--) {
                String noun = String.join("", java.util.Arrays.copyOfRange(words, start, end));
                if (isRecord(server.catalog.record(noun))) {
                    return noun;
                }
            }
        }
        return null;
    }

    // ---- answers ----

    /** What an endpoint answers about one record, by the type it declares. */
    private Reply answer(Endpoint e, JsonObject rec, String kind) {
        if (e.envelope.equals("ApiVoidResp") || rec == null) {
            return new Reply(null);
        }
        Class<?> type = Catalog.raw(e.data);
        if (type == Long.class || type == long.class) {
            return new Reply(server.records.id(kind, rec));
        }
        if (type == Boolean.class) {
            return new Reply(true);
        }
        if (type == Integer.class) {
            return new Reply(1);
        }
        return new Reply(shape(e.element(), rec));
    }

    /**
     * A record as the answer's element type reads it: itself, or wrapped (ProductExtend.product),
     * with the wrapper's other fields taken from what the record keeps under those names
     * (SupplierListBean.tradeCollect).
     */
    static JsonElement shape(Class<?> element, JsonObject rec) {
        Field f = wrapped(element);
        if (f == null) {
            return rec;
        }
        JsonObject out = J.obj(f.getName(), rec);
        for (Field other : element.getFields()) {
            if (other != f && J.has(rec, other.getName())) {
                out.add(other.getName(), rec.get(other.getName()));
            }
        }
        return out;
    }

    // ---- reads ----

    /** A list endpoint's answer of these rows: each in the endpoint's element shape, a page of them where it pages, with their totals. */
    Reply listed(Endpoint e, List<JsonObject> rows, Call c) {
        List<JsonElement> shaped = new ArrayList<>();
        JsonObject sums = server.totals(c, rows);
        if (e.paged()) {
            Reply r = OperatorServer.page(rows, c.body);
            for (JsonElement x : r.data.getAsJsonArray()) {
                shaped.add(shape(e.element(), x.getAsJsonObject()));
            }
            Reply out = new Reply(J.array(shaped)).extend(sums);
            out.page = r.page;
            return out;
        }
        rows.forEach(x -> shaped.add(shape(e.element(), x)));
        return new Reply(J.array(shaped)).extend(sums);
    }

    private Reply read(Endpoint e, String kind, Call c) {
        if (e.listed()) {
            return listed(e, list(kind, c), c);
        }
        long id = settings(kind) ? J.numAt(c.body, server.records.idField(kind)) : id(kind, c.body);
        JsonObject rec;
        if (id > 0) {
            rec = server.records.get(c.corp(), kind, id);
            if (rec == null) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no such record: " + kind + " " + id);
            }
        } else if (settings(kind)) {
            rec = single(kind, c);
        } else {
            // a read that names no record of a kind the company keeps many of finds none
            return new Reply(null);
        }
        return answer(e, rec, kind);
    }

    /** Kinds a company (or a staff) keeps one record of: its settings and configurations. */
    static boolean settings(String kind) {
        return kind.matches(".*(Setting|Config|Conf|GenericEntity).*");
    }

    /**
     * A record the company keeps one of (its settings; a staff's own where the kind has a staffId;
     * one per supplier ... where the request names an id the kind holds), made with its defaults
     * when first asked for.
     */
    JsonObject single(String kind, Call c) {
        Class<?> type = server.catalog.record(kind);
        JsonObject key = new JsonObject();
        if (type != null && Catalog.field(type, "staffId") != null && !kind.equals("Staff")) {
            key.addProperty("staffId", c.staff());
        }
        for (String k : c.body.keySet()) {
            if (k.endsWith("Id") && !NOT_FILTERS.contains(k) && J.num(c.body, k) > 0 && type != null
                && Catalog.field(type, k) != null && !k.equals(server.records.idField(kind))) {
                key.addProperty(k, J.num(c.body, k));
            }
        }
        JsonObject rec = server.records.first(c.corp(), kind, r -> key.keySet().stream().allMatch(k -> J.num(r, k) == J.num(key, k)));
        if (rec == null) {
            rec = server.records.add(c.corp(), kind, key);
        }
        return rec;
    }

    /** The company's records of a kind that the request's filters select, newest first. */
    List<JsonObject> list(String kind, Call c) {
        String idField = server.records.idField(kind);
        List<JsonObject> rows = server.records.find(c.corp(), kind, r -> matches(r, c.body, idField));
        rows.sort(Comparator.comparingLong((JsonObject r) -> J.num(r, "createTime")).reversed());
        return rows;
    }

    static boolean matches(JsonObject rec, JsonObject body, String idField) {
        for (String key : body.keySet()) {
            JsonElement v = body.get(key);
            if (v.isJsonNull() || NOT_FILTERS.contains(key)) {
                continue;
            }
            if (key.equals("searchText") || key.equals("keyword") || key.equals("searchKey") && v.isJsonPrimitive()) {
                String text = v.getAsString().trim().toLowerCase(Locale.ROOT);
                if (!text.isEmpty() && !contains(rec, text, 0)) {
                    return false;
                }
            } else if (key.equals("includeIds") && v.isJsonArray() && v.getAsJsonArray().size() > 0) {
                if (!J.ids(body, key).contains(J.numAt(rec, idField))) {
                    return false;
                }
            } else if (key.equals("excludeIds") && v.isJsonArray()) {
                if (J.ids(body, key).contains(J.numAt(rec, idField))) {
                    return false;
                }
            } else if (key.endsWith("Id") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                long want = v.getAsLong();
                if (want > 0 && holds(rec, key) && !values(rec, key).contains(want)) {
                    return false;
                }
            } else if (key.endsWith("Ids") && v.isJsonArray() && v.getAsJsonArray().size() > 0) {
                String one = key.substring(0, key.length() - 1);
                if (holds(rec, one)) {
                    List<Long> want = J.ids(body, key);
                    if (values(rec, one).stream().noneMatch(want::contains)) {
                        return false;
                    }
                }
            }
        }
        long start = J.num(body, "startTime");
        long end = J.num(body, "endTime");
        long time = J.num(rec, "createTime");
        return (start <= 0 || time >= start) && (end <= 0 || time <= end);
    }

    /** The objects a field is looked for in: the record, its entities and the objects of its lists. */
    private static List<JsonObject> parts(JsonObject rec) {
        List<JsonObject> out = new ArrayList<>();
        out.add(rec);
        for (String k : rec.keySet()) {
            JsonElement v = rec.get(k);
            if (v.isJsonObject()) {
                out.add(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                out.addAll(J.objects(v.getAsJsonArray()));
            }
        }
        return out;
    }

    private static boolean holds(JsonObject rec, String key) {
        return parts(rec).stream().anyMatch(o -> o.has(key));
    }

    private static List<Long> values(JsonObject rec, String key) {
        List<Long> out = new ArrayList<>();
        for (JsonObject o : parts(rec)) {
            if (J.has(o, key)) {
                out.add(J.num(o, key));
            }
        }
        return out;
    }

    private static boolean contains(JsonElement e, String text, int depth) {
        if (e.isJsonPrimitive()) {
            return e.getAsJsonPrimitive().isString() && e.getAsString().toLowerCase(Locale.ROOT).contains(text);
        }
        if (depth > 3) {
            return false;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (contains(x, text, depth + 1)) {
                    return true;
                }
            }
        } else if (e.isJsonObject()) {
            for (String k : e.getAsJsonObject().keySet()) {
                if (contains(e.getAsJsonObject().get(k), text, depth + 1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The id a request names: the kind's id field, else "id", else the one other xxxId it carries. */
    long id(String kind, JsonObject body) {
        String idField = server.records.idField(kind);
        if (J.numAt(body, idField) > 0) {
            return J.numAt(body, idField);
        }
        String leaf = idField.substring(idField.lastIndexOf('.') + 1);
        if (J.num(body, leaf) > 0) {
            return J.num(body, leaf);
        }
        if (J.num(body, "id") > 0) {
            return J.num(body, "id");
        }
        long found = 0;
        for (String k : body.keySet()) {
            if (k.endsWith("Id") && !NOT_FILTERS.contains(k) && J.num(body, k) > 0) {
                if (found > 0) {
                    return 0;
                }
                found = J.num(body, k);
            }
        }
        return found;
    }

    /** The ids a delete names: the id field, its plural, "ids", or a list of records. */
    List<Long> ids(String kind, JsonObject body) {
        String idField = server.records.idField(kind);
        idField = idField.substring(idField.lastIndexOf('.') + 1);
        List<Long> out = new ArrayList<>();
        for (String k : new String[] {idField + "s", idField + "List", "ids"}) {
            out.addAll(J.ids(body, k));
        }
        if (out.isEmpty() && id(kind, body) > 0) {
            out.add(id(kind, body));
        }
        return out;
    }

    // ---- writes ----

    private JsonObject record(Endpoint e, Call c) {
        JsonObject rec = c.body.deepCopy();
        Field f = wrapped(e.body);
        if (f != null && J.child(rec, f.getName()) != null) {
            rec = J.child(rec, f.getName());
        }
        rec.remove("translate");
        return rec;
    }

    Reply add(Endpoint e, String kind, Call c) {
        JsonObject rec = record(e, c);
        J.putAt(rec, server.records.idField(kind), 0);
        return answer(e, server.records.add(c.corp(), kind, rec), kind);
    }

    private Reply update(Endpoint e, String kind, Call c) {
        JsonObject patch = record(e, c);
        long id = settings(kind) ? J.numAt(patch, server.records.idField(kind))
            : id(kind, patch) > 0 || !kind.equals("Staff") ? id(kind, patch) : c.staff();
        JsonObject rec = id > 0 ? server.records.get(c.corp(), kind, id) : settings(kind) ? single(kind, c) : null;
        if (rec == null) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no such record: " + kind + " " + id);
        }
        J.putAt(patch, server.records.idField(kind), server.records.id(kind, rec));
        return answer(e, server.records.update(c.corp(), kind, patch), kind);
    }

    private Reply save(Endpoint e, String kind, Call c) {
        JsonObject rec = record(e, c);
        long id = id(kind, rec);
        if (id > 0 && server.records.get(c.corp(), kind, id) != null) {
            J.putAt(rec, server.records.idField(kind), id);
            return answer(e, server.records.update(c.corp(), kind, rec), kind);
        }
        J.putAt(rec, server.records.idField(kind), 0);
        return answer(e, server.records.add(c.corp(), kind, rec), kind);
    }

    private Reply delete(Endpoint e, String kind, Call c) {
        JsonObject last = null;
        JsonObject body = record(e, c);
        List<Long> ids = ids(kind, body);
        if (ids.isEmpty()) {
            throw new Fault(OperatorServer.BAD_REQUEST, "no record named to delete");
        }
        for (long id : ids) {
            last = server.records.remove(c.corp(), kind, id);
            if (last == null) {
                throw new Fault(OperatorServer.BAD_REQUEST, "no such record: " + kind + " " + id);
            }
            // who deleted it: the bin lists say so
            last.addProperty("deleteStaffId", c.staff());
        }
        return answer(e, last, kind);
    }

    static JsonArray shapeAll(Class<?> element, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(r -> a.add(shape(element, r)));
        return a;
    }
}
