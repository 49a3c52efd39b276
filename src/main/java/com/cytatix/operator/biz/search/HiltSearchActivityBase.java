/*
 * Gives the search activity Hilt dependency injection. The constructor registers a
 * context-available listener that injects the activity once through the generated component. That
 * component comes from an ActivityComponentManager built lazily under double-checked locking. The
 * default view-model factory is wrapped by Hilt's activity factory. After onCreate, the
 * saved-state holder from the component manager receives the default creation extras if it is
 * invalid, and the holder is cleared in onDestroy.
 */
package com.cytatix.operator.biz.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCommonSearchBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltSearchActivityBase extends BaseScanMvpBindingActivity<ActivityCommonSearchBinding, SearchPresenter> implements GeneratedComponentManager  {
  private SavedStateHandleHolder viewModelComponentHelper;
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards injectOnce so repeated context-available callbacks inject the activity only once.
   */
  private boolean injected = false;

  HiltSearchActivityBase() {
    super();
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  /** Hands the default creation extras to the saved-state holder when it still needs them. */
  private void initViewModelComponent() {
    // The holder is only used when the application itself is a generated component manager;
    // otherwise viewModelComponentHelper stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponentHelper = getComponentManager().getSavedStateHandleHolder();

      if (viewModelComponentHelper.isInvalid()) {
        viewModelComponentHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((SearchActivityInjector) generatedComponent()).inject(
          (SearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a generated component manager, so there is nothing to
    // clear.
    if (viewModelComponentHelper != null) {
      viewModelComponentHelper.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the lock ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Factory for the lazily created manager; subclasses may override it to supply a different one.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
