/*
 * Connects SwitchStaffActivity to Dagger Hilt. The constructor registers a context-available
 * listener that calls inject(). inject() casts the activity component to SwitchStaffInjector so it
 * fills the activity's fields. The component manager is created lazily under a lock, and
 * generatedComponent() reads through it. After onCreate a SavedStateHandleHolder is fetched and
 * given view-model extras, and onDestroy clears it.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import com.cytatix.operator.databinding.ActivitySwitchStaffBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class SwitchStaffBaseActivity extends     BaseMvpBindingActivity<ActivitySwitchStaffBinding, SwitchStaffPresenter> implements GeneratedComponentManager {
  SwitchStaffBaseActivity() {
    // Registering in the constructor makes injection run as soon as a context exists, which is
    // before subclass onCreate code can use the injected fields.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory through Hilt so that view models created for this activity can
    // receive Hilt-provided dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the ComponentManager which will provide the generated component.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the first check skip the lock, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  private void injectIfNeeded() {
    // Setup runs only when the application implements GeneratedComponentManager. Otherwise
    // hiltComponentManager stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      hiltComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (hiltComponentManager.isInvalid()) {
        hiltComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Read into a local and null-checked because the field stays null when the application is not
    // a GeneratedComponentManager.
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = hiltComponentManager;
    if (holder != null) {
      holder.clear();
    }
  }
  /**
   * Creates a new component manager. This method is called by {@link #getComponentManager()}.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
  /**
   * Inject this activity. This method is called by {@link #registerContextListener()}, after a
   * context is available.
   */
  protected void inject() {
    // The flag makes repeated context callbacks inject only once.
    if (!injected) {
      injected = true;
      ((SwitchStaffInjector) generatedComponent())
          .inject((SwitchStaffActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder hiltComponentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
}
