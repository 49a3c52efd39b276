/*
 * Realm model of a text string under a long primary key; both fields are public and are also
 * exposed through interface getters and setters.
 */
package app.model2;

import io.realm.NoteRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class NoteRecord extends RealmObject implements NoteRecordInterface {
    @PrimaryKey
    public long id;
    public String text;

    public NoteRecord() {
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
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
}
