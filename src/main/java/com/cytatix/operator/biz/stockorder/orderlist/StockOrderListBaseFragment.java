/*
 * Wires the stock order list fragment into a Hilt-style component so that its injected fields are
 * filled when it attaches. Both onAttach overloads first build a component-wrapped context and
 * then call injectOnce, which casts the lazily created component to StockOrderListFragmentInjector
 * and injects the concrete StockOrderListFragment. After that, getContext returns the wrapper
 * rather than the raw context. Layout inflaters are cloned into a component context, so views
 * inflated from them resolve against the same component.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import com.cytatix.operator.databinding.FragmentStockorderListBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class StockOrderListBaseFragment extends WarehouseOrderBaseFragment<FragmentStockorderListBinding, StockOrderListPresenter> implements GeneratedComponentManager {
  /**
   * Marked volatile so the unlocked first null check in getComponentManager sees a fully built
   * manager that another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * When false, getContext returns null while the fragment is detached; when true, it builds and
   * returns the wrapper even then.
   */
  private boolean contextInjected;

  private android.content.ContextWrapper componentContext;

  private boolean injected = false;

  /**
   * The wrapper is built only on the first call, so every later getContext returns the same
   * instance, even after super.getContext() changes.
   */
  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      contextInjected=  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Both onAttach overloads call this, and the platform may invoke both for one attach, so the
   * flag keeps injection to a single pass.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the generated component does not implement
      // StockOrderListFragmentInjector.
      StockOrderListFragmentInjector sockOrderListFragmentInjector = (StockOrderListFragmentInjector) generatedComponent();

      // 注入 stockOrderListFragment
      sockOrderListFragmentInjector.inject((StockOrderListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    } else {
      initContextWrapper();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceStates) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceStates);
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: only the first caller to win the lock creates the manager, and
      // later calls skip the lock.
      synchronized (lock) {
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is allowed only if the existing wrapper resolves to the same activity; a
    // retained fragment reattached elsewhere fails here.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext)
            == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    injectOnce();
  }
}
