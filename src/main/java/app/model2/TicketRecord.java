/*
 * Realm model of a code string under a long primary key, with readCode, writeCode and writeId
 * wrappers over the interface accessors.
 */
package app.model2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.TicketRecordInterface;
import io.realm.internal.RealmObjectProxy;

public class TicketRecord extends RealmObject implements TicketRecordInterface {
    @PrimaryKey
    private long id;
    private String code;

    public TicketRecord() {
        // Only a Realm proxy subclass has its object context injected here.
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
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public String readCode() {
        return getCode();
    }

    public void writeCode(String code) {
        setCode(code);
    }

    /**
     * Calls setId instead of assigning the field, so an override in a subclass also runs.
     */
    public void writeId(long id) {
        setId(id);
    }
}
