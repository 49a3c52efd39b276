/*
 * Supplies Hilt dependency injection to ShareBenefitManagerActivity through an abstract base that
 * sits between it and DrawerMenuMainBindingActivity. The constructor registers a context-available
 * listener that calls inject once. inject asks the lazily created ActivityComponentManager for its
 * component and passes the activity to ActivityInjector. After onCreate, the saved-state handle
 * holder from the same manager receives view-model creation extras, and the default view-model
 * factory is wrapped by Hilt's activity factory. onDestroy clears that holder.
 */
package com.cytatix.operator.biz.shareBenefit;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt activity base that injects {@link ShareBenefitManagerActivity}.
 **/
abstract class HiltBaseActivity<T extends BasePresenter> extends DrawerMenuMainBindingActivity<T>
        implements GeneratedComponentManager {
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Registering in the constructor, before any lifecycle callback, puts the listener in place
     * before the context first becomes available.
     */
    HiltBaseActivity() {
        registerContextAvailableListener();
    }

    private void registerContextAvailableListener() {
        // Injection happens as soon as a context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Passes the view model creation extras to the saved state handle holder when it is invalid.
     */
    private void initViewModelComponent() {
        // The holder is fetched only when the application hosts Hilt components. Otherwise
        // savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Hilt manager for activity component.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock. The second
        // null check inside the lock stops two threads from each creating a manager.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates an activity component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private boolean injected = false;

    /**
     * Injects the hilt activity.
     */
    protected void inject() {
        // The flag makes injection run at most once, even if the context-available callback fires
        // again. Any subclass other than ShareBenefitManagerActivity would fail the cast below.
        if (injected == false) {
            injected = true;
            ((ActivityInjector) this.generatedComponent()).injectActivity((ShareBenefitManagerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default is kept as the fallback that Hilt's activity factory wraps.
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultProviderFactory);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so injection through the context listener has already
        // happened and the creation extras can be read.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getActivityComponentManager().generatedComponent();
    }

}
