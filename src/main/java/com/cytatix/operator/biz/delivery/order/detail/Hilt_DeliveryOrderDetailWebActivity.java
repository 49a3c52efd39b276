/*
 * Base for DeliveryOrderDetailWebActivity that lazily creates one ActivityComponentManager per
 * activity and injects the activity through its subcomponent from a context-available callback
 * instead of from onCreate. The same manager backs the generated component, the default ViewModel
 * factory and the saved-state holder, which is set up in onCreate and cleared in onDestroy.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DeliveryOrderDetailWebActivity<R extends ViewBinding>
        extends BaseBindingActivity<R> implements GeneratedComponentManager {

  /**
   * volatile so that a manager assigned by one thread is seen fully built by other threads in the
   * unlocked null check.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking: the lock is taken only while the manager is still null, and the second
   * check inside it stops two threads from each creating one.
   */
  public final ActivityComponentManager getComponentManager() {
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels can get their dependencies from this activity's
    // component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is only fetched when the application holds a component, and an invalid holder is
    // given the default creation extras.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The holder stays null when onCreate skipped it, and this check avoids calling clear on null.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    // The flag makes sure repeated context-available callbacks inject only once.
    if (!injected) {
      injected = true;
      ((DeliveryOrderDetailWebActivitySubcomponent) generatedComponent()).injectDeliveryOrderDetailWebActivity((DeliveryOrderDetailWebActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_DeliveryOrderDetailWebActivity() {
    super();
    // Registering in the constructor ensures the listener is in place before the activity's
    // context becomes available.
    registerOnContextAvailableListener();
  }

  private boolean injected = false;
}
