// Stand-in for Realm Java (io.realm): a stored object reached by field names, as in a migration.
package io.realm;

public class DynamicRealmObject {
    private final RealmModel object;

    DynamicRealmObject(RealmModel object) {
        this.object = object;
    }

    public void set(String fieldName, Object value) {
        RealmFields.set(RealmFields.named(object.getClass(), fieldName), object, value);
    }
}
