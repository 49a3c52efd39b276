/*
 * Base activity for the debt-choosing screen that ties Hilt injection to the activity lifecycle. A
 * context-available listener registered in the constructor runs inject() once during onCreate.
 * Injection and generatedComponent() share one lazily built ActivityComponentManager. After
 * super.onCreate, that manager's saved-state holder is kept, given default view-model creation
 * extras when invalid, and cleared in onDestroy. The default view-model factory is wrapped by
 * Hilt's activity factory.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityChooseCustomerDebtBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class ChooseCustomerDebtHiltActivity extends BaseMvpBindingActivity<ActivityChooseCustomerDebtBinding, ChooseCustomerDebtPresenter> implements
    GeneratedComponentManager {

    /**
     * Stays null unless the application implements GeneratedComponentManager, which is why
     * onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder componentManager;
    /**
     * volatile so the unlocked first check in getActivityComponentManager sees a fully built
     * manager published by another thread.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so the component injects this activity at most once, even if the context
     * listener fires again.
     */
    private boolean injected = false;

    ChooseCustomerDebtHiltActivity() {
        super();
        registerContextListener();
    }

    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getActivityComponentManager()
                .getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
            .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns the component manager, creating it lazily with double-checked locking.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock because another thread may have created the manager
                // between the first check and acquiring componentLock.
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }

        return activityComponentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent() creates the component manager on first use. This cast succeeds
            // only if the component implements ChooseCustomerDebtComponent, and the next one only
            // if this object is a ChooseCustomerDebtActivity.
            ChooseCustomerDebtComponent component = ((ChooseCustomerDebtComponent) generatedComponent());
            ChooseCustomerDebtActivity chooseCustomerDebtActivity = (ChooseCustomerDebtActivity) UnsafeCasts
                .unsafeCast(this);
            component.inject(chooseCustomerDebtActivity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
