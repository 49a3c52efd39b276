/*
 * Gives the warehouse order screen Hilt-style dependency injection: it wraps the fragment's
 * context and layout inflater so lookups go through Hilt's fragment component, sends ViewModel
 * creation through Hilt's default factory, and injects the fields on first attach. The context
 * wrapper is built once, on the first attach or getContext call. The component manager is created
 * lazily under a lock. Injection casts the generated component to WarehouseOrderFragmentInjector
 * and casts this to WarehouseOrderFragment, so the concrete subclass must be
 * WarehouseOrderFragment.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentWarehouseOrderBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectableFragment extends BaseBindingFragment<FragmentWarehouseOrderBinding>
        implements GeneratedComponentManager<Object> {
  /** A context wrapper for the component manager. */
  private ContextWrapper contextWrapper;
  /**
   * Holds whether the get-context fix is disabled for the host context; when true, getContext
   * keeps returning the wrapper even after super.getContext() becomes null.
   */
  private boolean hasHiltContext;
  /** The lazily-initialized component manager. */
  private volatile FragmentComponentManager componentManager;
  /**
   * Guards only the first creation of componentManager; the field is volatile so a manager
   * published by one thread is seen fully by others.
   */
  private final Object componentLock = new Object();

  /**
   * Keeps injection to one run even though both onAttach overloads call injectIfNeeded.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    // The wrapper is made once and reused, so a later attach to another activity would still see
    // the first one; onAttach(Activity) checks for that.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while detached and with the fix enabled; otherwise the wrapper is built if
    // needed and returned.
    if (super.getContext() == null && !hasHiltContext) {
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
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment was attached before to a different activity, since the cached wrapper
    // still points at the old one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a Hilt-aware context instead of the plain activity
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock so two threads racing past the first check create only one
        // manager.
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
   * Injects the fields of the fragment on the first attach.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before inject runs, so a repeated call during injection does not inject twice.
      injected = true;
      ((WarehouseOrderFragmentInjector) generatedComponent())
              .inject(((WarehouseOrderFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
