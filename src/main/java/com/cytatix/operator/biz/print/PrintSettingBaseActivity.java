/*
 * Base activity for the binding-based print settings screen that injects PrintSettingActivity
 * through a generated component. A context-available listener added in the constructor triggers
 * inject. inject pulls the component from a lazily built ActivityComponentManager, casts it to
 * PrintSettingInjector and passes this activity. onCreate then prepares the manager's
 * SavedStateHandleHolder with default creation extras if it is invalid, and onDestroy clears that
 * holder.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.databinding.ActivityPrintSettingBinding;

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

abstract class PrintSettingBaseActivity extends BaseBindingActivity<ActivityPrintSettingBinding> implements GeneratedComponentManager {
    private SavedStateHandleHolder viewModelComponentManager;
    /**
     * Created lazily in getComponentManager; volatile so double-checked locking publishes a
     * complete manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before injecting so later context callbacks or reentrant calls do not inject twice.
     */
    private boolean injected = false;

    PrintSettingBaseActivity() {
        // Injection is tied to context availability rather than to an explicit call from the
        // subclass.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        // This is skipped when the application is not a GeneratedComponentManager. The field then
        // stays null, which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponentManager = getComponentManager().getSavedStateHandleHolder();
            if (viewModelComponentManager.isInvalid()) {
                viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested from this activity go through the DefaultViewModelFactories
        // wrapper around the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The first test avoids locking after creation; the second, under the lock, keeps two
        // concurrent callers from both creating a manager.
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
     * Overridable hook, reached at most once per activity through getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponentManager != null) {
            viewModelComponentManager.clear();
        }
    }

    /**
     * The casts need this instance to be a PrintSettingActivity and the component to implement
     * PrintSettingInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PrintSettingInjector) generatedComponent())
                    .injectPrintSettingActivity(((PrintSettingActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Forwards to the component manager, building it if needed.
        return getComponentManager().generatedComponent();
    }
}
