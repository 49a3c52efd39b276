/*
 * Declares the injection entry point that fills a CopyProductEntranceActivity's dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductEntranceComponent {
  void injectEntrance(CopyProductEntranceActivity impl);
}
