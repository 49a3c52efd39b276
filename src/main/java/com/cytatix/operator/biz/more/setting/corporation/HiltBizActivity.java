/*
 * Base activity that fills KpMiniSceneActivity's fields through Hilt's ActivityComponentManager.
 * The constructor registers a context-available listener, so injectOnce casts the component to
 * MiniSceneInjector and injects before the onCreate body runs. onCreate then takes a
 * SavedStateHandleHolder when the application is a GeneratedComponentManager, and onDestroy clears
 * it.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltBizActivity extends BaseBizActivity implements GeneratedComponentManager {

  /**
   * The volatile field and componentManagerLock give double-checked lazy creation in
   * getComponentManager, so concurrent callers share one instance.
   */
  private volatile ActivityComponentManager componentManagerCache;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder componentManager;
  /**
   * Guards injectOnce so a later context-available event does not inject a second time.
   */
  private boolean injected = false;

  HiltBizActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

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
    // Wraps the default factory in Hilt's activity factory so ViewModels obtained here can receive
    // injection.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    // Subclasses must be KpMiniSceneActivity, because unsafeCast only silences the compile-time
    // check and inject requires that type.
    if (!injected) {
      injected = true;
      ((MiniSceneInjector) generatedComponent())
        .inject(UnsafeCasts.unsafeCast(this));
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
    // This stays null when the application is not a GeneratedComponentManager, because
    // injectIfNeeded then never assigns it.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
