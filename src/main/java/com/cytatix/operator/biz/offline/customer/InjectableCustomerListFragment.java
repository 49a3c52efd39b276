/*
 * Lets the customer list fragment receive its fields from Dagger Hilt. It wraps the host context
 * so injection-aware lookups work, builds one FragmentComponentManager lazily, and on attach calls
 * inject() once to hand itself to the component's OfflineCustomerListFragmentInjector. getContext
 * and both onAttach overloads share contextWrapper through ensureContext, so the wrapper is built
 * on the first attach and reused afterwards. The layout inflater and the default ViewModel factory
 * also go through the component, so inflated views and ViewModels see the same graph.
 */
package com.cytatix.operator.biz.offline.customer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentOfflineCustomerListBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableCustomerListFragment extends BaseMvpBindingFragment<FragmentOfflineCustomerListBinding, OfflineCustomerPresenter>
        implements GeneratedComponentManager {
  /**
   * volatile so the double-checked lock in getComponentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Set from the library flag in ensureContext; when true, getContext still returns the wrapper
   * after the base context is gone.
   */
  private boolean contextAvailable;

  /**
   * Guards inject() so the two onAttach overloads, which may both run for one attach, fill the
   * fields only once.
   */
  private boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no base context and the flag left contextAvailable false;
    // otherwise it returns the cached wrapper, building it here if needed.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Rejects a second attach to a different activity, because the cached wrapper would still
    // point at the old one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * Casts the component to OfflineCustomerListFragmentInjector and this to
   * OfflineCustomerListFragment, so the cast only holds when the concrete subclass is that
   * fragment.
   */
  protected void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((OfflineCustomerListFragmentInjector) generatedComponent()).injectFragment(
        (OfflineCustomerListFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
