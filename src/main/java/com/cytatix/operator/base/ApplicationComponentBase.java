/*
 * Abstract root component type that combines the app initializer, manager access, and Hilt entry
 * points for fragment context handling and for building activity-retained components; it declares
 * no members of its own.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.inject.ManagerAccess;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase implements
        AppInitializer,
        ManagerAccess,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {

}
