/*
 * Static setters that put injected managers into a DeliveryOperationPresenter's package-private
 * fields, namely dataManager and settingsManager.
 */
package com.cytatix.operator.biz.delivery.operation;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

public abstract class DeliveryOperationPresenterMembersInjector implements MembersInjector<DeliveryOperationPresenter> {
  /**
   * Plain field assignment, made after construction by the static factory.
   */
  public static void injectDataManager(DeliveryOperationPresenter instance, AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectSettingsManager(DeliveryOperationPresenter instance,
      UserSession settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
