/*
 * Declares the single call a generated component uses to inject the fields of
 * SupplyShelvesActivity.
 */
package com.cytatix.operator.biz.supply;

public interface SupplyShelvesInjector {
  void injectShelves(SupplyShelvesActivity activity);

}
