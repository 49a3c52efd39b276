/*
 * Lets OfflineCustomerDetailActivity receive its fields from Dagger Hilt. The constructor
 * registers a context-available listener, so injectActivity runs once when the activity first gets
 * a context, casting the lazily built component to OfflineCustomerDetailInjector. In onCreate, and
 * only if the application is itself a GeneratedComponentManager, it takes the
 * SavedStateHandleHolder and gives it the default creation extras when it is invalid. onDestroy
 * clears that holder, and the default ViewModel factory is wrapped so ViewModels come from the
 * activity's component.
 */
package com.cytatix.operator.biz.offline.customer;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityOfflineCustomerDetailBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class OfflineCustomerDetailInjectActivity extends BaseBindingActivity<ActivityOfflineCustomerDetailBinding>
        implements GeneratedComponentManager {
    /**
     * volatile so the double-checked lock in getComponentManager publishes a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    OfflineCustomerDetailInjectActivity() {
        super();
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener(){
            @Override public void onContextAvailable(final Context context) {
                injectActivity();
            }
        });
    }

    protected void injectActivity() {
        if (injected) {
            return;
        }
        // Set before injecting so any later context callback returns early.
        injected = true;
        ((OfflineCustomerDetailInjector) generatedComponent()).injectDetailActivity(
                (OfflineCustomerDetailActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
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

    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it for null.
     */
    private SavedStateHandleHolder viewModelLifecycle;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelLifecycle != null) {
            viewModelLifecycle.clear();
        }
    }

    private void inject() {
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelLifecycle = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it is given the activity's default
            // ones.
            if (viewModelLifecycle.isInvalid()) {
                viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
