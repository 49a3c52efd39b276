/*
 * Injects a Hilt activity component into the spec delivery operation activity, which is generic
 * over its view binding. The constructor adds a context-available listener, so injection runs once
 * inside super.onCreate. At that point the lazily created component is cast to
 * SpecDeliveryOperationInjector and injectSpecActivity is called. onCreate then gives the
 * saved-state holder its ViewModel creation extras, and onDestroy clears it.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class SpecDeliveryOperationActivityBase<B extends ViewBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager<Object> {
  /**
   * Assigned in onCreate only when the Application implements GeneratedComponentManager, and null
   * otherwise.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * Volatile, as the double-checked creation in getComponentManager requires.
   */
  private volatile ActivityComponentManager componentManagerHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injectActivity idempotent across repeated context-available callbacks.
   */
  private boolean injected = false;

  SpecDeliveryOperationActivityBase() {
    // The listener has to exist before onCreate, because the context-available dispatch happens
    // there.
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

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder lacks them.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels are created through the activity component, with the superclass factory as the
    // fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Two checks, one without the lock and one under it, so at most one manager is ever created.
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((SpecDeliveryOperationInjector) generatedComponent()).injectSpecActivity((SpecDeliveryOperationActivity) UnsafeCasts.unsafeCast(this));

    }
  }
}
