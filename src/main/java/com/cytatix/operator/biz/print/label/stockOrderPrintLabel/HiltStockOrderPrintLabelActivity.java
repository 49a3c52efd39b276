/*
 * Wires dependency injection into the print-label activity's lifecycle. The constructor registers
 * a context-available listener that injects the activity once, using the component from a lazily
 * created ActivityComponentManager. onCreate takes the saved-state holder from that same manager,
 * and onDestroy clears it. The default ViewModel factory is wrapped through
 * DefaultViewModelFactories, so ViewModels are built by the same component.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityStockOrderPrintLabelBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that injects StockOrderPrintLabelActivity through Hilt.
 */
abstract class HiltStockOrderPrintLabelActivity
    extends BaseScanMvpBindingActivity<ActivityStockOrderPrintLabelBinding, StockOrderPrintLabelPresenter>
    implements GeneratedComponentManager {

  /**
   * This is set in onCreate only when the application is a GeneratedComponentManager. It stays null
   * otherwise, which onDestroy checks.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * This is volatile so that the double-checked lazy creation in getActivityComponentManager
   * publishes a fully built manager to other threads.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * This flag makes injectActivity run its injection once, even if the context-available callback
   * fires again.
   */
  private boolean injected = false;

  HiltStockOrderPrintLabelActivity() {
    // The listener is registered in the constructor so it is in place before the context becomes
    // available during onCreate. Injected fields are therefore set before subclass code that runs
    // after super.onCreate.
    registerContextListener();
  }

  private void initHiltComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getActivityComponentManager().getSavedStateHandleHolder();
      // Default creation extras are supplied only when the holder reports itself invalid.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }


  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call cannot inject twice.
      injected = true;
      StockOrderPrintLabelComponent component =
          ((StockOrderPrintLabelComponent) generatedComponent());
      // The cast requires that the runtime object is a StockOrderPrintLabelActivity, which is the
      // only subclass shown here.
      component.injectActivity((StockOrderPrintLabelActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initHiltComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when the application is not a GeneratedComponentManager, so there is
    // nothing to clear.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // The first check skips locking once the manager exists. The second check, inside the lock,
    // keeps two threads from each creating one.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

}
