/*
 * Supplies dependency injection and view-model factory wiring for the in-stock order placing
 * screen, on top of the scan and binding base activity. Injection runs once, from a
 * context-available listener registered in the constructor. It asks the lazily created
 * ActivityComponentManager for its component and injects the concrete InStockOrderPlacingActivity.
 * getDefaultViewModelProviderFactory wraps the base factory through DefaultViewModelFactories so
 * that view models are created with the component. The SavedStateHandleHolder is fetched in
 * onCreate and cleared in onDestroy.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityInStockOrderplacingBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltInjectActivity extends BaseScanMvpBindingActivity<ActivityInStockOrderplacingBinding, InStockProductPresenter> implements GeneratedComponentManager {

  /**
   * Created on first use by getComponentManager. It is volatile so that the double-checked locking
   * there hands other threads a fully built manager.
   */
  private volatile ActivityComponentManager activityComponentManager;
  private final Object componentLock = new Object();
  private SavedStateHandleHolder componentManager;
  /**
   * Guards injectMembers so the component injects only once, even if the listener fires again or a
   * subclass calls the method itself.
   */
  private boolean injected = false;

  HiltInjectActivity() {
    registerContextListener();
  }

  /**
   * The listener is registered in the constructor, so injection happens as soon as the activity
   * has a context. Code that runs after super.onCreate can then read injected fields such as
   * presenter.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltInjectActivity.this.injectMembers();
      }
    });
  }

  private void initViewModelStore() {
    Application app = getApplication();
    if (app instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      if (!componentManager.isInvalid()) return;
      componentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }


  protected void injectMembers() {
    if (!injected) {
      injected = true;
      InStockOrderPlacingComponent component = ((InStockOrderPlacingComponent) generatedComponent());
      // The cast assumes this object is an InStockOrderPlacingActivity, because the component's
      // inject method accepts only that type.
      InStockOrderPlacingActivity activity = (InStockOrderPlacingActivity) UnsafeCasts.unsafeCast(this);
      component.inject(activity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelStore();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is set only when the application is a GeneratedComponentManager, hence the null
    // check.
    if (componentManager != null) {
      componentManager.clear();
    }
  }


  @Override
  public final Object generatedComponent() {
    // Calls to getComponentManager().generatedComponent() return InStockOrderPlacingComponent
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the unsynchronized read covers the common case, and the synchronized
   * re-check stops two threads from each creating a manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Overridable hook; getComponentManager calls it at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }


}
