/*
 * Hilt-style base class for the label template list activity. Its constructor registers a
 * listener, so the activity is injected once as soon as a context is available. Injection goes
 * through the lazily built ActivityComponentManager, whose component is cast to
 * LabelPrintTemplateListInjector. In onCreate it prepares a SavedStateHandleHolder, which
 * onDestroy clears. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.databinding.ActivityLabelPrintTemplateListBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class LabelPrintTemplateListActivityBase extends BaseMvpBindingActivity<ActivityLabelPrintTemplateListBinding, LabelPrintTemplatePresenter> implements GeneratedComponentManager {
  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked locking in getComponentManager builds exactly one manager, even
   * if called from several threads.
   */
  private volatile ActivityComponentManager componentManagerHolder;

  /**
   * Keeps injectActivity to a single run even if the context listener fires again.
   */
  private boolean injected = false;

  LabelPrintTemplateListActivityBase() {
    setupInjection();
  }

  private void setupInjection() {
    // ComponentActivity calls context-available listeners before onCreate, so injected fields are
    // set before subclasses use them there.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private SavedStateHandleHolder componentManager;

  private void initSavedStateHolder() {
    // The holder is only set up when the application is a generated component manager. Otherwise
    // the field stays null and onDestroy skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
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
    if (componentManagerHolder == null) {
      synchronized (componentLock) {
        if (componentManagerHolder == null) {
          componentManagerHolder = createComponentManager();
        }
      }
    }
    return componentManagerHolder;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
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

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call does not inject twice.
      injected = true;
      ((LabelPrintTemplateListInjector) generatedComponent()).inject(((LabelPrintTemplateListActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
