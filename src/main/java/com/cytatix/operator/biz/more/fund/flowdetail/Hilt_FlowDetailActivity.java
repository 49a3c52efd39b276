/*
 * Prepares FlowDetailActivity for dependency injection. The constructor registers a
 * context-available listener, which injects the activity once through FlowDetailComponent. That
 * component comes from an ActivityComponentManager that is built lazily. After super.onCreate, if
 * the Application is itself a GeneratedComponentManager, the activity takes the
 * SavedStateHandleHolder and clears it in onDestroy. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories for this activity.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityFlowDetailBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_FlowDetailActivity extends BaseMvpBindingActivity<ActivityFlowDetailBinding, FlowDetailPresenter> implements GeneratedComponentManager {
   /**
    * Built once in componentManager with double-checked locking. The volatile modifier makes the
    * published instance visible to other threads.
    */
   private volatile ActivityComponentManager componentManagerCache;

   private final Object componentManagerLock = new Object();

   private SavedStateHandleHolder activityComponentManager;

   /**
    * Guards injectActivity so the fields are set only on the first call.
    */
   private boolean injected = false;

   /**
    * Registering in the constructor means injection runs inside super.onCreate, when the context
    * becomes available, before subclass code uses the injected fields.
    */
   Hilt_FlowDetailActivity() {
     super();
      registerInjectListener();
  }

   private void registerInjectListener(){
      addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
              injectActivity();
          }
      });
   }

    private void inject(){
        if(getApplication() instanceof GeneratedComponentManager){
            this.activityComponentManager = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so the default ViewModel creation
            // extras are supplied here.
            if(this.activityComponentManager.isInvalid()) {
                this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

   public final ActivityComponentManager componentManager() {
      if (this.componentManagerCache == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManagerCache == null) {
               this.componentManagerCache = this.createComponentManager();
            }
         }
      }
      return this.componentManagerCache;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // super.onCreate runs first, so the injection listener has already fired before the holder
      // is fetched.
      super.onCreate(savedInstanceState);
       inject();
   }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null when the Application is not a GeneratedComponentManager.
        if(this.activityComponentManager != null){
            this.activityComponentManager.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * Can also be called directly; the injected flag turns repeat calls into no-ops.
    */
   protected void injectActivity(){
       if(!this.injected){
           this.injected = true;
           ((FlowDetailComponent) generatedComponent()).inject((FlowDetailActivity) UnsafeCasts.unsafeCast(this));
       }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
