/*
 * Declares the single injection entry point that fills a CopyProductActivity's dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

/**
 * 复制货品
 */
public interface CopyProductComponent {
  void injectActivity(CopyProductActivity impl);
}
