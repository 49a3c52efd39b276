/*
 * Realm model of an order title and a long amount under a long primary key, with a readTitle
 * wrapper over getTitle.
 */
package app.model2;

import io.realm.OrderRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class OrderRecord extends RealmObject implements OrderRecordInterface {
    @PrimaryKey
    private long id;
    private String title;
    /**
     * Stored as a whole long with no unit recorded here; it starts at 0, and setAmount replaces
     * it.
     */
    private long amount;

    public OrderRecord() {
        // Proxy subclasses have their object context injected; plain instances skip it.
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
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public String readTitle() {
        return getTitle();
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public void setAmount(long amount) {
        this.amount = amount;
    }
}
