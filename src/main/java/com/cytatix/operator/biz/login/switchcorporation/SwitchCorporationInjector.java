/*
 * Injection call a generated component uses to fill a SwitchCorporationActivity's fields.
 */
package com.cytatix.operator.biz.login.switchcorporation;

public interface SwitchCorporationInjector {
   void injectActivity(SwitchCorporationActivity activity);
}
