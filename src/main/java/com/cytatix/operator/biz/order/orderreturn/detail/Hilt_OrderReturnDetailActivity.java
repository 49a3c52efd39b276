/*
 * Sets up dependency injection for OrderReturnDetailActivity. Construction adds a context
 * listener; when it fires, inject() asks a lazily created ActivityComponentManager for the
 * component and passes the activity to OrderReturnDetailActivityInjector. That manager is kept for
 * the activity's life. onCreate then takes a saved-state holder from the manager, onDestroy clears
 * it, and view models are created through Hilt's activity factory.
 */
package com.cytatix.operator.biz.order.orderreturn.detail;

import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity;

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

public abstract class Hilt_OrderReturnDetailActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
   private SavedStateHandleHolder savedStateHandleHolder;

   /**
    * Created lazily under componentManagerLock. The volatile read lets callers that find it
    * already set skip the lock.
    */
   private volatile ActivityComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   /**
    * Flipped to true before injecting, so inject() does nothing on any later call.
    */
   private boolean injected = false;

   Hilt_OrderReturnDetailActivity() {
    super();
    // The listener must exist before the activity receives its context, so it is added here rather
    // than in onCreate.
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
      // Reaching the manager here creates it on the spot if injection has not yet done so.
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

    
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, which Hilt's factory falls back on for view models it does not
    // supply.
    return DefaultViewModelFactories.getActivityFactory(
        /* activity */ this, super.getDefaultViewModelProviderFactory());
  }

    
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Only the first caller reaches this inside the lock, so one manager exists per activity
          // instance.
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
      // This throws ClassCastException if the component lacks OrderReturnDetailActivityInjector.
      // The next cast likewise requires this object to be an OrderReturnDetailActivity.
      OrderReturnDetailActivityInjector injector = (OrderReturnDetailActivityInjector) generatedComponent();
      OrderReturnDetailActivity olderInjector = (OrderReturnDetailActivity) UnsafeCasts.unsafeCast(this);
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
    // Stays null if the application is not a GeneratedComponentManager. In that case a() is
    // skipped.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
