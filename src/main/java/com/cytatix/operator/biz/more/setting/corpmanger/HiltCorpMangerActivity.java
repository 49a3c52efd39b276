/*
 * Base for CorpMangerActivity that injects its fields from the Hilt activity component and routes
 * view-model creation through Hilt. Registering the context-available listener in the constructor
 * makes injection happen once, early in onCreate. After super.onCreate, injectIfNeeded hands
 * creation extras to the saved-state holder, and onDestroy clears that holder. The same lazily
 * created ActivityComponentManager backs injection, generatedComponent and the holder lookup.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.databinding.ActivityCorpMangerBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltCorpMangerActivity extends BaseBindingActivity<ActivityCorpMangerBinding>  implements GeneratedComponentManager {
  private SavedStateHandleHolder componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting so that any later context-available dispatch skips injection.
   */
  private boolean injectionDone = false;

  /**
   * Volatile so that a manager created on one thread is seen fully built by the others in
   * getComponentManager.
   */
  private volatile ActivityComponentManager generatedComponentManager;

  HiltCorpMangerActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    // The listener fires during ComponentActivity's onCreate, so fields are set before code after
    // super.onCreate runs.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
  }
    });
  }

  private void injectIfNeeded() {
    // Passes the view-model creation extras to the saved-state holder if it still needs them
    if (getApplication() instanceof GeneratedComponentManager) {
      // Stored only on this path. It stays null when the application is not a
      // GeneratedComponentManager, which is why onDestroy checks for null.
      componentManager = getComponentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build injectable view models; other view models fall
    // through to the factory from super.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (generatedComponentManager == null) {
      // Double-checked locking: the lock is entered only while the manager is null, and the inner
      // check keeps creation to once.
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * Overridable hook for building the manager; getComponentManager invokes it no more than once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the listener has already injected and created the
    // component manager.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  protected void injectActivity() {
    // The component is cast to CorpMangerActivityComponent, and this instance is treated as
    // CorpMangerActivity; a different subclass would fail at that cast.
    if (!injectionDone) {
      injectionDone = true;
      ((CorpMangerActivityComponent) this.generatedComponent()).inject((CorpMangerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Delegates to the lazily built manager, so the first caller creates it.
   */
  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }
}
