/*
 * Base activity that injects OrderReceiptActivity through Hilt and ties its view models to a
 * per-activity component. The constructor registers a context listener, and when the context
 * becomes available inject() takes the generated component, casts it to OrderReceiptInjector and
 * fills the activity's fields once. The component manager is built lazily and shared by injection
 * and generatedComponent(). onCreate then links a saved-state holder to the default view-model
 * creation extras, and onDestroy clears that holder.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanBindingMvpActivity;
import androidx.viewbinding.ViewBinding;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltOrderReceiptActivity<T extends LifecycleListener, R extends ViewBinding> extends ScanBindingMvpActivity<R, T> implements GeneratedComponentManager {

  /**
   * Saved-state holder taken from the component manager in attachViewModelExtras; it stays null
   * when the application does not implement GeneratedComponentManager.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * Volatile, so the double-checked lazy creation in getActivityComponentManager publishes a fully
   * built manager to other threads.
   */
  private volatile ActivityComponentManager activityComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Makes inject() a no-op after its first run, so fields are assigned once even if it is called
   * again.
   */
  private boolean injected = false;

  HiltOrderReceiptActivity() {
    // Registered in the constructor so the listener is already attached when the activity's
    // context becomes available, which happens before onCreate's body runs.
    registerContextListener();
  }

  private void attachViewModelExtras() {
    // This only runs when the application is also a GeneratedComponentManager. Otherwise
    // componentManager stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getActivityComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    // Any later listener call goes through inject(), which the injected flag turns into a no-op.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OrderReceiptInjector) generatedComponent())
          .injectActivity((OrderReceiptActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @NonNull
  @CallSuper
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so view models requested through this activity are created by
    // Hilt's activity-level factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachViewModelExtras();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers the case where attachViewModelExtras never assigned the holder.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  /**
   * Retrieve the ActivityComponentManager of this Activity.
   */
  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the unsynchronized check skips the lock once the manager exists, and
    // the second check inside the lock stops two threads from each creating one.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   * <p>
   * <p>Override this method if you want to provide a custom implementation.
   */
  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }
}
