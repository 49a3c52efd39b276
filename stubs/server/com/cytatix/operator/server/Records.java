package com.cytatix.operator.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Server stand-in: one generic store of records per kind, per company (company 0 holds what
 * belongs to no company: accounts and the reference data of the README's data file). Deleted
 * records go to a bin, from which the recycle endpoints list and restore them.
 */
final class Records {
    private final Map<Long, Map<String, LinkedHashMap<Long, JsonObject>>> live = new HashMap<>();
    private final Map<Long, Map<String, LinkedHashMap<Long, JsonObject>>> bin = new HashMap<>();
    private final Function<String, String> idFieldOf;
    private long seq = 10000;
    /** The first digits of a new id of these kinds, by which the app tells what a money or stock flow's order is (FlowDetailActivity, StockFlowActivity). */
    private static final Map<String, String> PREFIXES = Map.of("Order", "1043", "StockOrder", "1064", "TransferOrder", "1081",
        "OutBoundDeliveryOrder", "1428");

    Records(Function<String, String> idFieldOf) {
        this.idFieldOf = idFieldOf;
    }

    String idField(String kind) {
        return idFieldOf.apply(kind);
    }

    long nextId() {
        return ++seq;
    }

    long id(String kind, JsonObject rec) {
        return J.numAt(rec, idField(kind));
    }

    private LinkedHashMap<Long, JsonObject> table(Map<Long, Map<String, LinkedHashMap<Long, JsonObject>>> m, long corp, String kind) {
        return m.computeIfAbsent(corp, c -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /**
     * Stores a new record: gives it an id when it has none, its company and its times; a record whose id is in
     * an entity of it (Customer.customerEntity) has its creation time there too, where the app reads it.
     */
    JsonObject add(long corp, String kind, JsonObject rec) {
        String idField = idField(kind);
        long id = J.numAt(rec, idField);
        if (id <= 0) {
            id = PREFIXES.containsKey(kind) ? Long.parseLong(PREFIXES.get(kind) + nextId()) : nextId();
            J.putAt(rec, idField, id);
        }
        if (corp != 0 && !J.has(rec, "corpId") || corp != 0 && J.num(rec, "corpId") == 0) {
            rec.addProperty("corpId", corp);
        }
        long now = System.currentTimeMillis();
        if (J.num(rec, "createTime") == 0) {
            rec.addProperty("createTime", now);
        }
        if (idField.contains(".")) {
            String entity = idField.substring(0, idField.lastIndexOf('.'));
            if (J.numAt(rec, entity + ".createTime") == 0) {
                J.putAt(rec, entity + ".createTime", J.num(rec, "createTime"));
            }
        }
        rec.addProperty("modifyTime", now);
        table(live, corp, kind).put(id, rec);
        return rec;
    }

    /** Merges the patch into the record of the same id; null when there is none. */
    JsonObject update(long corp, String kind, JsonObject patch) {
        JsonObject rec = get(corp, kind, J.numAt(patch, idField(kind)));
        if (rec == null) {
            return null;
        }
        J.mergeDeep(rec, patch);
        rec.addProperty("modifyTime", System.currentTimeMillis());
        rec.addProperty("sysVersion", J.num(rec, "sysVersion") + 1);
        return rec;
    }

    JsonObject get(long corp, String kind, long id) {
        JsonObject rec = table(live, corp, kind).get(id);
        return rec != null || corp == 0 ? rec : table(live, 0, kind).get(id);
    }

    /** The company's records of a kind, then the shared ones of company 0, oldest first. */
    List<JsonObject> list(long corp, String kind) {
        List<JsonObject> out = new ArrayList<>(table(live, corp, kind).values());
        if (corp != 0) {
            out.addAll(table(live, 0, kind).values());
        }
        return out;
    }

    List<JsonObject> find(long corp, String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list(corp, kind)) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    JsonObject first(long corp, String kind, Predicate<JsonObject> test) {
        List<JsonObject> found = find(corp, kind, test);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Moves a record to the bin; its modifyTime becomes the time it was deleted (devices copying changes read it). */
    JsonObject remove(long corp, String kind, long id) {
        JsonObject rec = table(live, corp, kind).remove(id);
        if (rec != null) {
            rec.addProperty("modifyTime", System.currentTimeMillis());
            table(bin, corp, kind).put(id, rec);
        }
        return rec;
    }

    /** The companies that keep records (not company 0). */
    List<Long> corps() {
        List<Long> out = new ArrayList<>(live.keySet());
        out.remove(0L);
        return out;
    }

    /** The kinds a company keeps records of. */
    List<String> kinds(long corp) {
        return new ArrayList<>(live.computeIfAbsent(corp, c -> new HashMap<>()).keySet());
    }

    /** Deletes a company's records of a kind that pass the test for good (not to the bin). */
    void purge(long corp, String kind, Predicate<JsonObject> test) {
        table(live, corp, kind).values().removeIf(test);
        table(bin, corp, kind).values().removeIf(test);
    }

    List<JsonObject> removed(long corp, String kind) {
        return new ArrayList<>(table(bin, corp, kind).values());
    }

    JsonObject restore(long corp, String kind, long id) {
        JsonObject rec = table(bin, corp, kind).remove(id);
        if (rec != null) {
            rec.addProperty("modifyTime", System.currentTimeMillis());
            table(live, corp, kind).put(id, rec);
        }
        return rec;
    }
}
