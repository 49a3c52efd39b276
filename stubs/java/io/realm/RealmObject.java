// Stand-in for Realm Java (io.realm): base class of the stored models. A managed object knows the
// in-memory store that holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store that manages this object, null while it is unmanaged. Transient: no JSON or copy carries it. */
    transient RealmStore realmStore;

    /**
     * Removes this object from its Realm. It needs the write transaction that the calling thread
     * holds on that Realm.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.writer().remove(this);
    }
}
