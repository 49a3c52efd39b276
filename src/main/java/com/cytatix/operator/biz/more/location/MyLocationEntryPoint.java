/*
 * Component-side hook that Hilt_MyLocationActivity.inject() casts to and calls.
 */
package com.cytatix.operator.biz.more.location;

import com.cytatix.operator.biz.more.location.MyLocationActivity;

public interface MyLocationEntryPoint {
    void injectMyLocationActivity(MyLocationActivity myLocationActivity);
}
