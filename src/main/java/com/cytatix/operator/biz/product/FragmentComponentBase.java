/*
 * Supplies Hilt dependency injection for MainProductsFragment. Each onAttach overload builds and
 * caches a ContextWrapper around the host context once, then calls inject(). inject() injects the
 * fragment at most once through a lazily created FragmentComponentManager. getContext hands out
 * the wrapper instead of the raw context, and onGetLayoutInflater clones the inflater with a
 * wrapper so inflated views see the fragment's component. The Activity overload also rejects a
 * reattach to a different activity.
 */
package com.cytatix.operator.biz.product;

import com.cytatix.operator.databinding.FragmentMainProductsBinding;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class FragmentComponentBase extends BaseBindingFragment<FragmentMainProductsBinding> implements
        GeneratedComponentManager {

    /**
     * Built on the first attach or getContext call and then reused for the fragment's lifetime.
     */
    private ContextWrapper hiltContextWrapper;
    /**
     * Read at the same moment the wrapper is built. When true, getContext keeps returning the
     * cached wrapper even after the fragment has detached.
     */
    private boolean disableGetContext;

    private void initializeComponentContext() {
        // The null check makes this idempotent, because both onAttach overloads and getContext
        // call it.
        if (hiltContextWrapper == null) {
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), /* fragment */ this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null, so this returns null unless the fix flag is
        // disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return hiltContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                /* owner */ this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AndroidX's onAttach(Context) calls onAttach(Activity) when the host has an activity.
        // That call already builds the wrapper and injects, so these calls are then no-ops.
        initializeComponentContext();
        // Inject the Fragment once it is attached.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater gets a fragment-scoped wrapper so views inflated here can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        onGetLayoutInflater, /* fragment */ this));
    }

    /**
     * This is the source of the component.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Same double-checked locking as the activity base: volatile publication plus a private
        // lock, so only one manager is created.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the creation logic.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private boolean injected = false;

    // Injects the fragment's dependencies only once.
    protected void inject() {
        // The flag keeps the second call from the other onAttach path from injecting the fragment
        // again.
        if (!injected) {
            injected = true;
            ((MainProductsFragmentInjector) generatedComponent())
                    .injectMainProductsFragment((MainProductsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext, so on the first attach it is null and the check
        // passes. On a later attach it still holds the earlier host's wrapper, which must resolve
        // to the same activity.
        ContextWrapper wrapper = hiltContextWrapper;
        // The fragment must not be attached again to a different activity.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");


        initializeComponentContext();
        inject();
    }
}
