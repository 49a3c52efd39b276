/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.cytatix.operator.biz.supply;

public abstract class SupplyBaseStub {
}
