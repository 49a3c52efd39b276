/*
 * Realm model of one street string kept under a long primary key, with interface accessors plus a
 * readStreet wrapper.
 */
package app.model2;

import io.realm.AddressRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class AddressRecord extends RealmObject implements AddressRecordInterface {
    @PrimaryKey
    private long id;
    private String street;

    public AddressRecord() {
        // Only a Realm-generated proxy subclass gets its object context injected; instances
        // created with new skip this step.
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
    public String getStreet() {
        return street;
    }

    @Override
    public void setStreet(String street) {
        this.street = street;
    }

    public String readStreet() {
        return getStreet();
    }
}
