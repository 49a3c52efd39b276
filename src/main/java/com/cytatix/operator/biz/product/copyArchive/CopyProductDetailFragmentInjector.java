/*
 * Entry point that CopyProductDetailFragmentBase casts its component to when injecting members.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductDetailFragmentInjector {
  void injectFragment(CopyProductDetailFragment fragment);
}
