/*
 * Base for the multi-select cart activity that connects it to Hilt. A listener registered in the
 * constructor runs member injection once, when the context becomes available, by casting the
 * component to ActivityInjector. The component manager is created lazily with double-checked
 * locking and backs generatedComponent and the saved-state setup. onCreate takes the manager's
 * saved-state holder only when the application is itself a component manager, and onDestroy clears
 * that holder.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityOfflineShoppingCartMultipleSelectBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

 abstract class InjectableBindingActivity extends BaseBindingActivity<ActivityOfflineShoppingCartMultipleSelectBinding> implements GeneratedComponentManager {

     /**
      * Null until onCreate finds a GeneratedComponentManager application, so onDestroy clears it
      * only when it was set.
      */
     private SavedStateHandleHolder componentManagerHolder;
     /**
      * volatile so the unlocked read in getComponentManager sees a fully published manager created
      * on another thread.
      */
     private volatile ActivityComponentManager componentManager;
     private final Object componentLock = new Object();

     /**
      * Registering here puts the listener in place before the context-available callback can fire.
      */
     InjectableBindingActivity() {
        registerContextListener();
    }

     private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

     @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

     /**
      * The unlocked check skips the lock once the manager exists; the second check under
      * componentLock stops two threads from each creating one.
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
     * Creates the ComponentManager. Override to provide a custom ComponentManager.
     */
     protected ActivityComponentManager createComponentManager() {
        // Called at most once per instance, from inside the lock in getComponentManager.
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManagerHolder != null) {
            componentManagerHolder.clear();
        }
    }

    private void initComponentManager() {
        // Without a component-manager application the holder stays null and no extras are set.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManagerHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid; a valid holder is
            // left as is.
            if (componentManagerHolder.isInvalid()) {
                componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * The flag is set before injecting, so repeated calls are no-ops and injection through
     * ActivityInjector runs at most once, even if it throws.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity(((OfflineShoppingCartMultipleSelectActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Read and written only by injectIfNecessary.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager through getComponentManager.
        return getComponentManager().generatedComponent();
    }
}
