/*
 * Creates a new BulletinManager from a context on each call, which also registers it for events
 * and starts its timer.
 */
package com.cytatix.operator.common.notice;

import android.content.Context;

import dagger.internal.Factory;

public abstract class BulletinManagerFactory implements Factory<BulletinManager> {
  public static BulletinManager newInstance(Context context) {
    return new BulletinManager(context);
  }
}
