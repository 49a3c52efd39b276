/*
 * Gives the stock-count fragment Hilt injection and a component-aware context. Both onAttach
 * overloads build the wrapped context through ensureContext and then call injectIfNeeded. That
 * method casts the component from the lazily created FragmentComponentManager to
 * StockCountFragmentComponent and injects this fragment as a StockCountFragment. getContext
 * returns the wrapper instead of the raw host context, and the layout inflater is cloned onto a
 * wrapper too, so inflated views see the same component. The Activity overload also refuses a
 * fragment whose existing wrapper belongs to a different activity.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.LifecycleListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltBaseFragment<B extends ViewBinding, P extends LifecycleListener> extends BaseMvpBindingFragment<B, P> implements GeneratedComponentManager {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    /**
     * True when FragmentGetContextFix is disabled for the host context. In that case getContext
     * keeps returning the wrapper even after the host context becomes null.
     */
    private boolean contextReady;
    private boolean injected = false;

    private void ensureContext() {
        // The wrapper is built on the first attach and never reset, so a later attach reuses it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings but swaps in a wrapper, so views inflated by this
        // fragment get a context tied to its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // This passes on a first attach, when no wrapper exists yet, or when the existing wrapper
        // resolves to this same activity. Any other activity throws an IllegalStateException with
        // the message shown.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field creates the manager at most once, even when
        // several threads ask at the same time.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Both onAttach overloads reach this, and the Context overload also invokes the
            // Activity one. The flag, set before injecting, keeps injection to one run per
            // fragment instance.
            this.injected = true;
            ((StockCountFragmentComponent) this.generatedComponent()).inject((StockCountFragment) UnsafeCasts.unsafeCast(this));
        }

    }
}
