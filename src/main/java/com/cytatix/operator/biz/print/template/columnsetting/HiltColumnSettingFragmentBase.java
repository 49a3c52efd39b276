/*
 * Base fragment that gives ColumnSettingFragment Hilt injection. It wraps the attach context and
 * the layout inflater in a FragmentComponentManager context. The manager itself is created lazily.
 * On attach, the fragment is injected once through ColumnSettingInjector on the generated
 * component. Both onAttach overloads call initContextWrapper before injectIfNeeded, so the wrapper
 * exists before injection runs.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import com.cytatix.operator.databinding.FragmentColumnSettingBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltColumnSettingFragmentBase extends BaseMvpBindingFragment<FragmentColumnSettingBinding, ColumnSettingPresenter> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private boolean contextReady;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextReady comes from the fix flag check; when it is true, getContext goes on to build
      // the wrapper even while the base context is null.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Return null rather than throwing if the fragment has not been attached yet.
    if (super.getContext() == null && !contextReady) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapped context makes views inflated by this fragment see the
    // component context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater , this));
  }

  /**
   * Provides access to the generated Hilt Component for this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the {@link FragmentComponentManager} for this fragment.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on the volatile field means at most one manager is created across
    // threads.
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
   * Creates a new component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment if it was not already injected.
   */
  protected void injectIfNeeded() {
    // The flag is set before injecting, so the second onAttach overload does not inject again.
    if (!injected) {
      injected = true;
      ((ColumnSettingInjector) generatedComponent()).injectFragment((ColumnSettingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity, that is, when the fragment is
    // attached again to another activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }
}
