/*
 * Supplies Hilt dependency injection to SaleSettingActivity. The constructor registers a
 * context-available listener that calls injectActivity once. That call gets the component from the
 * lazily created ActivityComponentManager, casts it to SaleSettingGeneratedInjector and injects
 * the activity. After super.onCreate, initHiltComponent fetches the saved-state holder, and
 * onDestroy clears it.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySaleSettingsBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class SaleSettingBaseActivity extends BaseBindingActivity<ActivitySaleSettingsBinding> implements GeneratedComponentManager {

    /**
     * Created on first use under componentLock; volatile so the double-checked read in
     * getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Set before inject runs, so the fields are injected once even if the context-available
     * callback fires again.
     */
    private boolean injected = false;

    SaleSettingBaseActivity() {
        // Registered in the constructor so injection happens as soon as the context becomes
        // available during the onCreate chain.
        registerContextListener();
    }

    // 上下文可用时注入依赖
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    private void initHiltComponent() {
        // Without an application that provides components, no holder is set up and onDestroy skips
        // clearing it.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
        // An invalid holder receives the default view-model creation extras.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory, keeping the superclass factory
        // as its fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHiltComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((SaleSettingGeneratedInjector) this.generatedComponent()).inject(((SaleSettingActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
