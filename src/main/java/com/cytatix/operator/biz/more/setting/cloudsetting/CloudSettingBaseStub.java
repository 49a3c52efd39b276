/*
 * Declares an empty abstract class with no members.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

public abstract class CloudSettingBaseStub {

}
