/*
 * Base activity that connects a dependency injection component to the EditCloudTemplateActivity
 * screen. The constructor registers a context-available listener that injects members once. A
 * lazily created component manager is shared by that injection, by generatedComponent and by the
 * saved-state setup in onCreate. Its saved-state holder is cleared in onDestroy. ViewModels are
 * created through a factory that wraps the default one.
 */
package com.cytatix.operator.biz.cloudstore;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltCloudStoreActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {

  private SavedStateHandleHolder componentManager;
  /**
   * Volatile so that the double-checked creation in getComponentManager hands other threads a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;
  private final Object lock = new Object();
  /**
   * Guards injectActivity so members are injected at most once, even if the listener fires again.
   */
  private boolean injected = false;

  HiltCloudStoreActivity() {
    super();
    registerContextListener();
  }


  private void registerContextListener() {
    // Registered in the constructor so that injection runs when androidx dispatches context
    // availability during onCreate, before subclass code after super.onCreate uses injected
    // members.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            HiltCloudStoreActivity.this.injectActivity();
          }
        });
  }

  private void inject() {
    Application application = getApplication();
    // Without an application-level component holder nothing is set up and componentManager stays
    // null, which is why onDestroy checks for null.
    if (application instanceof GeneratedComponentManager) {
      componentManager = this.getComponentManager().getSavedStateHandleHolder();
      // Supplies the default ViewModel creation extras only when the holder reports itself
      // invalid.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes ViewModel creation through the activity's component and falls back to the superclass
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }


  /**
   * Creates the component manager for this activity; called lazily by
   * {@link #getComponentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      EditCloudTemplateInjector injector =
          ((EditCloudTemplateInjector) generatedComponent());
      injector.injectEditCloudTemplate(
          (EditCloudTemplateActivity) UnsafeCasts.unsafeCast(this));
    }
  }


  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

}
