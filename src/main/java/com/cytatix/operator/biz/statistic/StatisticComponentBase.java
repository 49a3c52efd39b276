/*
 * Empty abstract class; it declares no fields, constructors or methods.
 */
package com.cytatix.operator.biz.statistic;

abstract public class StatisticComponentBase {
}
