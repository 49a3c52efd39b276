/*
 * Base for FastOrderActivity that wires Hilt injection. The constructor registers a
 * context-available listener that injects the activity once through FastOrderComponent. The
 * component manager is created lazily under a lock and reused. onCreate sets up the
 * SavedStateHandleHolder, and onDestroy clears it. The view-model factory is wrapped so that
 * Hilt-provided view models resolve.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import com.cytatix.operator.databinding.ActivityFastStockBinding;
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

abstract class HiltFastOrderActivity extends BaseMvpBindingActivity<ActivityFastStockBinding, FastOrderPresenter>
    implements GeneratedComponentManager {
  /**
   * volatile so that the unlocked null check in getComponentManager sees a fully published
   * instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it before clearing.
   */
  private SavedStateHandleHolder hiltComponentManager;

  /**
   * Initial extras are set only while the holder reports itself invalid, so a valid holder keeps
   * its existing state.
   */
  private void initViewModel() {
    if (getApplication() instanceof GeneratedComponentManager) {
      hiltComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (hiltComponentManager.isInvalid()) {
        hiltComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, which stays the fallback for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Gets the component manager of this activity, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-check locking to make sure the ActivityComponentManager only is
    // created once.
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
   * Creates a new component manager that is used by {@link #getComponentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (hiltComponentManager != null) {
      hiltComponentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the component manager, creating it on first access.
    return getComponentManager().generatedComponent();
  }

  /** Lazily inject the Activity when the application context is available. */
  protected void inject() {
    // The flag makes injection run at most once for this instance, even if the listener fires
    // again. The cast requires the component to be a FastOrderComponent.
    if (!injected) {
      injected = true;
      ((FastOrderComponent) generatedComponent()).inject((FastOrderActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Registers a {@link OnContextAvailableListener} to inject the Activity once the application
   * context is available.
   */
  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Field initializers run before the constructor body, so this is already false when
   * registerInjectionListener executes.
   */
  private boolean injected = false;

  HiltFastOrderActivity() {
    super();
    registerInjectionListener();
  }
}
