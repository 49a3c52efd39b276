/*
 * Static setters that write the injected KpOperatorApiManager and UserSession into
 * StatisticActivity2's apiManager and staffManager fields. Each writes one field directly, and the
 * abstract class holds only these two setters.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

public abstract class StatisticActivity2_MembersInjector implements MembersInjector<StatisticActivity2> {
    public static void injectApiManager(StatisticActivity2 instance, KpOperatorApiManager apiManager) {
        instance.apiManager = apiManager;
    }

    public static void injectStaffManager(StatisticActivity2 instance, UserSession staffManager) {
        instance.staffManager = staffManager;
    }
}
