package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import appstate.ContextAvailability;

import com.cytatix.operator.base.BaseMvpBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hilt.Checks;
import hilt.ContextUnwrapper;
import hilt.GeneratedComponentHolder;

/**
 * Base of CommonShoppingCartFragment. injectIfNeeded casts this to that type, so no other subclass
 * may extend it.
 */
abstract class HiltCommonShoppingCartFragment extends BaseMvpBindingFragment implements GeneratedComponentHolder {

    private ContextWrapper contextWrapper;
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so later onAttach calls never inject a second time.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.b(super.getContext(), this);
            contextReady = ContextAvailability.isContextReady(super.getContext());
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
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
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
        return layoutInflater.cloneInContext(FragmentComponentManager.c(layoutInflater, this));
    }

    @Override
    public final Object t0() {
        return getComponentManager().t0();
    }

    /**
     * Double-checked locking. The volatile field makes the lazily created manager visible across
     * threads, and only one is ever created.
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

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            CommonShoppingCartFragment_GeneratedInjector injector = ((CommonShoppingCartFragment_GeneratedInjector) t0());
            Object unsafeCasted = ContextUnwrapper.unwrap(this);
            injector.injectCommonShoppingCartFragment((CommonShoppingCartFragment) unsafeCasted);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before initContextWrapper, so the check sees the wrapper left from any previous
        // attach.
        Checks.checkState(
                contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
