package com.cytatix.operator.test.dialog;

import dialog.DialogItem;

/**
 * Called once per raw item while FilterDialog is built, in list order.
 */
public interface FilterItemProvider {
    DialogItem getItem();
}
