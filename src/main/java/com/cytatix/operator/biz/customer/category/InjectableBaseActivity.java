/*
 * Base for the category screen that wires Dagger Hilt injection by hand. The constructor registers
 * a context-available listener that calls inject(). inject() builds the component lazily through
 * getComponentManager and injects the activity only once. onCreate links the
 * SavedStateHandleHolder when the application is a GeneratedComponentManager, and onDestroy clears
 * it. The default view-model factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.customer.category;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCustomerCategoryBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * 可以注入的基类Activity
 */

abstract class InjectableBaseActivity extends BaseMvpBindingActivity<ActivityCustomerCategoryBinding, CustomerCategoryPresenter> implements GeneratedComponentManager {


  /**
   * Stays null when the application is not a GeneratedComponentManager, hence the null check in
   * onDestroy.
   */
  private SavedStateHandleHolder componentManager;
  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManagerInstance;
  private final Object componentLock = new Object();
  /**
   * Guards inject() so the members are injected only once, however often the context listener
   * fires.
   */
  private boolean injected = false;

  /**
   * Context-available listeners run at the start of onCreate, so the presenter is injected before
   * the subclass's init code uses it.
   */
  InjectableBaseActivity(){
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void ensureInjected() {
    Application application = getApplication();
    if (application instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default view-model creation extras before use.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }


  public final ActivityComponentManager getComponentManager() {
    // The first check skips the lock once the manager exists; the second, under the lock, stops
    // two threads from each creating one.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ensureInjected();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }


  /**
   * Creates the manager that holds this activity's generated component.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }


  /**
   * The first call sets the flag, so repeat calls return without injecting again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // The generated component must implement CustomerCategoryActivityComponent, or this cast
      // throws.
      CustomerCategoryActivityComponent component = (CustomerCategoryActivityComponent) generatedComponent();
      // Valid only because the one subclass, CustomerCategoryActivity, is the runtime type of
      // this.
      component.injectActivity(((CustomerCategoryActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the lazily created manager, so the component is created on first request.
    return getComponentManager().generatedComponent();
  }
}
