/*
 * Gives StockOrderPlacingActivity its dependency injection. The constructor registers a
 * context-available listener that runs injectActivity, which fills fields once from a component
 * obtained through the lazily created, lock-guarded getComponentManager. After super.onCreate,
 * inject connects the saved-state handle holder to the default view-model creation extras, and
 * onDestroy clears that holder. The view-model factory is wrapped so view models come from the
 * same component.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cytatix.operator.base.ScanBindingMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class StockOrderPlacingHiltActivity extends ScanBindingMvpActivity
    implements GeneratedComponentManager {

  private SavedStateHandleHolder componentManager;

  private void registerContextListener() {
    addOnContextAvailableListener(
        context -> injectActivity());
  }

  protected void injectActivity() {
    // The injected flag keeps repeat calls from injecting twice. The casts need this object to be
    // a StockOrderPlacingActivity and the component a StockOrderPlacingActivityInjector.
    if (!injected) {
      injected = true;
      ((StockOrderPlacingActivityInjector) generatedComponent())
          .injectStockOrderPlacingActivity((StockOrderPlacingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  StockOrderPlacingHiltActivity() {
    registerContextListener();
  }

  private void inject() {
    // Without a GeneratedComponentManager Application, componentManager stays null and onDestroy
    // skips clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid; a valid holder is left as it
      // is.
      if (componentManager.isInvalid()) {
        CreationExtras extras = getDefaultViewModelCreationExtras();
        componentManager.setExtras(extras);
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This inject only prepares the saved-state holder; field injection has already run through
    // the context listener.
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: no lock is taken once the manager exists, and the inner check stops
    // two threads from creating two managers.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /** Override to create a different component manager. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * volatile lets the unlocked first check in getComponentManager see a fully built manager.
   */
  private volatile ActivityComponentManager generatedComponentManager;

  private final Object componentLock = new Object();
}
