package com.cytatix.operator.base;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import r7.c_2;

public abstract class ViewModelComponentBase
        implements
        s7.d_2,
        HiltViewModelFactory.c_2,
        w7.a_2 {

    interface ViewModelComponentBuilder extends v7.d_2 {

        /**
         * Adds an instance of {@link c_2} to the component at build time.
         *
         * @param context object to add to the component
         */
        @Override
        v7.d_2 a(@BindsInstance c_2 context);

        /**
         * Adds an instance of {@link SavedStateHandle} to the component at build time.
         *
         * @param handle object to add to the component
         */
        @Override
        v7.d_2 b(@BindsInstance SavedStateHandle handle);
    }
}
