/*
 * Adds dependency injection and view-model set-up to the activity's lifecycle. The constructor
 * registers a context listener, so the subclass is injected once at the start of creation, through
 * a component taken from a shared ActivityComponentManager that is created lazily. onCreate then
 * prepares view-model creation extras when the application supports components, and onDestroy
 * clears them.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import com.cytatix.operator.databinding.ActivitySalePriceScaleBinding;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class SalePriceScaleBaseActivity extends BaseMvpBindingActivity<ActivitySalePriceScaleBinding, SalePriceScalePresenter> implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Keeps injection to a single run if the context becomes available again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder componentLifecycle;

  SalePriceScaleBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnContextAvailable();
      }
    });
  }

  private void initViewModelCreationExtras() {
    Application application = getApplication();
    // Extras are prepared only when the application itself provides components; otherwise
    // componentLifecycle stays null.
    if (application instanceof GeneratedComponentManager) {
      this.componentLifecycle = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so an earlier valid holder
      // keeps its own.
      if(this.componentLifecycle.isInvalid()) {
        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are created through the activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile read avoids the lock once the manager exists, and the
    // second check under the lock ensures only one manager is created.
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
    initViewModelCreationExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Read into a local, and null when initViewModelCreationExtras never set it.
    SavedStateHandleHolder componentLifecycle = this.componentLifecycle;
    if (componentLifecycle != null) {
      componentLifecycle.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnContextAvailable() {
    // The flag is set before injecting, so a re-entrant call cannot inject twice.
    if (!injected) {
      injected = true;
      ((SalePriceScaleActivityInjector) generatedComponent()).injectActivity((SalePriceScaleActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
