package com.cytatix.operator.biz.statistic;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.BaseMainBindingActivity;

import hilt.ContextUnwrapper;
import hilt.GeneratedComponentHolder;

public abstract class Hilt_CampaignActivity extends BaseMainBindingActivity implements GeneratedComponentHolder {
  private volatile dagger.hilt.android.internal.managers.a_2 component;

  private final Object componentLock = new Object();

  private dagger.hilt.android.internal.managers.g componentManager;

  private boolean injected = false;

  /**
   * Registering in the constructor runs injection from the context-available callback, which fires
   * during onCreate. Injected fields are therefore set before subclass setup uses them.
   */
  Hilt_CampaignActivity() {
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
   * Does nothing unless the application is a GeneratedComponentHolder. In that case
   * componentManager stays null and onDestroy skips its release call.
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
   * Double-checked locking: the volatile field and the lock together make createComponentManager
   * run at most once, even with concurrent callers.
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
    // This guard stops a second context-available callback from injecting twice.
    if (!injected) {
      injected = true;
      ((CampaignActivityInjector) (generatedComponent())).injectCampaignActivity(((CampaignActivity) (ContextUnwrapper.unwrap(this))));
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
