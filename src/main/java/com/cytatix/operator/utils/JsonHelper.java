/*
 * Lazily creates a single process-wide Gson and exposes it through fromJson and toJson. That Gson
 * skips fields declared exactly as RealmObject and registers KpCollectionTypeAdapterFactory.
 * getInstance uses double-checked locking on a volatile field. If building Gson throws, the error
 * is logged and gson stays null, so fromJson and toJson then throw NullPointerException. Two
 * nested classes define custom mappings: a Boolean written as 1 or 0, and a RealmProduct reduced
 * to its id and name.
 */
package com.cytatix.operator.utils;

import product.RealmProduct;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cytatix.operator.utils.json.KpCollectionTypeAdapterFactory;

import io.realm.RealmObject;

import java.lang.reflect.Type;

import logging.Logger;

/**
 * Description: a wrapper class for Gson
 */

public class JsonHelper {

    /**
     * volatile makes sure other threads see a fully built instance once the reference is non-null.
     */
    private static volatile JsonHelper instance = null;

    public Gson getGson() {
        return gson;
    }

    private Gson gson;

    private JsonHelper() {
        try {
            gson = new GsonBuilder()
                    // 跳过该类型的字段，不序列化为json
                    .setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            // Exact Class equality, so subclasses of RealmObject are not skipped.
                            return f.getDeclaredClass().equals(RealmObject.class);
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            // No whole class is skipped; only the field rule above applies.
                            return false;
                        }
                    })
                    .registerTypeAdapterFactory(new KpCollectionTypeAdapterFactory())
                    .create();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static JsonHelper getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // racing threads from each building one.
        if (instance == null) {
            synchronized (JsonHelper.class) {
                if (instance == null) {
                    instance = new JsonHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Passing a Type rather than a Class keeps generic element types, such as those captured by a
     * TypeToken.
     */
    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    // example for custom specific type serializer/deserializer
    public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
        @Override
        public JsonElement serialize(Boolean aBoolean, Type type, JsonSerializationContext context) {
            return toJsonPrimitive(aBoolean, type, context);
        }

        @Override
        public Boolean deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // Only 1 maps to true, so 0 and 2 both give false; a non-numeric element throws from
            // getAsInt.
            return json.getAsInt() == 1;
        }

        public JsonElement toJsonPrimitive(Boolean aBoolean, Type type, JsonSerializationContext context) {
            // null is written as 0, the same as false.
            int v = Boolean.TRUE.equals(aBoolean) ? 1 : 0;
            JsonPrimitive primitive = new JsonPrimitive(v);
            return primitive;
        }
    }

    // for product in realm database, only export the id and name
    private class RealmProductSerializer implements JsonSerializer<RealmProduct> {
        @Override
        public JsonElement serialize(RealmProduct realmProduct, Type type, JsonSerializationContext context) {
            return toJsonObject(realmProduct, type, context);
        }

        /**
         * The output holds only id and name, whatever other fields the product has.
         */
        public JsonElement toJsonObject(RealmProduct realmProduct, Type type, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", realmProduct.getId());
            jsonObject.addProperty("name", realmProduct.getName());
            return jsonObject;
        }
    }
}
