// Stand-in for Realm Java (io.realm): one class of a store in a migration. Stored objects are
// instances of the app's current model classes, so they already carry every field; addField
// records the field in the schema and transform runs over the stored objects of the class.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final RealmStore store;
    private final String className;
    private final Map<String, Class<?>> addedFields = new LinkedHashMap<>();

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (addedFields.putIfAbsent(fieldName, fieldType) != null) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (RealmModel object : store.objectsOf(className)) {
            function.apply(new DynamicRealmObject(object));
        }
        return this;
    }
}
