/*
 * Every accessor is a bare field read or assignment with no range checks, ordering or side
 * effects, so callers own the meaning of each cursor value. Twelve types each have a last id and a
 * first-sync flag. Eight of them (corp, type1, type2, type3, customer, product, category,
 * customerTag) also keep a long modify time, while type8, type9, customFlowType and type11 keep an
 * int version instead. All fields but id are public, so they can also be read or set without the
 * accessors.
 */
package app.model2;

import io.realm.InventoryRecordInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of the sync cursor of one corp (keyed by corp id): for each synced type a modify
 * time or version, a last id and a first-sync flag. Each field has a getter and setter from
 * InventoryRecordInterface, so adding, renaming or retyping a field means changing both.
 */
public class InventoryRecord extends RealmObject implements InventoryRecordInterface {
    /**
     * Cursor pair for corp: the last modify time and last id stored; both are 0 until set.
     */
    public long corpModifyTime;
    public long corpLastId;
    /**
     * The type1 and type2 pairs follow the same modify-time plus last-id layout; type2LastId is
     * declared further down.
     */
    public long type1ModifyTime;
    public long type1LastId;
    public long type2ModifyTime;
    /**
     * Flags are grouped by declaration order, not by type: in this block customerTag, type9 and
     * customFlowType start true, while corp, type1 and type2 start false.
     */
    public boolean customerTagFirstSync;
    public boolean type9FirstSync;
    public boolean corpFirstSync;
    public boolean type1FirstSync;
    public boolean customFlowTypeFirstSync;
    public boolean type2FirstSync;
    /**
     * Primary key, so Realm keeps one record per id value; it is the only private field, so unlike
     * the others it can be reached only through getId and setId.
     */
    @PrimaryKey
    private long id;
    public long type2LastId;
    public long type3ModifyTime;
    public long type3LastId;
    /**
     * Customer, product and category each keep a modify time and a last id; their first-sync flags
     * start false.
     */
    public long customerModifyTime;
    public long customerLastId;
    public long productModifyTime;
    public long productLastId;
    /**
     * The versions (type8Version, type9Version, customFlowTypeVersion, type11Version) are int
     * while the other cursor values are long.
     */
    public int type8Version;
    public long categoryModifyTime;
    public long categoryLastId;
    /**
     * customerTag is the only type with a modify time whose first-sync flag starts true.
     */
    public long customerTagModifyTime;
    public long customerTagLastId;
    public int type9Version;
    public int customFlowTypeVersion;
    /**
     * Last ids of the four version-based types are long even though their versions are int, so a
     * version and a last id of the same type differ in width.
     */
    public long type8LastId;
    public int type11Version;
    public long type9LastId;
    public long customFlowTypeLastId;
    public long type11LastId;
    /**
     * The four version-based types all start with their first-sync flags true; type3, customer,
     * product and category start false.
     */
    public boolean type11FirstSync;
    public boolean type8FirstSync;
    public boolean type3FirstSync;
    public boolean customerFirstSync;
    public boolean productFirstSync;
    public boolean categoryFirstSync;

