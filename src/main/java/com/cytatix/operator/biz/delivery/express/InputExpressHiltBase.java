/*
 * Hooks InputExpressActivity into Hilt member injection and routes view-model creation through
 * Hilt's activity factory. Construction registers a listener, so inject() runs once when a context
 * becomes available. inject() uses the lazily built ActivityComponentManager. onCreate later takes
 * the saved-state holder from that same manager, and onDestroy clears it if it was set, so the
 * holder's lifetime follows the Activity.
 */
package com.cytatix.operator.biz.delivery.express;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityInputLogisticsBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class InputExpressHiltBase extends BaseScanMvpBindingActivity<ActivityInputLogisticsBinding, InputExpressPresenter> implements GeneratedComponentManager<Object> {
  /**
   * Monitor used only for the lazy creation in getComponentManager().
   */
  private final Object lock=new Object();

  /**
   * Volatile so the unlocked read in getComponentManager() never sees a partly built manager.
   */
  private volatile ActivityComponentManager generatedComponentManager;

  /**
   * Stays null when the Application is not a GeneratedComponentManager, hence the null check in
   * onDestroy.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * Makes repeated context callbacks inject only once.
   */
  private boolean injected;

  InputExpressHiltBase() {
    this.injected=false;
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {

          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private  void initComponentManager(){
    // No Hilt application means no component holder to fetch.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    componentManager = getComponentManager().getSavedStateHandleHolder();
    // Extras are set only while the holder reports isInvalid().
    if (componentManager.isInvalid()) {
      componentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, once injection through the context listener is done.
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(componentManager!=null) {
      componentManager.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The second null check inside the lock prevents two threads from each creating a manager.
    if (generatedComponentManager == null) {
      synchronized (lock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * Overridable; called at most once per Activity through getComponentManager().
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((InputExpressInjector) generatedComponent()).inject((InputExpressActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
