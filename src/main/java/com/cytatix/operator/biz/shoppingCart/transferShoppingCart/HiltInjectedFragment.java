/*
 * Base fragment that hooks the fragment into its Hilt dependency-injection component and injects
 * it as a TransferShoppingCartFragment. Whichever onAttach overload runs first builds a context
 * wrapper around the host context and then performs a one-time injection through the component.
 * That component comes from a lazily created, lock-guarded FragmentComponentManager. The wrapper
 * also serves getContext() and the layout inflater, so views inflated by the fragment see the
 * component context. View models get Hilt's fragment factory wrapped around the default one.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.cytatix.operator.base.ScanMvpBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class HiltInjectedFragment extends ScanMvpBindingFragment
        implements GeneratedComponentManager {
    /**
     * Built once from the fragment's base context and returned by getContext() from then on, until
     * the fragment is recreated.
     */
    private ContextWrapper componentContext;

    /**
     * True when the FragmentGetContextFix flag is disabled; getContext() then keeps returning the
     * wrapper even after the base context is gone.
     */
    private boolean fromHiltContext;

    /**
     * Volatile so that the unlocked first null check in getComponentManager() sees a fully built
     * manager published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set before the inject call, so a second onAttach, or the other onAttach overload, does not
     * inject again.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper is created only while componentContext is null, so the first attach
            // fixes which host context the component sees.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((TransferShoppingCartComponent) generatedComponent()).inject((TransferShoppingCartFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, matching a plain fragment, unless the fix flag is disabled.
        if (super.getContext() == null && !fromHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Hilt's fragment factory handles injected view models and delegates to the default
        // factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment's component rather than the
        // bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the common path reads the field without taking componentLock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to a new activity would still hold a wrapper for the old
        // one, so a different activity fails this check.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }
}
