/*
 * Sets up dependency injection for the supplier detail screen. The constructor registers a
 * listener that calls inject() once the activity's context is available. inject() asks the lazily
 * built ActivityComponentManager for its component, casts it to SupplierDetailActivityInjector and
 * fills in the activity's fields. After super.onCreate, injectIfNeeded links a
 * SavedStateHandleHolder when the application is a GeneratedComponentManager, and onDestroy clears
 * that holder. View models are created through Hilt's activity factory, which wraps the superclass
 * factory.
 */
package com.cytatix.operator.biz.supplier.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.databinding.ActivitySupplierDetailBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SupplierDetailActivity extends com.cytatix.operator.base.BaseMvpBindingActivity<ActivitySupplierDetailBinding, SupplierDetailPresenter>
    implements GeneratedComponentManager {

  /**
   * Assigned only inside injectIfNeeded's condition and read back in onDestroy.
   */
  private SavedStateHandleHolder stateHolder;

  /**
   * Volatile so the double-checked read in getComponentManager sees a fully built manager from any
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private monitor used only to serialize the first creation of componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * Guards inject() so repeated context-available callbacks inject the fields only once.
   */
  private boolean injected = false;

  Hilt_SupplierDetailActivity() {
    addInjectionListener();
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Hands the view-model creation extras to the holder only when it reports that it needs them.
    if (getApplication() instanceof GeneratedComponentManager
        && (stateHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      stateHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-provided view models can be built, with the default
    // factory used for the rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The outer check skips locking once the manager exists. The inner check stops two threads
    // that both saw null from building two managers.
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
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder stateHolder = this.stateHolder;
    // stateHolder stays null when the application is not a GeneratedComponentManager, because
    // injectIfNeeded never assigns it then.
    if (stateHolder != null) {
      stateHolder.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the call, so a call made while injection is running returns at once.
    if (!injected) {
      injected = true;
      ((SupplierDetailActivityInjector) generatedComponent()).inject(UnsafeCasts.<SupplierDetailActivity>unsafeCast(this));
    }
  }
}
