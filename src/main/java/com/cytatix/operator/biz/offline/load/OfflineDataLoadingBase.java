/*
 * Hilt-style injection base for the offline loading activity. The constructor registers a listener
 * so inject() runs once the activity's context is available. inject() pulls the Hilt component
 * through a lazily built ActivityComponentManager and hands the activity to
 * OfflineDataLoadingInjector. onCreate sets up the saved-state holder after super.onCreate, and
 * onDestroy clears it.
 */
package com.cytatix.operator.biz.offline.load;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class OfflineDataLoadingBase extends BaseBizActivity implements GeneratedComponentManager {
  private SavedStateHandleHolder componentManager;
  private volatile ActivityComponentManager generatedComponent;
  private final Object componentLock = new Object();
  /**
   * Set before injecting, so any further call to inject() does nothing.
   */
  private boolean injected = false;

  OfflineDataLoadingBase() {
    super();
    registerContextListener();
  }

  /**
   * ComponentActivity dispatches context-available listeners during its onCreate, so injected
   * fields are already set for code that runs after super.onCreate.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Runs only when the application implements GeneratedComponentManager. An invalid holder gets
   * the default ViewModel creation extras so saved-state handles can be built.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking on the volatile field builds one manager per activity, even when called
   * from several threads.
   */
  public final ActivityComponentManager getComponentManager() {
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = createComponentManager();
        }
      }
    }
    return generatedComponent;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The Hilt component must implement OfflineDataLoadingInjector and the instance must be an
      // OfflineDataLoadingActivity, or the explicit cast throws ClassCastException.
      OfflineDataLoadingInjector injector = (OfflineDataLoadingInjector) generatedComponent();
      OfflineDataLoadingActivity activity = (OfflineDataLoadingActivity) UnsafeCasts.unsafeCast(this);
      injector.injectActivity(activity);
    }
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

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
