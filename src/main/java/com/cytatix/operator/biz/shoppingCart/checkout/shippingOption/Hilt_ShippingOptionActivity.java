package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.BasePresenter;

import dagger.hilt.android.internal.managers.a_2;

import hilt.ContextUnwrapper;
import hilt.GeneratedComponentHolder;

public abstract class Hilt_ShippingOptionActivity<R extends ViewBinding, T extends BasePresenter> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentHolder {

  /**
   * Volatile so the double-checked locking in getComponentManager never hands another thread a
   * partly built manager.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private dagger.hilt.android.internal.managers.g viewModelComponentManager;

  /**
   * Guards inject() so members are injected at most once per instance.
   */
  private boolean injected = false;

  Hilt_ShippingOptionActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Injection runs when the context becomes available during onCreate, so injected fields are
    // set before subclass code after super.onCreate.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void injectIfNeeded() {
    // Skipped unless the application is a GeneratedComponentHolder; the field then stays null,
    // which onDestroy checks.
    if (getApplication() instanceof GeneratedComponentHolder) {
      viewModelComponentManager = getComponentManager().b();
      if (viewModelComponentManager.b()) {
        viewModelComponentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /** 使用 Hilt 提供的默认 ViewModel 工厂。 */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two racing threads create only one manager.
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
      viewModelComponentManager.a();
    }
  }

  /** 子类可覆盖此方法以提供不同的组件管理器。 */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so a repeated callback never injects twice.
      injected = true;
      ((ShippingOptionActivity_GeneratedInjector) generatedComponent())
          .injectActivity((ShippingOptionActivity) ContextUnwrapper.unwrap(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().t0();
  }
}
