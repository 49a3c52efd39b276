/*
 * Static factory returning AppModule's RealmSchemaManager singleton. Dagger's
 * checkNotNullFromProvides throws if it is null.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.RealmSchemaManager;

public abstract class RealmSchemaManagerProvider implements dagger.internal.Factory {
  public static RealmSchemaManager provideRealmSchemaManager(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRealmSchemaManager());
  }
}
