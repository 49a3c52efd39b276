/*
 * Base activity that wires Dagger Hilt into ElectronicBillActivity. Its constructor registers a
 * context-available listener, which androidx fires at the start of onCreate, so members are
 * injected before subclass setup runs. Injection goes through the component from
 * getComponentManager, which creates the manager lazily under a lock. onCreate then attaches a
 * SavedStateHandleHolder for view models when the application is a component manager, onDestroy
 * clears it, and the default view-model factory is swapped for Hilt's activity factory.
 */
package com.cytatix.operator.biz.order.electronicbill;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityElectronicBillBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltInjectedActivity extends BaseBindingActivity<ActivityElectronicBillBinding> implements GeneratedComponentManager {

    private SavedStateHandleHolder viewModelComponent;

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes injection run only once even if the listener fires more than once.
     */
    private boolean injected = false;

    HiltInjectedActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivityMembers();
                    }
                });
    }

    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid.
            if (viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models can be created, falling back to it
        // otherwise.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Double-checked locking so the component manager is created only once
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    protected void injectActivityMembers() {
        if (!injected) {
            injected = true;
            // Holds only if the activity component implements ElectronicBillActivityInjector.
            ElectronicBillActivityInjector injector = (ElectronicBillActivityInjector) generatedComponent();
            ElectronicBillActivity localSelf = (ElectronicBillActivity) UnsafeCasts.unsafeCast(this);
            injector.injectActivity(localSelf);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
