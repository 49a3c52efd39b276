/*
 * Hilt activity base for a scanning screen. It builds the activity's component lazily and injects
 * fields once, from a context-available listener registered in the constructor. That listener
 * fires during creation, before subclass setup that follows super.onCreate. The saved-state holder
 * obtained in onCreate is cleared in onDestroy. Injection casts the component to
 * BarcodeActivityInjector and this instance to BarcodeActivity.
 */
package com.cytatix.operator.biz.product.create.barcode;

import androidx.viewbinding.ViewBinding;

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

abstract class HiltBarcodeActivityBase<B extends ViewBinding> extends BaseScanBindingActivity<B>
        implements GeneratedComponentManager {
    /**
     * Set in onCreate only when the application provides a Hilt component; otherwise it stays
     * null.
     */
    private SavedStateHandleHolder componentManager;

    /**
     * Volatile so the double-checked lazy creation in getComponentManager publishes a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManagerLazy;

    private final Object componentLock = new Object();

    /**
     * Keeps inject from running more than once.
     */
    private boolean injected = false;

    HiltBarcodeActivityBase() {
        super();
        registerInjection();
    }

    private void registerInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Without a Hilt application there is no component to get the holder from, so the step is
        // skipped.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentManager = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras so view models can be built.
            if (this.componentManager.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-injected view models can be created for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when injectIfNeeded skipped setup, so there is nothing to clear.
        if (this.componentManager != null) {
            this.componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check avoids locking once the manager exists; the second, under the lock,
        // stops two threads from both creating one.
        if (this.componentManagerLazy == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerLazy == null) {
                    this.componentManagerLazy = createComponentManager();
                }
            }
        }
        return this.componentManagerLazy;
    }

    /**
     * Overridable hook returning the manager that getComponentManager caches.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a repeated call returns early.
        injected = true;
        ((BarcodeActivityInjector) generatedComponent()).inject(
                (BarcodeActivity) UnsafeCasts.unsafeCast(this));
    }
}
