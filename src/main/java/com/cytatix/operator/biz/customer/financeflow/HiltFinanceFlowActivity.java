/*
 * Hilt base layer for FinanceFlowActivity that injects fields at most once and ties the activity
 * to its generated component. The constructor registers a context-available listener that calls
 * inject(). onCreate then fetches the SavedStateHandleHolder, and onDestroy clears it. The
 * component manager is created lazily and shared by generatedComponent() and setupHiltLifecycle().
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityFinanceFlowBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltFinanceFlowActivity extends BaseBindingActivity<ActivityFinanceFlowBinding> implements GeneratedComponentManager {

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setupHiltLifecycle() {
    // && short-circuits, so hiltLifecycle is only assigned when the application is a
    // GeneratedComponentManager. It is kept even when the second check is false, so onDestroy can
    // still reach it.
    if (getApplication() instanceof GeneratedComponentManager && (hiltLifecycle = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      hiltLifecycle.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Volatile so that the double-checked locking in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that repeated context-available callbacks inject only the first time.
   */
  private boolean injected = false;

  private SavedStateHandleHolder hiltLifecycle;

  /**
   * Registering here, before onCreate, puts the listener in place before the androidx activity
   * dispatches context availability from its onCreate.
   */
  HiltFinanceFlowActivity() {
    registerInjectionCallback();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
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

  @Override
  protected void onCreate(Bundle savedInstanceHiltState) {
    super.onCreate(savedInstanceHiltState);
    setupHiltLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (hiltLifecycle != null) {
      hiltLifecycle.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models get their dependencies from this
    // activity's component.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Casts the generated component to FinanceFlowActivityInjector and this to FinanceFlowActivity,
   * so the runtime class must be FinanceFlowActivity or the cast fails.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FinanceFlowActivityInjector) generatedComponent()).inject(((FinanceFlowActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
