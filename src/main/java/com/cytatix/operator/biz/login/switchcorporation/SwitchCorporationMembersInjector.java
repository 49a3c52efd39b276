/*
 * Static setters that place a presenter and a ReceiptManager into the injected fields of
 * SwitchCorporationActivity.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class SwitchCorporationMembersInjector implements MembersInjector<SwitchCorporationActivity> {

   /** Dependency injection method */
   public static void injectPresenter(SwitchCorporationActivity instance,
       SwitchCorporationPresenter2 switchPresenter) {
      // Fills the field that createPresenter later returns as the screen's presenter.
      instance.switchPresenter = switchPresenter;
   }

   /** Dependency injection method */
   public static void injectCorpDataManager(SwitchCorporationActivity instance,
       ReceiptManager corpDataManager) {
      // Supplies the manager that onSwitchSuccess uses to release the print service.
      instance.corpDataManager = corpDataManager;
   }

}
