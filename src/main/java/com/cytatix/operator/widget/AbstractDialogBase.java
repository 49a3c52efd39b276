/*
 * Empty abstract base type that declares no members and no behaviour.
 */
package com.cytatix.operator.widget;

public abstract class AbstractDialogBase {

}
