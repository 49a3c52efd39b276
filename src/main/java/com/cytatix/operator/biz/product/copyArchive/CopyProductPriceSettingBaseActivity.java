/*
 * Hilt base activity for CopyProductPriceSettingActivity. The constructor registers a
 * context-available listener, so injection runs when ComponentActivity dispatches context
 * availability during super.onCreate. After that, onCreate fetches the saved-state holder from the
 * component manager when the application hosts a generated component, and onDestroy clears it. The
 * component manager is created lazily and reached through generatedComponent.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.databinding.ActivityCopyProductPriceSettingBinding;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class CopyProductPriceSettingBaseActivity extends BaseMvpBindingActivity<ActivityCopyProductPriceSettingBinding, CopyProductPriceContract> implements
    GeneratedComponentManager {

  /**
   * Volatile, so the double-checked initialisation in getComponentManager publishes a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Kept only so onDestroy can clear it. It stays null when the application is not a
   * GeneratedComponentManager.
   */
  private SavedStateHandleHolder retainedManager;

  CopyProductPriceSettingBaseActivity() {
    // Registration has to happen in the constructor so the listener is in place before onCreate
    // dispatches context availability.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        // Funnels into inject, whose flag keeps repeated callbacks from injecting twice.
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    Application application = getApplication();
    // Does nothing when the application does not host a generated component, and retainedManager
    // then stays null.
    if (application instanceof GeneratedComponentManager) {
      retainedManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder is invalid; a holder that is already valid keeps
      // its existing extras.
      if (retainedManager.isInvalid()) {
        retainedManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking, so only one ActivityComponentManager is created even if several
   * threads ask at once.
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
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // activity.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers applications where the holder was never fetched.
    if (retainedManager != null) {
      retainedManager.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Setting the flag first makes any later call a no-op. The unchecked cast assumes this
      // object is a CopyProductPriceSettingActivity.
      injected = true;
      ((CopyProductPriceSettingComponent) generatedComponent()).injectPriceSetting(
      UnsafeCasts.<CopyProductPriceSettingActivity>unsafeCast(this)) ;
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
