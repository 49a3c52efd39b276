/*
 * Despite its name, this class is the activity-retained component: it extends Hilt's
 * ActivityRetainedComponent and exposes entry points for building activity components and for
 * reaching the retained lifecycle.
 */
package com.cytatix.operator.base;

import dagger.BindsInstance;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {

    interface FragmentComponentBuilder extends ActivityRetainedComponentBuilder {

        /**
         * Adds an instance of {@link SavedStateHandleHolder} to the component at build time.
         *
         * @param savedStateHandleHolder object to add to the component
         */
        @Override
        ActivityRetainedComponentBuilder savedStateHandleHolder(@BindsInstance SavedStateHandleHolder savedStateHandleHolder);
    }

}
