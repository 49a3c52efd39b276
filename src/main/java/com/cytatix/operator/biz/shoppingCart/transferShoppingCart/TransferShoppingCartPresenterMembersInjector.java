/*
 * Static helpers that each assign one of the presenter's six @Inject fields. They write the
 * package-visible fields directly, so an injector can fill a presenter built by
 * TransferShoppingCartPresenterFactory.newInstance(). Nothing here checks arguments, so a null
 * passed in is stored as null. The presenter's methods read these fields, so they must all be set
 * before bindView or loadPage is called.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;

import dagger.MembersInjector;

public abstract class TransferShoppingCartPresenterMembersInjector implements MembersInjector {
  public static void injectDataChangeManager(
      TransferShoppingCartPresenter instance, BasicDataManager dataChangeManager) {
    instance.dataChangeManager = dataChangeManager;
  }

  public static void injectTransferOrderRepository(
      TransferShoppingCartPresenter instance, AppManager transferOrderRepository) {
    instance.transferOrderRepository = transferOrderRepository;
  }

  public static void injectProductManager(
      TransferShoppingCartPresenter instance, ProductManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectPageRequest(
      TransferShoppingCartPresenter instance, TransferShoppingCartPageRequest pageRequest) {
    instance.pageRequest = pageRequest;
  }

  public static void injectShoppingCartSettings(
      TransferShoppingCartPresenter instance, UserSession shoppingCartSettings) {
    instance.shoppingCartSettings = shoppingCartSettings;
  }

  public static void injectTransferCartManager(
      TransferShoppingCartPresenter instance, TransferManager transferCartManager) {
    instance.transferCartManager = transferCartManager;
  }
}
