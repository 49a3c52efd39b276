/*
 * Static setter that assigns the presenter to ExpressListActivity's package-visible
 * expressPresenter field.
 */
package com.cytatix.operator.biz.delivery.express;

import dagger.MembersInjector;

public abstract class ExpressListMembersInjector implements MembersInjector<ExpressListActivity> {

  public static void injectPresenter(ExpressListActivity activity,
      ExpressListPresenterImpl presenter) {
    activity.expressPresenter = presenter;
  }
}
