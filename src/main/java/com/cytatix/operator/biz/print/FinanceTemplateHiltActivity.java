/*
 * Adds Hilt field injection to FinanceTemplateActivity, whose binding type is fixed to
 * ActivityFinanceTemplateBinding. The constructor's context-available listener calls
 * injectOnContextAvailable. That method casts the component of the lazily created
 * ActivityComponentManager to FinanceTemplateInjector and injects the activity. Once
 * super.onCreate returns, the manager's SavedStateHandleHolder is stored and, if invalid, given
 * the default view-model creation extras. onDestroy clears it. The default ViewModel factory
 * passes the inherited one to Hilt's activity factory.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.databinding.ActivityFinanceTemplateBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class FinanceTemplateHiltActivity extends BaseBindingActivity<ActivityFinanceTemplateBinding> implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked creation in getComponentManager publishes a complete manager
   * across threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true ahead of the injection call; a second context callback then skips injection.
   */
  private boolean injected = false;

  /**
   * Only assigned when the application implements GeneratedComponentManager, so it may be null at
   * onDestroy.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManagerRef;

  FinanceTemplateHiltActivity() {
    registerOnContextListener();
  }

  private void registerOnContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnContextAvailable();
          }
        });
  }

  private void initComponentManager() {
    if (getApplication() instanceof GeneratedComponentManager) {
        componentManagerRef = getComponentManager().getSavedStateHandleHolder();
      if (componentManagerRef.isInvalid()) {
        componentManagerRef.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the synchronized block so only the first waiting thread creates the
        // manager.
        if (componentManager == null)
          componentManager = createComponentManager();
      } 
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnContextAvailable() {
    if (!injected) {
      injected = true;
      ((FinanceTemplateInjector)generatedComponent()).injectActivity((FinanceTemplateActivity)UnsafeCasts.unsafeCast(this));
    } 
  }

  @Override
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManagerRef != null)
      this.componentManagerRef.clear(); 
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
