/*
 * Base activity that wires Dagger Hilt into PhoneLoginActivity. When the context becomes
 * available, it injects the activity's members once through the component of a lazily created
 * ActivityComponentManager. In onCreate it fetches the SavedStateHandleHolder and supplies
 * view-model creation extras, and in onDestroy it clears that holder. Default view-model factories
 * are routed through Hilt.
 */
package com.cytatix.operator.biz.login.phone;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class PhoneLoginBaseActivity<B extends ViewBinding, P extends BasePresenter> extends BaseMvpBindingActivity<B, P> implements GeneratedComponentManager {
    private SavedStateHandleHolder componentManager;

    /**
     * Created on first use by getComponentManager. It is volatile so that the double-checked lock
     * hands a fully built manager to other threads.
     */
    private volatile ActivityComponentManager componentManagerCache;

    private final Object componentLock = new Object();

    private boolean injected = false;

    PhoneLoginBaseActivity() {
        // Registered in the constructor so the listener is in place before
        // ComponentActivity.onCreate dispatches context availability.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point injectMembers has already run from the context
        // listener.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Hands the default view model creation extras to the saved state holder when it is not yet valid.
     */
    private void injectIfNeeded() {
        // Only an application that itself provides a component gets the holder. Otherwise
        // componentManager stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from building two managers.
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the activity's dependencies once, when the context becomes available.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            // These casts make this base usable only by PhoneLoginActivity; any other subclass
            // would fail here with a ClassCastException.
            PhoneLoginActivityInjector injector = (PhoneLoginActivityInjector) generatedComponent();
            PhoneLoginActivity activity = (PhoneLoginActivity) UnsafeCasts.unsafeCast(this);
            injector.injectPhoneLoginActivity(activity);
        }
    }
}
