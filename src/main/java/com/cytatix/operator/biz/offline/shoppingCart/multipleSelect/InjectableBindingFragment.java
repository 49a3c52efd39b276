/*
 * Base for the multi-select cart fragment that connects it to Hilt. On attach it builds a context
 * wrapper once around the host context, then runs member injection once by casting the component
 * to FragmentInjector. getContext hands out that wrapper instead of the raw context, and
 * onGetLayoutInflater clones the inflater into a context wrapped for this fragment. The component
 * manager is created lazily with double-checked locking and backs generatedComponent.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentOfflineShoppingCartMultipleSelectBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

 abstract class InjectableBindingFragment extends BaseMvpBindingFragment<FragmentOfflineShoppingCartMultipleSelectBinding, OfflineMultipleSelectPresenter> implements GeneratedComponentManager {

     /**
      * Built from the first non-null super.getContext() and reused by every later getContext call.
      */
     private ContextWrapper contextWrapper;
     /**
      * Stays false until initContextWrapper runs, so before attach getContext returns null
      * whatever the flag source says.
      */
     private boolean disableGetContextFix;
     private volatile FragmentComponentManager componentManager;
     private final Object componentLock = new Object();

     /**
      * Only the first call builds the wrapper and reads the flag; later calls change nothing.
      */
     private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Not attached yet: no context unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Once attached, callers get the wrapper, not the raw context.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Wrapper first, then injection; both steps run once, so this overload and
        // onAttach(Activity) can both be called without repeating work.
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the inflater, whereas getContext reuses
        // contextWrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Same double-checked locking as the activity base: the second check under componentLock
        // prevents two managers.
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
     * Protected hook that getComponentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before injecting, so injection through FragmentInjector runs at most once,
     * even if it throws.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((OfflineShoppingCartMultipleSelectFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach must resolve
        // to the same activity or checkState throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }
}
