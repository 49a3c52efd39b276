/*
 * Sets up Dagger Hilt injection for the stock-editing activity. A context-available listener,
 * registered in the constructor, runs inject once before onCreate and casts the activity component
 * to NewEditStockActivityInjector. A lazily built ActivityComponentManager supplies that
 * component. onCreate then binds the component's saved-state holder, onDestroy clears it, and
 * ViewModel creation is routed through the component.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.databinding.ActivityNewEditStockBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class NewEditStockActivityBase extends BaseMvpBindingActivity<ActivityNewEditStockBinding, NewEditStockPresenter> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * volatile so the double-checked null test in getComponentManager sees a fully built manager
   * from any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentHolder;

  /**
   * Stops the context listener from injecting members a second time.
   */
  private boolean injected = false;

  NewEditStockActivityBase() {
    registerInjector();
  }

  /**
   * Registered in the constructor so the listener exists before the context is attached, which is
   * when injection runs.
   */
  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Skipped when the Application does not implement GeneratedComponentManager; componentHolder
    // then stays null and onDestroy has nothing to clear.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();

      // Extras are supplied only to a holder that reports itself invalid, so a valid holder keeps
      // its current values.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModels this activity requests can be built from the
    // component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated component manager. If it is null, it creates a new one.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      NewEditStockActivityInjector injector = (NewEditStockActivityInjector) generatedComponent();
      injector.inject((NewEditStockActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
