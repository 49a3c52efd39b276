/*
 * Supplies the dependency-injection wiring beneath the cloud printer screen. It lazily builds one
 * ActivityComponentManager and injects the activity's fields once, when the context becomes
 * available. It also ties a SavedStateHandleHolder to the activity's lifecycle. The constructor
 * registers the context listener, so injection runs ahead of the saved-state wiring that onCreate
 * does after super.onCreate. onDestroy clears that holder. The default ViewModel factory is
 * wrapped by Dagger Hilt's activity factory, so ViewModels are built from the same component.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import com.cytatix.operator.databinding.ActivityCloudPrinterBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class CloudPrinterActivityBase extends BaseMvpBindingActivity<ActivityCloudPrinterBinding, CloudPrinterPresenter> implements GeneratedComponentManager {
  // created lazily, guarded by componentLock
  private volatile ActivityComponentManager generatedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Stays null unless injectIfNeeded runs with an application that implements
   * GeneratedComponentManager, which is why onDestroy null-checks it.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * Keeps inject from assigning the fields twice if the context listener fires more than once.
   */
  private boolean injected = false;

  CloudPrinterActivityBase() {
    super();
    registerOnContextListener();
  }

  private void registerOnContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  private void injectIfNeeded() {
    // Without an application-level component there is no holder to fetch, so this step is skipped.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are attached only when the holder reports itself invalid.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile read avoids taking the lock on later calls, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call returns at once.
      injected = true;
      ((CloudPrinterActivityInjector) generatedComponent()).injectCloudPrinterActivity((CloudPrinterActivity)UnsafeCasts.unsafeCast(this));
    }
  }
}
