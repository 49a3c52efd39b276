/*
 * Sets up Dagger Hilt injection for MessageListActivity. The constructor registers a
 * context-available listener that calls inject, which gets the activity component lazily through
 * getComponentManager and fills the activity's fields once. onCreate then attaches the saved-state
 * holder when the application is itself a component manager, and onDestroy clears that holder.
 */
package com.cytatix.operator.biz.bulletin.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityMessageListBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class MessageListBaseActivity extends BaseMvpBindingActivity<ActivityMessageListBinding, MessageListPresenter> implements
        GeneratedComponentManager {
  private final Object componentLock = new Object();

  /**
   * volatile so that the double-checked locking in getComponentManager gives other threads the
   * fully built manager.
   */
  private volatile ActivityComponentManager activityComponent;

  private SavedStateHandleHolder componentManager;

  /**
   * Guards inject so that a later context-available callback does not inject a second time.
   */
  private boolean injected = false;
  /**
   * Registered in the constructor so the context-available callback, which ComponentActivity
   * dispatches in onCreate before its own setup, fills messageListPresenter in time.
   */
  MessageListBaseActivity() {
    registerInjection();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models can receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void registerInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initComponentManager() {
    // Only an application that is itself a component manager yields a saved-state holder;
    // otherwise componentManager stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check avoids taking the lock once the manager exists; the second check, inside the
    // lock, stops two threads from each creating one.
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createComponentManager();
        }
      }
    }
    return activityComponent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentManager();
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

  // Injects the members of MessageListActivity once, when the context becomes available
  protected void inject() {
    if (!injected) {
      injected = true;
      MessageListActivityInjector injector = (MessageListActivityInjector) generatedComponent();
      MessageListActivity mActivity = ((MessageListActivity) UnsafeCasts.unsafeCast(this));
      injector.injectMessageListActivity(mActivity);
    }
  }
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
