/*
 * Generic abstract Hilt base for PortManagerActivity that passes its presenter type P and binding
 * type B straight through to BaseMvpBindingActivity. Injection is started by a context-available
 * listener added in the constructor, runs inside super.onCreate, and a flag limits it to one run.
 * onCreate then gives the saved-state holder its extras and onDestroy clears it, all through one
 * lazily created ActivityComponentManager.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import androidx.viewbinding.ViewBinding;
import com.cytatix.operator.base.LifecycleListener;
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

abstract class PortManagerActivityHilt<P extends LifecycleListener, B extends ViewBinding> extends BaseMvpBindingActivity<B, P> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder componentHelper;

  /**
   * Lock object used only when creating componentManager.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  PortManagerActivityHilt() {
    // Must be called from the constructor so the listener exists before the context-available
    // event.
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

  // Hands the view model creation extras to the holder while it has none yet.
  private void injectIfNeeded() {
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    componentHelper = getComponentManager().getSavedStateHandleHolder();
    if (componentHelper.isInvalid()) {
      componentHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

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
    // Called after super.onCreate, by which point injection has already happened through the
    // listener.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHelper != null) {
      // componentHelper is null if injectIfNeeded returned early, so this guard avoids clearing a
      // holder that was never fetched.
      componentHelper.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call; then the component is cast to PortManagerInjector to inject this
      // activity as a PortManagerActivity.
      injected = true;
      ((PortManagerInjector) generatedComponent()).inject((PortManagerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
