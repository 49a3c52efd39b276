/*
 * Performs Hilt injection for the multiple-select product fragment and routes its context and
 * inflater through Hilt wrappers. Both onAttach overloads build the context wrapper and inject.
 * The injected flag makes injection run once, and the wrapper built on first attach is reused.
 * getContext returns that wrapper instead of the raw host context, and inflation uses an inflater
 * cloned onto a wrapper tied to this fragment.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentOfflineProductMultipleChoiceBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class OfflineProductMultipleSelectBaseFragment extends BaseMvpBindingFragment<FragmentOfflineProductMultipleChoiceBinding, OfflineProductMultipleSelectView> implements GeneratedComponentManager {

  /**
   * Hilt wrapper around the host context, handed out by getContext.
   */
  private ContextWrapper contextWrapper;

  private boolean useBaseContext;

  /**
   * Volatile so a manager created under the lock is fully visible to threads reading without it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Built once, from the first attached context. useBaseContext records
   * FragmentGetContextFix.isFragmentGetContextFixDisabled for that context.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      useBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the superclass context is null. If useBaseContext is false, null is returned.
    // If it is true, the wrapper from the first attach keeps being returned.
    if (super.getContext() == null && !useBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // On AndroidX this super call invokes the onAttach(Activity) overload when the host has an
    // activity. That overload runs the state check, wrapper and injection first, so the two calls
    // after it do nothing.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapper built from the inflater and this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The second null check under the lock prevents two racing threads from each creating a
    // manager.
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

  protected void inject() {
    // Both onAttach overloads reach here, and the flag makes the second call a no-op.
    if (!injected) {
      injected = true;
      // The generated component must implement this injector, and the cast assumes this instance
      // is an OfflineProductMultipleSelectFragment.
      OfflineProductMultipleSelectFragmentInjector injector = ((OfflineProductMultipleSelectFragmentInjector) generatedComponent());
      OfflineProductMultipleSelectFragment offlineProductMultipleSelectFragment = ((OfflineProductMultipleSelectFragment) UnsafeCasts.unsafeCast(this));
      injector.inject(offlineProductMultipleSelectFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, it must resolve to the activity now attaching, because the wrapper
    // and the injected objects were built for the first attach.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
