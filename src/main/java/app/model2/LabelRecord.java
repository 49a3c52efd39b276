/*
 * Realm model of a caption string under a long primary key; readCaption, writeCaption and writeId
 * forward to the interface accessors.
 */
package app.model2;

import io.realm.LabelRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class LabelRecord extends RealmObject implements LabelRecordInterface {
    @PrimaryKey
    private long id;
    private String caption;   //标签

    public LabelRecord() {
        // Proxy subclasses get their object context injected; a plain new instance skips this.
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
    public String getCaption() {
        return caption;
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String readCaption() {
        return getCaption();
    }

    /**
     * Forwarding through setCaption lets a subclass override handle the write instead of the
     * field.
     */
    public void writeCaption(String caption) {
        setCaption(caption);
    }

    public void writeId(long id) {
        setId(id);
    }
}
