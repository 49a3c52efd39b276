/*
 * Wires Hilt dependency injection into ShippingOptionActivity. A context-available listener,
 * registered in the constructor, calls inject() once. inject() takes the component from a lazily
 * built ActivityComponentManager, casts it to ShippingOptionActivity_GeneratedInjector and fills
 * the activity's fields. onCreate then links the saved-state holder used by Hilt ViewModels, and
 * onDestroy clears it. ViewModels come from Hilt's activity factory, which is built around the
 * superclass factory.
 */
package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption;

import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ShippingOptionActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelComponentManager;

  private boolean injected = false;

  Hilt_ShippingOptionActivity() {
    // The listener fires while the context is being attached during super.onCreate, so fields are
    // injected before any subclass code that runs after super.onCreate.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void injectIfNeeded() {
    // Skipped unless the application is a GeneratedComponentManager; the field then stays null,
    // which onDestroy checks.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a holder that already has
      // extras keeps them.
      if (viewModelComponentManager.isInvalid()) {
        viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /** 使用 Hilt 提供的默认 ViewModel 工厂。 */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on a private lock builds one manager per activity, and the volatile
    // field makes it visible to other threads once assigned.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }

  /** 子类可覆盖此方法以提供不同的组件管理器。 */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag turns repeated context callbacks into no-ops, and it is set before injecting, so a
    // re-entrant call also skips.
    if (!injected) {
      injected = true;
      ((ShippingOptionActivity_GeneratedInjector) generatedComponent())
          .injectActivity((ShippingOptionActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
