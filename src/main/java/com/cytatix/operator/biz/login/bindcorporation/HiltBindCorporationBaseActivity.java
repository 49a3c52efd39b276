/*
 * Base activity that performs field injection for BindCorporationActivity and ties it to an
 * activity-level component. The constructor registers a context-available listener that injects
 * fields once. The component manager is created lazily and thread-safely on first use. onCreate
 * sets up the saved-state holder's extras when the application is a component manager and the
 * holder is invalid, and onDestroy clears that holder. ViewModel creation is routed through the
 * component's factory.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BasePerfectActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBindCorporationBaseActivity extends BasePerfectActivity<BindCorporationPresenter> implements GeneratedComponentManager {
  /**
   * volatile so that double-checked locking in getComponentManager never sees a partly built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedComponentHelper;

  /**
   * Guards injectIfNeeded so fields are injected only on the first context-available call.
   */
  private boolean injected = false;

  /**
   * Registering in the constructor makes injection run as soon as a context becomes available
   * during activity creation.
   */
  HiltBindCorporationBaseActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
    @Override
    public void onContextAvailable(Context context) {
      injectIfNeeded();
    }
    });
  }

  private void initComponentIfNeeded() {
    // The holder is only assigned when the application is a component manager; otherwise it stays
    // null and onDestroy skips clear.
    if ((getApplication() instanceof GeneratedComponentManager)
        && (savedComponentHelper = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedComponentHelper.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels can be created through the component, with super's
    // factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component manager. */
  public final ActivityComponentManager getComponentManager() {
    // Double checked synchronization.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. Override to provider a different component manager. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    // Inject the activity's fields only once.
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call cannot inject twice.
      injected = true;
      ((BindCorporationInjector) generatedComponent()).injectActivity(UnsafeCasts.<BindCorporationActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, once creation extras are available to hand to the holder.
    initComponentIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clear the saved state handle holder.
    SavedStateHandleHolder holder = savedComponentHelper;
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
