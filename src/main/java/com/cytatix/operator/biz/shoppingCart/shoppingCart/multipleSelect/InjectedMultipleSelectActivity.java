/*
 * Base activity that wires Dagger Hilt injection into the multiple-select shopping cart activity.
 * The constructor registers a context-available listener, so inject() runs as soon as the activity
 * has a context. inject() pulls the activity component from a lazily built
 * ActivityComponentManager and injects this instance as a ShoppingCartMultipleSelectActivity.
 * onCreate then takes the saved-state holder from that same manager, and onDestroy clears it. View
 * model creation is routed through Hilt's factory.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class InjectedMultipleSelectActivity extends BaseBindingActivity implements
    GeneratedComponentManager {

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * volatile so that the double-checked locking in getComponentManager hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager generatedComponentManager;

  /**
   * Set before the component is used, so repeated calls to inject(), from the listener or from a
   * subclass, inject only once.
   */
  private boolean injected = false;

  InjectedMultipleSelectActivity() {
    // Registering here means injection happens when ComponentActivity dispatches context
    // availability during its onCreate, ahead of the subclass's own setup.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Runs only when the application implements GeneratedComponentManager; otherwise componentManager
   * stays null and onDestroy skips it.
   */
  private void initializeComponentManager() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Default creation extras are attached only while the holder reports itself invalid, so a
      // holder that already has extras keeps them.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory serves Hilt view models and falls back to the superclass factory for
    // all others.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The first null check avoids locking on every call, and the second check under the lock stops
    // two threads from each creating a manager.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time inject() has already built the component manager
    // used here.
    initializeComponentManager();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  /* Injection methods */
  @CallSuper
  protected void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent() creates the manager on first use, and the cast holds only if the
      // activity component implements ShoppingCartMultipleSelectActivityInjector.
      ShoppingCartMultipleSelectActivityInjector component =
          (ShoppingCartMultipleSelectActivityInjector) generatedComponent();
      // Treats this abstract base as its concrete subclass, which is valid only when the running
      // instance is a ShoppingCartMultipleSelectActivity.
      ShoppingCartMultipleSelectActivity unsafeCasted =
          (ShoppingCartMultipleSelectActivity) UnsafeCasts.unsafeCast(this);
      component.injectActivity(unsafeCasted);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
