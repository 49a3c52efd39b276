/*
 * Realm model holding two booleans, enabled and locked, under a long primary key, with plain
 * interface getters and setters.
 */
package app.model2;

import io.realm.FlagRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class FlagRecord extends RealmObject implements FlagRecordInterface {
    @PrimaryKey
    private long id;
    /**
     * Both flags start false on a new instance, since the constructor sets neither.
     */
    private boolean enabled;
    private boolean locked;

    public FlagRecord() {
        // Only proxy subclasses get their object context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
