package com.cytatix.operator.common.scan.jointmall;

import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * BaseMvpBindingActivity与Hilt对接的中间类
 */
public abstract class Hilt_JointMallQRCodeActivity<R extends ViewBinding,T extends LifecycleListener>
    extends BaseMvpBindingActivity<R,T> implements GeneratedComponentManager {

  private SavedStateHandleHolder componentManager;
  private volatile ActivityComponentManager activityComponentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * The listener runs inject() when the context becomes available, inside super.onCreate. Fields
   * are therefore set before subclass onCreate code uses them.
   */
  Hilt_JointMallQRCodeActivity() {
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Runs only when the application holds a generated component. Otherwise componentManager stays
   * null and onDestroy skips clear().
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default view model creation extras.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  /**
   * Double-checked locking. The volatile field makes the built manager visible to other threads.
   */
  public final ActivityComponentManager getComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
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
      componentManager.clear();
    }
  }
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The flag limits injection to once per instance. The unwrapped context must be a
   * JointMallQRCodeActivity, or the cast fails.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((JointMallScanInjector) generatedComponent()).injectJointMallQRCodeActivity(
          (JointMallQRCodeActivity) UnsafeCasts.unsafeCast(this)
      );
    }
  }


  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
