/*
 * Base for CompanyMembersActivity that creates its Hilt component manager lazily and injects the
 * activity once. The constructor registers a context-available listener whose inject call casts
 * the generated component to CompanyMembersInjector and this to CompanyMembersActivity, so only
 * that class can extend it. After super.onCreate, the saved-state holder is linked to the view
 * model creation extras, and onDestroy clears it.
 */
package com.cytatix.operator.biz.customer.company;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCompanyMembersBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltInjectedBindingActivity extends BaseMvpBindingActivity<ActivityCompanyMembersBinding, CompanyMembersPresenterApi> implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    /**
     * volatile is what lets the double-checked locking in getComponentManager hand a fully built
     * manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelComponentManager;

    /**
     * Guards inject so that a repeated context-available callback does not inject a second time.
     */
    private boolean injected = false;

    HiltInjectedBindingActivity() {
        registerOnContextListener();
    }

    private void registerOnContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is set up only when the application implements GeneratedComponentManager;
        // otherwise it stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponentManager = getComponentManager().getSavedStateHandleHolder();
            if (viewModelComponentManager.isInvalid()) {
                viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this activity go through Hilt's
        // activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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
        if (viewModelComponentManager != null) {
            viewModelComponentManager.clear();
        }
    }

    /**
     * Protected so a subclass can supply another manager; getComponentManager calls it under
     * componentLock, at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((CompanyMembersInjector) generatedComponent()).injectCompanyMembers((CompanyMembersActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
