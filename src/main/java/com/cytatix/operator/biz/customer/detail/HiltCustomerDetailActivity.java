/*
 * Hilt base for CustomerDetailActivity. It builds one ActivityComponentManager lazily, injects the
 * activity's fields once its context becomes available, and ties a SavedStateHandleHolder to the
 * activity's life cycle. The constructor registers the injection listener, onCreate prepares the
 * holder after the superclass has run, and onDestroy clears it.
 */
package com.cytatix.operator.biz.customer.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCustomerDetailBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class that injects CustomerDetailActivity once a context is available.
 */
abstract class HiltCustomerDetailActivity extends BaseMvpBindingActivity<ActivityCustomerDetailBinding, CustomerDetailPresenter> implements GeneratedComponentManager {
  private SavedStateHandleHolder componentHolder;
  private volatile ActivityComponentManager generatedComponentManager;
  private final Object componentLock = new Object();
  /**
   * Set on the first injectActivity call so that later calls do nothing.
   */
  private boolean injected = false;

  HiltCustomerDetailActivity() {
    super();
    registerInjector();
  }

  /**
   * Registered in the constructor so injection runs when androidx dispatches context availability
   * during onCreate, before the subclass's own onCreate code can use injected fields.
   */
  private void registerInjector() {
    addOnContextAvailableListener(
      new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectActivity();
        }
      });
  }

  /**
   * Skips all holder work when the application is not a GeneratedComponentManager. Otherwise it
   * fetches the holder and, if it is invalid, gives it the default ViewModel creation extras.
   */
  private void injectIfNeeded() {
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    componentHolder = getComponentManager().getSavedStateHandleHolder();
    if (componentHolder.isInvalid()) {
      componentHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Wraps the superclass factory in Hilt's activity factory so ViewModels can be created with
   * injected dependencies.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field and componentLock ensure only one manager is built,
   * even if two threads ask at once.
   */
  public final ActivityComponentManager getComponentManager() {
    if (generatedComponentManager == null) {
      synchronized(componentLock) {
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

    /**
     * Clears the holder after the superclass teardown; the null check covers the case where
     * injectIfNeeded returned early.
     */
    @Override
    protected void onDestroy() {
      super.onDestroy();
      if (componentHolder != null) {
        this.componentHolder.clear();
      }
    }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Casts the component to CustomerDetailInjector and injects into this instance as a
   * CustomerDetailActivity.
   */
  protected void injectActivity() {
    if (!this.injected) {
      this.injected = true;
      ((CustomerDetailInjector)this.generatedComponent()).inject((CustomerDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
