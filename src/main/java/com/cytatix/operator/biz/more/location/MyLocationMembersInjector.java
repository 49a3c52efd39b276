/*
 * Static setter that writes a KpOperatorApiManager straight into MyLocationActivity.apiManager;
 * the abstract class holds no state, only this helper.
 */
package com.cytatix.operator.biz.more.location;

import com.cytatix.operator.biz.more.location.MyLocationActivity;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class MyLocationMembersInjector implements MembersInjector<MyLocationActivity> {
    public static void injectApiManager(MyLocationActivity myLocationActivity, KpOperatorApiManager kpOperatorApiManager) {
        myLocationActivity.apiManager = kpOperatorApiManager;
    }
}
