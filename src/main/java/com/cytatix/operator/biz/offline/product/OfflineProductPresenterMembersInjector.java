/*
 * Static setters that place the three managers into an OfflineProductPresenter after it has been
 * constructed. Until these run, the manager fields are null, so nothing that queries products
 * should be called before injection.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class OfflineProductPresenterMembersInjector implements MembersInjector<OfflineProductPresenter> {
  // Each setter writes the field directly from the same package, which is why the presenter's
  // injected fields are package-visible rather than private.
  public static void injectProductManager(OfflineProductPresenter instance,
      OfflineProductManager offlineProductManager) {
    instance.offlineProductManager = offlineProductManager;
  }

  public static void injectOfflineManager(OfflineProductPresenter instance,
      OfflineManager2 offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectCartManager(OfflineProductPresenter instance,
      OfflineCorpManager offlineCartManager) {
    instance.offlineCartManager = offlineCartManager;
  }
}
