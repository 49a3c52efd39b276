/*
 * Hilt base for CostSettingActivity, generic over the binding and presenter types it passes on to
 * BaseMvpBindingActivity. inject() runs once when the context becomes available. It casts the
 * lazily built component to CostSettingActivityInjector and this object to CostSettingActivity.
 * After super.onCreate, injectIfNeeded keeps the component manager's SavedStateHandleHolder and
 * seeds its extras when the holder is invalid. onDestroy clears the holder.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CostSettingActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully published manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call so a repeated context-available callback does not inject twice.
     */
    private boolean injected = false;
    private SavedStateHandleHolder componentHelper;


    /**
     * Package-private, so subclasses must live in this package; the listener fires during
     * super.onCreate, so fields are injected before injectIfNeeded.
     */
    Hilt_CostSettingActivity() {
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

    private void injectIfNeeded() {
        // Skipped unless the application is a GeneratedComponentManager, which leaves
        // componentHelper null.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHelper = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder is invalid, so a valid holder keeps its state.
            if (componentHelper.isInvalid()) {
                componentHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate to Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: at most one manager is created even under concurrent calls.
            synchronized (componentManagerLock) {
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
        // Null when injectIfNeeded skipped the holder.
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }


    /**
     * Hilt internal method
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Hilt internal method
     */
    protected void inject() {
        if (!injected) {
            // The component must implement CostSettingActivityInjector and this object must be a
            // CostSettingActivity, or the casts below throw ClassCastException.
            injected = true;
            ((CostSettingActivityInjector) generatedComponent())
                    .injectCostSettingActivity((CostSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
