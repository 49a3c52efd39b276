/*
 * Hilt base class for CopyProductDetailActivity, fixed to the detail binding and a
 * CopyProductHostView presenter. A listener registered in the constructor injects members once the
 * activity has a context. A lazily built ActivityComponentManager supplies both the component and
 * the SavedStateHandleHolder. After super.onCreate the holder receives view-model creation extras
 * if it has none, and onDestroy clears it.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.databinding.ActivityCopyProductDetailBinding;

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

abstract class CopyProductDetailActivityBase extends BaseMvpBindingActivity<ActivityCopyProductDetailBinding, CopyProductHostView> implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Keeps inject idempotent when the context callback fires more than once.
   */
  private boolean injected = false;

  CopyProductDetailActivityBase() {
    // Registering here, before creation starts, guarantees injection precedes any use of injected
    // fields after super.onCreate.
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
    // Only an application that is itself a component manager can supply the holder; otherwise the
    // holder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a holder that already has them keeps
      // its existing ones.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be built by Hilt, with the superclass factory
    // as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * At most one manager is created per activity, even when called from several threads.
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
    // Null when the application is not a component manager, since injectIfNeeded then skips
    // fetching it.
    if (this.savedStateHandleHolder != null) this.savedStateHandleHolder.clear();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The generated component must implement CopyProductDetailComponent and this must be a
      // CopyProductDetailActivity, or a cast fails at runtime.
      CopyProductDetailComponent component = ((CopyProductDetailComponent) generatedComponent());
      component.injectDetail((CopyProductDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
