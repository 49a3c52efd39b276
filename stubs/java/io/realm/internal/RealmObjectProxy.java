// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of the proxies that
// Realm's annotation processor generates. No processor runs here, so no model is ever a proxy.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
