/*
 * Dagger Factory for ModuleFlagChecker; each get() or newInstance() call constructs a new checker.
 */
package com.cytatix.operator.utils;

import dagger.internal.Factory;

public final class ModuleFlagCheckerFactory implements Factory<ModuleFlagChecker> {
  @Override
  public ModuleFlagChecker get() {
    return newInstance();
  }

  public static ModuleFlagChecker newInstance() {
    return new ModuleFlagChecker();
  }
}
