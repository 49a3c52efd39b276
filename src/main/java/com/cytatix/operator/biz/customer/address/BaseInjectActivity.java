/*
 * Gives the address activity its dependency injection through Dagger Hilt's
 * ActivityComponentManager. The constructor registers a context listener whose first call injects
 * the concrete CustomerAddressActivity, so its fields are filled during onCreate, when
 * ComponentActivity reports its context. The component manager is created lazily and then reused.
 * onCreate takes the manager's SavedStateHandleHolder and onDestroy clears it.
 */
package com.cytatix.operator.biz.customer.address;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCustomerAddressBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class BaseInjectActivity extends BaseMvpBindingActivity<ActivityCustomerAddressBinding, AddressPresenter> implements GeneratedComponentManager {

  /**
   * volatile, so the double-checked creation in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();
  /**
   * Guards inject so that repeated context callbacks inject only once.
   */
  private boolean injected = false;

  BaseInjectActivity(){
      registerContextListener();
  }

  private void registerContextListener(){
      addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
      });
  }

  private void injectIfNeeded(){
      // Runs only when the application itself is a component manager; otherwise no holder is kept
      // and onDestroy has nothing to clear.
      if (getApplication() instanceof GeneratedComponentManager){
          SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
          this.componentManagerHolder=holder;
          // An invalid holder is given the activity's default view-model creation extras.
          if (holder.isInvalid()){
              holder.setExtras(getDefaultViewModelCreationExtras());
          }
      }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that view models are created through the injected graph.
      return DefaultViewModelFactories.getActivityFactory(
              this, super.getDefaultViewModelProviderFactory());
  }
  private SavedStateHandleHolder componentManagerHolder;
  public final ActivityComponentManager getComponentManager(){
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
      injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
      super.onDestroy();
      if (componentManagerHolder!=null){
          componentManagerHolder.clear();
      }
  }
  @Override
  public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
  }
  protected ActivityComponentManager createComponentManager(){
      return new ActivityComponentManager(this);
  }

  protected void inject() {
      if (!injected) {
          // Set before injecting, so a re-entrant call cannot inject a second time.
          injected = true;
          ((ActivityInjector) generatedComponent()).inject(((CustomerAddressActivity) UnsafeCasts.unsafeCast(this)));
      }
  }



}
