/*
 * Hilt base class for CopyProductActivity. It injects the activity's members once a context is
 * available and builds a single ActivityComponentManager on first use. After super.onCreate it
 * gives Hilt's SavedStateHandleHolder the activity's view-model creation extras, and onDestroy
 * clears that holder again. The binding and presenter type parameters pass unchanged to
 * BaseMvpBindingActivity.
 */
package com.cytatix.operator.biz.product.copyArchive;

import androidx.viewbinding.ViewBinding;
import com.cytatix.operator.base.LifecycleListener;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class CopyProductActivityBase<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked lock in getComponentManager never exposes a half-built manager
   * to another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the component call, so a repeated onContextAvailable never injects twice.
   */
  private boolean injected = false;

  CopyProductActivityBase() {
    // Registered in the constructor so injection runs when the activity gets its context during
    // creation, before subclass code after super.onCreate reads injected fields.
    this.registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Fetches the holder and, only when it still lacks extras, gives it the default creation extras
   * so a SavedStateHandle can later be built from them.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The unlocked null check keeps later calls cheap, and the locked recheck stops two threads from
   * each creating a manager.
   */
  public final ActivityComponentManager getComponentManager() {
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
    if (this.savedStateHandleHolder != null) this.savedStateHandleHolder.clear();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The manager's component must implement CopyProductComponent and this object must be a
      // CopyProductActivity, or a cast fails at runtime.
      CopyProductComponent component = ((CopyProductComponent) generatedComponent());
      component.injectActivity((CopyProductActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
