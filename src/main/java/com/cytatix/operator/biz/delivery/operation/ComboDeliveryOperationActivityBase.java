/*
 * Injects a Hilt activity component into the combo delivery operation activity and gives it a
 * ViewModel factory backed by that component. The constructor registers a context-available
 * listener, and that listener performs member injection once, inside super.onCreate. The activity
 * component manager is created lazily and only once, and the component it yields is cast to
 * ComboDeliveryActivityInjector. After super.onCreate, the saved-state holder is fetched and given
 * ViewModel creation extras if it needs them. onDestroy clears that holder.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityComboDeliveryOperationBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class ComboDeliveryOperationActivityBase extends BaseBindingActivity<ActivityComboDeliveryOperationBinding> implements GeneratedComponentManager<Object> {
  /**
   * Set only in onCreate, and only when the Application is itself a GeneratedComponentManager.
   * Otherwise it stays null, which is why onDestroy null-checks it.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManagerHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity, so a second context-available dispatch does not inject fields twice.
   */
  private boolean injected = false;

  ComboDeliveryOperationActivityBase() {
    // Registered in the constructor so the listener exists before androidx dispatches context
    // availability during onCreate.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports them missing, for example on a fresh
      // creation.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels can be created from the activity component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check avoids taking the lock once the manager exists, and the second check under
    // the lock stops two threads from each creating one.
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ComboDeliveryActivityInjector) generatedComponent()).inject((ComboDeliveryOperationActivity) UnsafeCasts.unsafeCast(this));

    }
  }
}
