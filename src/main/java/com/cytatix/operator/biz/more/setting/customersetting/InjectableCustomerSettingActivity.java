/*
 * Base activity that injects a CustomerSettingActivity from its activity component once the
 * context becomes available. The component manager is created lazily under a lock. In onCreate it
 * fetches the saved-state holder when the application provides generated components, filling the
 * holder's extras if it is invalid, and onDestroy clears it. Its view model factory wraps the
 * default one with the activity factory.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import androidx.viewbinding.ViewBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class InjectableCustomerSettingActivity<B extends ViewBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Guards inject so the fields are set only once, even if the context listener fires again.
     */
    private boolean injected = false;

    private SavedStateHandleHolder activityComponent;

    InjectableCustomerSettingActivity() {
        // Registered in the constructor so injection runs as soon as the context is available.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponent = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default view model creation extras before use.
            if (activityComponent.isInvalid()) {
                activityComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field makes a manager built by one thread
            // visible to others, and the lock stops two managers from being built.
            synchronized (lock) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponent != null) {
            activityComponent.clear();
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement CustomerSettingInjector, and this instance
            // must be a CustomerSettingActivity, or these casts fail.
            CustomerSettingInjector injector = ((CustomerSettingInjector) generatedComponent());
            CustomerSettingActivity activity = (CustomerSettingActivity) UnsafeCasts.unsafeCast(this);
            injector.injectCustomerSettingActivity(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
