/*
 * Hilt-style base class for the label template setting activity. Its constructor registers a
 * context listener that injects the activity once. Injection goes through the lazily built
 * ActivityComponentManager, whose component is cast to LabelPrintSettingInjector, with the
 * activity passed as a LabelPrintSettingActivity. onCreate prepares a SavedStateHandleHolder and
 * onDestroy clears it. The ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.databinding.ActivityLabelPrintSettingBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class LabelTemplateSettingActivityBase extends BaseBindingActivity<ActivityLabelPrintSettingBinding> implements GeneratedComponentManager {
  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a single instance to
   * all threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Stays null when the application is not a generated component manager; onDestroy checks for
   * that.
   */
  private SavedStateHandleHolder savedStateHolder;

  /**
   * Guards injectActivity so injection happens only once.
   */
  private boolean injected = false;

  LabelTemplateSettingActivityBase() {
    setupInjection();
  }

  private void setupInjection() {
    // Runs before onCreate, because ComponentActivity fires these listeners as soon as its context
    // is attached.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedStateHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = getComponentManager().getSavedStateHandleHolder();
      // Creation extras are set only while the holder is invalid.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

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
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the inject call, so a repeated or nested trigger does nothing.
      injected = true;
      ((LabelPrintSettingInjector) generatedComponent()).inject(((LabelPrintSettingActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
