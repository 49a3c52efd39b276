/*
 * Adds Hilt injection to a scan fragment. Either onAttach overload wraps the host context, then
 * injects fields once through the ShoppingCartFragmentComponent, which comes from a
 * FragmentComponentManager built lazily on first use. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and the default ViewModel factory is routed through Hilt's fragment factory.
 * The wrapper must exist before inject runs, and both onAttach paths keep that order.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.LifecycleListener;

import com.cytatix.operator.base.ScanMvpBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_ScanFragment<R extends ViewBinding, T extends LifecycleListener> extends ScanMvpBindingFragment<R, T> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read from the FragmentGetContextFix flag; when true, getContext returns the wrapper even after
   * the base context is gone.
   */
  private boolean hasParentContext;

  /**
   * Volatile so that a manager built under componentLock on one thread is fully visible to another
   * thread that skips the lock in componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps field injection to a single run per
   * instance.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    // The wrapper is built once and reused on later attaches; onAttach(Activity) rejects a
    // reattach to a different activity.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  /**
   * The cast means injection only works when the runtime instance is a MainShoppingCartFragment.
   */
  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ((ShoppingCartFragmentComponent) generatedComponent()).inject((MainShoppingCartFragment) UnsafeCasts.unsafeCast(this));
    } 
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach, this returns null unless the fix flag set hasParentContext.
    if (super.getContext() == null && !this.hasParentContext)
      return null; 
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get an inflater cloned over a wrapped context, so they resolve against this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The cached wrapper and injected fields belong to the first activity, so attaching to another
    // activity fails here.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
