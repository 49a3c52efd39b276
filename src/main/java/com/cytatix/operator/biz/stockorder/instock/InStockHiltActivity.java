package com.cytatix.operator.biz.stockorder.instock;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityInStockTaskBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Field injection runs from a context-available listener, so subclasses can use injected fields
 * once super.onCreate returns.
 */
abstract class InStockHiltActivity extends BaseScanMvpBindingActivity<ActivityInStockTaskBinding, InStockTaskPresenter> implements GeneratedComponentManager {

    /**
     * The lazy component holder created from createComponentManager().
     */
    private volatile ActivityComponentManager activityComponentManager;

    /**
     * The lock for lazily initializing the activityComponentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Stays null when the application is not a GeneratedComponentManager, and onDestroy checks for
     * that.
     */
    private SavedStateHandleHolder componentManager;

    /**
     * A flag indicating if the activity is injected or not.
     */
    private boolean injected = false;

    /**
     * Registers the listener that injects the activity.
     */
    InStockHiltActivity() {
        // The listener is registered in the constructor so it is in place before onCreate
        // dispatches context availability.
        addContextListener();
    }

    private void addContextListener() {
        // Inject the activity as soon as a context is available.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Lazily initializes our Dagger component manager and returns it.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The field is volatile, so a thread that skips the lock never
        // sees a partly built manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates the ActivityComponentManager.
     */
    @NonNull
    protected ActivityComponentManager createComponentManager() {
        // Called at most once per instance, from getComponentManager while holding componentLock.
        return new ActivityComponentManager(this);
    }

    private void initComponentManager() {
        // Hand the view model creation extras to the saved state holder when it needs them.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Injects the InStockTaskActivity once.
     */
    protected void injectActivity() {
        // The flag stops a repeated context-available callback from injecting twice.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the generated component implements
            // InStockTaskComponent.
            InStockTaskComponent taskComponent = (InStockTaskComponent) generatedComponent();
            taskComponent.injectTaskActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the listener has already injected the
        // activity.
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initComponentManager skipped setup, as it does for an application that isn't a
        // GeneratedComponentManager.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
