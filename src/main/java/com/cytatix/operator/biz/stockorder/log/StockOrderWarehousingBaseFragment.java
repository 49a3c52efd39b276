/*
 * Hilt-style base for the warehousing sheet fragment. It wraps the host context in a
 * component-aware ContextWrapper, lazily builds a FragmentComponentManager, and injects the
 * concrete StockOrderWarehousingFragment once on attach. getContext and the layout inflater both
 * hand out wrapped contexts, so inflated views see the fragment's component. Both onAttach
 * overloads run the same set-up-then-inject steps, and the injected flag stops the second one from
 * injecting again.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.databinding.FragmentStockOrderWarehousingBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class StockOrderWarehousingBaseFragment extends BaseMvpBindingFragment<FragmentStockOrderWarehousingBinding, WarehousingSheetPresenter> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Holds whether Hilt's fragment getContext fix is disabled. When it is true, getContext keeps
     * returning the stored wrapper even after super.getContext() becomes null.
     */
    private boolean hasParentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initializeContext() {
        // Built once, from the first non-null host context. Later calls keep the same wrapper and
        // flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and hasParentContext is still false, so null
        // comes back and no wrapper is created.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach comes first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context wrapped around this fragment's component, so views
        // inflated through it get that context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Created lazily once; the volatile field makes the double check safe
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

    /**
     * Runs at most once, inside the lock in getComponentManager. Subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment if it is not injected yet
    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the call, so a failed injection is not retried, and the two
            // onAttach overloads inject only once.
            injected = true;
            ((StockOrderWarehousingComponent) generatedComponent()).injectFragment((StockOrderWarehousingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, it must belong to the activity now passed. Otherwise
        // checkState throws with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }
}
