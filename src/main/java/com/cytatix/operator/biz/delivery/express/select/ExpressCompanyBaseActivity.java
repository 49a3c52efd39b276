/*
 * Base activity that wires Hilt injection into ExpressCompanyListActivity. A listener registered
 * in the constructor injects once, through a component manager created lazily and cached under a
 * lock. onCreate then gives the component's SavedStateHandleHolder the default ViewModel creation
 * extras if it needs them, and onDestroy clears it. ViewModel creation is routed through Hilt's
 * activity factory.
 */
package com.cytatix.operator.biz.delivery.express.select;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCompanyExpressListBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class ExpressCompanyBaseActivity extends BaseMvpBindingActivity<ActivityCompanyExpressListBinding, ExpressCompanyPresenter> implements GeneratedComponentManager<Object> {
    /**
     * Stays null unless injectOnCreate runs with an application that is a component manager.
     */
    private SavedStateHandleHolder componentManagerHolder;
    /**
     * Volatile so a manager published inside the lock is visible to the unlocked read in
     * componentManager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injectActivity to a single injection per activity.
     */
    private boolean injected = false;

    ExpressCompanyBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectOnCreate() {
        // With any other application type no holder is fetched and onDestroy has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManagerHolder = componentManager().getSavedStateHandleHolder();
            if (componentManagerHolder.isInvalid()) {
                componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory covers injected ViewModels and delegates others to the superclass
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // The inner check under componentLock ensures two threads racing past the outer check
        // still create one manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The component must implement ExpressCompanyInjector and the running object must be an
        // ExpressCompanyListActivity, otherwise a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((ExpressCompanyInjector) generatedComponent())
                    .injectActivity((ExpressCompanyListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    final public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, once injection from the context-available listener has run.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManagerHolder != null) {
            componentManagerHolder.clear();
        }
    }
}
