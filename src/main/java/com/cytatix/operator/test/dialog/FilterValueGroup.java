/*
 * Empty marker interface with no members.
 */
package com.cytatix.operator.test.dialog;

public interface FilterValueGroup {


}
