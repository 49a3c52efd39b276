/*
 * Injects dependencies into an OrderReturnActivity and its view models. A listener added in the
 * constructor calls inject() once a context is available. inject() takes the activity component
 * from a single, lazily built ActivityComponentManager and hands the activity to
 * OrderReturnActivityInjector. After the base onCreate, the same manager supplies a saved-state
 * holder, which onDestroy clears.
 */
package com.cytatix.operator.biz.order.orderreturn;

import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity;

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

public abstract class Hilt_OrderReturnActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
   private SavedStateHandleHolder savedStateHandleHolder;

   /**
    * Built at most once per activity by getComponentManager. It is volatile so the unlocked first
    * check sees a fully published manager.
    */
   private volatile ActivityComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   /**
    * Set before the injector runs, so a repeated context callback returns without injecting a
    * second time.
    */
   private boolean injected = false;

   Hilt_OrderReturnActivity() {
    super();
    // Registered in the constructor so the listener is in place before the context is attached and
    // the callback fires.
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
      // This call builds the component manager if inject() has not already done so.
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

    
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory keeps the inherited factory as its fallback for view models it does
    // not provide itself.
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

    
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

    
  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast fails with ClassCastException if the component does not implement
      // OrderReturnActivityInjector.
      OrderReturnActivityInjector injector = (OrderReturnActivityInjector) generatedComponent();
      // This checked cast requires the concrete subclass to be OrderReturnActivity.
      OrderReturnActivity olderInjector = (OrderReturnActivity) UnsafeCasts.unsafeCast(this);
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
    // This is null when the application is not a GeneratedComponentManager, so a() is called only
    // on a holder obtained in onCreate.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    // The field is copied to a local first, so the null check and clear() act on the same
    // reference.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
