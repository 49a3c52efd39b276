/*
 * Declares the injection entry point that fills a CopyProductDetailActivity's dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductDetailComponent {
  void injectDetail(CopyProductDetailActivity impl);
}
