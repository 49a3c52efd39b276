/*
 * Sets the presenter field directly on the activity, so that field must be reachable from this
 * package for the assignment.
 */
package com.cytatix.operator.biz.delivery.express.select;

import dagger.MembersInjector;

public abstract class ResultExpressListActivity_MembersInjector implements MembersInjector<ResultExpressListActivity> {
  public static void injectPresenter(ResultExpressListActivity instance,
      ResultExpressListPresenter presenter) {
    instance.resultExpressListPresenter = presenter;
  }
}
