/*
 * Adds Hilt injection to the multiple-select product activity. An OnContextAvailableListener
 * registered in the constructor calls inject as soon as a context is available, and the injected
 * flag stops a second run. The component manager is built lazily on first request and backs
 * generatedComponent. onCreate fetches its saved-state holder and fills in default view-model
 * creation extras when needed, and onDestroy clears the holder again.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityOfflienProductMultipleSelectBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class OfflineProductMultipleSelectBaseActivity extends BaseBindingActivity<ActivityOfflienProductMultipleSelectBinding> implements GeneratedComponentManager {

  /**
   * Volatile so threads that skip the lock still see a completely constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Holder obtained in onCreate. It remains null if the application is not a generated component
   * manager, hence the null check in onDestroy.
   */
  private SavedStateHandleHolder activityComponentManager;

  private boolean injected = false;

  OfflineProductMultipleSelectBaseActivity() {
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Without a Hilt application there is no component tree to draw the holder from, so setup is
    // skipped.
    if (getApplication() instanceof GeneratedComponentManager) {
      activityComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the activity's default creation extras.
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate for Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked creation: the first check avoids locking after setup, and the second, under
    // the lock, prevents two managers being created by racing threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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
    // Clears only a holder that onCreate actually obtained.
    if (activityComponentManager != null) {
      activityComponentManager.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Relies on the generated component implementing this injector interface and on this
      // instance being an OfflineProductMultipleSelectActivity.
      OfflineProductMultipleSelectActivityInjector injector = ((OfflineProductMultipleSelectActivityInjector) generatedComponent());
      OfflineProductMultipleSelectActivity offlineProductMultipleSelectActivity = ((OfflineProductMultipleSelectActivity) UnsafeCasts.unsafeCast(this));
      injector.inject(offlineProductMultipleSelectActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Asking for the component creates the manager if no earlier call did.
    return getComponentManager().generatedComponent();
  }
}
