package com.cytatix.operator.biz.product.list;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the activity that sets up Hilt injection through a component manager created on first
 * use.
 */
abstract class ProductListActivityBase<B extends ViewBinding> extends BaseScanBindingActivity<B> implements GeneratedComponentManager {
  private SavedStateHandleHolder componentManager;

  // Created lazily by getComponentManager().
  private volatile ActivityComponentManager generatedComponentManager;

  // Must be accessed with generatedComponentManager. This object is just used as a lock and does
  // not actually have state.
  private final Object componentManagerLock = new Object();

  /**
   * Registering here, in the constructor, means the listener is in place before onCreate runs, so
   * members are injected before subclass code in onCreate can use them.
   */
  ProductListActivityBase() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {

          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }

  /**
   * Only read and written from lifecycle callbacks, so it is not volatile like the manager field.
   */
  private boolean injected = false;

  private void inject() {
    // Prepares the saved state holder when the application provides the components.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Needs the application to provide components; otherwise componentManager stays null and
      // onDestroy skips clearing.
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only while the holder reports invalid. A valid holder keeps the extras
      // it already has.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy. It does nothing when inject never set the holder.
    ActivityComponentHolderClear();
  }

  private void ActivityComponentHolderClear() {
    SavedStateHandleHolder componentManager = this.componentManager;
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager for this activity, creating it on first use.
   *
   * @return the component manager for this activity.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field makes the published manager visible to every
    // thread, and only one manager is ever created.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * The default way of creating the {@code ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity's members; injection is only performed once.
   */
  protected void injectOnce() {
    // The flag is set before injecting, so a re-entrant call cannot inject twice.
    if (!injected) {
      injected = true;
      ((ScanCodeProductActivityInjector) generatedComponent()).injectScanCodeProductActivity((ScanCodeProductActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
