/*
 * Injects dependencies into this screen's activity and supplies its view-model factory from a
 * dependency-injection component that is created lazily, once per activity. The constructor
 * registers a context-available listener that runs the one-time injection when the activity gets
 * its context. After creation the activity takes the component manager's saved-state holder and
 * gives it default view-model creation extras if it is invalid. The holder is cleared on destroy.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltBaseActivity extends BaseBindingActivity implements GeneratedComponentManager {

    /**
     * Lock for the double-checked creation in getComponentManager; the volatile field below lets
     * readers outside the lock see a fully built manager.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder activityComponentManager;
    /**
     * Guards injectOnce so a second context-available callback does not inject the same fields
     * twice.
     */
    private boolean injected = false;

    HiltBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    private void setUpComponent() {
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            activityComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder gets the default extras, so a valid holder is left unchanged.
            if (activityComponentManager.isInvalid()) {
                CreationExtras defaultCreationExtras = getDefaultViewModelCreationExtras();
                activityComponentManager.setExtras(defaultCreationExtras);
            }

        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models are built through the activity component,
        // with the inherited one as fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this activity; subclasses may override it.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setUpComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // The component must implement MultipleChoiceActivityInjector, and the cast of this
            // requires the instance to be a StockMultipleChoiceActivity.
            MultipleChoiceActivityInjector component = (MultipleChoiceActivityInjector) generatedComponent();
            component.injectActivity((StockMultipleChoiceActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the component held by the component manager.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
