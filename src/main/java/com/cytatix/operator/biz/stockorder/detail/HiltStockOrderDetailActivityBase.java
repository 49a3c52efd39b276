/*
 * Base activity that wires Hilt injection into StockOrderDetailNewActivity. The constructor
 * registers a context-available listener that calls injectActivity. That method gets the activity
 * component from a lazily built ActivityComponentManager and passes the activity to
 * StockOrderDetailNewActivityInjector. onCreate then takes the SavedStateHandleHolder from the
 * same manager and gives it view-model creation extras, and onDestroy clears that holder. The
 * default view-model factory is wrapped so that Hilt can supply view models.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityStockOrderDetailNewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

// Sets up dependency injection for StockOrderDetailNewActivity
abstract class HiltStockOrderDetailActivityBase extends BaseMvpBindingActivity<ActivityStockOrderDetailNewBinding, StockOrderDetailPresenterContract> implements GeneratedComponentManager {
  /**
   * Created on first use by getComponentManager. It is volatile so a thread that reads it outside
   * the lock sees a fully assigned object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private SavedStateHandleHolder component;

  /**
   * Makes injectActivity run its body at most once, even if the context event fires again.
   */
  private boolean injected = false;

  HiltStockOrderDetailActivityBase() {
    // The listener is registered in the constructor, before any lifecycle callback, so it is in
    // place when the activity's context becomes available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {

      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void inject() {
    // If the Application does not implement GeneratedComponentManager, component stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      component = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid, so a valid holder keeps the
      // extras it has.
      if (component.isInvalid()) {
        component.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          // Only the first caller that still finds the field null inside the lock creates the
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // Both casts need the component to implement StockOrderDetailNewActivityInjector and this
      // object to be a StockOrderDetailNewActivity; otherwise they throw ClassCastException.
      StockOrderDetailNewActivityInjector injector = ((StockOrderDetailNewActivityInjector) (generatedComponent()));
      injector.injectStockOrderDetailActivity((StockOrderDetailNewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (component != null) {
      component.clear();
    }
  }
}
