package com.cytatix.operator.biz.userinfo.switchuser;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import hilt.ContextUnwrapper;
import hilt.GeneratedComponentHolder;

/**
 * Constructor-time listener registration lets field injection happen once a context exists, before
 * onCreate finishes.
 */
abstract class SwitchStaffBaseActivity extends     BaseMvpBindingActivity implements GeneratedComponentHolder {
  SwitchStaffBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The listener can fire on each context dispatch, so inject() guards with the injected
        // flag.
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the ComponentManager which will provide the generated component.
   */
  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // Double-checked locking: componentManager is volatile, so only one manager is ever created
    // even across threads.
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
    // Setup runs only when the application implements GeneratedComponentHolder. Otherwise
    // hiltComponentManager stays null.
    if (getApplication() instanceof GeneratedComponentHolder) {
      hiltComponentManager = getComponentManager().b();
      if (hiltComponentManager.b()) {
        hiltComponentManager.c(getDefaultViewModelCreationExtras());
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
    // The null check covers the case where injectIfNeeded skipped setup in onCreate.
    dagger.hilt.android.internal.managers.g holder = hiltComponentManager;
    if (holder != null) {
      holder.a();
    }
  }
  /**
   * Creates a new component manager. This method is called by {@link #getComponentManager()}.
   */
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }
  /**
   * Inject this activity. This method is called by {@link #registerContextListener()}, after a
   * context is available.
   */
  protected void inject() {
    // The cast means only a SwitchStaffActivity can be injected here. Any other subclass would
    // throw ClassCastException.
    if (!injected) {
      injected = true;
      ((SwitchStaffInjector) generatedComponent())
          .inject((SwitchStaffActivity) ContextUnwrapper.unwrap(this));
    }
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  private dagger.hilt.android.internal.managers.g hiltComponentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
}
