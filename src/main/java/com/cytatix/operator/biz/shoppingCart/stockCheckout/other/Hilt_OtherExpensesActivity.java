/*
 * Base activity that sets up Dagger Hilt member injection for OtherExpensesActivity. The
 * constructor registers a context-available listener that calls inject(), which takes the
 * component from a lazily built ActivityComponentManager and injects the subclass through
 * OtherExpensesActivityInjector at most once. onCreate binds the manager's SavedStateHandleHolder
 * and gives it view model creation extras when the holder is invalid; onDestroy clears it. The
 * default view model factory is wrapped so view models can resolve through the activity component.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;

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
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OtherExpensesActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * The SavedStateHandleHolder taken from the component manager in onCreate, despite the field's
     * name; it stays null when the application is not a GeneratedComponentManager.
     */
    private SavedStateHandleHolder activityComponentManager;
    private final Object lock = new Object();
    /**
     * Built on first use by getActivityComponentManager; volatile so a thread that reads it
     * outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManagerHolder;
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; the listener is registered
     * at construction so it is in place before the activity's context becomes available.
     */
    Hilt_OtherExpensesActivity() {
        registerContextListener();
    }

    // Injects this activity once a context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Hands the framework's default factory to Hilt's activity factory, which gets it as its
     * delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory parent = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, parent);
    }

    /**
     * Performs no injection itself: it binds the holder from the component manager and, when the
     * holder reports invalid, supplies this activity's default view model creation extras.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponentManager = getActivityComponentManager().getSavedStateHandleHolder();
            if (activityComponentManager.isInvalid()) {
                activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the unlocked null check skips the lock on later calls, and the
     * second check inside the lock stops two racing threads from each creating a manager.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManagerHolder == null) {
            synchronized (lock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This is null when onCreate skipped the holder because the application is not a
        // GeneratedComponentManager.
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    /**
     * Called once, from getActivityComponentManager; protected so a subclass can supply its own
     * manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Setting the flag first turns repeat calls into no-ops; generatedComponent() must return an
     * object implementing OtherExpensesActivityInjector, or the cast throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((OtherExpensesActivityInjector) generatedComponent()).inject(
                    UnsafeCasts.<OtherExpensesActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
