/*
 * Realm model holding a phone string under a long primary key; its read and write wrappers forward
 * to the interface accessors.
 */
package app.model2;

import io.realm.ContactRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ContactRecord extends RealmObject implements ContactRecordInterface {
    @PrimaryKey
    private long id;
    private String phone;

    public ContactRecord() {
        // Proxy instances get their object context injected here; plain instances made with new
        // skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Calls setId rather than assigning the field, so a subclass override of setId also sees the
     * write.
     */
    public void writeId(long id) {
        setId(id);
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
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String readPhone() {
        return getPhone();
    }

    public void writePhone(String phone) {
        setPhone(phone);
    }

}
