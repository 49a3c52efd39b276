package com.cytatix.operator.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;

/** Server stand-in: small JSON helpers over Gson's tree (records are kept as JsonObjects). */
final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private J() {
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add((String) keyValues[i], tree(keyValues[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    static JsonObject parse(String text) {
        if (text == null || text.isBlank()) {
            return new JsonObject();
        }
        JsonElement e = com.google.gson.JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : obj("value", e);
    }

    static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static long num(JsonObject o, String key) {
        return (long) dbl(o, key);
    }

    static double dbl(JsonObject o, String key) {
        if (!has(o, key) || !o.get(key).isJsonPrimitive()) {
            return 0;
        }
        JsonPrimitive p = o.getAsJsonPrimitive(key);
        if (p.isBoolean()) {
            return p.getAsBoolean() ? 1 : 0;
        }
        try {
            return p.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        if (!has(o, key)) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key) {
        return dbl(o, key) != 0 || "true".equals(str(o, key));
    }

    static JsonObject child(JsonObject o, String key) {
        return has(o, key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        return has(o, key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static List<Long> ids(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            if (e.isJsonPrimitive()) {
                out.add(e.getAsLong());
            } else if (e.isJsonObject()) {
                for (String k : e.getAsJsonObject().keySet()) {
                    if (k.endsWith("Id") && !k.equals("corpId")) {
                        out.add(num(e.getAsJsonObject(), k));
                        break;
                    }
                }
            }
        }
        return out;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Copies every non-null member of patch onto target (one level deep). */
    static JsonObject merge(JsonObject target, JsonObject patch) {
        for (String k : patch.keySet()) {
            if (!patch.get(k).isJsonNull()) {
                target.add(k, patch.get(k).deepCopy());
            }
        }
        return target;
    }

    /** Like merge, but objects present on both sides are merged member by member. */
    static JsonObject mergeDeep(JsonObject target, JsonObject patch) {
        for (String k : patch.keySet()) {
            JsonElement v = patch.get(k);
            if (v.isJsonObject() && has(target, k) && target.get(k).isJsonObject()) {
                mergeDeep(target.getAsJsonObject(k), v.getAsJsonObject());
            } else if (!v.isJsonNull()) {
                target.add(k, v.deepCopy());
            }
        }
        return target;
    }

    /** The element at a dotted path ("customerEntity.customerId"), or null. */
    static JsonElement at(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has(k)) {
                return null;
            }
            e = e.getAsJsonObject().get(k);
        }
        return e;
    }

    static long numAt(JsonObject o, String path) {
        JsonElement e = at(o, path);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsLong() : 0;
    }

    /** Sets a number at a dotted path, making the objects on the way. */
    static void putAt(JsonObject o, String path, Number value) {
        String[] keys = path.split("\\.");
        JsonObject cur = o;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!has(cur, keys[i]) || !cur.get(keys[i]).isJsonObject()) {
                cur.add(keys[i], new JsonObject());
            }
            cur = cur.getAsJsonObject(keys[i]);
        }
        cur.addProperty(keys[keys.length - 1], value);
    }

    static String lowerFirst(String s) {
        return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
}
