/*
 * Sets up Hilt injection and retained view-model state for the fast order detail screen, which the
 * concrete activity extends. A listener registered in the constructor calls injectIfNecessary once
 * the context exists; that method takes the activity component from getComponentManager and passes
 * the concrete activity to FastOrderDetailActivityInjector.inject. The component manager is built
 * on first use and then shared by every caller. onCreate links the component's
 * SavedStateHandleHolder to the view-model creation extras, and onDestroy clears it again.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.databinding.ActivityFastOrderDetailBinding;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class FastOrderDetailBaseActivity extends BaseMvpBindingActivity<ActivityFastOrderDetailBinding, FastOrderDetailPresenter> implements GeneratedComponentManager {
  /**
   * Built on first use by getComponentManager; volatile, so a thread that reads it as non-null
   * also sees the fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
      // under the lock stops two threads from each building a manager.
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private SavedStateHandleHolder retainedLifecycle;

  // This boolean is used to track whether or not injectIfNecessary has been called.
  private boolean inject = false;

  FastOrderDetailBaseActivity() {
    // Registered in the constructor so the listener is in place before onCreate, where
    // ComponentActivity dispatches context-available callbacks.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(android.content.Context context) {
            injectIfNecessary();
          }
        });
  }

  protected void injectIfNecessary() {
    if (!inject) {
      // Set before injecting, so a repeated callback cannot inject a second time.
      inject = true;
      ((FastOrderDetailActivityInjector) generatedComponent()).inject((FastOrderDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void initRetainedLifecycle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid; a holder that is already valid is left as
      // it is.
      if (retainedLifecycle.isInvalid()) {
        retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
        .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRetainedLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the application is not a GeneratedComponentManager, because
    // initRetainedLifecycle then sets nothing.
    if (retainedLifecycle != null) {
      retainedLifecycle.clear();
    }
  }
}
