/*
 * Declares the injection entry point that fills a CopyProductListFragment's dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductListComponent {
  void injectFragment(CopyProductListFragment impl);
}
