/*
 * Injection entry point that the base fragment casts its component to.
 */
package com.cytatix.operator.biz.supplier.search;

public interface SupplierNameSearchFragmentComponent {
  void injectFragment(SupplierNameSearchFragment fragment);
}
