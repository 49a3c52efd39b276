/*
 * Hilt base for SwitchCorporationActivity. It lazily creates an ActivityComponentManager and uses
 * it both to inject the activity and to supply the SavedStateHandleHolder used for view models.
 * The constructor registers a context-available listener, so injection runs inside super.onCreate,
 * before injectIfNeeded, and the injected flag limits it to one pass. onCreate then fills the
 * holder's extras when the application is a GeneratedComponentManager, and onDestroy clears the
 * holder if it was set.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySwitchCorporationBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_SwitchCorporationActivity extends BaseMvpBindingActivity<ActivitySwitchCorporationBinding, SwitchCorporationPresenter> implements GeneratedComponentManager {

   /**
    * Set only in onCreate, and only when the application is a GeneratedComponentManager; otherwise
    * it stays null, which onDestroy checks.
    */
   private SavedStateHandleHolder viewModelHelper;

   /**
    * The lazily created component manager.
    */
   private volatile ActivityComponentManager componentManager;

   /**
    * Guards the creation of {@code componentManager}.
    */
   private final Object componentLock = new Object();

   /**
    * Whether the injection has already run.
    */
   private boolean injected = false;

   /**
    * Registering in the constructor puts the listener in place before the activity's context
    * becomes available.
    */
   Hilt_SwitchCorporationActivity() {
      super();
      registerInjectionListener();
   }

   /**
    * Runs the injection as soon as a context is available.
    */
   private void registerInjectionListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   /**
    * Hands the default view model creation extras to the saved state holder
    * when the application provides the components.
    */
   private void injectIfNeeded() {
      if (getApplication() instanceof GeneratedComponentManager) {
         viewModelHelper = getComponentManager().getSavedStateHandleHolder();
         // Only an invalid holder receives extras; a holder that is already set up is left
         // unchanged.
         if (viewModelHelper.isInvalid()) {
            viewModelHelper
                .setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   /**
    * Create a delegated factory
    *
    * @return delegated view model factory.
    */
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked locking. The volatile field lets the unlocked first read see a fully built
      // manager, and the second check inside the lock stops two threads from each creating one.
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
      // This is null when onCreate did not set it, for example when the application is not a
      // GeneratedComponentManager.
      if (viewModelHelper != null) {
         viewModelHelper.clear();
      }
   }

   /**
    * Protected so a subclass can supply its own manager; getComponentManager calls it while
    * holding componentLock.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      if (!injected) {
         // The flag is set before the injector call, so any later call, including one made during
         // injection, does nothing.
         injected = true;
         ((SwitchCorporationInjector) generatedComponent())
             .injectActivity((SwitchCorporationActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      // Goes through getComponentManager, so the first call here also creates the manager.
      return getComponentManager().generatedComponent();
   }
}
