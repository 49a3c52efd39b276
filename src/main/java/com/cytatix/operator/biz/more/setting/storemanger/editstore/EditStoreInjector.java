/*
 * Declares a single callback that injects an EditStoreActivity's fields.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

public interface EditStoreInjector {

    void injectMembers(EditStoreActivity editStoreActivity);
}
