/*
 * Gives CustomerListActivity its Hilt injection. The constructor registers a context-available
 * listener, and when it fires, the activity is injected once through the generated component cast
 * to CustomerListEntryPoint. That component comes from an ActivityComponentManager built lazily
 * under a lock. In onCreate, after the superclass has run, the manager's saved-state holder is
 * taken and given the default creation extras if it is invalid, and onDestroy clears it. The
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package com.cytatix.operator.biz.customer;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt injection base for {@link CustomerListActivity}.
 */
abstract class HiltCustomerListActivity extends BaseBizActivity implements
        dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Taken from the component manager in injectIfNeeded and cleared in onDestroy.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Set before injecting and never cleared, so injection happens at most once per instance.
     */
    private boolean injected = false;

    HiltCustomerListActivity() {
        super();
        // Registered in the constructor so the listener exists before the activity dispatches
        // context availability during super.onCreate.
        registerContextListener();
    }

    // 在 Context 可用时注入
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    private void injectIfNeeded() {
        // The saved-state holder is set up only when the application implements dagger.hilt.internal.GeneratedComponentManager<Object>. Otherwise
        // it stays null and onDestroy skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder is given extras; a valid one keeps what it already holds.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Checked again inside the lock because another thread may have created the
                    // manager between the first check and taking the lock.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        // Called at most once per instance, from inside the lock in getComponentManager.
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the activity once.
     */
    protected void injectActivity() {
        if (!injected) {
            // The flag is set before the call, so a repeated context callback cannot inject a
            // second time.
            injected = true;
            ((CustomerListEntryPoint) generatedComponent())
                    .injectCustomerListActivity(((CustomerListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected the
        // activity.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a component manager, because injectIfNeeded then never
        // assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager and its component are created on the first call.
        return getComponentManager().generatedComponent();
    }
}
