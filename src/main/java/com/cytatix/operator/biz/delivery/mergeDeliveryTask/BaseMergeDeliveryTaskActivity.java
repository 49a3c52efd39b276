/*
 * Wires Hilt field injection into a merge-delivery activity base. The first time a context becomes
 * available, it asks the activity component to inject the concrete MergeDeliveryTaskActivity.
 * During onCreate it also takes a saved-state holder, which it clears in onDestroy. The component
 * manager is built once and shared by injection, generatedComponent and the saved-state lookup.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class BaseMergeDeliveryTaskActivity<B extends ViewBinding, P extends LifecycleListener> extends BaseMvpBindingActivity<B, P> implements GeneratedComponentManager<Object> {

  private SavedStateHandleHolder componentManager;
  /**
   * Stops a repeated context callback from injecting a second time.
   */
  private boolean injected = false;

  BaseMergeDeliveryTaskActivity() {
    // Registering in the constructor makes injection run as soon as the context is available,
    // ahead of injectOnCreate.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });

  }

  private void injectOnCreate() {
    Object application = getApplication();
    // The holder is taken only when the application itself is a component manager; otherwise
    // componentManager stays null and onDestroy skips clearing it.
    if (application instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // When the holder reports itself invalid, it is given this activity's default view model
      // creation extras.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply view models for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private final Object lock = new Object();
  /**
   * Volatile so the unlocked first read in getComponentManager sees a fully built instance.
   */
  private volatile ActivityComponentManager generatedComponentManager;

  /**
   * Returns the component manager backing {@link #generatedComponent()}, creating it on first use.
   *
   * <p>This method is thread-safe.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double check locking for thread-safe lazy-loading.
    if (generatedComponentManager == null) {
      synchronized (lock) {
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
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application was not a component manager.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  /**
   * Creates the {@link ActivityComponentManager} backing {@link #generatedComponent()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a later callback never repeats injection, even if
      // this one throws.
      injected = true;
      ((MergeDeliveryTaskActivityInjector) generatedComponent())
              .injectActivity((MergeDeliveryTaskActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the activity component used for injection.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
