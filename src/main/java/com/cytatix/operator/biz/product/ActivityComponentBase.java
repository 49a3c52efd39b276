/*
 * Supplies Hilt dependency injection for ShareProductImageActivity. The constructor registers a
 * listener that calls inject() once a context is available. inject() lazily builds an
 * ActivityComponentManager and injects the activity at most once. onCreate then takes the
 * SavedStateHandleHolder from that manager, but only when the Application is a component manager,
 * and onDestroy clears it. The default ViewModel factory is wrapped by Hilt's activity factory so
 * ViewModels can receive injected dependencies.
 */
package com.cytatix.operator.biz.product;

import com.cytatix.operator.databinding.ActivityShareProductImageBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class ActivityComponentBase extends BaseBindingActivity<ActivityShareProductImageBinding> implements
        GeneratedComponentManager {

    // Register to inject as soon as a context is available.
    ActivityComponentBase() {
        // ComponentActivity dispatches context-available listeners inside super.onCreate, so
        // fields are injected before any subclass onCreate code that follows the super call.
        registerContextListener();
    }

    // Register the OnContextAvailableListener to inject the activity.
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandles() {
        // If the Application is not a component manager, savedStateHandleHolder stays null, which
        // is why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid, so a holder that is
            // already set up keeps what it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the superclass factory, which stays as the fallback.
        return DefaultViewModelFactories.getActivityFactory(
                /* owner */ this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * This is the source of the component.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field makes a fully built manager visible to other
        // threads, and the private lock stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the creation logic.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, where injection has normally already created the component
        // manager; componentManager() would create it lazily otherwise.
        initSavedStateHandles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }


    private boolean injected = false;

    // Injects the activity's dependencies only once.
    protected void inject() {
        // Setting the flag first turns repeated calls, such as another context-available dispatch,
        // into no-ops.
        if (!injected) {
            injected = true;
            ((ShareProductImageActivityInjector) generatedComponent())
                    .injectShareProductImageActivity((ShareProductImageActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