    /**
     * Order matters: the first-sync setters run after the proxy context is injected, so on a proxy
     * instance its overridden setters already have that context.
     */
    public InventoryRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // New records start with the customerTag, type8, type9, customFlowType and type11 first-sync
        // flags set to true; every other flag starts false and every number at zero.
        setCustomerTagFirstSync(true);
        setType8FirstSync(true);
        setType9FirstSync(true);
        setCustomFlowTypeFirstSync(true);
        setType11FirstSync(true);
    }

    /**
     * Getters return the stored value unchanged; on a new record, for example,
     * getType3ModifyTime() is 0 and isType8FirstSync() is true.
     */
    @Override
    public long getType3ModifyTime() {
        return type3ModifyTime;
    }

    @Override
    public long getType8LastId() {
        return type8LastId;
    }

    @Override
    public boolean isType2FirstSync() {
        return type2FirstSync;
    }

    /**
     * Setters overwrite without comparing against the current value, so passing an older time
     * moves the cursor back.
     */
    @Override
    public void setCorpModifyTime(long corpModifyTime) {
        this.corpModifyTime = corpModifyTime;
    }

    @Override
    public void setType1FirstSync(boolean type1FirstSync) {
        this.type1FirstSync = type1FirstSync;
    }

    @Override
    public void setType2FirstSync(boolean type2FirstSync) {
        this.type2FirstSync = type2FirstSync;
    }

    @Override
    public long getCustomerTagLastId() {
        return customerTagLastId;
    }

    @Override
    public long getCustomerModifyTime() {
        return customerModifyTime;
    }

    @Override
    public int getType8Version() {
        return type8Version;
    }

    @Override
    public long getProductLastId() {
        return productLastId;
    }

    @Override
    public void setCustomerModifyTime(long customerModifyTime) {
        this.customerModifyTime = customerModifyTime;
    }

    @Override
    public void setType2ModifyTime(long type2ModifyTime) {
        this.type2ModifyTime = type2ModifyTime;
    }

    /**
     * setCustomFlowTypeVersion, setType9Version and setType11Version share the same int limit as
     * setType8Version.
     */
    @Override
    public void setCustomFlowTypeVersion(int customFlowTypeVersion) {
        this.customFlowTypeVersion = customFlowTypeVersion;
    }

    @Override
    public void setCorpLastId(long corpLastId) {
        this.corpLastId = corpLastId;
    }

    /**
     * Clearing a first-sync flag is a plain assignment, and setting it back to true is equally
     * allowed.
     */
    @Override
    public void setType9FirstSync(boolean type9FirstSync) {
        this.type9FirstSync = type9FirstSync;
    }

    /**
     * The corp flag starts false, so isCorpFirstSync() is false until a caller sets it to true.
     */
    @Override
    public void setCorpFirstSync(boolean corpFirstSync) {
        this.corpFirstSync = corpFirstSync;
    }

    @Override
    public void setType11Version(int type11Version) {
        this.type11Version = type11Version;
    }

    @Override
    public boolean isCustomerTagFirstSync() {
        return customerTagFirstSync;
    }

    @Override
    public void setType1ModifyTime(long type1ModifyTime) {
        this.type1ModifyTime = type1ModifyTime;
    }

    @Override
    public boolean isType1FirstSync() {
        return type1FirstSync;
    }

    @Override
    public boolean isCustomerFirstSync() {
        return customerFirstSync;
    }

    @Override
    public long getCategoryModifyTime() {
        return categoryModifyTime;
    }

    @Override
    public void setCustomerFirstSync(boolean customerFirstSync) {
        this.customerFirstSync = customerFirstSync;
    }

    @Override
    public void setType9LastId(long type9LastId) {
        this.type9LastId = type9LastId;
    }

    /**
     * Called from the constructor with true; later calls overwrite that default.
     */
    @Override
    public void setCustomerTagFirstSync(boolean customerTagFirstSync) {
        this.customerTagFirstSync = customerTagFirstSync;
    }

    @Override
    public void setProductLastId(long productLastId) {
        this.productLastId = productLastId;
    }

    @Override
    public void setType3LastId(long type3LastId) {
        this.type3LastId = type3LastId;
    }

    @Override
    public void setProductModifyTime(long productModifyTime) {
        this.productModifyTime = productModifyTime;
    }

    @Override
    public void setCustomerTagModifyTime(long customerTagModifyTime) {
        this.customerTagModifyTime = customerTagModifyTime;
    }

    @Override
    public void setType2LastId(long type2LastId) {
        this.type2LastId = type2LastId;
    }

    /**
     * Takes an int, so a long version must be cast by the caller; (int) 2147483648L wraps to
     * -2147483648, so values above Integer.MAX_VALUE don't survive.
     */
    @Override
    public void setType8Version(int type8Version) {
        this.type8Version = type8Version;
    }

    @Override
    public void setType3FirstSync(boolean type3FirstSync) {
        this.type3FirstSync = type3FirstSync;
    }

    @Override
    public void setType9Version(int type9Version) {
        this.type9Version = type9Version;
    }

    @Override
    public long getType11LastId() {
        return type11LastId;
    }

    @Override
    public long getCorpLastId() {
        return corpLastId;
    }

    @Override
    public void setType1LastId(long type1LastId) {
        this.type1LastId = type1LastId;
    }

    @Override
    public void setType11LastId(long type11LastId) {
        this.type11LastId = type11LastId;
    }

    @Override
    public void setCustomerTagLastId(long customerTagLastId) {
        this.customerTagLastId = customerTagLastId;
    }

    @Override
    public void setType8LastId(long type8LastId) {
        this.type8LastId = type8LastId;
    }

    /**
     * setId is the only way to set the private primary key from outside the class.
     */
    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getCustomFlowTypeLastId() {
        return customFlowTypeLastId;
    }

    @Override
    public long getType2LastId() {
        return type2LastId;
    }

    @Override
    public boolean isCustomFlowTypeFirstSync() {
        return customFlowTypeFirstSync;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getCategoryLastId() {
        return categoryLastId;
    }

    @Override
    public long getType1LastId() {
        return type1LastId;
    }

    /**
     * Called by the constructor, so a record is already type11-first-sync true before any caller
     * can set it.
     */
    @Override
    public void setType11FirstSync(boolean type11FirstSync) {
        this.type11FirstSync = type11FirstSync;
    }

    @Override
    public boolean isCategoryFirstSync() {
        return categoryFirstSync;
    }

    @Override
    public boolean isType11FirstSync() {
        return type11FirstSync;
    }

    @Override
    public boolean isType8FirstSync() {
        return type8FirstSync;
    }

    @Override
    public void setType8FirstSync(boolean type8FirstSync) {
        this.type8FirstSync = type8FirstSync;
    }

    @Override
    public void setCustomFlowTypeFirstSync(boolean customFlowTypeFirstSync) {
        this.customFlowTypeFirstSync = customFlowTypeFirstSync;
    }

    @Override
    public void setType3ModifyTime(long type3ModifyTime) {
        this.type3ModifyTime = type3ModifyTime;
    }

    @Override
    public void setCustomFlowTypeLastId(long customFlowTypeLastId) {
        this.customFlowTypeLastId = customFlowTypeLastId;
    }

    @Override
    public void setProductFirstSync(boolean productFirstSync) {
        this.productFirstSync = productFirstSync;
    }

    /**
     * Updating the customer cursor takes two separate calls, this one and setCustomerModifyTime;
     * nothing here ties them together.
     */
    @Override
    public void setCustomerLastId(long customerLastId) {
        this.customerLastId = customerLastId;
    }

    @Override
    public void setCategoryFirstSync(boolean categoryFirstSync) {
        this.categoryFirstSync = categoryFirstSync;
    }

    @Override
    public long getType9LastId() {
        return type9LastId;
    }

    @Override
    public boolean isType3FirstSync() {
        return type3FirstSync;
    }

    @Override
    public boolean isProductFirstSync() {
        return productFirstSync;
    }

    @Override
    public void setCategoryLastId(long categoryLastId) {
        this.categoryLastId = categoryLastId;
    }

    @Override
    public void setCategoryModifyTime(long categoryModifyTime) {
        this.categoryModifyTime = categoryModifyTime;
    }

    @Override
    public long getCustomerTagModifyTime() {
        return customerTagModifyTime;
    }

    /**
     * getType11Version is 0 on a new record, the same as a never-set version of any type.
     */
    @Override
    public int getType11Version() {
        return type11Version;
    }

    @Override
    public long getProductModifyTime() {
        return productModifyTime;
    }

    @Override
    public long getCustomerLastId() {
        return customerLastId;
    }

    @Override
    public boolean isType9FirstSync() {
        return type9FirstSync;
    }

    @Override
    public long getType3LastId() {
        return type3LastId;
    }

    /**
     * getCorpModifyTime returns the last value passed to setCorpModifyTime, or 0 if none was
     * passed.
     */
    @Override
    public long getCorpModifyTime() {
        return corpModifyTime;
    }

    @Override
    public long getType1ModifyTime() {
        return type1ModifyTime;
    }

    @Override
    public boolean isCorpFirstSync() {
        return corpFirstSync;
    }

    @Override
    public long getType2ModifyTime() {
        return type2ModifyTime;
    }

    /**
     * The int getters for the type9 and customFlowType versions pair with the int setters above;
     * widening to long is automatic in Java, but narrowing back is not.
     */
    @Override
    public int getType9Version() {
        return type9Version;
    }

    @Override
    public int getCustomFlowTypeVersion() {
        return customFlowTypeVersion;
    }


}
