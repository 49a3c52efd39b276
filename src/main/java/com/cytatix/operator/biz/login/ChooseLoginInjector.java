/*
 * Lets the activity component inject ChooseLoginActivity's members from its base activity.
 */
package com.cytatix.operator.biz.login;

public interface ChooseLoginInjector {
    void injectChooseLoginActivity(ChooseLoginActivity testActivity);

}
