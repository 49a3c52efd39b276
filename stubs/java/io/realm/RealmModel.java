// Stand-in for Realm Java (io.realm, Realm's native core can't load on the JVM): marks the classes that a Realm stores.
package io.realm;

public interface RealmModel {
}
