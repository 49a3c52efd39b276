/*
 * Builds a list filter item. ListItemBuilder gathers the items, title and options, and build()
 * attaches a callback and constructs the controller. The controller hands the whole builder to a
 * ListItemPanel and forwards getItem to it, so all list behaviour lives in the panel.
 */
package com.cytatix.operator.test.dialog.item.list;

import com.cytatix.operator.test.dialog.FilterItemProvider;

import java.util.List;

import filter.DialogItem;
import filter.ItemCallback;

/**
 * Filter item that shows a selectable list, configured through {@link ListItemBuilder}.
 *
 */

public class ListItemController implements FilterItemProvider {
    private final FilterItemProvider delegate;

    public static class ListItemBuilder {
        /**
         * Option defaults are single choice, not collapsible and no forced selection.
         */
        boolean multipleChoice = false, expandable = false, alwaysSelect = false;
        /**
         * A selectedPosition of -1 means no preset selection; packCount is how many rows show
         * while the list is collapsed.
         */
        int selectedPosition = -1,packCount = 6;
        String hint;
        final String title;
        List items;
        SelectionListener listener;
        ItemCallback callback;

        /**
         * The list is kept by reference here; ListItemPanel copies its elements into its own list.
         */
        public ListItemBuilder(List items,String title) {
            this.items = items;
            this.title = title;
        }

        public ListItemController build() {
            // The callback must be set before the controller is created, because ListItemPanel
            // passes builder.callback to its superclass constructor; every hook is empty and
            // canSelectItems always accepts.
            this.callback = new ItemCallback<List>() {
                @Override
                public void onSelectItems(List list) {

                }

                @Override
                public void onClearItems(List list) {

                }

                @Override
                public void onRestoreItems(List list) {

                }

                @Override
                public void onDismissItems(List list) {

                }

                @Override
                public boolean canSelectItems(List list) {
                    return true;
                }
            };
            return new ListItemController(this);
        }

        public ListItemBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public ListItemBuilder setAlwaysSelect(boolean alwaysSelect) {
            this.alwaysSelect = alwaysSelect;
            return this;
        }

        public ListItemBuilder setListener(SelectionListener listener) {
            this.listener = listener;
            return this;
        }

        public ListItemBuilder setPackCount(int packCount) {
            this.packCount = packCount;
            return this;
        }

        public ListItemBuilder setMultipleChoice(boolean multipleChoice) {
            this.multipleChoice = multipleChoice;
            return this;
        }

        public ListItemBuilder setExpandable(boolean expandable) {
            this.expandable = expandable;
            return this;
        }
    }

    public ListItemController(ListItemBuilder builder) {
        delegate = new ListItemPanel(builder);
    }

    @Override
    public DialogItem getItem() {
        return delegate.getItem();
    }
}
