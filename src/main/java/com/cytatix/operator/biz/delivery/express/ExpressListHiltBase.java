/*
 * Hooks an Activity into Hilt member injection for ExpressListActivity and supplies Hilt's
 * view-model factory. The constructor registers a context-available listener, so inject() runs
 * once when the Activity receives its context. inject() reaches the Activity component through
 * getComponentManager(), which creates the manager lazily. onCreate then reads the saved-state
 * holder from that same manager, and onDestroy clears it, so the two lifecycle hooks share the
 * componentManager field.
 */
package com.cytatix.operator.biz.delivery.express;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class ExpressListHiltBase<B extends ViewBinding, P extends LifecycleListener> extends BaseMvpBindingActivity<B, P> implements GeneratedComponentManager<Object> {
  /**
   * Monitor for the one-time creation in getComponentManager().
   */
  private final Object lock=new Object();

  /**
   * Volatile so a thread that skips the lock in getComponentManager() sees a fully built manager.
   */
  private volatile ActivityComponentManager generatedComponentManager;

  /**
   * Set only in onCreate when the Application is a GeneratedComponentManager; otherwise it stays
   * null, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * Keeps inject() to a single run even if the context listener fires again.
   */
  private boolean injected;

  ExpressListHiltBase() {
    this.injected=false;
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {

          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private  void initComponentManager(){
    // Without a Hilt application there is no component to read the holder from.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    componentManager = getComponentManager().getSavedStateHandleHolder();
    // Extras are supplied only while the holder reports isInvalid(), using this Activity's default
    // creation extras.
    if (componentManager.isInvalid()) {
      componentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate to Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer read avoids the monitor on later calls, and the inner read
    // stops two threads from each creating a manager.
    if (generatedComponentManager == null) {
      synchronized (lock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the context listener and inject() have already used the
    // component manager.
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(componentManager!=null) {
      componentManager.clear();
    }
  }

  /**
   * Overridable hook; getComponentManager() calls it at most once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ExpressListInjector) generatedComponent()).inject((ExpressListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
