/*
 * Hilt base class for OrderRefundActivity. The constructor registers a context-available listener
 * that runs inject, which fetches the lazily built activity component once and injects the
 * activity through ActivityInjector. onCreate obtains the saved-state holder when the Application
 * is a Hilt component manager, and onDestroy clears that holder. The ViewModel factory is
 * delegated to Hilt's activity factory.
 */
package com.cytatix.operator.biz.order.orderrefund;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityOrderRefundBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class OrderRefundBaseActivity extends BaseMvpBindingActivity<ActivityOrderRefundBinding, OrderRefundPresenter> implements GeneratedComponentManager {
  private SavedStateHandleHolder componentManager;

  /**
   * volatile so that the double-checked locking in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  /**
   * Guards against injecting twice if the context listener fires again.
   */
  private boolean injected = false;

  OrderRefundBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // The callback runs when the activity's context becomes available during creation, so the
    // presenter field is set early.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns without a holder when the Application is not a GeneratedComponentManager. onDestroy
   * then has nothing to clear.
   */
  private void injectIfNeeded() {
    Application app = getApplication();

    if (!(app instanceof GeneratedComponentManager)) {
      return;
    }

    // The holder is kept in a field so onDestroy can clear it.
    componentManager = getComponentManager().getSavedStateHandleHolder();

    // A fresh holder gets the default creation extras.
    if (componentManager.isInvalid()) {
      componentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply the activity's ViewModels.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        /* activity */ this,
        super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component for Hilt. */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Lazily creates the component manager, at most once. */
  public final ActivityComponentManager getComponentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }

    return componentManagerCache;
  }

  /** Injects the dependencies once. */
  protected void inject() {
    // The flag is set before the call, so a nested or repeated call returns without injecting
    // again.
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).injectActivity((OrderRefundActivity) UnsafeCasts.unsafeCast(this));
    }
  }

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
}
