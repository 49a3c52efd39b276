/*
 * Hilt base for BatchUpdateStockActivity that injects its fields and supplies Hilt's ViewModel
 * factory. The constructor registers a context-available listener that calls inject(). inject()
 * casts the lazily created activity component to BatchUpdateStockEntryPoint and injects the
 * subclass one time. onCreate then fills the saved-state holder with the default creation extras,
 * and onDestroy clears that holder.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.databinding.ActivityBatchUpdateStockBinding;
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

abstract class HiltBatchUpdateStockActivity extends BaseBindingActivity<ActivityBatchUpdateStockBinding> implements GeneratedComponentManager {
    /**
     * Lock for the lazy creation of componentManager; the field is volatile, so the unlocked read
     * in getComponentManager only ever sees a fully built manager.
     */
    private final Object componentLock = new Object();

    private volatile ActivityComponentManager componentManager;

    /**
     * Set in initComponentExtras; stays null when the application is not a
     * GeneratedComponentManager, which is why onDestroy checks for null.
     */
    private SavedStateHandleHolder activityComponentManager;

    /**
     * Lets inject() run its body only once even when the context callback fires again.
     */
    private boolean injected = false;

    HiltBatchUpdateStockActivity() {
        registerContextListener();
    }

    /**
     * Registering in the constructor means injection runs as soon as the activity's context
     * becomes available during creation, before subclass code reads the injected fields.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initComponentExtras() {
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Only a holder without extras yet gets the default creation extras
            if (activityComponentManager.isInvalid()) {
                activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns Hilt's activity ViewModel factory, built around the superclass factory as its
     * delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock after the first call, and the
     * inner check stops two threads from each creating a manager.
     */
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

    /**
     * Hook that getComponentManager calls at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentExtras();
    }

    /**
     * Releases the saved-state holder only when onCreate obtained one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    /**
     * The flag is set before injecting, so a repeated call returns without injecting twice; the
     * cast assumes this object is a BatchUpdateStockActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            BatchUpdateStockEntryPoint entryPoint = (BatchUpdateStockEntryPoint) generatedComponent();
            entryPoint.injectBatchUpdateStockActivity((BatchUpdateStockActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
