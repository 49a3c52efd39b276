/*
 * Provides the same one-time injection and view-model factory wiring for the in-stock order
 * placing fragment. On attach it builds a ContextWrapper around the host context through
 * FragmentComponentManager, then injects InStockOrderPlacingFragment from the lazily created
 * component. getContext returns that wrapper, and onGetLayoutInflater clones the inflater into a
 * wrapper so that inflated views see it too. Both onAttach overloads run the same steps, and the
 * injected flag makes the second run a no-op.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentInStockOrderplacingBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class HiltInjectFragment extends BaseBindingFragment<FragmentInStockOrderplacingBinding> implements GeneratedComponentManager {

  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private ContextWrapper contextWrapper;
  /**
   * Holds the result of isFragmentGetContextFixDisabled; getContext uses it to decide whether a
   * detached fragment reports null.
   */
  private boolean fixContext;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fixContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * While the fragment is detached, super.getContext() is null and null is returned unless
   * fixContext is set. Once attached, the wrapper is created if needed and returned in place of
   * the raw host context.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !fixContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity. The
   * state check, wrapper creation and injection there usually run first, so these two calls then
   * do nothing new.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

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

  /**
   * Casts this to InStockOrderPlacingFragment, so injection fails with a ClassCastException for
   * any other subclass.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      InStockOrderPlacingFragmentComponent fragmentComponent = ((InStockOrderPlacingFragmentComponent) generatedComponent());
      InStockOrderPlacingFragment fragment = (InStockOrderPlacingFragment) UnsafeCasts.unsafeCast(this);
      fragmentComponent.injectPlacingFragment(fragment);
    }
  }

  /**
   * The state check rejects a second attach to a different activity, because a wrapper built for
   * the first activity would otherwise keep serving getContext.
   */
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }
}
