/*
 * Dagger factory helper that builds a SearchPresenter through its no-argument constructor.
 */
package com.cytatix.operator.biz.search;

import dagger.internal.Factory;

public abstract class SearchPresenterFactory implements Factory<SearchPresenter> {
    public static SearchPresenter newInstance() {
        return new SearchPresenter();
    }
}
