/*
 * Base for OrderDetailActivity that ties it to a Hilt activity component and injects its members
 * once. The constructor registers a context-available listener, so inject() runs when the activity
 * first receives a context. The component manager is created lazily and shared by
 * generatedComponent, inject and initComponent. Its saved-state holder is set up in onCreate and
 * cleared in onDestroy. ViewModels come from Hilt's activity factory, which wraps the default one.
 */
package com.cytatix.operator.biz.order;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityOrderDetailBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectedActivity extends BaseBindingActivity<ActivityOrderDetailBinding> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Makes inject() a one-time step even if the context listener fires again.
     */
    private boolean injected = false;

    InjectedActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                InjectedActivity.this.inject();
            }
        });
    }

    /**
     * Runs only when the Application is itself a component manager; otherwise componentHolder
     * stays null and onDestroy skips clearing it.
     */
    private void initComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it is seeded from the activity's
            // default ViewModel creation extras.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }

    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }

    }

    /**
     * The component must implement ActivityInjector, and the concrete subclass must be
     * OrderDetailActivity, or the casts throw ClassCastException when injection runs.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) this.generatedComponent()).injectActivity(((OrderDetailActivity) UnsafeCasts.unsafeCast(this)));
        }

    }

    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
