// Stand-in for Realm Java (io.realm): the in-memory store behind all Realm instances of one
// configuration (one realm file). It keeps the objects per class in insertion order, indexes them
// by primary key, and lets one thread write at a time.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, RealmModel>> primaryKeys = new HashMap<>();
    private final Set<RealmModel> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<String, RealmObjectSchema> schemas = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    /** Realm instances with an open write transaction, newest first; only the lock holder touches it. */
    private final Deque<Realm> writers = new ArrayDeque<>();
    private long version;
    private int openCount;

    /** Opens the store of a configuration, creating it or migrating it to the configured schema version. */
    static RealmStore open(RealmConfiguration config) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(config.path);
            if (store == null) {
                store = new RealmStore();
                store.version = config.schemaVersion;
                STORES.put(config.path, store);
            }
            store.openCount++;
        }
        store.writeLock.lock();
        try {
            if (config.schemaVersion < store.version) {
                throw new IllegalArgumentException("Provided schema version " + config.schemaVersion
                        + " is less than last set version " + store.version + ".");
            }
            if (config.schemaVersion > store.version) {
                if (config.deleteRealmIfMigrationNeeded) {
                    store.clear();
                } else if (config.migration != null) {
                    config.migration.migrate(new DynamicRealm(store), store.version, config.schemaVersion);
                } else {
                    throw new IllegalStateException("Migration is required to go from version " + store.version
                            + " to " + config.schemaVersion + " in " + config.path);
                }
                store.version = config.schemaVersion;
            }
        } catch (RuntimeException e) {
            store.release();
            throw e;
        } finally {
            store.writeLock.unlock();
        }
        return store;
    }

    /** Drops the store of a configuration; no instance of it may be open. */
    static boolean delete(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.path);
            if (store != null && store.openCount > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remaining open instances: " + store.openCount);
            }
            STORES.remove(config.path);
            return true;
        }
    }

    void release() {
        synchronized (STORES) {
            openCount--;
        }
    }

    void begin(Realm realm) {
        writeLock.lock();
        writers.push(realm);
    }

    void end(Realm realm) {
        writers.remove(realm);
        writeLock.unlock();
    }

    /** The Realm whose write transaction the calling thread holds. */
    Realm writer() {
        if (!writeLock.isHeldByCurrentThread() || writers.isEmpty()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        return writers.peek();
    }

    synchronized boolean isManaged(RealmModel object) {
        return managed.contains(object);
    }

    synchronized List<RealmModel> snapshot(Class<?> type) {
        List<RealmModel> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized List<RealmModel> snapshot() {
        List<RealmModel> all = new ArrayList<>();
        for (List<RealmModel> table : tables.values()) {
            all.addAll(table);
        }
        return all;
    }

    synchronized RealmModel find(Class<?> type, Object primaryKey) {
        Map<Object, RealmModel> index = primaryKeys.get(type);
        return index == null ? null : index.get(RealmFields.key(primaryKey));
    }

    synchronized void insert(RealmModel object, int position) {
        List<RealmModel> table = tables.computeIfAbsent(object.getClass(), t -> new ArrayList<>());
        table.add(position < 0 ? table.size() : position, object);
        Field pk = RealmFields.primaryKey(object.getClass());
        if (pk != null) {
            primaryKeys.computeIfAbsent(object.getClass(), t -> new HashMap<>())
                    .put(RealmFields.key(RealmFields.get(pk, object)), object);
        }
        managed.add(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = this;
        }
    }

    /** Removes an object and tells where it stood, or -1 when it was not here. */
    synchronized int remove(RealmModel object) {
        List<RealmModel> table = tables.get(object.getClass());
        int position = -1;
        for (int i = 0; table != null && i < table.size(); i++) {
            if (table.get(i) == object) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return -1;
        }
        table.remove(position);
        Field pk = RealmFields.primaryKey(object.getClass());
        if (pk != null) {
            primaryKeys.get(object.getClass()).remove(RealmFields.key(RealmFields.get(pk, object)));
        }
        managed.remove(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = null;
        }
        return position;
    }

    private synchronized void clear() {
        for (RealmModel object : snapshot()) {
            remove(object);
        }
        tables.clear();
        schemas.clear();
    }

    // Schema access for migrations: a class is named by its simple name, as Realm names its tables.

    synchronized RealmObjectSchema schema(String className, boolean create) {
        RealmObjectSchema schema = schemas.get(className);
        if (schema == null && (create || hasClass(className))) {
            schema = new RealmObjectSchema(this, className);
            schemas.put(className, schema);
        }
        return schema;
    }

    synchronized void dropClass(String className) {
        schemas.remove(className);
        for (RealmModel object : objectsOf(className)) {
            remove(object);
        }
        for (Iterator<Class<?>> it = tables.keySet().iterator(); it.hasNext(); ) {
            if (it.next().getSimpleName().equals(className)) {
                it.remove();
            }
        }
    }

    synchronized List<RealmModel> objectsOf(String className) {
        List<RealmModel> objects = new ArrayList<>();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            if (table.getKey().getSimpleName().equals(className)) {
                objects.addAll(table.getValue());
            }
        }
        return objects;
    }

    private boolean hasClass(String className) {
        for (Class<?> type : tables.keySet()) {
            if (type.getSimpleName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
