/*
 * Realm model of a tag string under a long primary key; readTag, writeTag and writeId forward to
 * the interface accessors.
 */
package app.model2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.TagRecordInterface;
import io.realm.internal.RealmObjectProxy;

public class TagRecord extends RealmObject implements TagRecordInterface {
    @PrimaryKey
    private long id;
    private String tag;  //标签

    public TagRecord() {
        // Proxy subclasses get their object context injected; plain instances skip this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    public String readTag() {
        return getTag();
    }

    /**
     * Forwards to setTag so that an overriding subclass handles the write.
     */
    public void writeTag(String tag) {
        setTag(tag);
    }

    public void writeId(long id) {
        setId(id);
    }
}
