/*
 * Hilt-style injection base for the offline order list fragment. On attach it wraps the host
 * context once with FragmentComponentManager, then injects the fragment through
 * OfflineOrderListInjector, guarded by the injected flag. getContext and the layout inflater both
 * hand out a wrapped context, so lookups reach the fragment's component. The component manager is
 * built lazily and shared by generatedComponent and injection.
 */
package com.cytatix.operator.biz.offline.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentOfflineOrderListBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class OfflineOrderListBase
  extends BaseMvpBindingFragment<FragmentOfflineOrderListBinding, OfflineOrderListPresenter>
  implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  /**
   * Holds the result of isFragmentGetContextFixDisabled. When it is true, getContext keeps
   * returning the cached wrapper even after the host context is gone.
   */
  private boolean contextWrapperCreated;
  private volatile FragmentComponentManager fragmentComponentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Creates the wrapper only on the first call, so later attaches reuse the same wrapper.
   */
  private void ensureComponentCreated() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach when the flag is false, there is no host context, so null is
    // returned rather than a wrapper.
    if (super.getContext() == null && !contextWrapperCreated) {
      return null;
    }
    ensureComponentCreated();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentCreated();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater see a context wrapped for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The casts require the component to implement OfflineOrderListInjector and this instance to be
   * an OfflineOrderListFragment.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      OfflineOrderListInjector injector = (OfflineOrderListInjector) generatedComponent();
      OfflineOrderListFragment fragment = (OfflineOrderListFragment) UnsafeCasts.unsafeCast(this);
      injector.injectFragment(fragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, its activity must be the one being attached, or an
    // IllegalStateException is thrown. Both onAttach overloads may run for one attach, and the
    // injected flag keeps injection to a single pass.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should"
        + " not be retained.");
    ensureComponentCreated();
    injectFragment();
  }

}
