package app.base;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

/**
 * Opens the Realm store of the current corp: one file per corp id, at the schema version the
 * subclass gives, brought up to it by the subclass's migration.
 */
public abstract class RealmManager {

    protected abstract long getCorpId();

    protected abstract RealmMigration getRealmMigration();

    protected abstract int getSchemaVersion();

    public RealmConfiguration getRealmConfiguration() {
        return new RealmConfiguration.Builder()
                .name(getCorpId() + ".realm")
                .schemaVersion(getSchemaVersion())
                .migration(getRealmMigration())
                .build();
    }

    public Realm getRealm() {
        return Realm.getInstance(getRealmConfiguration());
    }
}
