/*
 * Sets up Hilt injection and retained view-model state for the order search screen, on top of the
 * scanning base activity. The constructor registers a context-available listener, and that
 * listener calls injectIfNecessary, which injects the concrete activity through
 * StockFindOrderInjector.injectActivity. The activity component manager is created lazily and
 * shared. onCreate attaches view-model creation extras to the component's SavedStateHandleHolder,
 * and onDestroy clears that holder.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import com.cytatix.operator.databinding.ActivityStockFindOrderBinding;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanBindingMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class StockFindOrderBaseActivity extends ScanBindingMvpActivity<ActivityStockFindOrderBinding, StockFindOrderPresenter> implements GeneratedComponentManager {
  /**
   * Stays null until getComponentManager first needs it; volatile so the published reference is
   * seen fully built.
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
      // Locks only while the manager is missing; the recheck inside stops two threads from racing
      // to create two managers.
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

  StockFindOrderBaseActivity() {
    // The listener must exist before onCreate runs, because ComponentActivity fires these
    // callbacks from onCreate.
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
      // Flipped first, so a second context callback skips injection.
      inject = true;
      ((StockFindOrderInjector) generatedComponent()).injectActivity((StockFindOrderActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void initRetainedLifecycle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default creation extras; a valid one is kept unchanged.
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
    // retainedLifecycle stays null when the application is not a GeneratedComponentManager,
    // because initRetainedLifecycle then assigns nothing.
    if (retainedLifecycle != null) {
      retainedLifecycle.clear();
    }
  }
}
