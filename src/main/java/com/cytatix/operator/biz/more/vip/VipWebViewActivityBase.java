/*
 * Adds Hilt injection and view-model support on top of BaseBizActivity for VipWebViewActivity. The
 * constructor registers a context-available listener that calls inject() once, which passes the
 * activity to VipWebViewActivityInjector. The component manager is built lazily under
 * double-checked locking. onCreate ties its SavedStateHandleHolder to the activity, and onDestroy
 * releases it.
 */
package com.cytatix.operator.biz.more.vip;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class VipWebViewActivityBase extends BaseBizActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a manager published by one thread is seen fully built by the others.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays null unless the application is a GeneratedComponentManager; onDestroy relies on that
     * null check.
     */
    private SavedStateHandleHolder componentManager;

    /**
     * Stops a repeated context-available callback from injecting the fields a second time.
     */
    private boolean injected = false;

    VipWebViewActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }
    /**
     * Only the saved-state holder is handled here; field injection already happened in inject().
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Default creation extras are set only on a holder that reports itself invalid.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are resolved by the component; anything else goes to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The first test avoids locking on every call; the second test, made under the lock, ensures
     * only one manager is ever created.
     */
    public final ActivityComponentManager getComponentManager() {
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
     * Protected so a subclass can supply its own manager; getComponentManager calls it at most
     * once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            final VipWebViewActivityInjector injector = (VipWebViewActivityInjector) generatedComponent();
            // Valid only because the concrete instance is a VipWebViewActivity.
            final VipWebViewActivity vipWebViewActivity = (VipWebViewActivity) UnsafeCasts.unsafeCast(this);
            injector.injectActivity(vipWebViewActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copied to a local so that the check and the clear act on the same reference.
        SavedStateHandleHolder compMgr = this.componentManager;
        if (compMgr != null) {
            compMgr.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
