/*
 * Ties OrderDetailFragment into Hilt. It is generic over the view binding R and a presenter T that
 * must implement LifecycleListener. On attach it creates one wrapped context, which getContext
 * keeps returning, and injects the fragment through the component from generatedComponent(). That
 * component comes from a manager created once on first use and shared by every later call. Both
 * onAttach overloads call initHiltContext and injectFragment, and the injected flag ensures
 * injection happens only once. The concrete subclass must be OrderDetailFragment, because
 * injectFragment casts this to it.
 */
package com.cytatix.operator.biz.order.orderdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import androidx.viewbinding.ViewBinding;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class HiltOrderDetailBaseFragment<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked null check in getComponentManager sees a manager published by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectFragment: true after the first call, which makes every later call a no-op.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Set only inside initHiltContext. While it is false, getContext returns null whenever the base
   * context is null.
   */
  private boolean contextFlag;

  private void initHiltContext() {
    // The wrapper and flag are computed once, from the base context present at the first call.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach, a null base context gives null. After init with the fix disabled, the old
    // wrapper is returned even when detached.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initHiltContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initHiltContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a context that wraps the original inflater's context together
    // with this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the {@link FragmentComponentManager}, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Second null check inside the lock, so that two racing threads cannot each create a manager.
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
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment once it is attached to a Context.
   */
  protected void injectFragment() {
    if (injected) {
      return;
    }
    // Marked before inject so that nested or repeated attaches skip injection even if inject
    // throws.
    injected = true;
    ((OrderDetailFragmentComponent) generatedComponent()).inject(((OrderDetailFragment) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Make sure the Fragment isn't attached to another Activity or Context.
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on first attach, when no wrapper exists yet. On any later attach, the Activity behind
    // the wrapper must equal the new Activity, or checkState fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initHiltContext();
    injectFragment();
  }
}
