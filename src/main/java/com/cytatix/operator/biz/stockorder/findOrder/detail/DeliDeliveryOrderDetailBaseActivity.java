/*
 * Sets up Hilt injection and retained view-model state for the delivery order detail screen. A
 * context listener added in the constructor triggers injectIfNecessary, which injects the concrete
 * activity once through DeliDeliveryOrderDetailInjector.injectActivity. The activity component
 * manager is created lazily and shared between callers. onCreate connects the component's
 * SavedStateHandleHolder to the view-model creation extras, and onDestroy clears it.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import com.cytatix.operator.databinding.ActivityDeliDeliveryDetailBinding;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class DeliDeliveryOrderDetailBaseActivity extends BaseMvpBindingActivity<ActivityDeliDeliveryDetailBinding, DeliDeliveryOrderDetailPresenter> implements GeneratedComponentManager {
  /**
   * Left null until getComponentManager needs it; volatile so other threads see the manager only
   * once it is fully built.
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
      // Double-checked locking: the recheck under the lock ensures only one manager is ever
      // created, even if two threads arrive at the same time.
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

  DeliDeliveryOrderDetailBaseActivity() {
    // Must be registered before onCreate, where ComponentActivity dispatches context-available
    // listeners.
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
      // Marked before the inject call, so a repeated callback does nothing.
      inject = true;
      ((DeliDeliveryOrderDetailInjector) generatedComponent()).injectActivity((DeliDeliveryOrderDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void initRetainedLifecycle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = getComponentManager().getSavedStateHandleHolder();
      // Extras are attached only when the holder is invalid.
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
    // Null when the application is not a GeneratedComponentManager, because initRetainedLifecycle
    // then assigns nothing.
    if (retainedLifecycle != null) {
      retainedLifecycle.clear();
    }
  }
}
