/*
 * Injects dependencies into CampaignActivity through Hilt's ActivityComponentManager and installs
 * Hilt's ViewModel factory. The constructor registers a context-available listener that calls
 * inject(), and the injected flag limits it to one run. The component manager is built lazily and
 * shared by inject() and generatedComponent(). onCreate takes the manager's SavedStateHandleHolder
 * and onDestroy clears it.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.biz.statistic.CampaignActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.BaseMainBindingActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CampaignActivity extends BaseMainBindingActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked read in getComponentManager never sees a half-built manager
   * created on another thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

  private final Object componentLock = new Object();

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

  /**
   * Set before the injector call, so any later context-available callback skips injection.
   */
  private boolean injected = false;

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
   * Does nothing unless the application is a GeneratedComponentManager. In that case
   * componentManager stays null and onDestroy skips its release call.
   */
  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, so valid extras are left
      // untouched.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The unlocked check skips synchronization once the manager exists; the second check inside
    // the lock stops two threads from each creating a manager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CampaignActivityInjector) (generatedComponent())).injectCampaignActivity(((CampaignActivity) (UnsafeCasts.unsafeCast(this))));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the application and the default creation extras are already
    // available.
    injectOnCreate();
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
