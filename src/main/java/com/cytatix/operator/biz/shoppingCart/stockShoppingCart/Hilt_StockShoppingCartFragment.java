/*
 * Base fragment that injects StockShoppingCartFragment's members from its Hilt fragment component.
 * On attach it lazily wraps the host context with FragmentComponentManager and then calls
 * inject(), which goes through StockShoppingCartFragmentInjector at most once even though both
 * onAttach overloads call it. getContext and onGetLayoutInflater return wrapped contexts so
 * lookups and inflated views reach the fragment's component, and the component manager is created
 * lazily under a lock.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import androidx.viewbinding.ViewBinding;
import com.cytatix.operator.base.LifecycleListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanMvpBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The type parameters are declared as P then B but passed to ScanMvpBindingFragment as B then P,
 * so the binding comes first in the superclass.
 */
abstract class Hilt_StockShoppingCartFragment<P extends LifecycleListener, B extends ViewBinding> extends ScanMvpBindingFragment<B, P> implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    private final Object lock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; false until then, so
     * getContext returns null whenever the host context is null.
     */
    private boolean disableContextWrapping;

    // Lazily wraps the host context so the fragment's component can be resolved from it.
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Setting the flag first makes repeat calls from either onAttach no-ops; the component must
     * implement StockShoppingCartFragmentInjector or the cast throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((StockShoppingCartFragmentInjector) generatedComponent()).inject(UnsafeCasts.<StockShoppingCartFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null: this normally returns null, but with the fix
        // flag disabled it keeps returning the wrapper built during attach.
        if (super.getContext() == null && !disableContextWrapping) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory parent = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, parent);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper tied to this fragment, so views it inflates can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the volatile field and the second check inside the lock mean only
     * one manager is created even when two threads race.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // A fragment must not be attached to a different activity than the one its context was wrapped for.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Passes when no wrapper exists yet or the wrapper belongs to this same activity;
        // attaching to another activity makes checkState throw.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
