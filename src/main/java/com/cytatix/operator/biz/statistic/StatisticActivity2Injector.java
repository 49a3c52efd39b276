/*
 * Interface that HiltStatisticActivityBase casts its generated component to in order to inject a
 * StatisticActivity2.
 */
package com.cytatix.operator.biz.statistic;

/**
 * Injector for StatisticActivity2.
 */
public interface StatisticActivity2Injector {
    void injectStatisticActivity2(StatisticActivity2 statisticActivity2);
}
