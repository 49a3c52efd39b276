/*
 * Package-visible shared lock object and key string for this package's classes.
 */
package com.cytatix.operator.utils.rxpermission;

public abstract class RxPermissionConstants {

    static final Object lock = new Object();
    static final String key = "a";

}
