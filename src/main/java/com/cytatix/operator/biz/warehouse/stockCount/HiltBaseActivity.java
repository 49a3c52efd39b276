/*
 * Supplies Hilt dependency injection to the stock-count order detail screen, on top of the
 * scanning MVP binding activity base. The constructor registers a context-available listener, so
 * inject() runs once the activity gets a context. inject() casts the component from the lazily
 * built ActivityComponentManager to StockCountOrderDetailInjector and passes this activity as a
 * StockCountOrderDetailActivity. onCreate takes the saved-state holder from that same manager, and
 * onDestroy clears it. The view-model factory is Hilt's default activity factory wrapped around
 * the inherited one.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.databinding.ActivityStockCountOrderDetailBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class HiltBaseActivity extends BaseScanMvpBindingActivity<ActivityStockCountOrderDetailBinding, StockCountPresenter>
        implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in getActivityComponentManager publishes a fully
     * built manager to other threads. It stays null until first requested.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private SavedStateHandleHolder componentHolder;

    private final Object componentLock = new Object();

    /**
     * Keeps injection to a single run even if inject() is called again.
     */
    private boolean injected = false;

    HiltBaseActivity() {
        // Registering in the constructor puts the listener in place before the activity receives
        // its context.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initComponentHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = getActivityComponentManager().getSavedStateHandleHolder();

            // Extras are set only when the holder reports itself invalid, so a holder that already
            // carries extras is left as it is.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injection call, so a repeat call does nothing even if the
            // first injection threw.
            injected = true;
            ((StockCountOrderDetailInjector) generatedComponent())
                    .injectActivity(((StockCountOrderDetailActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The holder is null when the application is not a GeneratedComponentManager, because
        // onCreate then skips it.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Subclasses may override this to supply a different manager. getActivityComponentManager
     * calls it at most once, under componentLock.
     */
    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }
}
