/*
 * Injects SpecGroupManagerActivity, whose presenter is a SpecDetailPresenter, through a Hilt
 * activity component, and manages that component's saved-state holder. A listener registered in
 * the constructor calls injectActivity when the context becomes available, and the injected flag
 * stops repeat injection. onCreate fetches the SavedStateHandleHolder from the lazily created
 * ActivityComponentManager, supplies view-model creation extras if the holder is invalid, and
 * stores it for onDestroy to clear. generatedComponent and the holder lookup use one shared
 * manager instance.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.databinding.ActivitySpecGroupManagerBinding;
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

/**
 * Base for {@link SpecGroupManagerActivity} that injects it once its context is available.
 */
abstract class SpecGroupManagerHiltActivity extends BaseMvpBindingActivity<ActivitySpecGroupManagerBinding, SpecDetailPresenter> implements
        GeneratedComponentManager {
    /**
     * Volatile, so the double-checked creation in getComponentManager hands every thread a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedComponentManager;

    /**
     * Flipped before the component is fetched, so later context-available events never trigger a
     * second injection.
     */
    private boolean injected = false;

    SpecGroupManagerHiltActivity() {
        // Registering in the constructor means the listener exists before the activity's context
        // is reported.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // Skipped when the application is not a GeneratedComponentManager. retainedComponentManager
        // then remains null, and onDestroy does nothing with it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only to an invalid holder, so a holder that is already set up
            // keeps what it has.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
            retainedComponentManager = holder;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view-model creation for this activity through Hilt's activity factory,
        // falling back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // The generated component must implement SpecGroupManagerActivityInjector; if it does
            // not, this cast throws ClassCastException.
            SpecGroupManagerActivityInjector injector = (SpecGroupManagerActivityInjector) generatedComponent();
            injector.inject((SpecGroupManagerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
