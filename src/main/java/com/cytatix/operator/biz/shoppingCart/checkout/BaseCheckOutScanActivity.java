/*
 * Gives the checkout scan screen the same Hilt wiring, on top of the scanning MVP binding base,
 * where P is the lifecycle-aware presenter type and B is the view binding. A context-available
 * listener registered in the constructor calls inject() once. inject() hands this activity, cast
 * to CheckOutActivity, to the component cast as CheckOutActivityInjector, which fills its @Inject
 * fields. The component comes from a lazily built, lock-guarded ActivityComponentManager. onCreate
 * takes the SavedStateHandleHolder from the component and gives it view-model extras when invalid,
 * and onDestroy clears that holder if it was set.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import androidx.viewbinding.ViewBinding;
import com.cytatix.operator.base.LifecycleListener;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class BaseCheckOutScanActivity<P extends LifecycleListener, B extends ViewBinding> extends BaseScanMvpBindingActivity<B, P> implements
        GeneratedComponentManager {

    /**
     * Set only in onCreate, and only when getApplication() is a GeneratedComponentManager;
     * otherwise it stays null.
     */
    private SavedStateHandleHolder componentManager;
    /**
     * Volatile so the unlocked first null check sees a fully built manager that another thread
     * published under componentLock.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * One-shot guard so that repeated context callbacks do not inject twice.
     */
    private boolean injected = false;

    BaseCheckOutScanActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void injectIfNecessary() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            componentManager = holder;
            // Extras are set only while the holder is invalid, so a holder that already has them
            // is left alone.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            CheckOutActivityInjector checkOutActivityInjector = (CheckOutActivityInjector) generatedComponent();
            // Only CheckOutActivity can pass this checked cast; any other subclass throws
            // ClassCastException.
            CheckOutActivity activity = (CheckOutActivity) UnsafeCasts.unsafeCast(this);
            checkOutActivityInjector.inject(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNecessary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing releases the holder's saved-state data once the activity is destroyed.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
