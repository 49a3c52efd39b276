/*
 * Injects the product list activity through Hilt and manages the component that does it. Injection
 * runs once, from a context-available listener registered in the constructor, by casting the
 * lazily built component to ProductListActivityInjector. On create the activity takes the
 * saved-state holder from the component manager, but only when the application is itself a
 * GeneratedComponentManager, and it clears that holder on destroy. The default view model factory
 * is wrapped by DefaultViewModelFactories, so view models are created through the same component.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltProductListActivity extends DrawerMenuMainBindingActivity<ProductListPresenterImpl> implements GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHolder;
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so a second context-available callback does no second injection.
   */
  private boolean injected = false;

  HiltProductListActivity() {
    // Registered in the constructor so injection happens during super.onCreate, before
    // injectOnCreate or any subclass code reads injected fields.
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


  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = getComponentManager().getSavedStateHandleHolder();
      // The holder's extras are filled only while it is invalid, so a holder that is still valid
      // keeps the extras it already has.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and componentLock
    // ensures only one manager is built under concurrent first calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProductListActivityInjector) generatedComponent()).injectProductListActivity((ProductListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    // Runs after super.onCreate so that the component manager, built by that point through inject,
    // already exists when the holder is read.
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a GeneratedComponentManager.
    if(null != savedStateHolder) savedStateHolder.clear();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
