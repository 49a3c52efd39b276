/*
 * Creates InputExpressPresenterImpl through its empty constructor; its fields are filled by
 * separate injection.
 */
package com.cytatix.operator.biz.delivery.express;

import dagger.internal.Factory;

public abstract class InputExpressPresenterFactory implements Factory<InputExpressPresenterImpl> {

  public static InputExpressPresenterImpl newInstance() {
    return new InputExpressPresenterImpl();
  }
}
