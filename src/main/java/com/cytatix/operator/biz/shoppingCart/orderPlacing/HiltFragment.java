/*
 * Gives the fragment a Hilt-aware Context: it wraps the attached context through
 * FragmentComponentManager and returns that wrapper from getContext and from the layout inflater.
 * It also routes the default ViewModel factory through Hilt's fragment factory. Both onAttach
 * overloads build the wrapper and then inject, and the injected flag keeps injection to a single
 * run whichever overload the framework calls first. The component manager is created lazily under
 * double-checked locking on componentLock. Injection casts the component to
 * StockOrderPlacingFragmentListener and hands it this fragment, while subclasses supply the view
 * binding type R through ScanBindingFragment.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class HiltFragment<R extends ViewBinding> extends ScanBindingFragment<R> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Set once, when the wrapper is first built, from the Hilt flag; while true, getContext keeps
     * returning the wrapper even after the base context goes null.
     */
    private boolean contextReady;

    private void initContext() {
        // Runs only on the first call; later calls keep the first wrapper, so a second attach to a
        // different activity is caught by the check in onAttach(Activity) instead of being
        // rewrapped.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and contextReady is false, so null is
        // returned; after detach with the flag disabled, contextReady is true and the old wrapper
        // is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated by this fragment see the component-aware
        // context rather than the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read skips locking once the manager is set; the second check under the lock
        // stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    // Injects the fragment's members through the generated component, only once.
    protected void injectIfNeeded() {
        // The flag is set before injecting, so a re-entrant or second onAttach call cannot inject
        // twice.
        if (!injected) {
            injected = true;
            ((StockOrderPlacingFragmentListener) generatedComponent()).onFragmentReady((StockOrderPlacingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with the given message if the fragment already holds a wrapper whose activity is
        // not this one, as happens when a retained fragment is reattached.
        Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    private final Object componentLock = new Object();

    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;
}
