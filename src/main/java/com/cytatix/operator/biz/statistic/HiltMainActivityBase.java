/*
 * Adds Hilt injection to MarketingActivity. A listener registered in the constructor calls
 * injectActivity when the context becomes available. injectActivity casts the activity component
 * to MarketingActivityInjector and injects this instance once. The component manager is created on
 * first use under a lock. onCreate fills the saved-state holder's extras when the application is a
 * GeneratedComponentManager, onDestroy clears that holder, and the view-model factory is Hilt's
 * activity factory wrapped around the superclass default.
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
 * MarketingActivity 的 Hilt 基类。
 */
abstract class HiltMainActivityBase extends BaseMainActivity implements GeneratedComponentManager  {
    /**
     * Created by the first getActivityComponentManager call; volatile so a thread that skips the
     * lock still sees a fully built instance.
     */
    private volatile ActivityComponentManager activityComponentManager;
    /**
     * Monitor for the double-checked creation; because it is private, outside code cannot take the
     * same lock.
     */
    private final Object componentLock = new Object();
    /**
     * Set before the injector runs, so a repeated context-available callback or a nested call does
     * not inject a second time.
     */
    private boolean injected = false;
    /**
     * Assigned only in initViewModelExtras and cleared in onDestroy.
     */
    @Nullable
    private SavedStateHandleHolder viewModelComponentManager;

    HiltMainActivityBase() {
        super();
        // Registering in the constructor puts the listener in place before the context becomes
        // available, which is when injection must happen.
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
        // The && short-circuits, so the holder is fetched only for a GeneratedComponentManager
        // application, and extras are set only while the holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager
            && (viewModelComponentManager = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking: the unlocked null test avoids the lock after creation, and the
     * second test inside the lock stops two threads from both creating a manager.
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
     * Overridable factory; while it returns non-null it is called at most once per activity, under
     * componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // If the generated component does not implement MarketingActivityInjector, this cast
            // throws ClassCastException, and injected is already true at that point.
            MarketingActivityInjector injector = ((MarketingActivityInjector) generatedComponent());
            // 由组件注入 MarketingActivity 的依赖
            injector.injectMarketingActivity((MarketingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    @SuppressWarnings({"RestrictTo", "UnknownNullness"})
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which is still used for view
        // models that Hilt does not handle.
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
        // Stays null when the application is not a GeneratedComponentManager, because
        // initViewModelExtras never assigns it then.
        if (viewModelComponentManager != null) {
            this.viewModelComponentManager.clear();
        }
    }

    //-------------------------------------------
    // GeneratedComponentManager 实现。

    @Override
    public final Object generatedComponent() {
        // Goes through the lazy getter, so the first call here also creates the component manager.
        return getActivityComponentManager().generatedComponent();
    }
}
