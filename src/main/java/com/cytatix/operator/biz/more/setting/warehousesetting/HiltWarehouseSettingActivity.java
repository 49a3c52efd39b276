/*
 * Base for the warehouse-setting activity that ties it to a Hilt activity component. The
 * constructor registers a context listener that calls inject() once. inject() asks the lazily
 * built ActivityComponentManager for its component and fills the subclass's fields through
 * WarehouseSettingActivityInjector. After super.onCreate, injectIfNeeded keeps the manager's
 * SavedStateHandleHolder, and onDestroy clears it. The same manager backs generatedComponent() and
 * the ViewModel factory override.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import com.cytatix.operator.databinding.ActivityWarehouseSettingBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltWarehouseSettingActivity extends BaseMvpBindingActivity<ActivityWarehouseSettingBinding, WarehouseSettingPresenter>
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
    /**
     * Stays null when injectIfNeeded finds an application that is not a GeneratedComponentManager;
     * onDestroy checks for that.
     */
    private SavedStateHandleHolder componentHelper;


    /**
     * Package-private, so only subclasses in this package can extend it; the listener fires during
     * super.onCreate, so fields are injected before injectIfNeeded runs.
     */
    HiltWarehouseSettingActivity() {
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
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHelper = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already valid keeps its state.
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
            // Double-checked locking: at most one manager is created even if two threads race
            // here.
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
            // The component must implement WarehouseSettingActivityInjector and this object must
            // be a WarehouseSettingActivity, or the casts below throw ClassCastException.
            injected = true;
            ((WarehouseSettingActivityInjector) generatedComponent())
                    .injectWarehouseSettingActivity((WarehouseSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
