/*
 * Each newInstance call builds a fresh SearchProductPresenterImpl with its no-argument
 * constructor.
 */
package com.cytatix.operator.biz.product.list;

import dagger.internal.Factory;

public abstract class SearchPresenterFactory implements Factory {
  public static SearchProductPresenterImpl newInstance() {
    return new SearchProductPresenterImpl();
  }
}
