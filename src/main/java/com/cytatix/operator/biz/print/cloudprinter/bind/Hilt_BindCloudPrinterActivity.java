/*
 * Base activity for the printer bind screen that performs Hilt injection once and manages the
 * activity's component. Injection waits until a context is available, then casts the generated
 * component to BindCloudPrinterActivityInjector and injects the subclass. The component manager is
 * built lazily and at most once, even across threads. In onCreate, the saved-state holder is set
 * up only when the application is itself a generated component manager, and onDestroy clears it.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.databinding.ActivityBindCloudPrinterBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_BindCloudPrinterActivity extends ScanBindingMvpActivity<ActivityBindCloudPrinterBinding, CloudPrinterBindPresenter> implements
    GeneratedComponentManager {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that repeated calls, from the listener or a subclass, inject at most once.
   */
  private boolean injected = false;

  Hilt_BindCloudPrinterActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Deferring injection to this listener means it happens during onCreate, once the activity has
    // a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BindCloudPrinterActivityInjector) generatedComponent()).injectBindCloudPrinterActivity(UnsafeCasts.<BindCloudPrinterActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels obtained from this activity can come from Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Application app = getApplication();
    // With any other application the holder stays null, which is why onDestroy checks for null.
    if (app instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets fresh creation extras so saved state can be rebuilt for ViewModels.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      this.savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside it stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
}
