/*
 * Hooks Hilt dependency injection into the checkout settings screen. The constructor registers a
 * listener so that inject() runs once, as soon as the activity's context is available. inject()
 * casts the activity component to CheckOutSettingActivityInjector and passes it this activity.
 * getComponentManager builds that component lazily and generatedComponent reuses it. In onCreate
 * the SavedStateHandleHolder is taken from the component, but only when the application is itself
 * a GeneratedComponentManager, and onDestroy clears it. The default ViewModel factory is wrapped
 * so that Hilt can supply view models.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class BaseCheckOutActivity extends BaseBindingActivity implements
        GeneratedComponentManager {

    /**
     * Holder taken in onCreate; it stays null when the application is not a
     * GeneratedComponentManager, which is why onDestroy checks for null.
     */
    private SavedStateHandleHolder componentManager;
    /**
     * Volatile together with componentLock gives double-checked locking, so only one
     * ActivityComponentManager is ever made per activity, even with concurrent callers.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Keeps inject() from filling the fields a second time if the context listener fires again.
     */
    private boolean injected = false;

    BaseCheckOutActivity() {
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void injectIfNecessary() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            componentManager = holder;
            // An invalid holder has no creation extras yet, so the default ones are supplied to
            // let SavedStateHandle-backed view models be built.
            if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
        }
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

    /**
     * Hook that subclasses may override; it is called at most once, inside the lock in
     * getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNecessary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            CheckOutSettingActivityInjector checkOutSettingActivityInjector = ((CheckOutSettingActivityInjector) generatedComponent());
            // The explicit cast is checked, so any subclass other than CheckOutSettingActivity
            // fails here with ClassCastException.
            CheckOutSettingActivity baseCheckOutActivity = (CheckOutSettingActivity) UnsafeCasts.unsafeCast(this);
            checkOutSettingActivityInjector.inject(baseCheckOutActivity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
