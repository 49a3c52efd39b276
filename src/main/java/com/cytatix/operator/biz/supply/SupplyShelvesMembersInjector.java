/*
 * Holds the static setter that stores a KpOperatorApiManager into the activity's package-visible
 * apiManager field during injection.
 */
package com.cytatix.operator.biz.supply;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class SupplyShelvesMembersInjector implements MembersInjector<SupplyShelvesActivity> {

    public static void injectApiManager(SupplyShelvesActivity instance, KpOperatorApiManager
            apiManager) {
        instance.apiManager = apiManager;
    }
}
