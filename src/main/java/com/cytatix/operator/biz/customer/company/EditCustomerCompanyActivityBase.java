/*
 * Gives the customer company editing activity the same Hilt setup as the detail screen, typed on
 * its own binding and a CompanyDetailPresenterApi. The constructor registers a context listener
 * that injects members through EditCustomerCompanyInjector at most once. onCreate then fetches the
 * saved-state holder when the application hosts a component, and onDestroy clears it. The
 * component manager is created lazily and reused, and ViewModel creation goes through a
 * Hilt-wrapped default factory.
 */
package com.cytatix.operator.biz.customer.company;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityEditCustomterCompanyBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class EditCustomerCompanyActivityBase extends BaseMvpBindingActivity<ActivityEditCustomterCompanyBinding, CompanyDetailPresenterApi> implements GeneratedComponentManager {
  /**
   * Read without the lock on the fast path, so it must stay volatile for the double-checked
   * creation to publish a fully built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;
  
  private final Object componentLock = new Object();
  
  /**
   * Left null unless the application is a component manager.
   */
  private SavedStateHandleHolder lifecycleComponentManager;
  
  /**
   * Prevents a second injection if the context listener runs more than once.
   */
  private boolean injected = false;
  
  EditCustomerCompanyActivityBase() {
    registerContextListener();
  }
  
  // Members are injected as soon as the activity has a context.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            EditCustomerCompanyActivityBase.this.inject();
          }
        });
  }
  
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Fetching the holder may itself trigger the first creation of the component manager.
      this.lifecycleComponentManager = getComponentManager().getSavedStateHandleHolder();
      
      // Only an invalid holder is given the default ViewModel creation extras.
      if (this.lifecycleComponentManager.isInvalid()) {
        this.lifecycleComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    } 
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    // The superclass factory is handed to Hilt and wrapped rather than discarded.
    return DefaultViewModelFactories.getActivityFactory(this, factory);
  }
  
  // Lazily creates the component manager, guarded by double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (this.cachedComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.cachedComponentManager == null) {
          this.cachedComponentManager = createComponentManager();
        }
      }
    }
    return this.cachedComponentManager;
  }
  
  protected ActivityComponentManager createComponentManager() {
    // Subclasses may supply another manager; it is requested only once because the result is
    // cached.
    return new ActivityComponentManager(this);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // By this point super.onCreate has dispatched the context-available callback, so injection has
    // already happened.
    injectIfNeeded();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder exists only if onCreate ran injectIfNeeded under an application that hosts a
    // component.
    if (this.lifecycleComponentManager != null) {
      this.lifecycleComponentManager.clear();
    }
  }
  
  /**
   * The component must implement EditCustomerCompanyInjector and this activity must be an
   * EditCustomerCompanyActivity, or the casts throw.
   */
  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ((EditCustomerCompanyInjector)generatedComponent()).injectEditCustomerCompany((EditCustomerCompanyActivity)UnsafeCasts.unsafeCast(this));
    } 
  }
  
  @Override
  public final Object generatedComponent() {
    // Delegates to the lazily created manager, creating it on the first call.
    return getComponentManager().generatedComponent();
  }
}
