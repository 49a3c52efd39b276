/*
 * Sets up Hilt injection for FactoryActivity. The constructor registers a context-available
 * listener that injects the presenter through the activity component, which is created lazily by
 * getComponentManager. onCreate links the component's saved-state holder, and onDestroy clears it.
 * The view-model factory is wrapped so that Hilt can supply view models.
 */
package com.cytatix.operator.biz.product.create.factory;

import com.cytatix.operator.databinding.ActivityFactoryBinding;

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

abstract class InjectableBaseActivity extends BaseMvpBindingActivity<ActivityFactoryBinding, FactoryPresenter> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private SavedStateHandleHolder savedComponentManager;
  private boolean injected = false;

  InjectableBaseActivity() {
    // Registering here matters: androidx dispatches context-available listeners at the start of
    // ComponentActivity.onCreate, so the presenter field is set before the rest of the superclass
    // onCreate chain runs.
    registerInjection();
  }

  private void registerInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // The holder is touched only when the Application provides a Hilt component; otherwise
    // savedComponentManager stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedComponentManager = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default view-model creation extras.
      if (savedComponentManager.isInvalid()) {
        savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lazily creates the component manager, guarded by a double-checked lock.
   */
  public final ActivityComponentManager getComponentManager() {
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
    if (savedComponentManager != null) {
      savedComponentManager.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's members once, as soon as a context is available.
  protected void inject() {
    if (injected == false) {
      // Set before injecting, so any later call returns at once.
      injected = true;
      ((FactoryActivityInjector) generatedComponent()).inject((com.cytatix.operator.biz.product.create.factory.FactoryActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
