/*
 * Hilt base activity for CopyProductSettingActivity, built the same way as the price-setting base.
 * A listener registered in the constructor injects the activity once the context becomes available
 * inside super.onCreate. The body of onCreate then prepares the saved-state holder when the
 * application hosts a generated component, and onDestroy releases it. The component manager is
 * built lazily, under a lock, the first time anything asks for it.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.databinding.ActivityCopyProductSettingBinding;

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

abstract class CopyProductSettingBaseActivity extends BaseMvpBindingActivity<ActivityCopyProductSettingBinding, CopyProductSettingEditView> implements
    GeneratedComponentManager {

  /**
   * Volatile, so that other threads reading it without the lock see a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Non-null only after injectIfNeeded ran under an application that is a
   * GeneratedComponentManager.
   */
  private SavedStateHandleHolder retainedManager;

  CopyProductSettingBaseActivity() {
    // The listener has to exist before onCreate, because that is when context availability is
    // dispatched.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        // Because of the injected flag, a repeated context callback does not inject again.
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    Application application = getApplication();
    if (application instanceof GeneratedComponentManager) {
      retainedManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder, so a valid holder keeps what it already has.
      if (retainedManager.isInvalid()) {
        retainedManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check avoids locking on every call, and the second check inside the lock prevents
    // two managers from being built.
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
    // Injection has already happened inside super.onCreate, so only the holder setup remains.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards against the case where no holder was fetched because the application hosts no
    // generated component.
    if (retainedManager != null) {
      retainedManager.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private boolean injected = false;

  protected void inject() {
    // The flag is set before injecting, and the cast assumes this object is a
    // CopyProductSettingActivity.
    if (!injected) {
      injected = true;
      ((CopyProductSettingComponent) generatedComponent()).injectSetting(
      UnsafeCasts.<CopyProductSettingActivity>unsafeCast(this)) ;
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
