/*
 * Base activity for the transfer product detail screen that wires dependency injection into it.
 * The constructor registers a context-available listener, so inject runs once, as soon as the
 * activity's context exists. inject asks the lazily built ActivityComponentManager for its
 * component and casts it to ProductDetailActivityInjector. After super.onCreate, injectOnCreate
 * takes the SavedStateHandleHolder and seeds it with the default creation extras when it reports
 * invalid, and onDestroy clears it. View models get their factory from DefaultViewModelFactories,
 * with the superclass factory passed in as the fallback.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.databinding.ActivityTransferProductDetailBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanBindingMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link TransferProductDetailActivity}.
 */
abstract class HiltActivity extends ScanBindingMvpActivity<ActivityTransferProductDetailBinding, TransferProductDetailPresenter> implements
        dagger.hilt.internal.GeneratedComponentManager<Object>  {
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads; componentLock guards the creation.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder contextWrapper;
    /**
     * Lets inject ask the component to inject only the first time, even if the context listener
     * fires again.
     */
    private boolean injected = false;

    HiltActivity() {
        super();
        // Registered in the constructor so the listener is already in place when the framework
        // reports that the context is available.
        addContextListener();
    }

    /**
     * Runs only when the application implements dagger.hilt.internal.GeneratedComponentManager<Object>. Otherwise contextWrapper stays null and
     * onDestroy skips it.
     */
    private void injectOnCreate() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            contextWrapper = getComponentManager().getSavedStateHandleHolder();
            if (contextWrapper.isInvalid()) {
                contextWrapper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void addContextListener() {
        // Injects as soon as a context is available.
        OnContextAvailableListener contextListener = new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        };

        addOnContextAvailableListener(contextListener);

    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement ProductDetailActivityInjector, otherwise this cast
            // throws ClassCastException.
            ProductDetailActivityInjector injector = ((ProductDetailActivityInjector) generatedComponent());
            injector.injectProductDetail((TransferProductDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory instead of replacing it, so view models it already handles
        // still resolve through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has injected, so
        // getComponentManager returns the manager that injection already created.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contextWrapper != null) {
            contextWrapper.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the Activity component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

}
