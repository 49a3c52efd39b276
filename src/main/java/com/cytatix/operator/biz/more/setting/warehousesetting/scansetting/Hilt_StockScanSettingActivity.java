/*
 * Adds Hilt field injection and view-model factory wiring on top of BaseMvpBindingActivity for
 * StockScanSettingActivity. The constructor registers a context-available listener, and that
 * listener calls inject(), which casts the activity component to StockScanSettingInjector and
 * hands it this instance. The component manager is created lazily under a lock. onCreate fetches
 * the manager's SavedStateHandleHolder, and onDestroy clears it.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StockScanSettingActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in getComponentManager never hands another thread a
     * half-built manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Assigned only in onCreate when the application is a GeneratedComponentManager; otherwise it
     * stays null, which onDestroy checks for.
     */
    private SavedStateHandleHolder componentManager;

    /**
     * Makes inject() run its body at most once, even if context availability is signalled again.
     */
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before any onCreate can signal
     * that the context is available.
     */
    Hilt_StockScanSettingActivity() {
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
     * Despite the name, this performs no injection; it only binds the saved-state holder so view
     * models created later can use it.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Default creation extras are supplied only when the holder reports itself invalid; a
            // valid holder keeps what it already has.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models are built by the component and all
        // others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the manager exists, and
     * the second test stops two threads from each creating one.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base class setup comes first.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read once into a local so the null check and the clear call act on the same reference.
        SavedStateHandleHolder compMgr = this.componentManager;
        if (compMgr != null) {
            compMgr.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            final StockScanSettingInjector injector = (StockScanSettingInjector) generatedComponent();
            // The cast holds only when the concrete instance is a StockScanSettingActivity, which
            // is the type the injector expects.
            final StockScanSettingActivity stockScanSettingActivity = (StockScanSettingActivity) UnsafeCasts.unsafeCast(this);
            injector.injectActivity(stockScanSettingActivity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
