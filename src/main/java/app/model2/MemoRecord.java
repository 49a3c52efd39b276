/*
 * Realm model of a body string under a long primary key, with readBody, writeBody and writeId
 * wrappers over the interface accessors.
 */
package app.model2;

import io.realm.MemoRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class MemoRecord extends RealmObject implements MemoRecordInterface {
    @PrimaryKey
    private long id;
    private String body;

    public MemoRecord() {
        // Only proxy instances have their object context injected.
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
    public String getBody() {
        return body;
    }

    @Override
    public void setBody(String body) {
        this.body = body;
    }

    public String readBody() {
        return getBody();
    }

    /**
     * Goes through setBody rather than the field, so an overriding subclass receives the value.
     */
    public void writeBody(String body) {
        setBody(body);
    }

    public void writeId(long id) {
        setId(id);
    }




}
