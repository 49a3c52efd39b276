/*
 * Holds the state of one filter row: its options in children, the row kind in type (also returned
 * as the multi-item view type), and display flags such as visibility, checkability and how many
 * options to show. FilterRightDialog reads type to decide how to reset a row: 0 means children are
 * Selectable options, 1 means children holds a DualInputForm at index 0, 2 clears supplier, and 3
 * resets showAll and spanCount. FilterItemBuilder sets fields one by one on a single instance and
 * hands that instance back.
 */
package com.cytatix.operator.widget.filter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.pojo.SupplierName;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FilterItem implements MultiItemEntity {
    /**
     * Not final, so changing it affects only items created afterwards; existing items keep the int
     * already stored in visibleLimit.
     */
    public static int DEFAULT_VISIBLE_LIMIT = 9;

    /**
     * Set only through the constructor; no setter is generated.
     */
    @Setter(AccessLevel.NONE)
    private int index;
    private List children;
    private int type;

    /**
     * -1 means no default option; when the filters are cleared, a position inside children marks
     * the option that gets selected again.
     */
    private int position = -1;

    private boolean searchable;
    /**
     * No setter is generated; when true, clearing the filters leaves every option of the row
     * selected.
     */
    @Setter(AccessLevel.NONE)
    private boolean selected = false;
    private Integer spanCount;

    private boolean checkable;

    private boolean multiSelect;
    private boolean enabled;
    private boolean visible = true;
    private boolean showAll;
    private int visibleLimit = DEFAULT_VISIBLE_LIMIT;

    private String title;

    private SupplierName supplier;

    public FilterItem() {
    }

    public FilterItem(int index) {
        this.index = index;
    }

    public static class FilterItemBuilder {

        FilterItem item;

        public FilterItemBuilder(int index) {
            item = new FilterItem(index);
        }

        public static FilterItemBuilder create(int index) {
            return new FilterItemBuilder(index);
        }

        /**
         * Returns the same instance on each call, so builder calls made after build still change
         * the built item.
         */
        public FilterItem build() {
            return item;
        }

        public FilterItemBuilder children(List children) {
            item.setChildren(children);
            return this;
        }

        public FilterItemBuilder type(int type) {
            item.setType(type);
            return this;
        }

        public FilterItemBuilder multiSelect(boolean multiSelect) {
            item.setMultiSelect(multiSelect);
            return this;
        }

        public FilterItemBuilder enabled(boolean enabled) {
            item.setEnabled(enabled);
            return this;
        }

        public FilterItemBuilder searchable(boolean searchable) {
            item.setSearchable(searchable);
            return this;
        }

        public FilterItemBuilder position(int position) {
            item.setPosition(position);
            return this;
        }

        public FilterItemBuilder visibleLimit(int visibleLimit) {
            item.setVisibleLimit(visibleLimit);
            return this;
        }

        public FilterItemBuilder checkable(boolean checkable) {
            item.setCheckable(checkable);
            return this;
        }

        public FilterItemBuilder title(String title) {
            item.setTitle(title);
            return this;
        }

        public FilterItemBuilder visible(boolean visible) {
            item.setVisible(visible);
            return this;
        }
    }

    @Override
    public int getItemType() {
        return type;
    }
}
