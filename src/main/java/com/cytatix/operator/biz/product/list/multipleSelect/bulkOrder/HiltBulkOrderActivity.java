/*
 * Base activity for the bulk order screen that wires Hilt injection into the MVP binding activity.
 * The constructor registers a context-available listener, and when the context becomes available
 * that listener calls inject(). inject() takes the component from the lazily created
 * ActivityComponentManager and injects the BulkOrderActivity fields. After super.onCreate, the
 * saved-state holder is fetched and, when invalid, given the default view model creation extras.
 * onDestroy clears that holder, and the default view model factory is wrapped so Hilt-provided
 * view models resolve.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import com.cytatix.operator.databinding.ActivityBulkOrderBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltBulkOrderActivity extends BaseMvpBindingActivity<ActivityBulkOrderBinding, BulkOrderPresenter> implements GeneratedComponentManager {
  /**
   * Set only in injectIfNeeded. It stays null when the application does not implement
   * GeneratedComponentManager, which is why onDestroy checks it for null.
   */
  private SavedStateHandleHolder componentManager;
  /**
   * Volatile so that a manager published inside the lock is seen fully built by threads that read
   * it without taking the lock.
   */
  private volatile ActivityComponentManager generatedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject() so that a repeated context-available callback does not inject the fields a
   * second time.
   */
  private boolean injected = false;

  HiltBulkOrderActivity() {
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

  private void injectIfNeeded() {
    // Only an application that implements GeneratedComponentManager can supply the activity
    // component; otherwise no holder is kept.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder receives the current default view model creation extras before any
      // saved-state handle is requested from it.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
      );
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check under the lock stops two threads from each creating one.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null here means injectIfNeeded found an application without a component, so there is nothing
    // to clear.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      BulkOrderComponent component = ((BulkOrderComponent) generatedComponent());
      // Casts this to the concrete activity type that the component's inject method accepts.
      BulkOrderActivity unsafeActivity = (BulkOrderActivity) UnsafeCasts.unsafeCast(this);
      component.inject(unsafeActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
