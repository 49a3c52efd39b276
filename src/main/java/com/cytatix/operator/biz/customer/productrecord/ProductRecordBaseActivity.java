/*
 * Wires Hilt dependency injection into the product record activity. The constructor registers a
 * context-available listener, so injectActivity runs as soon as the activity has a context. The
 * component manager is built lazily, and every later lookup shares that one instance. In onCreate,
 * when the application also manages components, the saved-state holder is fetched and given
 * default view-model creation extras if it is invalid. onDestroy clears that holder.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class ProductRecordBaseActivity extends BaseBizActivity implements GeneratedComponentManager {
  private SavedStateHandleHolder componentContext;

  /**
   * Created at most once under componentLock; volatile so the double-checked read in
   * getComponentManager sees the manager once another thread has assigned it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectActivity so a repeated context callback does not inject twice.
   */
  private boolean injected = false;

  ProductRecordBaseActivity() {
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

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentContext = getComponentManager().getSavedStateHandleHolder();
      if (componentContext.isInvalid()) {
        componentContext.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested through this activity can be supplied by
    // Hilt.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the ActivityComponentManager; subclasses may override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity; only the first call has an effect.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ProductRecordActivityInjector) generatedComponent()).injectActivity((ProductRecordActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when injectIfNeeded found an application that is not a component manager, so
    // there is nothing to clear.
    if (componentContext != null) {
      componentContext.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
