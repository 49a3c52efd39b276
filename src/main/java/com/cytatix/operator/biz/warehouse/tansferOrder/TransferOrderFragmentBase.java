/*
 * Gives the transfer order list fragment its Hilt injection. When the fragment attaches, the base
 * context is wrapped with a FragmentComponentManager wrapper, and the fragment's fields are then
 * injected once through the component that generatedComponent() returns. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views and lookups see the fragment's
 * component. The default ViewModel factory is routed through Hilt. The component manager is
 * created lazily on first use and shared by all later calls.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class TransferOrderFragmentBase<DB extends ViewBinding, P extends BasePresenter> extends WarehouseOrderBaseFragment<DB, P> implements GeneratedComponentManager {
   /**
    * Built once by injectIfNeeded and returned by getContext from then on.
    */
   private ContextWrapper contextWrapper;
   /**
    * Copied from FragmentGetContextFix; when true, getContext still returns the wrapper after the
    * base context has gone null.
    */
   private boolean contextAvailable;
   /**
    * Volatile so the unsynchronized first check in componentManager() sees a fully published
    * instance.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Set before injection runs, so repeated onAttach calls inject the fields only once.
    */
   private boolean injected = false;

   private void injectIfNeeded() {
      if (this.contextWrapper == null) {
         // Only the first call wraps; later calls keep this wrapper even if the base context
         // changes, which onAttach(Activity) checks.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((TransferOrderListFragmentComponent)this.generatedComponent()).inject((TransferOrderListFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // Returns null only while detached with the context fix enabled; otherwise it makes sure the
      // wrapper exists and returns it.
      if (super.getContext() == null && !this.contextAvailable) {
         return null;
      } else {
         this.injectIfNeeded();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNeeded();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater around a wrapper so views inflated by this fragment get the
      // component-aware context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the lock is taken only while the manager is still null, and the
      // second check stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.contextWrapper;
      // Fails when the fragment is attached to a different activity than the one its wrapper was
      // built from.
      Preconditions.checkState(
              wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
      this.inject();
   }
}
