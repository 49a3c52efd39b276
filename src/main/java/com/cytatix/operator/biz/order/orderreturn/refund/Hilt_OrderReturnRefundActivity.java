/*
 * Provides dependency injection for OrderReturnRefundActivity. The constructor adds a listener;
 * once a context is available, inject() fetches the activity component from a single lazily
 * created ActivityComponentManager and passes the activity to OrderReturnRefundActivityInjector.
 * After the base onCreate, the manager's saved-state holder is kept so onDestroy can clear it.
 * View models are built through Hilt's activity factory.
 */
package com.cytatix.operator.biz.order.orderreturn.refund;

import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundActivity;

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

public abstract class Hilt_OrderReturnRefundActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
   private SavedStateHandleHolder savedStateHandleHolder;

   /**
    * The first access creates it inside the lock. Being volatile lets later reads skip locking
    * safely under the Java memory model.
    */
   private volatile ActivityComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   /**
    * It becomes true before the injector is called, so only the first inject() call does any work.
    */
   private boolean injected = false;

   Hilt_OrderReturnRefundActivity() {
    super();
    // The listener is registered at construction so it is ready before the context-available
    // callback is dispatched.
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
      // Uses the same manager as inject(), creating it here if it does not exist yet.
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

    
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles the view models it provides and delegates the rest to the inherited
    // factory given here.
    return DefaultViewModelFactories.getActivityFactory(
        /* activity */ this, super.getDefaultViewModelProviderFactory());
  }

    
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Reached only while the field is still null under the lock, so this runs once per
          // activity.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

    
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

    
  protected void inject() {
    if (!injected) {
      injected = true;
      // This throws ClassCastException unless the component implements
      // OrderReturnRefundActivityInjector.
      OrderReturnRefundActivityInjector injector = (OrderReturnRefundActivityInjector) generatedComponent();
      // The checked cast requires this object to be an OrderReturnRefundActivity.
      OrderReturnRefundActivity olderInjector = (OrderReturnRefundActivity) UnsafeCasts.unsafeCast(this);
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
    // Null unless the application is a GeneratedComponentManager, in which case a() is never
    // called.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    // The local copy of the field means the null check and the clear() call use one reference.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
