/*
 * Extends ListSelectBean with a fixed item type returned through MultiItemEntity, so a multi-type
 * adapter can pick a row layout per item while the title and selection behave as in the parent.
 */
package com.cytatix.operator.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MultiItemListSelectBean extends ListSelectBean implements MultiItemEntity {
    private final int itemType;

    /**
     * Goes through the parent's two-argument constructor, so the sort key, type and sort state
     * keep their defaults.
     */
    public MultiItemListSelectBean(String title, boolean selected, int itemType) {
        super(title, selected);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * ITEM_TYPE_1 and ITEM_TYPE_2 copy Companion's 1 and 2, and COMPANION exposes Companion's
     * single instance, whose private constructor blocks any other.
     */
    public interface ItemType {
        int ITEM_TYPE_1 = Companion.ITEM_TYPE_1;
        int ITEM_TYPE_2 = Companion.ITEM_TYPE_2;
        Companion COMPANION = Companion.$$INSTANCE;

        final class Companion {
            static final Companion $$INSTANCE = new Companion();

            public static final int ITEM_TYPE_1 = 1;
            public static final int ITEM_TYPE_2 = 2;

            private Companion() {
            }
        }
    }
}
