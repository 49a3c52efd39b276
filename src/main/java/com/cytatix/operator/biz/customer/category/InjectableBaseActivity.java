package com.cytatix.operator.biz.customer.category;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCustomerCategoryBinding;

import dagger.hilt.android.internal.lifecycle.a_2;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.g;

import hilt.ContextUnwrapper;
import hilt.GeneratedComponentHolder;

/**
 * 可以注入的基类Activity
 */

abstract class InjectableBaseActivity extends BaseMvpBindingActivity<ActivityCustomerCategoryBinding, CustomerCategoryPresenter> implements GeneratedComponentHolder {


  /**
   * Stays null when the application is not a GeneratedComponentHolder, hence the null check in
   * onDestroy.
   */
  private g componentManager;
  /**
   * volatile is needed for the double-checked locking in getComponentManager.
   */
  private volatile ActivityComponentManager componentManagerInstance;
  private final Object componentLock = new Object();
  /**
   * Makes inject run at most once per instance.
   */
  private boolean injected = false;

  InjectableBaseActivity(){
    // Registered in the constructor so that injection happens when the context becomes available.
    // That is at the start of onCreate, before subclass code uses presenter.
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
    if (application instanceof GeneratedComponentHolder) {
      componentManager = getComponentManager().b();
      if (componentManager.b()) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }


  public final ActivityComponentManager getComponentManager() {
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
      componentManager.a();
    }
  }


  /**
   * Creates the manager that holds this activity's generated component.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }


  protected void inject() {
    if (!injected) {
      injected = true;
      CustomerCategoryActivityComponent component = (CustomerCategoryActivityComponent) generatedComponent();
      // The unwrapped context must be a CustomerCategoryActivity or this cast throws.
      component.injectActivity(((CustomerCategoryActivity) ContextUnwrapper.unwrap(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().t0();
  }
}
