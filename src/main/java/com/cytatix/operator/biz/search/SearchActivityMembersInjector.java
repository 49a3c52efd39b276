/*
 * Static helper that assigns the search activity's presenter field for members injection.
 */
package com.cytatix.operator.biz.search;

import dagger.MembersInjector;

public abstract class SearchActivityMembersInjector implements MembersInjector {
  public static void injectPresenter(SearchActivity activity, SearchPresenter presenter) {
    activity.presenter = presenter;
  }
}
