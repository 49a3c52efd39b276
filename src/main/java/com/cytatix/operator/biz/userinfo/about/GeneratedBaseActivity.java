/*
 * Hilt injection base for AboutActivity. The constructor registers a context-available listener
 * whose inject call runs once, using the lazily built activity component cast to
 * AboutActivityComponent. onCreate then attaches the saved-state holder, and onDestroy clears it.
 * The default ViewModel factory is wrapped in Hilt's activity factory.
 */
package com.cytatix.operator.biz.userinfo.about;

import com.cytatix.operator.databinding.ActivityAboutBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class GeneratedBaseActivity extends BaseBindingActivity<ActivityAboutBinding> implements GeneratedComponentManager {
  /**
   * volatile plus componentLock give double-checked lazy creation, so threads racing into
   * componentManager build only one ActivityComponentManager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private SavedStateHandleHolder componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps a second context-available callback from injecting the fields again.
   */
  private boolean injected = false;

  GeneratedBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    // The listener fires while the activity's onCreate is setting up its context, so injection is
    // done before onCreate returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // When the application is not a component manager, setup is skipped and componentManager stays
    // null, which is why onDestroy checks it.
    if(!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    componentManager = componentManager().getSavedStateHandleHolder();
    // Creation extras are set only on a holder that reports itself invalid; a valid one is reused
    // as it is.
    if(componentManager.isInvalid()) {
      componentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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
    if(componentManager != null) {
      componentManager.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AboutActivityComponent) generatedComponent()).inject(((AboutActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
