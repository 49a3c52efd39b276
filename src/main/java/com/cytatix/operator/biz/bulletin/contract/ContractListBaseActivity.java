/*
 * Adds Hilt dependency injection to ContractListActivity. The constructor registers a
 * context-available listener that injects the activity once through the component. The component
 * manager is created lazily and only once. onCreate fetches the saved-state handle holder when the
 * application is a component manager, and onDestroy clears it.
 */
package com.cytatix.operator.biz.bulletin.contract;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityContractListBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class ContractListBaseActivity extends BaseMvpBindingActivity<ActivityContractListBinding, ContractListPresenter>
        implements GeneratedComponentManager {
    /**
     * volatile so that other threads see the fully created manager once the double-checked lock
     * publishes it.
     */
    private volatile ActivityComponentManager componentManagerHolder;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentManager;
    /**
     * Guards against injecting a second time if the context-available callback fires again.
     */
    private boolean injected = false;

    ContractListBaseActivity() {
        // Registered in the constructor so that injection runs as soon as the activity receives
        // its context.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnContextAvailable();
                    }
                });
    }

    private void injectIfNeeded() {
        // The saved-state holder is only set when the application is a GeneratedComponentManager.
        // Otherwise componentManager stays null and onDestroy skips clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt view models can be created for this activity,
        // with the superclass factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check under componentLock stops two threads from each creating one.
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the application and the default view-model creation extras
        // are already available.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnContextAvailable() {
        if (!injected) {
            // The flag is set before injecting, so a second callback is ignored even while
            // injection is in progress.
            injected = true;
            ((ContractListInjector) generatedComponent())
                    .injectActivity(
                            ((ContractListActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    // Returns the generated component associated with this activity.
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
