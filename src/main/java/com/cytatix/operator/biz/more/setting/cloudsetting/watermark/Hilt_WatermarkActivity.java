/*
 * Hooks dependency injection into the watermark activity. A listener added in the constructor
 * calls injectActivity when the context becomes available, and that casts the component obtained
 * from a lazily created ActivityComponentManager to WatermarkInjector and injects the activity
 * exactly once. onCreate then stores the manager's SavedStateHandleHolder for view model creation,
 * onDestroy clears it, and the default view model factory is replaced by a Hilt wrapper.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;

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

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WatermarkActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * Volatile so that a thread skipping the lock in getComponentManager still sees a completely
     * built manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped to true before injecting, which makes any later call to injectActivity a no-op.
     */
    private boolean injected;
    /**
     * Assigned only by injectIfNeeded; links saved state to view models.
     */
    private SavedStateHandleHolder viewModelComponent;

    Hilt_WatermarkActivity() {
        // Done in the constructor so the listener is in place before onCreate dispatches context
        // availability.
        addInjectionListener();
    }

    private void addInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Applies only when the application implements GeneratedComponentManager. An invalid holder is seeded with the
     * default creation extras before any view model is built from it.
     */
    private void injectIfNeeded() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = this.getComponentManager().getSavedStateHandleHolder();
            if (viewModelComponent.isInvalid()) {
                viewModelComponent.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory; view models not provided by Hilt are still created by that
        // inner factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Lock is entered only while the field is null; the second null check prevents two threads
        // from both creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // First call builds the manager; injectActivity casts this component to WatermarkInjector.
        return this.getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        // Protected, so a subclass can supply its own manager; getComponentManager caches whatever
        // this returns.
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application did not implement GeneratedComponentManager, because
        // onCreate then never assigned it.
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((WatermarkInjector) this.generatedComponent()).inject((WatermarkActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
