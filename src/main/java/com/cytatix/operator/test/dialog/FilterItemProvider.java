/*
 * Supplies the DialogItem that FilterDialog shows for each raw item it is built with.
 */
package com.cytatix.operator.test.dialog;

import filter.DialogItem;

public interface FilterItemProvider {
    DialogItem getItem();
}
