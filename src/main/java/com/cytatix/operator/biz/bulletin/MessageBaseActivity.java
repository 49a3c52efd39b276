package com.cytatix.operator.biz.bulletin;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import hilt.ContextUnwrapper;
import hilt.GeneratedComponentHolder;

abstract class MessageBaseActivity extends BaseMvpBindingActivity implements GeneratedComponentHolder {
  private boolean injected = false;

  MessageBaseActivity() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private dagger.hilt.android.internal.managers.g componentManager;
  private volatile dagger.hilt.android.internal.managers.a_2 cachedComponentManager;
  private final Object componentManagerLock = new Object();

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentHolder) {
      componentManager = getComponentManager().b();
      if (componentManager.b()) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lazily creates the component manager once, guarded by a lock.
   */
  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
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
      componentManager.a();
    }
  }

  /**
   * Only invoked the first time that {@link #getComponentManager()} is called; the value is cached thereafter.
   */
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      MessageActivityInjector injector = ((MessageActivityInjector) generatedComponent());
      injector.inject((MessageActivity) ContextUnwrapper.unwrap(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().t0();
  }
}
