/*
 * Injects dependencies into the product setting screen when its context becomes available. The
 * constructor registers a listener that calls injectOnce. injectOnce asks a lazily built
 * ActivityComponentManager for its component and injects the activity through
 * ProductSettingActivityInjector. onCreate then takes the SavedStateHandleHolder when the
 * application is a GeneratedComponentManager, and onDestroy clears it. The default ViewModel
 * factory is wrapped so that the activity component can supply ViewModels.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.databinding.ActivityGoodsConfigBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltProductSettingActivityBase extends BaseMvpBindingActivity<ActivityGoodsConfigBinding, ProductSettingPresenter> implements GeneratedComponentManager {
  /**
   * Lock used only for the one-time creation in getComponentManager.
   */
  private final Object componentLock = new Object();

  /**
   * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
   * from any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder viewModelManager;

  private boolean injected = false;

  HiltProductSettingActivityBase() {
    // Injection is hooked to the context-available callback rather than to onCreate.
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
    // If the application exposes no component, viewModelManager stays null, and onDestroy checks
    // for that.
    if ((getApplication() instanceof GeneratedComponentManager)) {
      viewModelManager = getComponentManager().getSavedStateHandleHolder();

      // An invalid holder has no creation extras yet, so it is given the activity's defaults.
      if (viewModelManager.isInvalid()) {
        viewModelManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for ViewModels the activity component does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelManager != null) {
      viewModelManager.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before inject runs, so a repeated context-available callback does not
      // inject twice.
      injected = true;
      ((ProductSettingActivityInjector) generatedComponent()).inject((ProductSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
