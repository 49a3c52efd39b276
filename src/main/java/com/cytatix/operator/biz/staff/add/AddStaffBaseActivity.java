/*
 * Injects dependencies into the add-staff activity through Dagger Hilt. The constructor registers
 * a context-available listener that calls inject(). inject() gets its component from an
 * ActivityComponentManager that is created lazily and shared with generatedComponent(). The same
 * manager backs the default view model factory. In onCreate it also supplies a
 * SavedStateHandleHolder, which receives the view model creation extras and is cleared again in
 * onDestroy.
 */
package com.cytatix.operator.biz.staff.add;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class AddStaffBaseActivity extends BaseMvpBindingActivity<ActivityAddStaffBinding, AddStaffPresenter> implements GeneratedComponentManager {
  /**
   * Set before the component's inject call, so injection happens at most once however often the
   * listener fires.
   */
  private boolean injected = false;
  private final Object componentLock = new Object();
  private SavedStateHandleHolder lifecycleManager;
  /**
   * Volatile so the double-checked locking in getComponentManager sees a fully built manager from
   * any thread.
   */
  private volatile ActivityComponentManager componentManager;

  AddStaffBaseActivity() {
    super();
    // Registered in the constructor so the listener is in place before the context first becomes
    // available.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the activity-level Hilt factory and passes the superclass factory in as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // The first null check skips the lock on every call after creation; the second one, inside the
    // lock, stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    injectOnCreate();
  }

  /**
   * Hands the view model creation extras to the saved state holder while it is not yet set up.
   */
  private void injectOnCreate() {
    // When the application is not a GeneratedComponentManager, lifecycleManager stays null and onDestroy skips clear().
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are only set on a holder that is not yet valid, so a holder that is already set up
      // keeps its existing extras.
      if (lifecycleManager.isInvalid()) {
        lifecycleManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectOnCreate skipped the holder, so clear() runs only on a holder this activity
    // fetched.
    if (lifecycleManager != null) {
      lifecycleManager.clear();
    }
  }

  /**
   * Creates a {@link ActivityComponentManager} instance.
   *
   * @return A new {@link ActivityComponentManager} instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity, only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddStaffComponent) generatedComponent()).inject(((AddStaffActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
