/*
 * Wires OrderReturnDetailSpecsActivity into dependency injection. A context-available listener
 * from the constructor triggers a one-time inject(), which obtains the activity component from a
 * lazily built ActivityComponentManager and passes the activity to
 * OrderReturnDetailSpecsActivityInjector. The same manager later hands a saved-state holder to
 * onCreate, onDestroy clears that holder, and view models go through Hilt's activity factory.
 */
package com.cytatix.operator.biz.order.orderreturn.detail.specs;

import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OrderReturnDetailSpecsActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
   private SavedStateHandleHolder savedStateHandleHolder;

   /**
    * Volatile and guarded by componentManagerLock, so concurrent first calls still end up sharing
    * one manager.
    */
   private volatile ActivityComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   /**
    * Checked and set before any injection work, which keeps the injector from running twice.
    */
   private boolean injected = false;

   Hilt_OrderReturnDetailSpecsActivity() {
    super();
    // Adding the listener during construction ensures it is present when the context becomes
    // available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  // Only when the application holds the components; hands the creation extras to a holder that needs them.
  private void initComponentManager() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // If inject() has not run yet, this call is what creates the component manager.
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

    
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed in as the fallback for view models that Hilt's factory does
    // not create.
    return DefaultViewModelFactories.getActivityFactory(
        /* activity */ this, super.getDefaultViewModelProviderFactory());
  }

    
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

    
  /**
   * This is the override point for the manager. getComponentManager calls it at most once per
   * activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

    
  protected void inject() {
    if (!injected) {
      injected = true;
      // A component that does not implement OrderReturnDetailSpecsActivityInjector makes this cast
      // throw ClassCastException.
      OrderReturnDetailSpecsActivityInjector injector = (OrderReturnDetailSpecsActivityInjector) generatedComponent();
      // This checked cast succeeds only when the running activity is an
      // OrderReturnDetailSpecsActivity.
      OrderReturnDetailSpecsActivity olderInjector = (OrderReturnDetailSpecsActivity) UnsafeCasts.unsafeCast(this);
      injector.inject(olderInjector);
    }
  }

    
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    initComponentManager();
  }

  @Override   protected void onDestroy() {
    super.onDestroy();
    // A holder exists only if the application is a GeneratedComponentManager. Otherwise a() is not
    // called.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
