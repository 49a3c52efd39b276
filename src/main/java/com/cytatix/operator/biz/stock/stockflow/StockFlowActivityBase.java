/*
 * Hilt base for StockFlowActivity: it builds a single ActivityComponentManager on demand and uses
 * it to inject the activity once, when a context becomes available. The constructor registers that
 * listener, so injection runs during super.onCreate, before inject() fetches the
 * SavedStateHandleHolder. onDestroy then clears that holder. The default ViewModel factory is
 * wrapped by Hilt's activity factory so injected view models can be resolved.
 */
package com.cytatix.operator.biz.stock.stockflow;

import com.cytatix.operator.databinding.ActivityStockFlowBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class StockFlowActivityBase extends BaseBindingActivity<ActivityStockFlowBinding> implements GeneratedComponentManager {

  /**
   * Set only when the application is itself a GeneratedComponentManager; onDestroy clears it only
   * when it is non-null.
   */
  private SavedStateHandleHolder componentHolder;

  StockFlowActivityBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void inject() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports invalid, so a holder that already has them is
      // not overwritten.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * volatile together with componentLock makes getComponentManager create the manager at most once
   * across threads. The unsynchronized null check is the fast path, and the second check inside
   * the lock stops a duplicate.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Returns the component manager for this.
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

  /**
   * Creates a new component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  /**
   * Guards injectActivity so the members are injected once even if the context listener fires
   * again.
   */
  private boolean injected = false;

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting. The cast requires this object to be a StockFlowActivity.
      injected = true;
      ((StockFlowActivityInjector) generatedComponent()).injectStockFlowActivity(UnsafeCasts.<StockFlowActivity>unsafeCast(this));
    }
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
