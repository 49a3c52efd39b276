/*
 * Wires Hilt injection into the delivery operation activity, which is generic over its presenter P
 * and view binding B. A listener added in the constructor calls injectActivity when the context
 * becomes available, and that call casts the lazily created component to DeliveryActivityInjector.
 * After super.onCreate, injectIfNeeded attaches ViewModel creation extras to the saved-state
 * holder, and onDestroy clears that holder. The component manager is built at most once, behind a
 * lock.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class DeliveryOperationActivityBase<P extends LifecycleListener, B extends ViewBinding> extends BaseScanMvpBindingActivity<B, P>
    implements GeneratedComponentManager<Object> {
  /**
   * Stays null unless the Application implements GeneratedComponentManager, in which case onCreate
   * assigns it.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * Read without the lock on the fast path, so it must be volatile for double-checked locking to
   * be correct.
   */
  private volatile ActivityComponentManager componentManagerHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so a repeated context-available callback returns without injecting
   * again.
   */
  private boolean injected = false;

  DeliveryOperationActivityBase() {
    // Must run in the constructor, because context-available listeners fire inside super.onCreate
    // and one added later would miss that dispatch.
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
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Creation extras are attached only while the holder is invalid, so an already populated
      // holder keeps its extras.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((DeliveryActivityInjector) generatedComponent()).inject((DeliveryOperationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory, wrapped so ViewModels can be resolved through the
    // activity component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      // Releases the saved-state holder together with the activity.
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Lazy, once-only creation: the unlocked check is fast, and the locked check prevents
    // duplicates.
    if (componentManagerHolder == null) {
      synchronized (componentManagerLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
