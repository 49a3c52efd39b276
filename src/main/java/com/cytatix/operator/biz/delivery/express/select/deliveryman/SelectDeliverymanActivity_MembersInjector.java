/*
 * Assigns the presenter straight to the activity's selectDeliverymanPresenter field. The class is
 * abstract, so only its static helper is usable, and that field must be visible within this
 * package.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman;

import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanPresenter;

import dagger.MembersInjector;

public abstract class SelectDeliverymanActivity_MembersInjector implements MembersInjector<SelectDeliverymanActivity> {
  public static void injectPresenter(SelectDeliverymanActivity instance,
      SelectDeliverymanPresenter presenter) {
    instance.selectDeliverymanPresenter = presenter;
  }
}
