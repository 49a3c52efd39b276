/*
 * Wires Hilt dependency injection into the supplier product list screen. The constructor registers
 * a context-available listener that injects the activity once, onCreate then fetches the retained
 * SavedStateHandleHolder, and onDestroy clears that holder. The ActivityComponentManager is built
 * lazily on first use and shared by generatedComponent and inject, so both see one component per
 * activity instance. The default ViewModel factory is wrapped so that ViewModels are created
 * through Hilt's activity factory.
 */
package com.cytatix.operator.biz.supplier.product;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class SupplierProductActivityBase extends ScanActivity implements GeneratedComponentManager {
  private SavedStateHandleHolder activityRetainedManager;

  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Registering here means the listener fires once a context is available, which is before the
   * inject() call that follows super.onCreate.
   */
  SupplierProductActivityBase() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void inject() {
    // The holder is fetched only when the Application itself exposes a component; otherwise
    // activityRetainedManager stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      activityRetainedManager = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default ViewModel creation extras.
      if (activityRetainedManager.isInvalid()) {
        activityRetainedManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (activityRetainedManager != null) {
      activityRetainedManager.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field plus the lock ensure only one
    // ActivityComponentManager is created, even if two threads race.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The injected flag turns repeated calls into no-ops, and the cast assumes the runtime object is
   * a SupplierProductListActivity.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((SupplierProductListActivityInjector) generatedComponent())
          .injectActivity((SupplierProductListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
