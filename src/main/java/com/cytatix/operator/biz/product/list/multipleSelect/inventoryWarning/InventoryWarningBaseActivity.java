/*
 * Adds dependency injection and view-model factory wiring to the binding MVP base for the
 * stock-warning screen. The constructor registers a context-available listener, so injectOnce
 * fills the subclass's fields once, before they are used. The component comes from an
 * ActivityComponentManager that is created lazily under double-checked locking. onCreate links the
 * saved-state holder to the default view-model creation extras, and onDestroy clears it again.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityModifyInventoryWarningBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class InventoryWarningBaseActivity
    extends BaseMvpBindingActivity<ActivityModifyInventoryWarningBinding, BatchInventoryWarningPresenter>
    implements GeneratedComponentManager {
    /**
     * Only set when the application is a GeneratedComponentManager; otherwise it stays null, hence
     * the null check in onDestroy.
     */
    private SavedStateHandleHolder retainedComponentManager;
    /**
     * volatile so that the double-checked locking in getComponentManager never exposes a partly
     * built manager to another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to a single run even if the context-available listener fires again.
     */
    private boolean injected = false;

    InventoryWarningBaseActivity() {
        registerOnContextListener();
    }

    private void registerOnContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectOnce();
            }
        });
    }

    private void initViewModelExtras() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = getComponentManager().getSavedStateHandleHolder();

            // Extras are only supplied when the holder reports itself invalid, so a holder that is
            // already valid keeps its current state.
            if (retainedComponentManager.isInvalid()) {
                retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory so that view models can also be built through the
        // activity's component.
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second stops two threads
        // that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Context-available listeners run inside the androidx onCreate, so injection is done
        // before initViewModelExtras asks for the component manager.
        super.onCreate(savedInstanceState);
        initViewModelExtras();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // 只注入一次
    protected void injectOnce() {
        // The flag is set before the call so that a re-entrant listener cannot inject twice.
        if (!injected) {
            injected = true;
            ((BatchInventoryWarningComponent) generatedComponent()).injectActivity(
                (BatchInventoryWarningActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
