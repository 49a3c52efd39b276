/*
 * Sets up Hilt injection for the offline shopping cart fragment through FragmentComponentManager.
 * On attach it wraps the host context once, then uses the lazily created component manager to fill
 * the fragment's injected fields; a flag keeps this to a single time. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the ViewModel factory goes through Hilt's
 * fragment factory.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import com.cytatix.operator.base.ScanMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentOfflineShoppingCartBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class HiltBaseFragment extends ScanMvpBindingFragment<FragmentOfflineShoppingCartBinding, OfflineShoppingCartPresenter> implements GeneratedComponentManager {

    /**
     * Wrapper around the host context, built once by ensureComponentContext and not cleared
     * anywhere in this class, so it outlives a detach.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean contextInjected;
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the member injector exactly once. Subclasses can override to use another injector.
     */
    protected void injectOnce() {
        // The flag is set before inject runs, so a second attach callback or a failing inject
        // never starts another attempt. The casts need the component to implement
        // OfflineShoppingCartFragmentInjector and this instance to be an
        // OfflineShoppingCartFragment.
        if (!injected) {
            injected = true;
            OfflineShoppingCartFragmentInjector injector = ((OfflineShoppingCartFragmentInjector) generatedComponent());
            OfflineShoppingCartFragment unsafeCasted = (OfflineShoppingCartFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(unsafeCasted);
        }
    }

    @Override
    public Context getContext() {
        // While super.getContext() is null, as before attach, null is returned. The exception is
        // when the FragmentGetContextFix flag read in ensureComponentContext is true; then the
        // stored wrapper is still returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both steps do nothing on a repeat, so a call here followed by the Activity overload on
        // the same attach leaves one wrapper and one injection.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper gives views inflated by this fragment the component context
        // instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the recheck under componentLock stops two threads from each creating one.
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
     * Creates a new component manager that is used by this class to provide the component.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Fails when a wrapper from an earlier attach belongs to a different activity, because
        // ensureComponentContext would otherwise keep reusing that stale wrapper.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
}
