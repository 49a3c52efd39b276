package com.cytatix.operator.base;

import com.cytatix.operator.inject.ManagerAccess;

import dagger.hilt.android.internal.managers.b_2;

/**
 * Abstract and without members; everything comes from the listed interfaces.
 */
public abstract class ApplicationComponentBase implements
        ApplicationComponent,
        ManagerAccess,
        t7.a_2.a_3,
        b_2.b_3,
        w7.a_2 {

}
