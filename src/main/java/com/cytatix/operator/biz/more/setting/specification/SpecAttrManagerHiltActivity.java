/*
 * Injects SpecAttrManagerActivity through a Hilt activity component and manages the saved-state
 * holder that this component supplies. The constructor registers a context-available listener, so
 * injectActivity runs before the subclass can use its presenter, and the injected flag limits that
 * to one pass. onCreate then takes the SavedStateHandleHolder from the lazily built
 * ActivityComponentManager and gives it view-model creation extras when it is invalid. It keeps
 * the holder so that onDestroy can clear it. generatedComponent and the holder lookup share the
 * same manager instance.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.databinding.ActivitySpecAttrManagerBinding;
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
 * Base for {@link SpecAttrManagerActivity} that injects it once its context is available.
 */
abstract class SpecAttrManagerHiltActivity extends BaseMvpBindingActivity<ActivitySpecAttrManagerBinding, SpecAttrPresenter> implements
        GeneratedComponentManager {
    /**
     * Volatile, so the double-checked lazy creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedComponentManager;

    /**
     * Set before injection is attempted, so a second context-available event never injects again.
     */
    private boolean injected = false;

    SpecAttrManagerHiltActivity() {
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
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            // Extras are filled only while the holder is invalid, so a holder that is already set
            // up keeps its existing extras.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
            retainedComponentManager = holder;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models created for this activity go through
        // Hilt's activity factory.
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
        // Null when onCreate skipped the holder lookup because the application is not a
        // GeneratedComponentManager.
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
            // The generated component must implement SpecAttrManagerActivityComponent; otherwise
            // this cast throws ClassCastException.
            SpecAttrManagerActivityComponent component = (SpecAttrManagerActivityComponent) generatedComponent();
            component.inject((SpecAttrManagerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
