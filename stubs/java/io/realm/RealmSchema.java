// Stand-in for Realm Java (io.realm): the classes of a store, named by their simple class names,
// as a migration sees them.
package io.realm;

public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The class's schema, or null when the store has no such class. */
    public RealmObjectSchema get(String className) {
        return store.schema(className, false);
    }

    public RealmObjectSchema create(String className) {
        if (get(className) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return store.schema(className, true);
    }

    /** Drops the class and every object of it. */
    public void remove(String className) {
        if (get(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        store.dropClass(className);
    }
}
