package com.cytatix.operator.biz.login.register;

import com.cytatix.operator.biz.login.register.RegisterCorpActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for RegisterCorpActivity. It owns the activity's component and fills the activity's
 * injected fields once a context exists.
 */
public abstract class Hilt_RegisterCorpActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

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
    * The listener is registered at construction so that inject() runs as soon as the context
    * becomes available, early in creation.
    */
   Hilt_RegisterCorpActivity() {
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
      // Only an application that holds generated components gets a holder. Otherwise
      // viewModelHelper stays null and onDestroy skips it.
      if (getApplication() instanceof GeneratedComponentManager) {
         viewModelHelper = getComponentManager().getSavedStateHandleHolder();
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

   /**
    * Double-checked locking: the volatile field and the lock ensure that only one manager is ever
    * created, even if first calls race.
    */
   public final ActivityComponentManager getComponentManager() {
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

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      // The flag makes repeated context callbacks inject only once.
      if (!injected) {
         injected = true;
         ((RegisterCorpInjector) generatedComponent())
             .injectActivity((RegisterCorpActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }
}
