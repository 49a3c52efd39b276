/*
 * Hilt base class for CopyProductDetailMultiSpecActivity. It extends BaseBindingActivity with only
 * a binding type and no presenter. Members are injected through
 * CopyProductMultiSpecActivityInjector once a context is available, using a component from a
 * lazily built ActivityComponentManager. In onCreate the manager's SavedStateHandleHolder receives
 * creation extras if it lacks them, and onDestroy clears the holder.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.databinding.ActivityCopyProductDetailMultiSpecBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class CopyProductMultiSpecActivityBase extends BaseBindingActivity<ActivityCopyProductDetailMultiSpecBinding> implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked lock in getComponentManager publishes the manager safely across
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Null when the application does not implement GeneratedComponentManager.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Ensures members are injected at most once per activity instance.
   */
  private boolean injected = false;

  CopyProductMultiSpecActivityBase() {
    // The listener must be in place before creation so injection fires when the context arrives,
    // before fields are used after super.onCreate.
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

  private void injectIfNeeded() {
    // When the application cannot supply components, no holder is fetched and onDestroy has
    // nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware factory that builds Hilt view models and defers to the superclass factory for the
    // rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lazily creates one manager; the second null check inside the lock stops a racing thread from
   * creating another.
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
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

  protected void inject() {
    if (!injected) {
      injected = true;
      // Casts to the local injector interface rather than a named component type; the component
      // must implement it and this must be a CopyProductDetailMultiSpecActivity.
      CopyProductMultiSpecActivityInjector component = ((CopyProductMultiSpecActivityInjector) generatedComponent());
      component.injectActivity((CopyProductDetailMultiSpecActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
