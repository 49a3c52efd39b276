/*
 * Hilt-style base for the stock order log activity. The constructor registers a context listener
 * that injects the concrete StockOrderLogActivity once through a lazily built
 * ActivityComponentManager. That listener fires from super.onCreate, so injection comes before
 * injectIfNeeded. When the application is a GeneratedComponentManager, onCreate then prepares the
 * SavedStateHandleHolder used for view models, and onDestroy clears it. View models come from
 * Hilt's activity factory.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.databinding.ActivityStockOrderLogBinding;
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

abstract class StockOrderLogBaseActivity extends BaseBindingActivity<ActivityStockOrderLogBinding> implements GeneratedComponentManager {
    /**
     * Set only in injectIfNeeded, and only when the application is a GeneratedComponentManager.
     * Otherwise it stays null, which is why onDestroy checks it.
     */
    private SavedStateHandleHolder componentHelper;
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Keeps a second context-available callback from injecting again.
     */
    private boolean injected = false;

    StockOrderLogBaseActivity() {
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

    /**
     * Despite its name this injects nothing. It gets the SavedStateHandleHolder from the component
     * manager and, if the holder reports invalid, gives it the default view-model creation extras.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = getComponentManager();
            componentHelper = componentManager.getSavedStateHandleHolder();
            if (componentHelper.isInvalid()) {
                componentHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built around the superclass factory, which it receives as the
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily once; the volatile field makes the double check safe
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this. It runs at most once, inside the lock in getComponentManager.
     */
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
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }

    // Injects the activity once, when its context becomes available
    protected void injectActivity() {
        if (!injected) {
            // The flag is set before the component call, so a failed injection is not tried again.
            injected = true;
            ((StockOrderLogActivityComponent) generatedComponent()).injectStockOrderLogActivity((StockOrderLogActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Each call goes through getComponentManager, so the first call also creates the manager.
        return getComponentManager().generatedComponent();
    }
}
