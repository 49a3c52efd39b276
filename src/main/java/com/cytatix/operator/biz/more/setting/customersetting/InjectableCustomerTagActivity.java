/*
 * Injects dependencies into the customer tag screen through Dagger Hilt before its subclass runs.
 * A context-available listener registered in the constructor calls inject, which gets the activity
 * component from a lazily built ActivityComponentManager and injects this instance cast to
 * CustomerTagActivity. In onCreate, when the application is a GeneratedComponentManager, the
 * SavedStateHandleHolder is fetched and given the default view-model creation extras if it is
 * invalid. onDestroy clears that holder. The default view-model factory is wrapped by Hilt's
 * activity factory.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.databinding.ActivityCustomerTagBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class InjectableCustomerTagActivity extends BaseMvpBindingActivity<ActivityCustomerTagBinding, CustomerTagPresenter>
    implements GeneratedComponentManager {

  /**
   * Monitor used only to make creation of the component manager happen once.
   */
  private final Object lock = new Object();
  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager from
   * another thread.
   */
  private volatile ActivityComponentManager activityComponent;
  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Set on the first inject call so later calls do nothing.
   */
  private boolean injected = false;

  InjectableCustomerTagActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a valid holder keeps what it already
      // has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    if (activityComponent == null) {
      synchronized (lock) {
        // Second check inside the lock: a thread that waited on the lock reuses the manager
        // another thread just built.
        if (activityComponent == null) {
          activityComponent = createComponentManager();
        }
      }
    }
    return activityComponent;
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, and only then is the holder fetched and seeded.
    injectIfNeeded();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Overridable hook that componentManager calls once to build the manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated inject call cannot inject twice.
      injected = true;
      CustomerTagInjector generatedComponent = (CustomerTagInjector) generatedComponent();
      generatedComponent.injectCustomerTagActivity((CustomerTagActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

}
