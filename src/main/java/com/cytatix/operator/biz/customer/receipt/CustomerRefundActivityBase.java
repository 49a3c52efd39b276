/*
 * Adds Hilt injection to the refund activity, with its binding and presenter types fixed to
 * ActivityCustomerRefundBinding and RefundPresenter. Injection runs from a context-available
 * listener registered in the constructor, before onCreate. onCreate afterwards connects the
 * component's SavedStateHandleHolder to the default creation extras, and onDestroy clears it. View
 * models use Hilt's activity factory wrapped around the superclass default.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCustomerRefundBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class CustomerRefundActivityBase extends BaseMvpBindingActivity<ActivityCustomerRefundBinding, RefundPresenter> implements GeneratedComponentManager {


  /**
   * Null until the first getComponentManager call; volatile so threads reading it without the lock
   * see the finished object.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder retainedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject() call so later calls return immediately.
   */
  private boolean injected = false;

  CustomerRefundActivityBase() {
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

  /**
   * Hands the default creation extras to the saved state holder when the application is a component holder.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are passed only when isInvalid() reports true.
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check avoids locking on the common path; the second, under componentManagerLock,
    // keeps a racing thread from creating a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // Stays null when the application is not a GeneratedComponentManager or onCreate never ran.
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }

  /**
   * Overridable hook; because of the locked double check, getComponentManager calls it at most
   * once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The component is cast to RefundActivityInjector and this to CustomerRefundActivity; either
      // cast fails with ClassCastException if the types don't match.
      injected = true;
      ((RefundActivityInjector) generatedComponent()).injectActivity((CustomerRefundActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
