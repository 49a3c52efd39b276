/*
 * Hilt injection base for the select-product screen. It builds one ActivityComponentManager on
 * first use and injects the activity once when its context becomes available. In onCreate it takes
 * a SavedStateHandleHolder, which it clears in onDestroy. It also sends default ViewModel creation
 * through Hilt's activity factory.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanBindingActivity;
import com.cytatix.operator.databinding.ActivitySelectProductBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltInjectActivity extends BaseScanBindingActivity<ActivitySelectProductBinding>
    implements GeneratedComponentManager {

  /**
   * The field is volatile so that the double-checked locking in getComponentManager publishes a
   * fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  /**
   * This is set only in onCreate, and only when the application is a GeneratedComponentManager;
   * otherwise it stays null, which is why onDestroy checks for null.
   */
  private SavedStateHandleHolder activityManager;

  /**
   * Guards inject so the component call runs once even if the context listener fires again.
   */
  private boolean injected = false;

  HiltInjectActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // The listener is registered in the constructor so that it is in place before the context
    // arrives, and the injected fields are set during the onCreate chain.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      activityManager = getComponentManager().getSavedStateHandleHolder();
      // Creation extras are filled in only when the holder reports itself invalid, so a holder
      // that already has them is left as is.
      if (activityManager.isInvalid()) {
        activityManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware ViewModels come from Hilt's factory; all others fall back to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (activityManager != null) {
      activityManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The first null check skips the lock once the manager exists; the second one stops two
    // threads that both saw null from creating two managers.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The component must implement SelectProductInjector, and this object must really be a
      // SelectProductActivity, or this cast fails at runtime.
      injected = true;
      ((SelectProductInjector) generatedComponent()).injectSelectProduct((SelectProductActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
