/*
 * Assigns the presenter directly into the activity's package-private field, so this class must
 * stay in the same package.
 */
package com.cytatix.operator.biz.bulletin.contract;

import dagger.MembersInjector;

public abstract class ContractListActivity_MembersInjector implements MembersInjector<ContractListActivity> {

    public static void injectPresenter(ContractListActivity instance, ContractListPresenter presenter) {
        instance.contractListPresenter = presenter;
    }
}
