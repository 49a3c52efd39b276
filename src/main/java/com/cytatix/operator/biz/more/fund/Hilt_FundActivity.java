/*
 * Adds Hilt support to the fund activity: a listener registered in the constructor injects the
 * FundActivity as soon as the activity's context becomes available, through a component manager
 * created lazily on first use. After onCreate, a SavedStateHandleHolder is taken from that manager
 * when the Application is itself a Hilt component manager, and it is cleared in onDestroy. The
 * view-model factory is routed through Hilt's activity factory.
 */
package com.cytatix.operator.biz.more.fund;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_FundActivity extends DrawerMenuMainBindingActivity<BasePresenter> implements
    GeneratedComponentManager {
  private SavedStateHandleHolder componentHolder;
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  Hilt_FundActivity() {
    // Registering in the constructor makes injection happen as soon as the activity's context is
    // available, ahead of later lifecycle callbacks.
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

  private void setupComponentHolder() {
    // Only a Hilt application provides the holder; otherwise componentHolder stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default view-model creation extras.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(
                getDefaultViewModelCreationExtras()
        );
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets later callers skip the lock, and the second
    // check inside it stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context-available callback does not inject
      // a second time.
      injected = true;
      FundActivityInjector injector = (FundActivityInjector) generatedComponent();
      FundActivity unsafeActivity = (FundActivity) UnsafeCasts.unsafeCast(this);
      injector.inject(unsafeActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupComponentHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a Hilt component manager, so there is nothing to clear.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }
}
