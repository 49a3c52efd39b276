/*
 * Handles dependency injection and view model setup for the combo quantity activity. The
 * constructor registers a context listener that calls inject, which casts the lazily built
 * component to ComboProductQtyInjector and injects the activity once. onCreate then prepares the
 * saved-state holder, which onDestroy clears. The component manager is created on first use under
 * a lock.
 */
package com.cytatix.operator.biz.product.create.comboSetting;

import com.cytatix.operator.databinding.ActivityComboProductQtyBinding;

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

abstract class ComboProductQtyBaseActivity extends BaseMvpBindingActivity<ActivityComboProductQtyBinding, ComboProductPresenter> implements
    GeneratedComponentManager {

  private final Object lock = new Object();

  /**
   * volatile together with the lock gives double-checked lazy creation in getComponentManager, so
   * concurrent callers get one instance.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Makes inject run at most once, even if the context listener fires again.
   */
  private boolean injected = false;
  private SavedStateHandleHolder viewModelComponentManager;

  ComboProductQtyBaseActivity() {
    registerContextListener();
  }

  /**
   * ComponentActivity dispatches context-available listeners inside its onCreate, so injection
   * happens during the first super.onCreate call.
   */
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Applies only when the application is a GeneratedComponentManager. Extras are set from the
   * default creation extras only while the holder is invalid.
   */
  private void initViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (viewModelComponentManager.isInvalid()) {
        viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with the activity factory from DefaultViewModelFactories.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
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
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application check in initViewModelComponent fails, hence the
    // null check.
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ComboProductQtyInjector) (generatedComponent())).injectComboProductQtyActivity(
          (ComboProductQtyActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
