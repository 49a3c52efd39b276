/*
 * Hilt base layer for ChooseMergeCustomerActivity. A listener registered in the constructor
 * injects once through ChooseMergeCustomerActivityInjector, and the component manager is built
 * lazily under a lock. onCreate sets up the SavedStateHandleHolder and onDestroy clears it.
 */
package com.cytatix.operator.biz.customer.merge;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityChooseMergeCustomerBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltChooseMergeCustomerActivity extends BaseBindingActivity<ActivityChooseMergeCustomerBinding> implements GeneratedComponentManager {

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
    // GeneratedComponentManager.
    if (getApplication() instanceof GeneratedComponentManager && (hiltLifecycle = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      hiltLifecycle.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Volatile so that a manager created inside the synchronized block is visible to later reads
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection if the context-available listener fires again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder hiltLifecycle;

  /**
   * Registered here so that the listener is in place before the androidx activity dispatches
   * context availability in onCreate.
   */
  HiltChooseMergeCustomerActivity() {
    registerInjectionCallback();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the inner
    // check stops two threads from each creating a manager.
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
    // Runs once super.onCreate returns. If the holder reports invalid, it receives the default
    // view-model creation extras.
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
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting. The unsafe cast assumes the runtime class is
      // ChooseMergeCustomerActivity.
      injected = true;
      ((ChooseMergeCustomerActivityInjector) generatedComponent()).inject(((ChooseMergeCustomerActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
