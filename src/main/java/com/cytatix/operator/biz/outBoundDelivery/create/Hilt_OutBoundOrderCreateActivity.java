/*
 * Adds Hilt injection to OutBoundOrderCreateActivity, which builds on ScanBindingMvpActivity. A
 * listener registered in the constructor calls injectActivity when the context becomes available
 * during super.onCreate, and a flag makes it run once. Every path gets the component from a single
 * lazily created ActivityComponentManager. onCreate keeps that manager's saved-state holder and
 * onDestroy clears it, and view models come from Hilt's wrapping factory.
 */
package com.cytatix.operator.biz.outBoundDelivery.create;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OutBoundOrderCreateActivity<R extends ViewBinding, T extends LifecycleListener> extends ScanBindingMvpActivity<R, T> implements GeneratedComponentManager {
  /**
   * Remains null when the application is not a Hilt component manager, so onDestroy tests it
   * before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that the locked lazy creation in getComponentManager publishes a fully built
   * manager to every reader.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package. Registering here puts the listener
   * in place before any onCreate.
   */
  Hilt_OutBoundOrderCreateActivity() {
    super();
    _initHiltInternal();
  }

  private void retainComponentManager() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();

      // The default creation extras go only to a holder that reports itself invalid, so existing
      // extras are kept.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @SuppressWarnings("deprecation")
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected void injectActivity() {
    // Prevents a second injection. The component must implement
    // OutBoundOrderCreateActivityInjector and this must be an OutBoundOrderCreateActivity, or a
    // cast throws.
    if (!injected) {
      injected = true;
      ((OutBoundOrderCreateActivityInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory creates its own view models and hands any others to the default
    // factory from super.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    retainComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the generated component manager that manages the lifecycle of the component.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager that manages the lifecycle of the component. Subclasses may
   * override this to supply their own.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
