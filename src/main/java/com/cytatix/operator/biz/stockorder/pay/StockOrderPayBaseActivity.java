/*
 * Sets up dependency injection for the payment activity. An instance initializer registers a
 * context-available listener whose callback calls injectActivity, which injects at most once
 * through the activity component cast to StockOrderPayInjector. The component manager is built
 * lazily under a lock. onCreate fetches the saved-state holder when the application provides
 * components, and onDestroy clears it.
 */
package com.cytatix.operator.biz.stockorder.pay;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityStockOrderPayBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class StockOrderPayBaseActivity
    extends BaseMvpBindingActivity<ActivityStockOrderPayBinding, StockOrderPayPresenter>
    implements GeneratedComponentManager {
  /**
   * Holder obtained in onCreate; it stays null when the application does not provide components,
   * which is why onDestroy checks it.
   */
  private SavedStateHandleHolder componentManager;

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

   {
    // Runs during construction, so injection is set up before any lifecycle callback.
    registerContextListener();
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        // An invalid holder is given the default creation extras so view models can be created.
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Creates the component manager lazily, once, under a lock.
  public final ActivityComponentManager getComponentManager() {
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

  /**
   * Volatile so the unlocked first null check sees a fully built manager.
   */
  private volatile ActivityComponentManager generatedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Guards against injecting twice if the context callback fires again.
   */
  private boolean injected = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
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

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((StockOrderPayInjector) generatedComponent()).inject((StockOrderPayActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
