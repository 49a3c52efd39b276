/*
 * Static factory returning PrintModule's scan-payment PayType. checkNotNullFromProvides throws if
 * it is null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.pojo.PayType;

public abstract class PayTypeProvider implements dagger.internal.Factory {
  public static PayType providePayType(PrintModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePayType());
  }
}
