/*
 * Base class that an activity extends so that it gets a lazily built Hilt component and field
 * injection once a context exists. A context listener registered in the constructor calls inject.
 * inject casts the component to FlowTypeListInjector and fills the FlowTypeListActivity at most
 * once, guarded by the injected flag. After super.onCreate, the SavedStateHandleHolder is fetched
 * when the application takes part in Hilt, and onDestroy clears it. The default ViewModel factory
 * is wrapped so that ViewModels are built through Hilt's activity factory.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;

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

public abstract class Hilt_FlowTypeListActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile so that a thread reading it outside the lock in componentManager sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder viewModelComponentManager;

  /**
   * Stays true after the first inject, so any later listener call or direct call does nothing.
   */
  private boolean injected = false;

  Hilt_FlowTypeListActivity() {
    super();
    // Registering here, before any lifecycle callback, lets inject run as soon as the context is
    // available. That happens inside super.onCreate, before injectIfNeeded.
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
   * Only runs when the application is a GeneratedComponentManager. Otherwise the holder stays null
   * and onDestroy skips clear().
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponentManager = componentManager().getSavedStateHandleHolder();

      // Hand the default creation extras to the holder when it reports itself invalid.
      if (viewModelComponentManager.isInvalid()) {
        viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Requests for ViewModels without an explicit factory go through Hilt's activity factory, with
    // the superclass factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking. The outer null check avoids the lock once the manager exists. The
   * inner check stops two threads that both saw null from each creating a manager.
   */
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate comes first, so the context listener has already filled the fields before the
    // holder is fetched.
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }

  /**
   * Protected so that a subclass can supply another manager. It is called only under the lock, and
   * only when none exists yet.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the inject call, so a re-entrant call during injection returns at
      // once instead of injecting twice.
      injected = true;
      ((FlowTypeListInjector) generatedComponent()).inject(((FlowTypeListActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    // The component is built on first request, so the context listener can ask for it before
    // onCreate has finished.
    return componentManager().generatedComponent();
  }
}
