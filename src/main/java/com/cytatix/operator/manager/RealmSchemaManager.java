package com.cytatix.operator.manager;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmObject;

/**
 * Opens the two local stores: store type 1 is the app's own realm, which keeps what belongs to the
 * device (the sessions of every corp); store type 2 is the realm of the current corp. Each call
 * opens the store, does its work and closes it again.
 */
public class RealmSchemaManager {
    private static volatile RealmSchemaManager instance;

    /** The configuration of the current corp's realm; rebuilt after reset. */
    private RealmConfiguration corpConfiguration;

    public static RealmSchemaManager getInstance() {
        if (instance == null) {
            synchronized (RealmSchemaManager.class) {
                if (instance == null) {
                    instance = new RealmSchemaManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        Realm.init(context);
    }

    /** The app's own realm. The caller closes it. */
    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    /** Forgets the current corp's realm, so that the next access opens the realm of the corp then signed in. */
    public synchronized void reset() {
        corpConfiguration = null;
    }

    /** Points the corp store at the realm of the corp now signed in. */
    public synchronized void reload() {
        corpConfiguration = DataManager.getInstance().getRealmConfiguration();
    }

    private synchronized Realm open(int storeType) {
        if (storeType == 1) {
            return getRealm();
        }
        if (corpConfiguration == null) {
            corpConfiguration = DataManager.getInstance().getRealmConfiguration();
        }
        return Realm.getInstance(corpConfiguration);
    }

    /** A copy of object that stays usable after its realm is closed. */
    public <E extends RealmModel> E mainThreadCopyFromRealm(int storeType, E object) {
        try (Realm realm = open(storeType)) {
            return realm.copyFromRealm(object);
        }
    }

    public <E extends RealmModel> void copyToRealmOrUpdate(int storeType, E object) {
        try (Realm realm = open(storeType)) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(object));
        }
    }

    public void insertObject(int storeType, RealmModel object) {
        try (Realm realm = open(storeType)) {
            realm.executeTransaction(r -> r.insertOrUpdate(object));
        }
    }

    /** A copy of the first object of clazz whose field equals value, or null. */
    public <E extends RealmModel> E queryFirst(int storeType, Class<E> clazz, String field, long value) {
        try (Realm realm = open(storeType)) {
            E found = realm.where(clazz).equalTo(field, value).findFirst();
            return found == null ? null : realm.copyFromRealm(found);
        }
    }

    public <E extends RealmModel> E findFirstCopyByString(int storeType, Class<E> clazz, String field, String value) {
        try (Realm realm = open(storeType)) {
            E found = realm.where(clazz).equalTo(field, value).findFirst();
            return found == null ? null : realm.copyFromRealm(found);
        }
    }

    public <E extends RealmModel> void deleteFirstByString(int storeType, Class<E> clazz, String field, String value) {
        try (Realm realm = open(storeType)) {
            realm.executeTransaction(r -> {
                E found = r.where(clazz).equalTo(field, value).findFirst();
                if (found instanceof RealmObject) {
                    ((RealmObject) found).deleteFromRealm();
                }
            });
        }
    }
}
