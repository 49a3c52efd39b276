/*
 * Realm model of a name string under a long primary key, with writeId, readName and writeName
 * wrappers over the interface accessors.
 */
package app.model2;

import io.realm.ProfileRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ProfileRecord extends RealmObject implements ProfileRecordInterface {
    @PrimaryKey
    private long id;
    private String name;

    public ProfileRecord() {
        // Only a proxy subclass gets its object context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Calls setId rather than assigning the field, so a subclass override sees the new id.
     */
    public void writeId(long id) {
        setId(id);
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String readName() {
        return getName();
    }

    public void writeName(String name) {
        setName(name);
    }
}
