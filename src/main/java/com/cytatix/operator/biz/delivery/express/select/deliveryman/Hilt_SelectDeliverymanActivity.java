/*
 * Generic Hilt base class that builds a per-activity component and injects
 * SelectDeliverymanActivity members. The lazily created component manager backs
 * generatedComponent, the injection and the saved-state setup. The constructor registers a
 * context-available listener that calls injectIfNeeded, which performs the actual injection once.
 * onCreate then calls inject, which only prepares the SavedStateHandleHolder, and onDestroy clears
 * that holder.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman;

import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectDeliverymanActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Set only by inject when the application is a GeneratedComponentManager; it stays null
   * otherwise, which onDestroy checks.
   */
  private SavedStateHandleHolder savedComponentManager;

  /**
   * Volatile so the double-checked locking in componentManager hands other threads a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures the component injects this instance at most once.
   */
  private boolean injected = false;

  Hilt_SelectDeliverymanActivity() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  private void inject() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedComponentManager = componentManager().getSavedStateHandleHolder();
      if (savedComponentManager.isInvalid()) {
        // Fills the holder's extras from the default ViewModel creation extras only while it
        // reports invalid.
        savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes ViewModel creation through Hilt's activity factory and passes super's factory for the
    // remaining cases.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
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
    // Runs after super.onCreate, and is skipped unless the application is a
    // GeneratedComponentManager.
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedComponentManager != null) {
      savedComponentManager.clear();
    }
  }

  /** Returns a new {@link ActivityComponentManager}. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Hilt generated members into {@code SelectDeliverymanActivity}. Only the first call injects.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // The cast to SelectDeliverymanActivity requires this instance to be that subclass; any
      // other subclass fails with a ClassCastException.
      injected = true;
      ((SelectDeliverymanInjector) generatedComponent()).inject((SelectDeliverymanActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
