/*
 * Sets up Hilt dependency injection for LogOffActivity. The constructor registers a
 * context-available listener that calls inject once. inject takes the component from a lazily
 * created ActivityComponentManager and fills the activity's fields through
 * LogOffActivityEntryPoint. After onCreate, the component manager's SavedStateHandleHolder
 * receives the view-model creation extras, and onDestroy clears that holder.
 */
package com.cytatix.operator.biz.userinfo.logoff;

import com.cytatix.operator.databinding.ActivityLogOffBinding;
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

abstract class LogOffBaseActivity extends BaseMvpBindingActivity<ActivityLogOffBinding, LogOffPresenter> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder creationExtrasHolder;

  /**
   * Prevents multiple inject calls.
   */
  private boolean injected = false;

  LogOffBaseActivity() {
    super();
    // Registering here in the constructor makes inject run as soon as the androidx activity
    // reports its context available, which happens during its onCreate.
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

  private void injectIfNeeded() {
    // Extras are set only when the application implements GeneratedComponentManager, and only
    // while the holder is invalid, so a holder that already has extras is left unchanged.
    if (getApplication() instanceof GeneratedComponentManager) {
      creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
      if (creationExtrasHolder.isInvalid()) {
        creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the volatile field lets the unsynchronized first check see a manager
   * created on another thread, and the lock ensures that only one manager is created.
   */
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (creationExtrasHolder != null) {
      creationExtrasHolder.clear();
    }
  }

  /**
   * Instantiate a new component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  
  protected void inject() {
    // After the flag is set, further context-available callbacks do nothing. The component is cast
    // to LogOffActivityEntryPoint, so it must implement that interface or a ClassCastException is
    // thrown.
    if (!injected) {
      injected = true;
      LogOffActivityEntryPoint entryPoint = ((LogOffActivityEntryPoint) generatedComponent());
      entryPoint.inject(((LogOffActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
