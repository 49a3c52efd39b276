/*
 * Generic base activity, parameterised by view binding and presenter type, that connects
 * supplier-debt clearing screens to Hilt injection. A context listener added in the constructor
 * triggers inject() once the context becomes available during onCreate. A single, lazily created
 * component manager backs generatedComponent() and inject(), and it also supplies the saved-state
 * holder that onCreate prepares and onDestroy clears.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

 abstract class ClearSupplierDebtInjectActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile, so the double-checked read in getComponentManager never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() a one-time step even if the context-available event fires again.
   */
  private boolean injected = false;

  /** Construct the {@link ClearSupplierDebtInjectActivity}. */
  ClearSupplierDebtInjectActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Runs only when the application itself implements GeneratedComponentManager; an invalid holder
   * receives the default view-model creation extras.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (viewModelComponentManager.isInvalid()) {
        viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  private SavedStateHandleHolder viewModelComponentManager;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when injectIfNeeded skipped the holder, so the null check avoids a
    // NullPointerException.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Checking again inside the lock means createComponentManager runs at most once per instance.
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
   * 创建注入Activity的组件Manager。继承自此组件的Activity有需要可以覆盖此方法。需要注意的是，
   * 这里创建的component将会缓存下来。也就是说同一个Activity实例，无论实际调用多少次，都只会
   * 执行一次此方法。
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects the activity's members once, when its context first becomes available. */
  protected void inject() {
    if (!injected) {
      // The component must implement ClearSupplierDebtInjector and this object must be a
      // ClearSupplierDebtActivity, or the casts throw ClassCastException.
      injected = true;
      ((ClearSupplierDebtInjector) generatedComponent()).injectInto((ClearSupplierDebtActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
