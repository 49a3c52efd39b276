/*
 * Abstract base type with no members of its own.
 */
package com.cytatix.operator.biz.more.setting.help;

public abstract class HelpItemBase {
}
