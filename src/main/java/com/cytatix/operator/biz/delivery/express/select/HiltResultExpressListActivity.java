/*
 * Hilt base class that builds a per-activity component and injects ResultExpressListActivity. The
 * component manager is created lazily and shared by generatedComponent and the saved-state setup.
 * Member injection is triggered by a context-available listener registered in the constructor.
 * onCreate then prepares the SavedStateHandleHolder, and onDestroy clears it.
 */
package com.cytatix.operator.biz.delivery.express.select;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityResultExpressListBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltResultExpressListActivity extends BaseMvpBindingActivity<ActivityResultExpressListBinding, ExpressPresenterView> implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder componentManager;

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Guards inject so the component injects members at most once per instance.
   */
  private boolean injected = false;

  HiltResultExpressListActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid; a valid holder is left as it
      // is.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt's activity factory serves the ViewModels it knows and
    // hands the rest to super's factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, and does nothing unless the application is a
    // GeneratedComponentManager.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // componentManager stays null when the application is not a GeneratedComponentManager, hence
    // the check.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  /** Returns a new {@link ActivityComponentManager}. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Hilt generated members into {@code ResultExpressListActivity}. Only the first call injects.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ResultExpressListInjector) generatedComponent()).inject((ResultExpressListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
