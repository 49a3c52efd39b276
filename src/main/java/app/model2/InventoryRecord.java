package app.model2;

import io.realm.InventoryRecordInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for an inventory item. Each field has a getter and setter from
 * InventoryRecordInterface, so adding, renaming or retyping a field means changing both.
 */
public class InventoryRecord extends RealmObject implements InventoryRecordInterface {
    /**
     * Most fields are public, but use the accessors anyway: on a managed proxy the accessors are
     * overridden and the Java fields do not hold the stored values.
     */
    public long serial;
    /**
     * createdTime, updatedTime and lastSyncTime are plain longs, and no clock or ordering between
     * them is enforced here.
     */
    public long createdTime;
    public long updatedTime;
    public long lastSyncTime;
    public long reorderLevel;
    public boolean enabled;
    public boolean taxable;  // 应纳税
    public boolean locked;   // 锁定
    public boolean flagged;
    public boolean archived; // 已存档
    public boolean synced;
    /**
     * id is the only private field, so outside code reaches it only through getId and setId.
     */
    private long id;
    public long openingStock;
    public long totalValue;
    public long incoming;
    public long reserved;
    public long weight;
    public long available;
    public long pendingCount;
    /**
     * batchCount, maxStock, minStock and sortIndex are int while the other counts are long, so
     * storing a long in them needs a cast that can truncate.
     */
    public int batchCount;
    public long transitCount;
    public long outgoing;
    public long salePrice;
    public long quantity;
    /**
     * Nothing here keeps minStock at or below maxStock, or ties available, reserved and quantity
     * together. The setters accept any value, including negatives.
     */
    public int maxStock;
    public int minStock;
    public long lastCount;
    public int sortIndex;
    public long turnover;
    public long safetyStock;
    public long cost;
    public boolean visible;
    public boolean tracked;   //跟踪的
    public boolean pinned;
    public boolean hidden;
    public boolean sellable;   //可售出的
    public boolean reviewed;  //审核过的

    public InventoryRecord() {
        // The proxy's object context must be injected before the setters below run, since a proxy
        // overrides those setters and relies on that context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // New records start with enabled, tracked, taxable, archived and visible set to true;
        // every other flag starts false and every number at zero.
        setEnabled(true);
        setTracked(true);
        setTaxable(true);
        setArchived(true);
        setVisible(true);
    }

    /**
     * The accessors below are plain field reads and writes with no checks or side effects.
     */
    @Override
    public long getTotalValue() {
        return totalValue;
    }

    @Override
    public long getLastCount() {
        return lastCount;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSerial(long serial) {
        this.serial = serial;
    }

    @Override
    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public long getQuantity() {
        return quantity;
    }

    @Override
    public long getReserved() {
        return reserved;
    }

    @Override
    public int getBatchCount() {
        return batchCount;
    }

    @Override
    public long getPendingCount() {
        return pendingCount;
    }

    @Override
    public void setReserved(long reserved) {
        this.reserved = reserved;
    }

    @Override
    public void setReorderLevel(long reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    @Override
    public void setMinStock(int minStock) {
        this.minStock = minStock;
    }

    @Override
    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    @Override
    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public long getTransitCount() {
        return transitCount;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void setTurnover(long turnover) {
        this.turnover = turnover;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setPendingCount(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    @Override
    public void setIncoming(long incoming) {
        this.incoming = incoming;
    }

    @Override
    public void setAvailable(long available) {
        this.available = available;
    }

    @Override
    public void setSalePrice(long salePrice) {
        this.salePrice = salePrice;
    }

    @Override
    public void setOpeningStock(long openingStock) {
        this.openingStock = openingStock;
    }

    @Override
    public void setBatchCount(int batchCount) {
        this.batchCount = batchCount;
    }

    @Override
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public void setMaxStock(int maxStock) {
        this.maxStock = maxStock;
    }

    @Override
    public long getCost() {
        return cost;
    }

    @Override
    public long getCreatedTime() {
        return createdTime;
    }

    @Override
    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    @Override
    public void setCost(long cost) {
        this.cost = cost;
    }

    @Override
    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    @Override
    public void setLastCount(long lastCount) {
        this.lastCount = lastCount;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getSafetyStock() {
        return safetyStock;
    }

    @Override
    public long getOpeningStock() {
        return openingStock;
    }

    @Override
    public boolean isArchived() {
        return archived;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getOutgoing() {
        return outgoing;
    }

    @Override
    public long getLastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isReviewed() {
        return reviewed;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isTracked() {
        return tracked;
    }

    @Override
    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    @Override
    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    @Override
    public void setTotalValue(long totalValue) {
        this.totalValue = totalValue;
    }

    @Override
    public void setSafetyStock(long safetyStock) {
        this.safetyStock = safetyStock;
    }

    @Override
    public void setSellable(boolean sellable) {
        this.sellable = sellable;
    }

    @Override
    public void setWeight(long weight) {
        this.weight = weight;
    }

    @Override
    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    @Override
    public long getTurnover() {
        return turnover;
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    @Override
    public boolean isSellable() {
        return sellable;
    }

    @Override
    public void setOutgoing(long outgoing) {
        this.outgoing = outgoing;
    }

    @Override
    public void setTransitCount(long transitCount) {
        this.transitCount = transitCount;
    }

    @Override
    public long getSalePrice() {
        return salePrice;
    }

    @Override
    public int getSortIndex() {
        return sortIndex;
    }

    @Override
    public long getAvailable() {
        return available;
    }

    @Override
    public long getWeight() {
        return weight;
    }

    @Override
    public boolean isTaxable() {
        return taxable;
    }

    @Override
    public long getIncoming() {
        return incoming;
    }

    @Override
    public long getSerial() {
        return serial;
    }

    @Override
    public long getUpdatedTime() {
        return updatedTime;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public long getReorderLevel() {
        return reorderLevel;
    }

    @Override
    public int getMaxStock() {
        return maxStock;
    }

    @Override
    public int getMinStock() {
        return minStock;
    }


}
