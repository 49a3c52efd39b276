/*
 * Base activity that injects OfflineOrderPlacingActivity through a lazily built activity
 * component. The constructor registers a context-available listener. It fires during
 * super.onCreate and injects once, so the injected fields are set before initComponent runs.
 * initComponent binds the saved-state holder and onDestroy clears it. The component manager itself
 * is created at most once, under double-checked locking on a volatile field.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityOfflineOrderplacingBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity 注入基类 自动生成并管理 ActivityComponent
 */
abstract class BaseHiltActivity extends BaseScanMvpBindingActivity<ActivityOfflineOrderplacingBinding, OfflineOrderPlacingPresenterContract> implements GeneratedComponentManager {

  /**
   * Guards injectActivity so the component injects this activity only once, even if the listener
   * fires again.
   */
  private boolean injected = false;
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set only by initComponent; it stays null when the application is not a generated component
   * manager, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder activityComponentManager;

  BaseHiltActivity(){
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

  private void initComponent() {
    // Without a generated-component application there is no holder to bind, so the method leaves
    // the field null.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    activityComponentManager = getComponentManager().getSavedStateHandleHolder();
    // Extras are supplied only while the holder reports itself invalid.
    if (activityComponentManager.isInvalid()) {
      activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  protected void injectActivity(){
    if (!injected){
      // The flag is set before the call, so a re-entrant injectActivity returns without injecting
      // twice.
      injected = true;
      ((OfflineOrderPlacingActivityInjector) generatedComponent()).injectActivity((OfflineOrderPlacingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models for this activity are created through Hilt's
    // activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (activityComponentManager != null) {
      activityComponentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The first volatile read skips the lock once the manager exists. The second check under the
    // lock stops two threads from each creating a manager.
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
   * Overridable hook; getComponentManager calls it at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
