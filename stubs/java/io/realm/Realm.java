// Stand-in for Realm Java (io.realm): Realm's native core can't load on the JVM. A Realm here is a
// view on an in-memory store shared by every instance of the same configuration (the same file):
// it keeps, queries, sorts and deletes the objects the code gives it, and write transactions
// commit or roll back what went through it. Objects read from it are the stored ("managed")
// objects; copyFromRealm gives detached copies.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class Realm implements Closeable {
    private static File directory;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    /** Undo steps of the open write transaction, newest first. */
    private final Deque<Runnable> undo = new ArrayDeque<>();
    private boolean inTransaction;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Realm files of this app live in its files directory; sets the default configuration. */
    public static synchronized void init(Context context) {
        directory = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File directory() {
        return directory;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(RealmStore.open(configuration));
    }

    /** Deletes the store of a configuration; every instance of it must be closed first. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    RealmStore store() {
        return store;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkWrite() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Creates and stores a new object with the given primary key value. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        Field pk = RealmFields.primaryKey(clazz);
        if (pk == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key defined.");
        }
        if (store.find(clazz, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = RealmFields.newInstance(clazz);
        RealmFields.set(pk, object, primaryKeyValue);
        add(object);
        return object;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copy(object, true));
        }
        return managed;
    }

    public void insert(RealmModel object) {
        copy(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        copy(object, true);
    }

    /**
     * Stores a copy of an unmanaged object and returns the stored one. With update, an object with
     * the same primary key takes the new values instead.
     */
    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (store.isManaged(object)) {
            return object;
        }
        Field pk = RealmFields.primaryKey(object.getClass());
        if (update && pk == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        E existing = pk == null ? null : (E) store.find(object.getClass(), RealmFields.get(pk, object));
        if (existing != null) {
            if (!update) {
                throw new IllegalArgumentException("Primary key value already exists: " + RealmFields.get(pk, object));
            }
            Object[] before = RealmFields.values(existing);
            RealmFields.copyInto(object, existing);
            undo.push(() -> RealmFields.restore(existing, before));
            return existing;
        }
        E stored = RealmFields.copy(object);
        add(stored);
        return stored;
    }

    private void add(RealmModel object) {
        store.insert(object, -1);
        undo.push(() -> store.remove(object));
    }

    void remove(RealmModel object) {
        checkWrite();
        int position = store.remove(object);
        if (position >= 0) {
            undo.push(() -> store.insert(object, position));
        }
    }

    /** A detached copy that later changes to the stored object don't reach. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (!store.isManaged(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return RealmFields.copy(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        for (RealmModel object : store.snapshot(clazz)) {
            remove(object);
        }
    }

    public void deleteAll() {
        checkWrite();
        for (RealmModel object : store.snapshot()) {
            remove(object);
        }
    }

    /** Waits while another thread writes to the same store. */
    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin(this);
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed outside of a write transaction.");
        }
        undo.clear();
        endTransaction();
    }

    /** Rolls back what this transaction stored, updated or deleted through this Realm. */
    public void cancelTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        while (!undo.isEmpty()) {
            undo.pop().run();
        }
        endTransaction();
    }

    private void endTransaction() {
        inTransaction = false;
        store.end(this);
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /** A write transaction still open here is rolled back. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        store.release();
    }
}
