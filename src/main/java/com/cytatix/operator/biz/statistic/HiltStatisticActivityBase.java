/*
 * Adds Hilt injection to StatisticActivity2. The constructor registers a context-available
 * listener that calls injectActivity, which injects this instance once through the component, cast
 * to StatisticActivity2Injector. The component manager is created lazily under a lock. onCreate
 * sets the saved-state holder's extras when the application is a GeneratedComponentManager, and
 * onDestroy clears the holder. View models come from Hilt's activity factory wrapped around the
 * superclass default.
 */
package com.cytatix.operator.biz.statistic;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.BaseMainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * StatisticActivity2 的 Hilt 基类。
 */
abstract class HiltStatisticActivityBase extends BaseMainActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in getActivityComponentManager sees a fully constructed
     * manager once another thread has set it.
     */
    private volatile ActivityComponentManager activityComponentManager;

    /**
     * Private lock object used only for creating the component manager.
     */
    private final Object componentLock = new Object();

    /**
     * Flipped before injecting, so injection happens at most once even if injectActivity is called
     * again.
     */
    private boolean injected = false;

    /**
     * Holder fetched in initViewModelExtras; it stays null otherwise, and onDestroy checks for
     * that.
     */
    @Nullable
    private SavedStateHandleHolder viewModelComponentManager;

    HiltStatisticActivityBase() {
        super();
        // The listener must exist before the context is available, because its callback is the
        // only caller of injectActivity in this class.
        registerContextListener();
    }

    private void registerContextListener() {
        // context 可用时注入依赖
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initViewModelExtras() {
        // Fetching and assigning the holder happens only after the application check passes;
        // extras are written only when the holder is invalid.
        if (getApplication() instanceof GeneratedComponentManager
            && (viewModelComponentManager = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * The first null check avoids locking after creation; the second, inside the lock, makes
     * concurrent first calls share one manager.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Hook for subclasses; it is called only from the locked branch of
     * getActivityComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // The cast requires the generated component to implement StatisticActivity2Injector;
            // otherwise ClassCastException is thrown after injected is already set.
            StatisticActivity2Injector injector = ((StatisticActivity2Injector) generatedComponent());
            injector.injectStatisticActivity2((StatisticActivity2) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    @SuppressWarnings({"RestrictTo", "UnknownNullness"})
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models that Hilt's factory
        // does not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager; the holder is never fetched
        // in that case.
        if (viewModelComponentManager != null) {
            viewModelComponentManager.clear();
        }
    }

    //-------------------------------------------
    // GeneratedComponentManager 实现。
    @Override
    public final Object generatedComponent() {
        // Forces creation of the component manager on first use.
        return getActivityComponentManager().generatedComponent();
    }
}
