/*
 * Sets up Hilt injection for the modify-price activity and keeps its activity component lazily. A
 * context listener registered in the constructor injects the activity once a context becomes
 * available. onCreate then fetches the saved-state holder, and onDestroy clears it. The component
 * manager is created on first use and then reused.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import com.cytatix.operator.databinding.ActivityModifyPriceBinding;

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

abstract class ModifyPriceActivityBase extends BaseMvpBindingActivity<ActivityModifyPriceBinding, ModifyPricePresenter> implements GeneratedComponentManager {
  /**
   * Volatile, so the double-checked lock in getComponentManager publishes the fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Stays null if the application does not implement GeneratedComponentManager, which is why
   * onDestroy checks it.
   */
  private SavedStateHandleHolder activityComponentManager;

  /**
   * Guards against injecting twice if the context-available callback fires more than once.
   */
  private boolean injected = false;

  ModifyPriceActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Registered in the constructor so injection happens before onCreate in subclasses can use
    // injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnContextAvailable();
      }
    });
  }

  private void injectIfNeeded() {
    // This step runs only when the application implements GeneratedComponentManager.
    if (getApplication() instanceof GeneratedComponentManager) {
      activityComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can receive Hilt bindings.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking builds at most one manager even under concurrent first calls.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (activityComponentManager != null) {
      activityComponentManager.clear();
    }
  }

  /**
   * Creates the component manager used by this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The injection entry point of the Activity.
   */
  protected void injectOnContextAvailable() {
    if (!injected) {
      injected = true;
      ((BatchModifyPriceActivityInjector) this.generatedComponent())
              .injectActivity((BatchModifyPriceActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
