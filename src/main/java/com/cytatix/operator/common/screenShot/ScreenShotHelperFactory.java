package com.cytatix.operator.common.screenShot;

import dagger.internal.Factory;

public abstract class ScreenShotHelperFactory implements Factory<ScreenShotHelper> {
  public static ScreenShotHelper newInstance() {
    return new ScreenShotHelper();
  }
}
