package com.cytatix.operator.biz.transfer.orderDetail;

import com.cytatix.operator.databinding.ActivityTransferOrderDetailBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of TransferOrderDetailActivity that obtains its component and injects it once.
 */
abstract class GeneratedBaseActivity extends BaseMvpBindingActivity<ActivityTransferOrderDetailBinding, TransferOrderDetailPresenter> implements GeneratedComponentManager {
  private SavedStateHandleHolder viewModelComponentManager;

  /**
   * The cached {@link ActivityComponentManager}. Note that this MUST be volatile in order for
   * double-checked locking to be valid.
   */
  private volatile ActivityComponentManager componentManager;

  /** The lock for {@link #getComponentManager()} when {@link #componentManager} is null. */
  private final Object componentLock = new Object();

  /**
   * Whether or not {@link #injectActivity()} has been called.
   */
  private boolean injected = false;

  GeneratedBaseActivity() {
    // Registered in the constructor so injection runs when the context becomes available, which
    // ComponentActivity signals from within super.onCreate.
    this.registerContextListener();
  }

  /**
   * Register context listener to inject the activity once a context is available.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  private void injectIfNeeded() {
    // Skipped when the application is not a GeneratedComponentManager; viewModelComponentManager
    // then stays null, which onDestroy checks.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (viewModelComponentManager.isInvalid()) {
        viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the injection triggered there has already happened.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelComponentManager != null) {
      viewModelComponentManager.clear();
    }
  }

  /** Creates the component manager. This method can be overridden by subclasses. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the base activity if it hasn't been injected yet.
   */
  protected void injectActivity() {
    // The flag makes repeated calls, from the listener or from a subclass, inject only once.
    if (!injected) {
      injected = true;
      ((TransferOrderDetailInjector) generatedComponent()).injectActivity((TransferOrderDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
