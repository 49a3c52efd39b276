package com.cytatix.operator.base;

import dagger.BindsInstance;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import s7.b_2;

/**
 * The builder binds SavedStateHandleHolder. Casting this to ActivityComponentBuilderEntryPoint
 * yields the activity builder, so that entry must stay listed.
 */
public abstract class FragmentComponent implements b_2,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.b_2.d_2,
        w7.a_2 {

    interface FragmentComponentBuilder extends v7.b_2 {

        /**
         * Adds an instance of {@link SavedStateHandleHolder} to the component at build time.
         *
         * @param savedStateHandleHolder object to add to the component
         */
        @Override
        v7.b_2 a(@BindsInstance SavedStateHandleHolder savedStateHandleHolder);
    }

}
