/*
 * Sets up dependency injection for an activity generic over its view binding R and presenter T. A
 * listener added in the constructor calls inject() once the context is available. inject() takes
 * the component from a lazily created ActivityComponentManager, casts it to
 * EditSupplierActivityInjector and injects this object cast to EditSupplierActivity. After
 * super.onCreate, injectIfNeeded links a SavedStateHandleHolder when the application is a
 * GeneratedComponentManager, and onDestroy clears it. View model creation goes through Hilt's
 * activity factory wrapping the superclass factory. Because inject() casts this to
 * EditSupplierActivity, a subclass of any other type fails at injection.
 */
package com.cytatix.operator.biz.supplier.edit;

import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;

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

public abstract class Hilt_EditSupplierActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

  /**
   * Stays null when the application is not a GeneratedComponentManager; onDestroy relies on that
   * null check.
   */
  private SavedStateHandleHolder stateHolder;

  /**
   * Volatile so a manager written under the lock is fully visible to threads reading it without
   * the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection if the context-available callback fires again.
   */
  private boolean injected = false;

  /**
   * Registering here, before any lifecycle callback, ensures injection is in place when the
   * context first becomes available.
   */
  Hilt_EditSupplierActivity() {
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
    // Hilt-provided view models use the wrapping factory, while other view models fall back to the
    // superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: only the first callers contend for componentLock, and the inner
    // check lets just one of them create the manager.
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
    if (stateHolder != null) {
      stateHolder.clear();
    }
  }

  /**
   * Protected so a subclass can supply a different manager. It is called at most once, under
   * componentLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }


  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made while injection is running does nothing.
      injected = true;
      EditSupplierActivityInjector injector = ((EditSupplierActivityInjector) generatedComponent());
      // Unchecked cast. It works only when the runtime object is an EditSupplierActivity.
      EditSupplierActivity activity = UnsafeCasts.unsafeCast(this);

      injector.inject(activity);
    }
  }
}
