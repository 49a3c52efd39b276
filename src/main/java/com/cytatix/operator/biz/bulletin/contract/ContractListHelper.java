/*
 * An empty abstract class with no members, state or behavior.
 */
package com.cytatix.operator.biz.bulletin.contract;

public abstract class ContractListHelper {
}
