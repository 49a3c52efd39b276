/*
 * Base activity for the stock product detail screen that sets up Hilt injection by hand. The
 * constructor registers a context-available listener, so inject() runs early in creation and
 * injects through the component of a lazily created ActivityComponentManager. onCreate then
 * fetches the SavedStateHandleHolder and, while it is invalid, gives it the default view-model
 * creation extras; onDestroy clears it. The default view-model factory is wrapped by Hilt's
 * activity factory.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.databinding.ActivityStockProductDetailBinding;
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

abstract class StockProductDetailBaseActivity extends BaseMvpBindingActivity<ActivityStockProductDetailBinding, StockCountBaseView> implements GeneratedComponentManager {
    //region dagger需要
    private volatile ActivityComponentManager cachedComponentManager;
    /**
     * Lock for the double-checked creation in getComponentManager; the volatile cache lets the
     * unlocked read see a fully built manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Assigned in onCreate; it stays null when the application is not a GeneratedComponentManager,
     * which is why onDestroy checks it.
     */
    private SavedStateHandleHolder componentManager;
    /**
     * Keeps member injection to one run even if the context listener fires again.
     */
    private boolean injected = false;

    /**
     * Registers a listener that injects this activity once a context is available.
     */
    StockProductDetailBaseActivity() {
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

    private void injectIfNeeded() {
        // Without a generated application component there is no holder to fetch, so setup stops
        // here.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        componentManager = getComponentManager().getSavedStateHandleHolder();
        // Supplies the creation extras to a holder that still needs them.
        if (componentManager.isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models of this activity be built through Hilt's factory, falling back to the
        // default one.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The first caller creates the manager under the lock; later callers read the cached field
     * without locking.
     */
    public final ActivityComponentManager getComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (componentManager != null) {
            componentManager.clear();
        }
    }

    /**
     * Creates the ActivityComponentManager of this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StockProductDetailComponent) generatedComponent()).inject((StockProductDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    //endregion
}
