/*
 * Base activity, generic over its binding and presenter types, that injects a
 * CloudLabelTemplateListActivity as soon as its context becomes available. The constructor
 * registers the listener, and inject casts this to CloudLabelTemplateListActivity and hands it to
 * CloudLabelTemplateListActivityComponent once. A lazily built ActivityComponentManager supplies
 * that component and the saved-state handle holder. onCreate gives the holder its creation extras,
 * and onDestroy clears it.
 */
package com.cytatix.operator.biz.print.label.cloud;

import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;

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

public abstract class Hilt_CloudLabelTemplateListActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    
    private final Object componentManagerLock = new Object();
    
    private SavedStateHandleHolder viewModelComponentManager;
    
    /**
     * Flipped to true before the component's inject call, so later calls to inject return without
     * injecting again.
     */
    private boolean injected = false;
    
    /**
     * Registering in the constructor puts the listener in place before the activity gets its
     * context, and that is the moment injection runs.
     */
    Hilt_CloudLabelTemplateListActivity() {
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
     * Extras are set only when the holder reports itself invalid, so a holder that already has
     * extras keeps them. Nothing happens when the application is not a GeneratedComponentManager.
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
        // The holder is null when injectIfNeeded skipped its branch, so the null check keeps
        // onDestroy from failing.
        if (viewModelComponentManager != null) {
            viewModelComponentManager.clear();
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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

    /**
     * Double-checked locking: the first null check avoids the lock once the manager exists, and
     * the second stops two threads that both saw null from creating two managers.
     */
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
            ((CloudLabelTemplateListActivityComponent) generatedComponent()).inject((CloudLabelTemplateListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }
}
