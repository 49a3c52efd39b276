/*
 * Injection contract for the search activity, plus a helper that assigns its presenter directly.
 */
package com.cytatix.operator.biz.search;

public interface SearchActivityInjector {
  void inject(SearchActivity activity);

  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
