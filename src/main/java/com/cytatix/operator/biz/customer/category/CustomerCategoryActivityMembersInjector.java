/*
 * Sets the activity's presenter field directly, which works only because that field is
 * package-visible, not private.
 */
package com.cytatix.operator.biz.customer.category;

import dagger.MembersInjector;

public abstract class CustomerCategoryActivityMembersInjector implements MembersInjector<CustomerCategoryActivity> {

    public static void injectPresenter(CustomerCategoryActivity instance, CustomerCategoryPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
