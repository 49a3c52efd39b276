/*
 * Wires Hilt into the multi-select fragment: the context it returns and the inflater it hands out
 * are wrapped by FragmentComponentManager, a lazily created component manager supplies the Hilt
 * component, and the fragment injects itself once on attach. Both onAttach overloads build the
 * wrapper and then inject; the Activity overload also checks that the fragment is not reattached
 * to a different activity.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.databinding.FragmentProductMultipleChoiceBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * <p>
 * Hilt Fragment Base类
 * </p>
 */
abstract class ProductMultipleChoiceBaseFragment extends BaseMvpBindingFragment<FragmentProductMultipleChoiceBinding, ProductMultipleChoicePresenter> implements GeneratedComponentManager {

    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private ContextWrapper contextWrapper;
    private boolean parentContextAvailable;
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag comes from FragmentGetContextFix; when that fix is disabled, getContext
            // keeps returning the wrapper even after the host context is gone.
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no host context and the fix is on; otherwise the
        // wrapper is built on first use and then reused.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injecting; on later attaches injectFragment does nothing
        // because of the injected flag.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so views inflated by this fragment get a
        // context tied to its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazily creates the {@link FragmentComponentManager}, guarded by {@link #lock}.
     *
     * @return The singleton {@link FragmentComponentManager}.
     */
    public final FragmentComponentManager getComponentManager() {
        // Same double-checked locking as the activity: the volatile read skips the lock once set,
        // and the inner check keeps creation to one.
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
     * Creates the {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment once; called in {@link #onAttach(Context)}.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ProductFragmentInjector) generatedComponent()).injectFragment((ProductMultipleChoiceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; attaching to a
        // different one fails the check, because the wrapper and the injected fields stay bound to
        // the first activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

}
