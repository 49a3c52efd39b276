/*
 * Hilt base for StockProductDetailFragment. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects the fragment one time through
 * StockProductDetailEntryPoint. getContext returns that wrapper, and the layout inflater is cloned
 * around a component wrapper, so lookups made through them resolve from the fragment component.
 * getComponentManager creates that component lazily under a lock.
 */
package com.cytatix.operator.biz.stock.product;

import com.cytatix.operator.databinding.FragmentStockProductDetailBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class HiltStockProductDetailFragment extends BaseBindingFragment<FragmentStockProductDetailBinding> implements GeneratedComponentManager {
    private final Object componentLock = new Object();

    // This is the ContextWrapper.
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    /**
     * Read once from the host context; when true, getContext skips the null return for a fragment
     * with no host context.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Builds the wrapper only on first use, so later attaches reuse it; onAttach(Activity) checks
     * that a reused wrapper belongs to the same activity.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context the fragment returns null rather than a wrapper, unless the fix is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The androidx Fragment's onAttach(Context) also calls onAttach(Activity) when there is a host
     * activity, so both overloads can run; the injected flag keeps injection to a single run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Every view this fragment inflates gets the component wrapper as its context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Same double-checked locking as in the activity base: a single manager is created, and only
     * the first call takes the lock.
     */
    public final FragmentComponentManager getComponentManager() {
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

    /**
     * The flag is set before the entry point is used, so the second onAttach overload does not
     * inject again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            StockProductDetailEntryPoint entryPoint = (StockProductDetailEntryPoint) generatedComponent();
            entryPoint.injectStockProductDetailFragment((StockProductDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * checkState throws IllegalStateException with this message when an existing wrapper's
     * activity differs from the newly attached one.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Ensure an existing ContextWrapper belongs to this activity
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
