/*
 * Gives the shopping cart fragment Hilt dependency injection. When the fragment attaches, it wraps
 * the host context with a FragmentComponentManager context wrapper. It then asks the component
 * manager for a CommonShoppingCartComponent and injects the fragment, at most once. getContext and
 * the layout inflater both hand out wrapped contexts, so lookups and inflated views go through the
 * fragment's component. The component manager itself is built lazily, and ViewModel creation is
 * routed through DefaultViewModelFactories.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import androidx.viewbinding.ViewBinding;
import com.cytatix.operator.base.LifecycleListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.cytatix.operator.base.BaseMvpBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltCommonShoppingCartFragment<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {

    /**
     * Created once by initContextWrapper and never reset here, so a later attach reuses the first
     * wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * Taken from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even while super.getContext() is null.
     */
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectIfNeeded, so this flag keeps members from being injected
     * twice.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Needs super.getContext() to be non-null. Callers reach here only after
            // super.onAttach or when getContext has passed its null check.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // no wrapped context before attach unless contextReady is set
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback used by DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context, so views inflated by this fragment see the
        // component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once it
        // is set, and the second check under the lock stops two threads from creating two
        // managers.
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

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so a failing inject is not retried on a later
            // attach.
            injected = true;
            CommonShoppingCartComponent injector = ((CommonShoppingCartComponent) generatedComponent());
            Object unsafeCasted = UnsafeCasts.unsafeCast(this);
            // Goes through unsafeCast to Object, so the cast only succeeds when this instance
            // really is a CommonShoppingCartFragment.
            injector.inject((CommonShoppingCartFragment) unsafeCasted);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must come from the activity behind the existing wrapper; otherwise
        // checkState fails with the given message.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
