/*
 * Realm model with a long primary key, a unit string and a long total, plus a readUnit wrapper
 * over getUnit.
 */
package app.model2;

import io.realm.CounterRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class CounterRecord extends RealmObject implements CounterRecordInterface {
    @PrimaryKey
    private long id;
    private String unit;
    /**
     * Starts at 0 on a new instance; setTotal replaces the value rather than adding to it.
     */
    private long total;

    public CounterRecord() {
        // Proxy subclasses get their object context injected; plain instances skip this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public long getTotal() {
        return total;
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
    public String getUnit() {
        return unit;
    }

    @Override
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String readUnit() {
        return getUnit();
    }


}
