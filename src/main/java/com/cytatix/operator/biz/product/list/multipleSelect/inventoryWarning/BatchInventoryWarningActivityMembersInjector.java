/*
 * Injects the presenter into the activity by assigning its package-private field directly, which
 * works because both share this package.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import dagger.MembersInjector;

public abstract class BatchInventoryWarningActivityMembersInjector implements MembersInjector<BatchInventoryWarningActivity> {
    public static void injectPresenter(BatchInventoryWarningActivity instance, BatchInventoryWarningPresenter presenter) {
        instance.presenter = presenter;
    }
}
