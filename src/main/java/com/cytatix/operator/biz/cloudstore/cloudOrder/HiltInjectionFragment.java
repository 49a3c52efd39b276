/*
 * Gives CloudOrderFragment its Hilt wiring: a context wrapper tied to the fragment, a lazily built
 * component manager and injection that runs once. Either onAttach overload creates the wrapper and
 * injects, and the injected flag stops a second call from injecting again. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups made from this fragment reach its
 * component. The view model factory is routed through Hilt's fragment factories.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link CloudOrderFragment}; injects the fragment when it is attached.
 */
abstract class HiltInjectionFragment<T extends LifecycleListener, R extends ViewBinding> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
  /**
   * Built once from the first host context and then reused; the Activity overload of onAttach
   * checks that later attaches use the same activity.
   */
  private ContextWrapper contextWrapper;
  /**
   * Captured together with the wrapper, so it stays false until a host context has been seen.
   */
  private boolean contextFixDisabled;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public Context getContext() {
    // Without a host context the wrapper is only handed out when the context fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested from this fragment can be built by Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Each call makes a new wrapper around the inflater, so views inflated here see the fragment's
    // component context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it lazily.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field lets the second check see a manager that another
    // thread has already built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  };

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through the generated component, once.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set first, so once injection has started no later attach injects again, even
      // if injection throws.
      injected = true;
      ((CloudOrderFragmentComponent) generatedComponent()).injectFragment((CloudOrderFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on the first attach, when no wrapper exists yet, or when the wrapper still
    // resolves to this same activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // Guards against injecting more than once.
  private boolean injected = false;
}
