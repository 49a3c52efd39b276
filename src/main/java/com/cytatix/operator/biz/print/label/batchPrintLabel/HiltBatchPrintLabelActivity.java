/*
 * Base activity for the batch label print screen that ties dependency injection into its
 * lifecycle. The constructor registers a context-available listener that calls inject. Inject
 * casts this to BatchPrintLabelActivity and passes it to the component's inject method once,
 * guarded by the injected flag. The component manager is created lazily with double-checked
 * locking on a volatile field. In onCreate the saved-state handle holder is fetched and given
 * creation extras, and onDestroy clears it.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.databinding.ActivityBatchPrintLabelBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltBatchPrintLabelActivity extends BaseMvpBindingActivity<ActivityBatchPrintLabelBinding, PrintLabelPresenter> implements GeneratedComponentManager {
    /**
     * Volatile, so a manager built under the lock is fully visible to other threads that read the
     * field without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;
    
    private final Object componentManagerLock = new Object();
    
    private SavedStateHandleHolder viewModelComponentManager;
    
    /**
     * Set before the component's inject call, so a second context callback or a direct call does
     * nothing.
     */
    private boolean injected = false;
    
    HiltBatchPrintLabelActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    
    /**
     * Only runs when the application itself implements GeneratedComponentManager; otherwise
     * viewModelComponentManager stays null and onDestroy skips clearing it.
     */
    private void injectIfNeeded() {
        // Hand the creation extras to the saved-state holder when it has none yet.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponentManager = getComponentManager().getSavedStateHandleHolder();
            if (viewModelComponentManager.isInvalid()) {
                viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponentManager != null) {
            viewModelComponentManager.clear();
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models for this activity are created through the Hilt
        // activity factory.
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override 
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((BatchPrintLabelActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }
}
