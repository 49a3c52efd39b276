// Stand-in for Realm Java (io.realm): attribute of a field added to a schema in a migration.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
