/*
 * Base for DeliveryListActivity that connects it to Hilt. It injects members once a context is
 * available, creates the activity component manager lazily, and supplies Hilt's ViewModel factory.
 * It also holds the component's SavedStateHandleHolder for the activity's lifetime: the holder
 * gets ViewModel creation extras in onCreate and is cleared in onDestroy.
 */
package com.cytatix.operator.biz.delivery;

import com.cytatix.operator.biz.delivery.DeliveryListActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeliveryListActivity extends ScanActivity implements GeneratedComponentManager {
   private SavedStateHandleHolder stateHandleHolder;
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_DeliveryListActivity() {
      // Registered in the constructor so the listener is in place before the activity's context
      // becomes available.
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_DeliveryListActivity.this.inject();
         }
      });
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initStateHolder();
   }

   /**
    * Skipped when the application is not itself a component manager. stateHandleHolder then stays
    * null, which onDestroy checks for.
    */
   private void initStateHolder() {
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.stateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
         // Extras are set only while the holder is invalid, so a holder that already has them is
         // left unchanged.
         if (this.stateHandleHolder.isInvalid()) {
            this.stateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.stateHandleHolder != null) {
         this.stateHandleHolder.clear();
      }

   }

   /**
    * Double-checked locking on a volatile field keeps concurrent first calls to a single manager.
    */
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * The injected flag makes a repeated context callback harmless. The cast means only
    * DeliveryListActivity should extend this class.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((DeliveryListActivityInjector)this.generatedComponent()).inject((DeliveryListActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
