/*
 * Wires Hilt into the multi-select activity: a lazily created ActivityComponentManager supplies
 * the component, the activity injects itself once when its context becomes available, and a
 * SavedStateHandleHolder is set up in onCreate and cleared in onDestroy. ViewModels are created
 * through Hilt's activity factory wrapped around the default one.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.databinding.ActivityMultipleChoiceBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * <p>
 * Hilt Activity Base类
 * </p>
 */
abstract class ProductMultipleChoiceBaseActivity extends BaseScanBindingActivity<ActivityMultipleChoiceBinding> implements GeneratedComponentManager {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private volatile ActivityComponentManager hiltComponentManager;
    private final Object lock = new Object();
    private SavedStateHandleHolder componentManager;
    private boolean injected = false;

    ProductMultipleChoiceBaseActivity() {
        // Registering in the constructor means the listener is in place before onCreate, so
        // injection runs during super.onCreate, ahead of the rest of any onCreate override.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnContextAvailable();
            }
        });
    }

    private void initInjection() {
        // The holder is fetched only when the Application exposes a Hilt component; otherwise
        // componentManager stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.componentManager = holder;
            if (holder.isInvalid()) {
                this.componentManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInjection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (this.componentManager != null) {
            this.componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazily creates the {@link ActivityComponentManager}, guarded by {@link #lock}.
     *
     * @return The singleton {@link ActivityComponentManager}.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (hiltComponentManager == null) {
            synchronized (lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = createComponentManager();
                }
            }
        }
        return hiltComponentManager;
    }

    /**
     * Creates the {@link ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity once, when its context becomes available.
     */
    protected void injectOnContextAvailable() {
        // The flag limits injection to one run even if the listener fires again; it is set before
        // injecting, so a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((ProductActivityInjector) generatedComponent()).injectActivity(((ProductMultipleChoiceActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

}
