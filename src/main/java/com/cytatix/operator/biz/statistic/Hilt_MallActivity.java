package com.cytatix.operator.biz.statistic;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.BaseMainBindingActivity;

import hilt.ContextUnwrapper;
import hilt.GeneratedComponentHolder;

public abstract class Hilt_MallActivity extends BaseMainBindingActivity implements GeneratedComponentHolder {
  private volatile dagger.hilt.android.internal.managers.a_2 component;

  private final Object componentLock = new Object();

  private dagger.hilt.android.internal.managers.g componentManager;

  private boolean injected = false;

  /**
   * Registering here runs injection from the context-available callback, which fires during
   * onCreate. Injected fields are therefore ready before subclass setup reads them.
   */
  Hilt_MallActivity() {
    initContextListener();
  }

  private void initContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * This is a no-op unless the application is a GeneratedComponentHolder. Otherwise
   * componentManager stays null and onDestroy skips releasing it.
   */
  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentHolder) {
      componentManager = getComponentManager().b();
      if (componentManager.b()) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * The volatile field plus the lock (double-checked locking) ensure createComponentManager runs
   * at most once, even with concurrent callers.
   */
  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void inject() {
    // This flag makes injection happen once, however many context-available callbacks arrive.
    if (!injected) {
      injected = true;
      ((MallActivityInjector) (generatedComponent())).injectMallActivity(((MallActivity) (ContextUnwrapper.unwrap(this))));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.a();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
