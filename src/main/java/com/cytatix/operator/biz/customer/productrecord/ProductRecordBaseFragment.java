/*
 * Wires Hilt injection into the product record fragment and hands out a context and layout
 * inflater wrapped for this fragment. Either onAttach overload first builds the context wrapper
 * once and then injects, with the injected flag making the injection happen only once. The
 * component manager is built lazily under a lock. getContext returns the wrapper instead of the
 * host context, building it on first use.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentProductRecordBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class ProductRecordBaseFragment extends BaseMvpBindingFragment<FragmentProductRecordBinding, ProductRecordPresenter> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper even after the host context is gone.
   */
  private boolean contextAvailable;

  /**
   * Volatile so other threads see the manager once the double-checked block in
   * getComponentManagerFragment assigns it.
   */
  private volatile FragmentComponentManager componentManagerFragment;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the host context is missing, unless the recorded flag says to keep
    // handing back the existing wrapper.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper so views inflated for this fragment see its component
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerFragment().generatedComponent();
  }

  public final FragmentComponentManager getComponentManagerFragment() {
    if (componentManagerFragment == null) {
      synchronized (componentLock) {
        if (componentManagerFragment == null) {
          componentManagerFragment = createComponentManagerFragment();
        }
      }
    }
    return componentManagerFragment;
  }

  /**
   * Creates the FragmentComponentManager; subclasses may override it.
   */
  protected FragmentComponentManager createComponentManagerFragment() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment; only the first call has an effect.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ProductRecordFragmentInjector) generatedComponent()).injectFragment((ProductRecordFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // the fragment must not be re-attached to a different activity
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so a first attach, where contextWrapper is still null, always passes.
    ensureContextWrapper();
    injectFragment();
  }
}
