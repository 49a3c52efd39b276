/*
 * Base activity that wires Hilt injection for AddProductActivity. A context-available listener
 * registered in the constructor calls inject, which gets the generated component from a lazily
 * created ActivityComponentManager and injects this activity once. onCreate then fetches the
 * SavedStateHandleHolder when the application is a GeneratedComponentManager, and onDestroy clears
 * that holder.
 */
package com.cytatix.operator.biz.product.create;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.databinding.ActivityCreateProductBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * @PackgeName: com.cytatix.operator.biz.product.create
 * @ClassName: InjectableMvpActivity
 */
abstract class InjectableMvpActivity<T extends LifecycleListener> extends ScanBindingMvpActivity<ActivityCreateProductBinding, T> implements GeneratedComponentManager {
    /**
     * The lazily-created component manager for this Activity.
     */
    private volatile ActivityComponentManager componentHolder;

    /**
     * Guards the first creation of componentHolder in getComponentManager.
     */
    private final Object lock = new Object();
    private SavedStateHandleHolder componentManager;
    /**
     * Set before injecting, so later calls to inject do nothing.
     */
    private boolean injected = false;

    InjectableMvpActivity() {
        // Runs at construction so that injection happens once the context becomes available,
        // before subclass code in onCreate uses the injected fields.
        registerContextListener();
    }

    private void initComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Default view-model creation extras are supplied only when the holder reports itself
            // invalid.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddProductInjector) generatedComponent()).inject(
                    (AddProductActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory so view models can be injected.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when the application is not a GeneratedComponentManager or when onCreate
        // never ran.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field plus a second null check under the lock
        // create exactly one manager even if threads race.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

}
