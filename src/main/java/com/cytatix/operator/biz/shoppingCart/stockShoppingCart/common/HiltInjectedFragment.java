/*
 * Fragment base that ties each fragment to a Hilt fragment component. On attach it wraps the host
 * context in a component-aware ContextWrapper, then injects members once by casting the component
 * to FragmentInjector. getContext and onGetLayoutInflater both hand out that wrapped context, so
 * inflated views and lookups resolve through the component. The component manager is created
 * lazily under a lock and shared by generatedComponent. The default ViewModel factory is wrapped
 * with Hilt's fragment factory.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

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

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class HiltInjectedFragment extends BaseMvpBindingFragment implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean hasHiltContext;
    /**
     * Both onAttach overloads call inject, so this flag keeps the members from being set a second
     * time when both run for one attach.
     */
    private boolean injected = false;
    protected void inject() {
        if (!injected) {
            // Members are injected only once, through the generated component
            injected = true;
            FragmentInjector impl = ((FragmentInjector) generatedComponent());
            impl.injectFragment((StockCommonFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when a wrapper already exists and belongs to a different
        // activity, which happens when the same instance is attached to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureInjected();
        inject();
    }
    private void ensureInjected() {
        // The wrapper is built only once, so later attaches and getContext calls reuse it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the library's getContext fix is disabled; getContext reads this to
            // decide whether to keep returning the wrapper after the fragment loses its base
            // context.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, null is returned, as plain Fragment would, unless the flag above is set.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureInjected();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned =
                super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a component wrapper gives views inflated through it the
        // component's context, not the bare activity's.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked test avoids locking once the manager exists, and
        // the locked test stops two threads from each creating one.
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
     * Subclasses can override this to supply a different manager; it runs at most once per
     * instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
