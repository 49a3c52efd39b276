/*
 * Wires Hilt dependency injection into the scan-code product activity. Injection runs from an
 * OnContextAvailableListener added in the constructor, so fields are filled once a context exists,
 * and the injected flag keeps it to one run. The component manager is created lazily and shared by
 * generatedComponent and the saved-state handling. onCreate attaches view-model creation extras to
 * the manager's saved-state holder, and onDestroy clears that holder.
 */
package com.cytatix.operator.biz.offline.product;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityOfflineScanCodeProductBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class OfflineScanCodeProductBaseActivity extends BaseBindingActivity<ActivityOfflineScanCodeProductBinding> implements GeneratedComponentManager {

  /**
   * Volatile so a manager created under the lock is fully visible to threads that read it without
   * locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Saved-state holder taken in onCreate. It stays null when the application is not a generated
   * component manager, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder activityComponentManager;

  private boolean injected = false;

  OfflineScanCodeProductBaseActivity() {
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
    // The holder is only fetched when the application supplies Hilt's component tree; otherwise
    // onCreate sets nothing up.
    if (getApplication() instanceof GeneratedComponentManager) {
      activityComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid.
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's activity factory as the one it builds on.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // The unlocked read skips locking once the manager exists. The second check under the lock
    // stops two threads that both saw null from creating two managers.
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
    // Null when injectIfNeeded skipped setup, so clear is only called on a holder that was
    // actually obtained.
    if (activityComponentManager != null) {
      activityComponentManager.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The generated component must implement this activity's injector interface, and the
      // unchecked cast assumes this instance is an OfflineScanCodeProductActivity.
      OfflineScanCodeProductActivityInjector injector = ((OfflineScanCodeProductActivityInjector) generatedComponent());
      OfflineScanCodeProductActivity offlineScanCodeProductActivity = ((OfflineScanCodeProductActivity) UnsafeCasts.unsafeCast(this));
      injector.inject(offlineScanCodeProductActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Goes through getComponentManager, so the first call here also creates the manager.
    return getComponentManager().generatedComponent();
  }
}
