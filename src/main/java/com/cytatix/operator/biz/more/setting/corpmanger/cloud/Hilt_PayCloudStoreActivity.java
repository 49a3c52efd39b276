/*
 * Base activity that performs dependency injection for PayCloudStoreActivity through a lazily
 * built ActivityComponentManager. The constructor registers a context-available listener, so
 * inject runs as soon as a context exists. A flag makes inject run only once. onCreate fetches the
 * SavedStateHandleHolder only when the application is itself a GeneratedComponentManager, and
 * onDestroy clears that holder. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories so ViewModels are created through the component.
 */
package com.cytatix.operator.biz.more.setting.corpmanger.cloud;

import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PayCloudStoreActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T>
    implements GeneratedComponentManager {

  private SavedStateHandleHolder componentManager;
  /**
   * The field is volatile so the double-checked locking in getComponentManager hands other threads
   * a fully constructed manager.
   */
  private volatile ActivityComponentManager generatedComponentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  Hilt_PayCloudStoreActivity() {
    super();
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

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // The holder is kept in a field so onDestroy can clear the same instance later.
      componentManager = getComponentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback used by the wrapping factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Return the component manager, creating it lazily on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // componentManager stays null when the application is not a GeneratedComponentManager, and
    // this check keeps onDestroy from throwing in that case.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Setting the flag before injecting makes any later onContextAvailable call a no-op, so fields
    // are assigned only once per activity instance.
    if (!injected) {
      injected = true;
      ((PayCloudStoreComponent) generatedComponent()).inject((PayCloudStoreActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
