/*
 * Base activity that fills DeliverPrintTemplateActivity's injected members through a lazily
 * created ActivityComponentManager. A context-available listener added in the constructor starts
 * injection during ComponentActivity.onCreate, so the fields are set before subclass code that
 * runs after super.onCreate. onCreate then attaches the manager's SavedStateHandleHolder and
 * onDestroy clears it. The view-model factory is wrapped so injected view models can be created.
 */
package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;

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

public abstract class Hilt_DeliverPrintTemplateActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    private final Object componentLock;
    private SavedStateHandleHolder componentHelper;
    /**
     * Volatile so the double-checked read in getComponentManager never sees a partly built manager
     * from another thread.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before injecting, so a repeated context-available event does not inject a second time.
     */
    private boolean injected;

    Hilt_DeliverPrintTemplateActivity() {
        this.componentLock = new Object();
        this.injected = false;
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context arg) {
                Hilt_DeliverPrintTemplateActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // This only runs when the application owns a component. Otherwise componentHelper stays
        // null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.componentHelper = holder;
            // An invalid holder is given the default view-model creation extras, so that
            // saved-state handles can be built from them.
            if (holder.isInvalid()) {
                this.componentHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory; view models the component does not provide are created by
        // that delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentHelper;
        // The holder is null when injectIfNeeded found no component-owning application.
        if (holder != null) {
            holder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            // The component is cast to DeliverPrintTemplateInjector, and this instance to
            // DeliverPrintTemplateActivity, whose fields it fills.
            this.injected = true;
            ((DeliverPrintTemplateInjector) generatedComponent()).injectActivity((DeliverPrintTemplateActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
