/*
 * Realm model of a label string and a long rank under a long primary key, with a readLabel wrapper
 * over getLabel.
 */
package app.model2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RegionRecordInterface;
import io.realm.internal.RealmObjectProxy;

public class RegionRecord extends RealmObject implements RegionRecordInterface {
    @PrimaryKey
    private long id;
    private String label;
    /**
     * Starts at 0; setRank stores any long, including negatives, without checking it against other
     * records.
     */
    private long rank;

    public RegionRecord() {
        // Proxy subclasses get their object context injected; new plain instances skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void setRank(long rank) {
        this.rank = rank;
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
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public long getRank() {
        return rank;
    }

    public String readLabel() {
        return getLabel();
    }

}
