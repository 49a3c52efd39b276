/*
 * Static helper that assigns a KpOperatorApiManager to a MallActivity's apiManager field,
 * replacing any earlier value; the abstract class holds nothing else.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.biz.statistic.MallActivity;

import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class MallActivity_MembersInjector implements MembersInjector<MallActivity> {
    public static void injectApiManager(MallActivity instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }
}
